/*
 * Stand-in for the ad SDK's ad request (com.google.android.gms.ads, under the obfuscated name the
 * app calls); an ad service is not rebuilt, so a request carries nothing.
 */
package com.google.android.gms.ads;

public class c_2 {
    /**
     * The request's builder.
     */
    public static class a_2 {
        public c_2 a() {
            return new c_2();
        }
    }
}
