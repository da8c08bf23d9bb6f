/* Stand-in for the ad SDK's float icon: ready once loaded; shown as a plain view over the content that closes on a tap. */
package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoFloatIconAd {

    private static final String TAG = "UnifiedVivoFloatIconAd";
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoFloatIconAdListener listener;
    private TextView icon;

    public UnifiedVivoFloatIconAd(Activity activity, AdParams params, UnifiedVivoFloatIconAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    /**
     * This stub is always ready and never calls onAdFailed, whereas the real ad requests over the
     * network and can fail.
     */
    public void loadAd() {
        Log.i(TAG, "loadAd " + params.posId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.onAdReady();
            }
        });
    }

    public void showAd(Activity activity) {
        Log.i(TAG, "showAd " + params.posId);
        icon = new TextView(activity);
        icon.setText("图标广告 ×");
        icon.setTextColor(Color.BLACK);
        icon.setBackgroundColor(Color.rgb(255, 200, 0));
        icon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listener.onAdClose();
            }
        });
        activity.addContentView(icon, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        listener.onAdShow();
    }

    /**
     * Removes the placeholder view; the real ad releases its own resources.
     */
    public void destroy() {
        Log.i(TAG, "destroy " + params.posId);
        if (icon != null) {
            ((ViewGroup) icon.getParent()).removeView(icon);
            icon = null;
        }
    }
}
