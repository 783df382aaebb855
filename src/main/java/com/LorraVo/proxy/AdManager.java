package com.LorraVo.proxy;

import android.app.Activity;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.g;

/**
 * Static holder for one interstitial ad that is tied to the last Activity passed to init.
 */
public class AdManager {
    public static Activity activity;
    private static g interstitialAd;

    /**
     * Must be called before loadInterstitial, or the static fields are null and loading fails.
     */
    public static void init(Activity act) {
        activity = act;
        interstitialAd = new g(activity);
        interstitialAd.a("ca-app-pub-0000000000000000/0000000000");
    }

    public static void loadInterstitial() {
        // Ad loading is posted to the UI thread, so callers may invoke this from any thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                interstitialAd.a(new a_2() {
                    @Override
                    public void a(int errorCode) {
                        super.a(errorCode);
                    }

                    @Override
                    public void a() {
                        super.a();
                        // Shows the ad only after the load completes; on a failed load nothing is
                        // shown.
                        interstitialAd.a();
                    }
                });
                c_2 adRequest = new c_2.a_2().a();
                interstitialAd.a(adRequest);

            }
        });
    }
}
