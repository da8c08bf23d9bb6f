/* Stand-in for the ad SDK's interstitial: ready once loaded; shown as a plain dialog whose button closes it. */
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoInterstitialAd {

    private static final String TAG = "UnifiedVivoInterstitialAd";
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoInterstitialAdListener listener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    /**
     * This stub is always ready and never calls onAdFailed, whereas the real interstitial loads
     * over the network and can fail.
     */
    public void loadAd() {
        Log.i(TAG, "loadAd " + params.posId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.onAdReady();
            }
        });
    }

    public void showAd() {
        Log.i(TAG, "showAd " + params.posId);
        new AlertDialog.Builder(activity).setMessage("插屏广告").setCancelable(false)
                .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onAdClose();
                    }
                }).show();
        listener.onAdShow();
    }
}
