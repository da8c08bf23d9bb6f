/* Stand-in for the store's ad SDK's set-up: logs the media id. */
package com.vivo.mobilead.manager;

import android.app.Application;
import android.util.Log;

public class VivoAdManager {

    private static final VivoAdManager instance = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return instance;
    }

    public void init(Application app, String mediaId) {
        Log.i("VivoAdManager", "init " + mediaId);
    }
}
