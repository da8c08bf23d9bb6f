/*
 * Builds a single static WebView for the game page, enables JavaScript, DOM storage and file
 * access, attaches BMHWebViewClient and the native object named shixintest, then loads page_url.
 * onCreate must be called first, and with an Activity, since init_webview reads mContext and casts
 * it.
 */
package com.google.liferestart;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.liferestartutils.PreferenceUtils;
import com.rsckmnq.yryx.m4399.HybridInterface;

//本项目利用纯java代码  显示网页，类似启动器。
public class LifeRestartAPi {

	public static WebView webView;
	public static Context mContext = null;

	/**
	 * Its path under /lifeRestart/ is mapped by BMHWebViewClient.shouldInterceptRequest to the
	 * asset view/index.html.
	 */
	static String page_url = "https://203.0.113.161/game/lifeRestart/view/index.html";
	private static BMHWebViewClient mBMHWebViewClient;

	public static void onCreate(Context ctx) {
		mContext = ctx;

		SaveKey.onCreate(mContext);
		init_webview();
	}

	public static void init_webview() {
		webView = new WebView(LifeRestartAPi.mContext);
		WebSettings settings = webView.getSettings();
		settings.setLoadWithOverviewMode(true);
		settings.setUseWideViewPort(true);
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setDomStorageEnabled(true);
		settings.setBlockNetworkImage(false);
		settings.setLoadsImagesAutomatically(true);
		settings.setAppCacheEnabled(true);
		settings.setDatabaseEnabled(true);
		settings.setAllowFileAccess(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}

		mBMHWebViewClient = new BMHWebViewClient((Activity) mContext);
		webView.setWebViewClient(mBMHWebViewClient);
		// The name must match window.shixintest in the scripts BMHWebViewClient injects.
		webView.addJavascriptInterface(new HybridInterface(LifeRestartAPi.mContext), "shixintest");
		webView.loadUrl(page_url);

	}

	/**
	 * Reads key from the utils_config preferences through PreferenceUtils, not from the page.
	 */
	public static String getLocalStorageUserKey(String key) {
		Log.d("xyz", "call getLocalStorageUserKey " + key);
		return PreferenceUtils.getString(mContext, key, "utils_config");
	}
}
