/*
 * Stand-in for the ad SDK's ad listener (com.google.android.gms.ads, under the obfuscated name the
 * app calls); an ad service is not rebuilt.
 */
package com.google.android.gms.ads;

public class a_2 {
    /**
     * The ad failed to load.
     */
    public void a(int errorCode) {
    }

    /**
     * The ad has loaded.
     */
    public void a() {
    }
}
