/*
 * Reads and writes single string values in a named private SharedPreferences file. getString
 * returns an empty string for an absent key, and setString writes synchronously with commit.
 */
package com.google.liferestartutils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {

	public static String getString(Context c, String key, String spe_str) {
		SharedPreferences sp = c.getSharedPreferences(spe_str, Context.MODE_PRIVATE);
		return sp.getString(key, "");
	}

	public static void setString(Context c, String key, String value, String spe_str) {
		SharedPreferences.Editor editor = c.getSharedPreferences(spe_str, Context.MODE_PRIVATE).edit();
		editor.putString(key, value);
		editor.commit();
	}
}
