/*
 * Routes ad, reward and product requests to one object that implements both ISdkApi and IAdApi.
 * initLib must run first, since nearly every method uses what it stores, and onActivityCreate must
 * run before the post* methods, which use mActivity. Show requests are posted to the UI thread. A
 * rewarded video sets mWaitReward, and whichever of onRewardAdsSuccess or onRewardAdsFailed
 * arrives first settles it. Product data is read lazily from an asset on the first lookup.
 */
package gamelib;

import android.app.Activity;
import android.app.Application;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import gamelib.api.AdsType;
import gamelib.api.Channel;
import gamelib.api.IAdApi;
import gamelib.api.ISdkApi;

/**
 * 渠道 sdk 与广告的统一入口
 */
public class GameApi {

    private static final String TAG = "GameApi";
    // 概率广告默认一半的机会展示
    private static final int DEFAULT_RATE = 2;
    private static final Random sRandom = new Random();

    public static int mX;
    public static int mY;

    private static Application mApp;
    private static ISdkApi mSdkApi;
    private static IAdApi mAdApi;
    private static Activity mActivity;
    // 正在等待结果的激励视频，每个视频只给一次结果
    private static boolean mWaitReward = false;
    // 商品表 assets/products.txt：id,价格(元),名称
    private static Map<String, String[]> mProducts;

    public static void initLib(Application app, ISdkApi sdkApi, Channel channel, Class<? extends Activity> mainActivity) {
        Log.e(TAG, "initLib " + channel + " " + mainActivity.getName());
        mApp = app;
        mSdkApi = sdkApi;
        // The cast requires the sdk object to implement IAdApi too; otherwise a ClassCastException
        // is thrown here.
        mAdApi = (IAdApi) sdkApi;
        mSdkApi.realInit();
        mAdApi.adApiInitAdApp(app);
    }

    public static void onActivityCreate(Activity activity) {
        mActivity = activity;
        mAdApi.adApiInitAd(activity, 0, false);
        // Interstitial, video and icon ads are loaded up front so later show requests can find
        // them ready; the banner is shown at once only if it is already available.
        mAdApi.adApiLoadAds(AdsType.Inter);
        mAdApi.adApiLoadAds(AdsType.Vedio);
        mAdApi.adApiLoadAds(AdsType.Icon);
        if (mAdApi.adApiCanShowAds(AdsType.Banner)) {
            mAdApi.adApiShowAds(AdsType.Banner);
        }
    }

    public static void onResume(Activity activity) {
        mAdApi.adApiOnResume(activity);
    }

    public static void onPause(Activity activity) {
        mAdApi.adApiOnPause(activity);
    }

    public static void onDestroy(Activity activity) {
        mAdApi.adApiDestroyAd();
    }

    public static boolean onKeyDown(Activity activity, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key goes to the sdk's exit handling, and its answer is returned as the
            // key-handled flag. Other keys return false.
            return mSdkApi.sdkApiOnGameExit();
        }
        return false;
    }

    public static boolean onBackpressed() {
        return mAdApi.adApiBackPressed();
    }

    public static void postShowVideo() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The flag is set before the show attempt, so a failure reported synchronously, as
                // in the else branch, still finds a pending reward.
                mWaitReward = true;
                if (mAdApi.adApiCanShowAds(AdsType.Vedio)) {
                    mAdApi.adApiShowAds(AdsType.Vedio);
                } else {
                    // With no video ready, a load is started for the next request and the pending
                    // reward is skipped at once with a toast.
                    mAdApi.adApiLoadAds(AdsType.Vedio);
                    onRewardAdsFailed("视频还没准备好，请稍后再试");
                }
            }
        });
    }

    public static void onRewardAdsSuccess() {
        Log.e(TAG, "onRewardAdsSuccess wait " + mWaitReward);
        // Only a pending video grants the reward. Clearing the flag first makes a repeated success
        // or a late failure do nothing.
        if (mWaitReward) {
            mWaitReward = false;
            mAdApi.adApiShowReWard();
        }
    }

    public static void onRewardAdsFailed(String msg) {
        Log.e(TAG, "onRewardAdsFailed " + msg + " wait " + mWaitReward);
        if (mWaitReward) {
            mWaitReward = false;
            mAdApi.adApiSkipReWard();
            Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void postShowRateAds(int sceneId) {
        // sceneId is passed as given, so non-negative ids go through the rate check in
        // postShowAds.
        postShowAds(AdsType.Inter, sceneId);
    }

    public static boolean defaultRateShowAd(int sceneId) {
        // nextInt(DEFAULT_RATE) with DEFAULT_RATE 2 draws 0 or 1; a draw of 0 shows and 1 skips.
        boolean show = sRandom.nextInt(DEFAULT_RATE) == 0;
        Log.e(TAG, "defaultRateShowAd " + sceneId + " " + show);
        return show;
    }

    public static void postShowNative() {
        // Passing -1 bypasses the rate check, so native and icon requests never depend on the
        // probability.
        postShowAds(AdsType.Native, -1);
    }

    public static void postShowIcon() {
        postShowAds(AdsType.Icon, -1);
    }

    /**
     * sceneId 不小于 0 时先按概率决定是否展示；未准备好的广告去加载
     */
    private static void postShowAds(final AdsType type, final int sceneId) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When the rate check says no, the request is dropped without even loading, so an
                // unready ad is loaded only on requests that pass the check.
                if (sceneId >= 0 && !mAdApi.adApiRateShowAd(sceneId)) {
                    return;
                }
                if (mAdApi.adApiCanShowAds(type)) {
                    mAdApi.adApiShowAds(type);
                } else {
                    mAdApi.adApiLoadAds(type);
                }
            }
        });
    }

    public static int productAmountByItemId(String itemId) {
        String[] product = product(itemId);
        // The price field must be a whole number, for example "6" gives 6; any other text makes
        // parseInt throw. An unknown id gives 0.
        return product == null ? 0 : Integer.parseInt(product[1]);
    }

    public static String productNameByItemId(String itemId) {
        String[] product = product(itemId);
        // An unknown id gives null; each row needs at least three fields for this lookup.
        return product == null ? null : product[2];
    }

    private static String[] product(String itemId) {
        // The table is built once, on the first lookup. An IOException leaves whatever rows were
        // read, and the file is not read again.
        if (mProducts == null) {
            mProducts = new HashMap<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(mApp.getAssets().open("products.txt"), "UTF-8"))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // The split is on every comma, so fields cannot contain commas. For example,
                    // "p1,6,Gold" maps "p1" to {"p1","6","Gold"}, and a repeated id keeps its last
                    // row.
                    String[] product = line.split(",");
                    mProducts.put(product[0], product);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return mProducts.get(itemId);
    }

    public static void onPaySuccess(String itemId) {
        Log.e(TAG, "onPaySuccess " + itemId);
        // A paid item is granted through the same adApiShowReWard call that the video reward uses;
        // itemId is only logged.
        mAdApi.adApiShowReWard();
    }
}
