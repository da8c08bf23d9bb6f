/* Stand-in for the analytics SDK's event call: logs the event and its value. */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    public static void onEvent(Context context, String event, String value) {
        Log.i("MobclickAgent", "onEvent " + event + " " + value);
    }
}
