/*
 * Tests the ad flows that the page drives through js_msg messages starting with "#", plus the
 * banner, float icon, interstitial and lifecycle forwarding. Outcomes are counted through
 * Host.count: the bridge texts for reward success and failure, and the log lines that the ad
 * classes write with their position ids. Ad classes post their callbacks to the main looper, so
 * tests call Host.idle before checking results that depend on them.
 */
package vivo.income;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.liferestart.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import gamelib.GameApi;
import gamelib.api.AdsType;
import vivo.VivoMainActivity;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Tag and exact messages counted for the page's reward callbacks.
     */
    private static final String BRIDGE = "Cocos2dxJavascriptJavaBridge";
    private static final String SUCCESS = "evalString window.onAndroidRewardSuccess();";
    private static final String FAILED = "evalString window.onAndroidRewardFailed();";
    private ActivityController<VivoMainActivity> controller;

    @Before
    public void setUp() {
        controller = Host.start();
        // a video loads at most every 10 s
        Host.idle(11);
    }

    @Test
    public void rewardMessageGivesRewardOnceEvenWhenClosedAfter() {
        // VivoVideoAd.showAd posts start, completion, reward verify and close after completion;
        // idling runs them. The later onVideoClose(1) must not add a second result or a toast.
        Host.page().js_msg("#unlock_story");
        Host.idle(1);
        ImpAd.mVideoAd.onVideoClose(1);
        assertEquals(1, Host.count(BRIDGE, SUCCESS));
        assertEquals(0, Host.count(BRIDGE, FAILED));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoClosedEarlyOrNotReadyFails() {
        Host.page().js_msg("#give_skin");
        // Closing before the posted playback has run counts as a failed reward with a toast.
        ImpAd.mVideoAd.onVideoClose(0);
        Host.idle(1);
        assertEquals(0, Host.count(BRIDGE, SUCCESS));
        assertEquals(1, Host.count(BRIDGE, FAILED));
        assertEquals("播放失败", ShadowToast.getTextOfLatestToast());
        // Asked again right away, the video is not ready, which gives a second failure with its
        // own toast.
        Host.page().js_msg("#add_point");
        assertEquals(2, Host.count(BRIDGE, FAILED));
        assertEquals("视频还没准备好，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void interstitialShowsWhenRateSaysYes() {
        boolean yes = false;
        boolean no = false;
        // 64 calls must give both answers, so defaultRateShowAd(0) is expected to vary from call
        // to call.
        for (int i = 0; i < 64; i++) {
            if (GameApi.defaultRateShowAd(0)) {
                yes = true;
            } else {
                no = true;
            }
        }
        assertTrue(yes && no);
        // Sends "#start" until the rate log reports true for slot 6, at most 64 times; exactly one
        // interstitial must then have been shown.
        for (int i = 0; i < 64 && Host.count("GameApi", "defaultRateShowAd 6 true") == 0; i++) {
            Host.page().js_msg("#start");
        }
        assertEquals(1, Host.count("UnifiedVivoInterstitialAd", "showAd YOUR_INTER_POS_ID"));
        assertEquals("插屏广告", shadowOf(Host.dialog()).getMessage());
    }

    @Test
    public void bannerInHolderUntilRemoved() {
        ArrayList<View> found = new ArrayList<>();
        // Matches views whose text contains the banner's label; get(0) throws if the banner was
        // never added.
        controller.get().getWindow().getDecorView().findViewsWithText(found, "横幅广告 ×", View.FIND_VIEWS_WITH_TEXT);
        View banner = found.get(0);
        assertEquals(View.VISIBLE, ((View) banner.getParent()).getVisibility());
        new ImpAd().adApiRemoveBanner();
        // Removing the banner detaches the view from its holder.
        assertNull(banner.getParent());
    }

    @Test
    public void iconShownAfterStartAndReloadedWhenClosed() {
        assertEquals(1, Host.count("UnifiedVivoFloatIconAd", "showAd YOUR_ICON_POS_ID"));
        ImpAd.closeIcon();
        Host.idle(1);
        assertEquals(1, Host.count("UnifiedVivoFloatIconAd", "destroy YOUR_ICON_POS_ID"));
        // Two loads in all: the first after start and the reload after the icon closes.
        assertEquals(2, Host.count("UnifiedVivoFloatIconAd", "loadAd YOUR_ICON_POS_ID"));
        assertTrue(new ImpAd().adApiCanShowAds(AdsType.Icon));
    }

    @Test
    public void lifecycleAndBackReachTheAds() {
        Host.page().js_msg("#unlock_story");
        Host.idle(1);
        // After a video was shown, pause, resume and back must each reach the video ad once.
        controller.pause().resume();
        controller.get().onBackPressed();
        assertEquals(1, Host.count("VivoVideoAd", "onPause"));
        assertEquals(1, Host.count("VivoVideoAd", "onResume"));
        assertEquals(1, Host.count("VivoVideoAd", "onBackPressed"));
        controller.pause().stop().destroy();
        // Destroying the activity must destroy the banner ad.
        assertEquals(1, Host.count("UnifiedVivoBannerAd", "destroy YOUR_BANNER_POS_ID"));
    }

    @Test
    public void secondRewardHelperReachesTheBridge() {
        // The second helper class must reach the same bridge, once for success and once for
        // failure.
        org.utils.RewardUtils.give_reward();
        org.utils.RewardUtils.skip_reward();
        assertEquals(1, Host.count(BRIDGE, SUCCESS));
        assertEquals(1, Host.count(BRIDGE, FAILED));
    }
}
