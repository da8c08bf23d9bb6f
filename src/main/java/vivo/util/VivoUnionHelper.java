package vivo.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

/**
 * 联运 sdk：初始化、登录、支付、订单上报
 */
public class VivoUnionHelper {

    public static String mUid;
    static String mAppId;
    static String mAppKey;

    public static void initSdk(Application app, String appId, String appKey, boolean debug) {
        mAppId = appId;
        mAppKey = appKey;
        VivoUnionSDK.initSdk(app, appId, debug);
    }

    public static void login(Activity activity) {
        VivoUnionSDK.login(activity, new VivoUnionHelper$4(activity));
    }

    public static void payV2(Activity activity, VivoPayInfo info, VivoPayCallback callback) {
        VivoUnionSDK.payV2(activity, info, callback);
    }

    public static void reportOrderComplete(String transNo) {
        VivoUnionSDK.reportOrderComplete(transNo);
    }

    // 回到桌面
    public static void gotoScreen(Activity activity) {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(home);
    }
}
