/* Stand-in for the ad SDK's interstitial listener (see UnifiedVivoInterstitialAd). */
package com.vivo.mobilead.unified.interstitial;

public interface UnifiedVivoInterstitialAdListener {

    void onAdReady();

    void onAdFailed(String msg);

    void onAdShow();

    void onAdClose();
}
