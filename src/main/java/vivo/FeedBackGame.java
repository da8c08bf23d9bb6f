/*
 * Schedules GameApi.postShowIcon on the activity's main looper after delay milliseconds. That
 * request skips the rate check and loads the icon if it is not ready.
 */
package vivo;

import android.app.Activity;
import android.os.Handler;

import gamelib.GameApi;

/**
 * 悬浮 icon 广告，启动后延时展示
 */
public class FeedBackGame {

    public static void postShowFeedBackIcon(Activity activity, long delay) {
        new Handler(activity.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                GameApi.postShowIcon();
            }
        }, delay);
    }
}
