/*
 * Forwards a named analytics event with one value to MobclickAgent, using LifeRestartAPi.mContext
 * as the context.
 */
package com.google.utils;

import com.google.liferestart.LifeRestartAPi;
import com.umeng.analytics.MobclickAgent;

public class UmengApi {

    public static void onUmengEvent(String event, String value) {
        MobclickAgent.onEvent(LifeRestartAPi.mContext, event, value);
    }
}
