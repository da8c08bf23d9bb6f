/*
 * Stand-in for the ad SDK's reward video: loadAd reports it loaded; showAd plays it through at once
 * (start, completion, reward, closed after completion). It takes the activity's lifecycle and back key.
 */
package com.vivo.mobilead.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdListener;

public class VivoVideoAd implements ActivityBridge {

    private static final String TAG = "VivoVideoAd";
    private final VideoAdParams params;
    private final VideoAdListener listener;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        Log.i(TAG, "loadAd " + params.posId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.onAdLoad();
            }
        });
    }

    public void showAd(Activity activity) {
        Log.i(TAG, "showAd " + params.posId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.onVideoStart();
                listener.onVideoCompletion();
                listener.onRewardVerify();
                listener.onVideoCloseAfterComplete();
            }
        });
    }

    public void onResume() {
        Log.i(TAG, "onResume");
    }

    public void onPause() {
        Log.i(TAG, "onPause");
    }

    public boolean onBackPressed() {
        Log.i(TAG, "onBackPressed");
        return false;
    }
}
