/*
 * Wraps one floating icon placement with a ready-flag cycle: loadAd creates and requests a new ad,
 * onAdReady sets the flag, and showAd displays it at most once per ready signal. A failed load is
 * only logged and not retried here. destroy releases the sdk object and clears the flag, so
 * isAdReady stays false until loadAd runs again.
 */
package vivo.income;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;

/**
 * 悬浮 icon 广告，玩家关闭后由 ImpAd.closeIcon 重新加载
 */
public class UnifiedFloatIconActivity implements UnifiedVivoFloatIconAdListener {

    private static final String Tag = "vivo_ads_icon";
    private Activity mActivity;
    private String mPosId;
    private UnifiedVivoFloatIconAd mIconAd;
    private boolean isReady = false;

    public UnifiedFloatIconActivity(Activity mActivity, String mPosId) {
        this.mActivity = mActivity;
        this.mPosId = mPosId;
    }

    public boolean isAdReady() {
        Log.e(Tag, "isAdReady " + isReady);
        return isReady && mIconAd != null;
    }

    public void loadAd() {
        // A fresh sdk object is built on every load, replacing any earlier one without destroying
        // it.
        mIconAd = new UnifiedVivoFloatIconAd(mActivity, new AdParams.Builder(mPosId).build(), this);
        mIconAd.loadAd();
    }

    public void showAd() {
        if (isAdReady()) {
            mIconAd.showAd(mActivity);
        }
        // The flag is reset even when nothing was shown, so each onAdReady allows at most one
        // show.
        isReady = false;
    }

    public void destroy() {
        if (mIconAd != null) {
            // Nulling the reference after destroy makes a repeated destroy a no-op and keeps
            // isAdReady false.
            mIconAd.destroy();
            mIconAd = null;
        }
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
    }

    @Override
    public void onAdShow() {
        Log.e(Tag, "onAdShow");
    }

    @Override
    public void onAdClose() {
        Log.e(Tag, "onAdClose");
        ImpAd.closeIcon();
    }
}
