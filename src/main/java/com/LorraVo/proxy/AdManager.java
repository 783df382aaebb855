/*
 * Holds one app-wide interstitial ad and the activity it belongs to in static fields. init must
 * run before loadInterstitial, which uses both. Each load shows the ad as soon as it arrives, so
 * one call both fetches and displays an interstitial.
 */
package com.LorraVo.proxy;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager {
    public static Activity activity;
    private static InterstitialAd interstitialAd;

    public static void init(Activity act) {
        activity = act;
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
    }

    public static void loadInterstitial() {
        // The listener, the request and the show all run on the UI thread of the stored activity.
        // Each call sets a new listener, replacing the one from the previous call.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        interstitialAd.show();
                    }
                });
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest);

            }
        });
    }
}
