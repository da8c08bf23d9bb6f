/*
 * Stand-in for the ad SDK's banner: loadAd hands the listener a plain placeholder view, which the
 * player closes with a tap.
 */
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoBannerAd {

    private static final String TAG = "UnifiedVivoBannerAd";
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoBannerAdListener listener;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    /**
     * This stub never calls onAdFailed, whereas the real banner loads over the network and reports
     * failures through onAdFailed.
     */
    public void loadAd() {
        Log.i(TAG, "loadAd " + params.posId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                TextView banner = new TextView(activity);
                banner.setText("横幅广告 ×");
                banner.setTextColor(Color.WHITE);
                banner.setBackgroundColor(Color.rgb(0, 70, 140));
                banner.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        listener.onAdClose();
                    }
                });
                listener.onAdReady(banner);
            }
        });
    }

    /**
     * Only logs here; the real banner releases its ad and view.
     */
    public void destroy() {
        Log.i(TAG, "destroy " + params.posId);
    }
}
