/* Stand-in for the analytics SDK's log: logs the message. */
package com.umeng.commonsdk.statistics.common;

import android.util.Log;

public class ULog {

    public static void i(String msg) {
        Log.i("ULog", msg);
    }
}
