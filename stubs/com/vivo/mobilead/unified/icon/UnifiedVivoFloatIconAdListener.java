/* Stand-in for the ad SDK's float icon listener (see UnifiedVivoFloatIconAd). */
package com.vivo.mobilead.unified.icon;

public interface UnifiedVivoFloatIconAdListener {

    void onAdReady();

    void onAdFailed(String msg);

    void onAdShow();

    void onAdClose();
}
