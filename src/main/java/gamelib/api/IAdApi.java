/*
 * Ad operations driven by GameApi: app and activity setup, per-type load, readiness check and
 * show, lifecycle forwarding, the per-scene rate decision, and granting or skipping a reward.
 * GameApi checks adApiCanShowAds before adApiShowAds and loads when the ad is not ready.
 */
package gamelib.api;

import android.app.Activity;
import android.app.Application;

public interface IAdApi {

    void adApiInitAdApp(Application mApp);

    void adApiInitAd(Activity mActivity, int ads_ctr, boolean ads_gdp);

    boolean adApiCanShowAds(AdsType type);

    void adApiLoadAds(AdsType type);

    void adApiShowAds(AdsType type);

    void adApiOnPause(Activity mActivity);

    void adApiOnResume(Activity mActivity);

    void adApiDestroyAd();

    void adApiTriggerBanner(boolean isShowing);

    void adApiShowCenter();

    boolean adApiBackPressed();

    boolean adApiRateShowAd(int sceneId);

    void adApiShowReWard();

    void adApiSkipReWard();

    void adApiRemoveBanner();
}
