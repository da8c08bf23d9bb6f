/* Stand-in for the ad SDK's banner listener (see UnifiedVivoBannerAd). */
package com.vivo.mobilead.unified.banner;

import android.view.View;

public interface UnifiedVivoBannerAdListener {

    void onAdReady(View view);

    void onAdFailed(String msg);

    void onAdClose();
}
