/*
 * Implements the game library's ad interface with the vivo ad SDK. adApiInitAdApp initializes the
 * ad manager. adApiInitAd then creates the interstitial, float icon, banner holder and rewarded
 * video wrappers, and points VideoWrapper's static context at the activity. The query, load and
 * show methods dispatch on AdsType, treating Native as Inter, and dereference those wrappers, so
 * adApiInitAd must run first. The static activity, icon and video fields are shared with closeIcon
 * and other classes.
 */
package vivo.income;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.base.AdParams;

import gamelib.GameApi;
import gamelib.api.AdsType;
import gamelib.api.IAdApi;
import gamelib.api.income.BannerHolder;
import gamelib.util.GlobalUtil;

import vivo.VivoApi;
import vivo.income.utils.RewardUtils;

public class ImpAd implements IAdApi {

    public static final String Tag = "vivo_ads_imp";
    /**
     * A flag only: adApiCanShowAds reports it for banners without checking whether any banner has
     * loaded.
     */
    public static boolean canShowBanner = true;

    private UnifiedVivoBannerAd mBanner;

    private InterWrapper mInterstialAd;
    private RJNativeAds mNativeAd;

    private static Activity mActivity;
    private static UnifiedFloatIconActivity mIcon;
    public static BannerHolder mHolder;
    public static VideoWrapper mVideoAd;

    @Override
    public void adApiInitAdApp(Application mApp) {
        Log.e(Tag, "adApiInitAdApp");
        // Runs at application level with app_ads_id from VivoApi, before adApiInitAd creates any
        // ad.
        VivoAdManager.getInstance().init(mApp, VivoApi.app_ads_id);
    }

    @Override
    public void adApiInitAd(Activity mActivity, int ads_ctr, boolean ads_gdp) {
        Log.e(Tag, "adApiInitAd ads_ctr " + ads_ctr + " type " + ads_gdp);
        // Static so closeIcon can reach it; the same activity also becomes VideoWrapper.mContext,
        // which org.utils.RewardUtils reads.
        ImpAd.mActivity = mActivity;
        mInterstialAd = new InterWrapper(mActivity, VivoApi.ads_inter_pos_id);
        mIcon = new UnifiedFloatIconActivity(mActivity, VivoApi.ads_Icon_pos_id);
        mHolder = new BannerHolder(mActivity, false);
        mVideoAd = new VideoWrapper(mActivity, VivoApi.ads_vedio_pos_id);
        VideoWrapper.onCreate(mActivity);
    }

    @Override
    public boolean adApiCanShowAds(AdsType type) {
        Log.e(Tag, "adApiInitAd type " + type);
        // Native requests are handled as interstitials here and in the load and show methods.
        if (type == AdsType.Native) {
            type = AdsType.Inter;
        }
        switch (type) {
            case Banner:
                return canShowBanner;
            case Inter:
                return mInterstialAd.isAdsReady();
            case Icon:
                return mIcon.isAdReady();
            case Vedio:
                return mVideoAd.isAdReady();
            default:
                return false;
        }
    }

    @Override
    public void adApiLoadAds(AdsType type) {
        Log.e(Tag, "adApiLoadAds type " + type);
        if (type == AdsType.Native) {
            type = AdsType.Inter;
        }
        // Banners have no case here because adApiShowAds loads a fresh one each time it shows.
        switch (type) {
            case Inter:
                mInterstialAd.load();
                break;
            case Icon:
                mIcon.loadAd();
                break;
            case Vedio:
                mVideoAd.loadAd();
                break;
        }
    }

    private static final boolean hasInter = false;

    @Override
    public void adApiShowAds(AdsType type) {
        Log.e(Tag, "adApiShowAds type " + type);
        if (type == AdsType.Native) {
            type = AdsType.Inter;
        }
        switch (type) {
            case Banner:
                // Each show destroys the previous banner and builds a new one that refreshes every
                // 30 seconds, so only one banner object is live at a time.
                if (mBanner != null) {
                    mBanner.destroy();
                }
                AdParams.Builder builder = new AdParams.Builder(VivoApi.ads_banner_pos_id);
                builder.setRefreshIntervalSeconds(30);
                mBanner = new UnifiedVivoBannerAd(mActivity, builder.build(), new BannerListener());
                mBanner.loadAd();

                break;
            case Inter:
                mInterstialAd.showAd();
                break;
            case Icon:
                mIcon.showAd();
                break;
            case Vedio:
                mVideoAd.showAd(mActivity);
                break;
        }
    }

    /**
     * Forwarded so a playing video receives lifecycle events through VideoWrapper's bridge.
     */
    @Override
    public void adApiOnPause(Activity mActivity) {
        if (mVideoAd != null) {
            mVideoAd.onPause();
        }
    }

    @Override
    public void adApiOnResume(Activity mActivity) {
        if (mVideoAd != null) {
            mVideoAd.onResume();
        }
    }

    @Override
    public void adApiDestroyAd() {
        Log.e(Tag, "adApiDestroyAd ");
        if (mBanner != null) {
            mBanner.destroy();
        }
        if (mIcon != null) {
            mIcon.destroy();
        }
    }

    @Override
    public void adApiTriggerBanner(boolean isShowing) {
    }


    @Override
    public void adApiShowCenter() {
        Log.e(Tag, "adApiShowCenter ");
        GameApi.postShowNative();
    }

    @Override
    public boolean adApiBackPressed() {
        Log.e(Tag, "adApiShowCenter ");
        // True when the playing video consumed the back press, so the caller can skip its own
        // handling.
        if (mVideoAd != null) {
            return mVideoAd.onBackPressed();
        }
        return false;
    }

    @Override
    public boolean adApiRateShowAd(int sceneId) {
        return GameApi.defaultRateShowAd(sceneId);
    }

    @Override
    public void adApiShowReWard() {
        RewardUtils.give_reward();
    }

    @Override
    public void adApiSkipReWard() {
        RewardUtils.skip_reward();
    }

    @Override
    public void adApiRemoveBanner() {
        mHolder.hideBanner();
    }


    /**
     * Runs on the UI thread: it destroys the float icon, waits via GlobalUtil.sleep on that
     * thread, then requests a new icon. Does nothing before adApiInitAd has stored an activity.
     */
    public static void closeIcon() {
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mIcon != null) {
                        mIcon.destroy();
                        GlobalUtil.sleep(500L);
                        mIcon.loadAd();
                    }
                }
            });
        }

    }
}
