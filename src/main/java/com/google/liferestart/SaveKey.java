/*
 * Writes key/value pairs into the "utils_config" preferences through PreferenceUtils. onCreate
 * must supply the Context before the first save.
 */
package com.google.liferestart;

import android.content.Context;

import com.google.liferestartutils.PreferenceUtils;

//保存网页 localStorage 中的值，LifeRestartAPi.getLocalStorageUserKey 读取
public class SaveKey {

	private static Context mContext = null;

	public static void onCreate(Context context) {
		mContext = context;
	}

	public static void save(String key, String value) {
		PreferenceUtils.setString(mContext, key, value, "utils_config");
	}
}
