/*
 * Stand-in for the store's union SDK (sign-in, payment, order report, exit dialog), which can't be
 * had here. Sign-in and exit show plain dialogs; payment answers unpaid unless a test calls setPaid.
 */
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

public class VivoUnionSDK {

    private static final String TAG = "VivoUnionSDK";
    private static boolean paid = false;

    /**
     * Only logs here; the real SDK initializes its services.
     */
    public static void initSdk(Application app, String appId, boolean debug) {
        Log.i(TAG, "initSdk " + appId + " debug " + debug);
    }

    public static void login(Activity activity, final VivoAccountCallback callback) {
        Log.i(TAG, "login");
        new AlertDialog.Builder(activity).setMessage("登录账号").setCancelable(false)
                .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onVivoAccountLogin("player", UUID.randomUUID().toString(), UUID.randomUUID().toString());
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onVivoAccountLoginCancel();
                    }
                }).show();
    }

    /** For tests only: whether the next payments answer paid. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    /**
     * No payment screen appears here; the real SDK shows its cashier before calling back.
     */
    public static void payV2(Activity activity, VivoPayInfo info, final VivoPayCallback callback) {
        Log.i(TAG, "payV2 " + info.params + " paid " + paid);
        final boolean result = paid;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                callback.onVivoPayResult(result ? 0 : 1, new OrderResultInfo(result ? UUID.randomUUID().toString() : null));
            }
        });
    }

    /**
     * Only logs here; the real SDK reports the order to its server.
     */
    public static void reportOrderComplete(String transNo) {
        Log.i(TAG, "reportOrderComplete " + transNo);
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        Log.i(TAG, "exit");
        new AlertDialog.Builder(activity).setMessage("确定退出游戏吗？").setCancelable(false)
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitConfirm();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitCancel();
                    }
                }).show();
    }
}
