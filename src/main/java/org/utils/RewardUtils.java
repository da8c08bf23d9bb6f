/*
 * Forwards reward outcomes from Java to the game's JavaScript. give_reward and skip_reward each
 * schedule a call to a window callback on the Cocos GL thread, using the activity stored in
 * VideoWrapper.mContext. mHandler lets other threads trigger either one by posting message code 0
 * or 1.
 */
package org.utils;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

import vivo.income.VideoWrapper;

public class RewardUtils {
    private static final String TAG = "RewardUtils_juhe";
    private static final int GIVE_REWARD = 0;
    private static final int SKIP_REWARD = 1;
    /**
     * Created without an explicit Looper, so messages run on the looper of the thread that first
     * initializes this class; codes other than 0 and 1 are ignored.
     */
    public static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GIVE_REWARD:
                    give_reward();
                    break;
                case SKIP_REWARD:
                    skip_reward();
                    break;
            }
        }
    };



    /**
     * 忽略奖励
     */
    public static void skip_reward() {
        Log.e(TAG, "skip_reward");
        // VideoWrapper.onCreate must already have stored an AppActivity; a null or other context
        // throws here and is only printed, so the script never hears the outcome. The catch does
        // not cover the Runnable, which runs later on the GL thread.
        try {
            ((AppActivity)VideoWrapper.mContext).runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("window.onAndroidRewardFailed();");
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 给予奖励
     */
    public static void give_reward() {
        Log.e(TAG, "give_reward");
        try {
            ((AppActivity)VideoWrapper.mContext).runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("window.onAndroidRewardSuccess();");
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }


}
