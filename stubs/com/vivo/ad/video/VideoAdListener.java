/* Stand-in for the ad SDK's reward video listener (see VivoVideoAd). */
package com.vivo.ad.video;

public interface VideoAdListener {

    void onAdLoad();

    void onVideoCached();

    void onAdFailed(String msg);

    void onVideoStart();

    void onVideoCompletion();

    void onVideoClose(int type);

    void onVideoCloseAfterComplete();

    void onVideoError(String msg);

    void onFrequency();

    void onNetError(String msg);

    void onRequestLimit();

    void onRewardVerify();
}
