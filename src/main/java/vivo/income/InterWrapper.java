/*
 * Wraps one interstitial placement: load builds a fresh ad object and requests it, onAdReady marks
 * it ready, and showAd shows it only when ready. After a close or a failed load it loads again at
 * once, so a new ad is fetched as soon as the last one is used up or fails.
 */
package vivo.income;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

public class InterWrapper implements UnifiedVivoInterstitialAdListener {

    private static final String Tag = "vivo_ads_inter";
    private Activity mActivity;
    private String mPosId;
    private UnifiedVivoInterstitialAd mInterAd;
    private boolean isReady = false;

    public InterWrapper(Activity mActivity, String mPosId) {
        this.mActivity = mActivity;
        this.mPosId = mPosId;
    }

    public boolean isAdsReady() {
        Log.e(Tag, "isAdsReady " + isReady);
        return isReady && mInterAd != null;
    }

    public void load() {
        // Each load replaces mInterAd with a new sdk object bound to this listener.
        mInterAd = new UnifiedVivoInterstitialAd(mActivity, new AdParams.Builder(mPosId).build(), this);
        mInterAd.loadAd();
    }

    public void showAd() {
        if (isAdsReady()) {
            mInterAd.showAd();
        }
        // The flag is cleared whether or not the ad was shown, so a second showAd does nothing
        // until the next onAdReady.
        isReady = false;
    }

    @Override
    public void onAdReady() {
        Log.e(Tag, "onAdReady");
        isReady = true;
    }

    @Override
    public void onAdFailed(String msg) {
        Log.e(Tag, "onAdFailed " + msg);
        load();
    }

    @Override
    public void onAdShow() {
        Log.e(Tag, "onAdShow");
    }

    @Override
    public void onAdClose() {
        Log.e(Tag, "onAdClose");
        load();
    }
}
