/*
 * Wraps VivoUnionSDK: initSdk stores the app id and key that VivoSign signs with, login records
 * the account's open id as mUid, and payV2 and reportOrderComplete pass straight through. A
 * cancelled login shows a dialog that cannot be dismissed and either leaves for the home screen
 * and ends the process, or starts login again.
 */
package vivo.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

/**
 * 联运 sdk：初始化、登录、支付、订单上报
 */
public class VivoUnionHelper {

    /**
     * Null until onVivoAccountLogin runs; it is written from the sdk's callback.
     */
    public static String mUid;
    /**
     * These are package-private so VivoSign in this package can read them for signing.
     */
    static String mAppId;
    static String mAppKey;

    public static void initSdk(Application app, String appId, String appKey, boolean debug) {
        mAppId = appId;
        mAppKey = appKey;
        VivoUnionSDK.initSdk(app, appId, debug);
    }

    public static void login(final Activity activity) {
        // Each call registers a new callback, so a retry from the dialog gets its own callback.
        VivoUnionSDK.login(activity, new VivoAccountCallback() {
            public void onVivoAccountLogin(String userName, String openId, String authToken) {
                // openId, not userName, becomes the uid; authToken is not kept.
                VivoUnionHelper.mUid = openId;
            }

            // setCancelable(false) keeps back presses and outside taps from dismissing the dialog,
            // so one of its two buttons must be pressed.
            public void onVivoAccountLoginCancel() {
                // Without sign-in the game can only be left or the sign-in asked again.
                new AlertDialog.Builder(activity)
                        .setMessage("游戏需要登录账号才能继续")
                        .setCancelable(false)
                        .setPositiveButton("退出游戏", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                VivoUnionHelper.gotoScreen(activity);
                                // exit the process shortly after leaving the screen
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    public void run() {
                                        // Ends the whole process without normal activity teardown.
                                        System.exit(0);
                                    }
                                }, 500);
                                // Runs at once; the exit posted above fires 500 ms later on the main thread.
                                activity.finish();
                            }
                        })
                        .setNegativeButton("重新登录", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Asks for login again with the activity that showed the dialog.
                                VivoUnionHelper.login(activity);
                            }
                        })
                        .show();
            }
        });
    }

    public static void payV2(Activity activity, VivoPayInfo info, VivoPayCallback callback) {
        VivoUnionSDK.payV2(activity, info, callback);
    }

    public static void reportOrderComplete(String transNo) {
        VivoUnionSDK.reportOrderComplete(transNo);
    }

    // 回到桌面
    public static void gotoScreen(Activity activity) {
        // ACTION_MAIN with CATEGORY_HOME resolves to the launcher.
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        // NEW_TASK starts the launcher in its own task rather than on top of the game's.
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(home);
    }
}
