/*
 * Banner callbacks that place each ready banner view into ImpAd.mHolder and clear it on close; a
 * failure is only logged.
 */
package vivo.income;

import android.util.Log;
import android.view.View;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;

public class BannerListener implements UnifiedVivoBannerAdListener {

    private static final String Tag = "vivo_ads_banner";

    @Override
    public void onAdReady(View view) {
        Log.e(Tag, "onAdReady");
        // ImpAd.mHolder must exist before a banner becomes ready.
        ImpAd.mHolder.showBanner(view);
    }

    @Override
    public void onAdFailed(String msg) {
        Log.e(Tag, "onAdFailed " + msg);
    }

    @Override
    public void onAdClose() {
        Log.e(Tag, "onAdClose");
        ImpAd.mHolder.hideBanner();
    }
}
