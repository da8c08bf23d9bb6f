/*
 * Bridge object that the page calls into. Construction hands the Context to DealJsMsg.onCreate,
 * and getUserKey stores each value the page reports under its key through SaveKey.
 */
package com.rsckmnq.yryx.m4399;

import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.google.liferestart.DealJsMsg;
import com.google.liferestart.SaveKey;

//网页中的 window.shixintest
public class HybridInterface extends DealJsMsg {

	public HybridInterface(Context context) {
		DealJsMsg.onCreate(context);
	}

	@JavascriptInterface
	public void getUserKey(String key, String value) {
		Log.d("xyz", "getUserKey " + key + " : " + value);
		SaveKey.save(key, value);
	}
}
