/*
 * Stand-in for the ad SDK's banner view (com.google.android.gms.ads.AdView, under the name the app
 * calls). An ad service is not rebuilt: it shows no ad, only the background its layout gives it.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads a banner for the request: the stand-in loads nothing.
     */
    public void a(c_2 request) {
    }
}
