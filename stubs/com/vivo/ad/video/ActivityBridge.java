/* Stand-in for the ad SDK's bridge from the activity's lifecycle to a playing video (see VivoVideoAd). */
package com.vivo.ad.video;

public interface ActivityBridge {

    void onResume();

    void onPause();

    boolean onBackPressed();
}
