/*
 * Connects the game library to the vivo union SDK. onAppCreate registers an instance with GameApi
 * under the Vivo channel, realInit initializes the SDK, and the activity lifecycle methods forward
 * to GameApi. A purchase goes from sdkApiDoPay, which builds the order number and amount, to pay,
 * which signs it and calls payV2; the result arrives in the shared static callback, which grants
 * the item saved earlier in payItem. Static fields hold the activity and the pending order, so
 * only the latest order is known. Game exit goes through the SDK exit dialog, guarded by
 * dialogShowing.
 */
package vivo;

import android.app.Activity;
import android.app.Application;
import android.util.Log;
import android.widget.Toast;

import com.jsdw.vivo.NativeLoader;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import gamelib.GameApi;
import gamelib.api.Channel;
import gamelib.api.ISdkApi;
import gamelib.util.OtherADS;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;

import vivo.income.ImpAd;
import vivo.income.utils.RewardUtils;
import vivo.sdk.OrderItem;
import vivo.sdk.RoleInfoBean;
import vivo.util.VivoSign;
import vivo.util.VivoUnionHelper;

public class VivoApi extends ImpAd implements ISdkApi {
    public static Activity mActivity;

    // 浏览模式广告位，依据自己的游戏情况，创建不同的广告位
    public static String ads_Icon_pos_id = "YOUR_ICON_POS_ID";
    public static String ads_banner_pos_id = "YOUR_BANNER_POS_ID";
    public static String ads_inter_pos_id = "YOUR_INTER_POS_ID";
    public static String ads_splash_pos_id = "YOUR_SPLASH_POS_ID";
    public static String ads_vedio_pos_id = "YOUR_VIDEO_POS_ID";
    public static String ads_native_post_id = "";
    public static String app_ads_id = "YOUR_AD_MEDIA_ID";

    private static final String TAG = "VivoPay";
    static Application mApp;

    /**
     * Static entry from the Application; the instance handed to GameApi implements ISdkApi and,
     * through ImpAd, IAdApi, and VivoMainActivity is passed as the launch activity.
     */
    public static void onAppCreate(Application mApp) {
        VivoApi.mApp = mApp;
        GameApi.initLib(mApp, new VivoApi(), Channel.Vivo, VivoMainActivity.class);

    }

    @Override
    public void realInit() {
        VivoUnionHelper.initSdk(mApp, "YOUR_VIVO_APP_ID", "YOUR_VIVO_APP_KEY", false);
    }

    /**
     * mActivity is stored first because pay, the payment toasts and the exit dialog all read it;
     * login follows the GameApi and RewardUtils setup.
     */
    public static void onActivityCreate(Activity mActivity) {
        VivoApi.mActivity = mActivity;
        GameApi.onActivityCreate(mActivity);
        RewardUtils.onCreate(mActivity);
        VivoUnionHelper.login(mActivity);
        FeedBackGame.postShowFeedBackIcon(mActivity, 1000L);
    }

    public static void onResume(Activity mActivity) {
        GameApi.onResume(mActivity);
    }

    public static void onPause(Activity mActivity) {
        GameApi.onPause(mActivity);
    }

    public static void onDestroy(Activity mActivity) {
        GameApi.onDestroy(mActivity);
    }

    /**
     * The signed order uses whatever user id VivoUnionHelper holds at call time, and the result
     * goes to the shared static callback.
     */
    public static void pay(OrderItem orderItem) {
        VivoPayInfo info = VivoSign.createPayInfo(VivoUnionHelper.mUid, orderItem);
        VivoUnionHelper.payV2(mActivity, info, mVivoPayCallback);
    }

    static String payItem;

    @Override
    public void sdkApiDoPay(String extra, String itemId) {
        if (!sdkApiNeedBuy()) {
            GameApi.onPaySuccess(itemId);
        } else {
            // With proAdSwitch off, the item is granted at once without creating an order.
            if (!OtherADS.proAdSwitch) {
                GameApi.onPaySuccess(itemId);
                return;
            }
            // Kept in static fields so the callback can grant the item; a second purchase before
            // the first result overwrites them.
            payItem = itemId;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
            // nextInt() % 100000 lies in -99999..99999, so flipping the sign keeps at most five
            // digits: -4217 becomes 4217 and is appended as "04217" after the 17-digit timestamp.
            int r = new SecureRandom().nextInt() % 100000;
            if (r < 0) {
                r = -r;
            }
            cpPayOrderNumber = String.format("%s%05d", sdf.format(new Date()), r);
            // The product amount is scaled by 100 and kept as a string for the order.
            cpOrderAmount = "" + GameApi.productAmountByItemId(itemId) * 100;
            String body = GameApi.productNameByItemId(itemId);
            String subject = GameApi.productNameByItemId(itemId);

            OrderItem orderItem = new OrderItem(cpPayOrderNumber,
                    itemId, "http://urlurlurl",
                    cpOrderAmount, body, subject, getRoleInfoBean());
            pay(orderItem);
        }
    }

    public RoleInfoBean getRoleInfoBean() {
        return new RoleInfoBean("用户余额", "用户vip等级",
                "用户角色等级", "工会", "角色ID",
                "角色名", "区服信息");
    }


    private static String cpOrderAmount;
    private static String cpPayOrderNumber;
    private static VivoPayCallback mVivoPayCallback = new VivoPayCallback() {
        @Override
        public void onVivoPayResult(int ret, OrderResultInfo orderResultInfo) {
            Log.i(TAG, "onVivoPayResult: " + orderResultInfo.getTransNo());
            Log.i(TAG, "CpOrderNumber: " + cpPayOrderNumber);
            // Only code 0 grants the item and reports the trade number back; cancel (-1), unknown
            // state (-100) and any other code just show a toast.
            if (ret == 0) {
                Toast.makeText(mActivity, "支付成功", Toast.LENGTH_SHORT).show();
                GameApi.onPaySuccess(payItem);
                VivoUnionHelper.reportOrderComplete(orderResultInfo.getTransNo());
            } else if (ret == -1) {
                Toast.makeText(mActivity, "取消支付", Toast.LENGTH_SHORT).show();
            } else if (ret == -100) {
                Toast.makeText(mActivity, "未知状态，请查询订单", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mActivity, "支付失败",
                        Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Returns true here, so sdkApiDoPay takes the order path unless proAdSwitch is off.
     */
    @Override
    public boolean sdkApiNeedBuy() {
        return true;
    }


    @Override
    public boolean sdkApiOnGameExit() {
        realGameExit();
        return true;
    }

    private static boolean dialogShowing = false;

    @Override
    public void sdkApiHandleOrderDrop() {
    }

    @Override
    public int sdkApiInitSwitch() {
        return NativeLoader.initA();
    }

    @Override
    public int sdkApiGetCode() {
        return NativeLoader.getCode();
    }

    /**
     * dialogShowing stops repeated exit requests from stacking dialogs. Both callbacks clear it,
     * and confirming finishes the activity and ends the process with System.exit(0).
     */
    private static void realGameExit() {
        if (dialogShowing)
            return;
        dialogShowing = true;
        VivoUnionSDK.exit(mActivity, new VivoExitCallback() {
            @Override
            public void onExitCancel() {
                dialogShowing = false;
            }

            @Override
            public void onExitConfirm() {
                dialogShowing = false;
                mActivity.finish();
                System.exit(0);
            }
        });
    }



}
