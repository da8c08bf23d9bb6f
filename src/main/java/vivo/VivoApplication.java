/*
 * Application entry that hands itself to VivoApi.onAppCreate after the framework's own onCreate.
 */
package vivo;

import android.app.Application;

public class VivoApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        VivoApi.onAppCreate(this);
    }
}
