/*
 * Forwards ad-show requests to GameApi with a log line; post_show_reward_video and post_show_inter
 * ignore both arguments.
 */
package com.google.utils;

import android.util.Log;

import gamelib.GameApi;

public class AdManager {

    public static void post_show_reward_video(int type, int mn) {
        Log.d("xyz", "post_show_reward_video : ");
        GameApi.postShowVideo();
    }

    public static void post_show_inter(int type, int mn) {
        Log.d("xyz", "post_show_inter : ");
        // Passes a fixed 5 instead of type, unlike post_show_rate_video below.
        GameApi.postShowRateAds(5);
    }

    public static void post_show_rate_video(int type, int mn) {
        Log.d("xyz", "post_show_rate_video : " + type);
        GameApi.postShowRateAds(type);
    }
}
