/*
 * Drives the game page's WebView: requests under target_host + "/lifeRestart/" are answered from
 * the app's assets instead of the network, and each finished page load injects scripts that pass
 * saved localStorage values back to the native object registered as shixintest. Other callbacks
 * only log and defer to WebViewClient's default behavior. event_name is a static slot shared with
 * DealJsMsg, which writes the last tapped action name into it.
 */
package com.google.liferestart;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.io.InputStream;

public class BMHWebViewClient extends WebViewClient {

	private static final String TAG = "BMHWebViewClient_xyz";
	/**
	 * Held only to reach the asset manager in shouldInterceptRequest; LifeRestartAPi passes its
	 * context cast to Activity.
	 */
	private Activity activity;

	public static String event_name = "normal";

	public BMHWebViewClient(Activity _activity) {
		super();
		activity = _activity;
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		super.onReceivedSslError(view, handler, error);
	}

	/**
	 * Reads one localStorage entry by running a javascript: URL in the page; the key fills both %s
	 * slots, so for key "times" the script calls window.shixintest.getUserKey('times',
	 * localStorage.getItem('times')). The value reaches Java only through that callback, so
	 * nothing is returned here, and a null WebView only logs a warning.
	 */
	public void getLocalStorageUserKey(WebView webView, String key) {
		if (null != webView) {
			String scheme = "javascript:(function(){var localStorage = window.localStorage; window.shixintest.getUserKey('%s', localStorage.getItem('%s'))})()";
			Log.d("xyz", String.format(scheme, key, key));
			webView.loadUrl(String.format(scheme, key, key));
		} else {
			Log.w("xyz", "this.webView == null");
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// Runs after the page loads so its localStorage is readable; each key below becomes a
		// separate javascript: load.
		getLocalStorageUserKey(view, "ACHV");
		getLocalStorageUserKey(view, "times");

		// 获取是否拥有扩展故事
		getLocalStorageUserKey(view, "have_extra_story_zhixieweiji");
		getLocalStorageUserKey(view, "have_extra_story_luanshifengyu");
		getLocalStorageUserKey(view, "have_extra_story_wulinenchoulu");
		getLocalStorageUserKey(view, "have_extra_story_yizherenxin");
		getLocalStorageUserKey(view, "have_extra_story_guanyuwochengweishilaimudenaxieshi");
		getLocalStorageUserKey(view, "have_extra_story_chuangshidai");
		getLocalStorageUserKey(view, "have_extra_story_nvdizhuan");
		getLocalStorageUserKey(view, "have_extra_story_woshidashixian");

		// 获取皮肤
		getLocalStorageUserKey(view, "have_skin_shanguyouyou");
		getLocalStorageUserKey(view, "have_skin_shuimoyunyan");
		getLocalStorageUserKey(view, "have_dark_theme");

		getLocalStorageUserKey(view, "ATLT");
		getLocalStorageUserKey(view, "AEVT");

		Log.d(TAG, "onPageFinished : " + url);
		ProtocalActivity.remove_splash_img();
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		Log.d(TAG, "onPageStarted : " + url);
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Uri req = request.getUrl();
			Log.d(TAG, "shouldOverrideUrlLoading : " + req.toString());
		}
		return super.shouldOverrideUrlLoading(view, request);
	}

	@Override
	public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
		Log.e(TAG, url);
		WebResourceResponse ret = null;
		if (url.contains("203.0.113.161/game") == true) {
			try {
				String target_host = "https://203.0.113.161/game";
				// Drops the query string, then strips the prefix to get an asset path: target_host
				// + "/lifeRestart/view/index.html?v=2" becomes "view/index.html", served as
				// text/html.
				url = url.split("\\?")[0];
				String s = url.replace(target_host +"/lifeRestart/", "");
				String MimeType = null;
				// Order matters: ".json" is tested before ".js" because a name like "data.json"
				// also contains ".js". An unlisted extension returns null, which lets the WebView
				// load the URL itself.
				if (s.contains(".json") == true) {
					MimeType = "application/json";
				} else if (s.contains(".js") == true) {
					MimeType = "text/javascript";
				} else if (s.contains(".png") == true) {
					MimeType = "image/png";
				} else if (s.contains(".html") == true) {
					MimeType = "text/html";
				} else if (s.contains(".css") == true) {
					MimeType = "text/css";
				} else if (s.contains(".jpg") == true) {
					MimeType = "image/jpeg";
				} else if (s.contains(".woff2") == true) {
					MimeType = "application/font-woff2";
				} else {
					Log.e(TAG, "unknown type : " + url);
					return null;
				}
				InputStream stream = activity.getBaseContext().getAssets().open(s);
				ret = new WebResourceResponse(MimeType, "UTF-8", stream);
			} catch (IOException e) {
				e.printStackTrace();
				Log.e(TAG, "error : " + url);
				return super.shouldInterceptRequest(view, url);
			}
		} else {
			return super.shouldInterceptRequest(view, url);
		}
		return ret;
	}
}
