/*
 * Turns reward outcomes into JavaScript callbacks for the Cocos2d-x game. A message with what 0
 * goes to give_reward and 1 goes to skip_reward, and each queues a window callback on the GL
 * thread. onCreate must store the AppActivity before either of them runs.
 */
package vivo.income.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class RewardUtils {

    private static final String TAG = "RewardUtils_juhe";
    private static final int GIVE_REWARD = 0;
    private static final int SKIP_REWARD = 1;

    static AppActivity mActivity;

    /**
     * Built with no Looper argument, so it delivers on the looper of the thread that first loads
     * this class; any other what value is dropped.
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
                default:
                    break;
            }
        }
    };

    public static void onCreate(Activity activity) {
        // Throws ClassCastException if the activity is not an AppActivity.
        mActivity = (AppActivity) activity;
    }

    /**
     * 没有完成观看。跳过奖励
     */
    public static void skip_reward() {
        Log.e(TAG, "skip_reward");
        try {
            // If onCreate has not run, mActivity is null, and the NullPointerException is caught
            // below, so the game gets no callback beyond a stack trace.
            mActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("window.onAndroidRewardFailed();");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 奖励
     */
    public static void give_reward() {
        Log.e(TAG, "give_reward");
        try {
            // The script call is scheduled through runOnGLThread, not evaluated on the caller's
            // thread.
            mActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("window.onAndroidRewardSuccess();");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
