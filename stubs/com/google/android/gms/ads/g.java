/*
 * Stand-in for the ad SDK's interstitial ad (com.google.android.gms.ads, under the obfuscated name
 * the app calls). An ad service is not rebuilt: every load succeeds at once, and showing the ad
 * only logs that it was shown.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class g {
    private static final String TAG = "InterstitialAd";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private a_2 listener;

    public g(Context context) {
    }

    /**
     * Sets the ad unit id.
     */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Sets the listener that hears of the load.
     */
    public void a(a_2 listener) {
        this.listener = listener;
    }

    /**
     * Loads an ad for the request; its listener hears that it loaded, posted on the main looper.
     */
    public void a(c_2 request) {
        final a_2 loaded = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded.a();
            }
        });
    }

    /**
     * Shows the loaded ad.
     */
    public void a() {
        Log.i(TAG, "interstitial " + adUnitId + " shown");
    }
}
