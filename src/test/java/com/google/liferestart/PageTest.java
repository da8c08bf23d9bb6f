/*
 * Robolectric tests that start the app and check the page host. They cover the WebView under the
 * splash with a login prompt showing, game files answered from assets, the page-finished key query
 * with a single splash removal, one analytics event per message, and a failed reflective call
 * being logged. Most checks count exact log lines through Host.count.
 */
package com.google.liferestart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.google.liferestartutils.ReflectUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageTest {

    private static final String PAGE = "https://203.0.113.161/game/lifeRestart/view/index.html";
    private Activity activity;
    private WebView webView;
    private WebViewClient client;

    @Before
    public void setUp() {
        // Each test starts a fresh activity. LifeRestartAPi.webView is static, so it is read after
        // start to get this run's view.
        activity = Host.start().get();
        webView = LifeRestartAPi.webView;
        // The client is taken from the shadow so the tests can call its callbacks directly without
        // real network loads.
        client = shadowOf(webView).getWebViewClient();
    }

    /**
     * Looks only at direct children; nested ImageViews are not found.
     */
    private static boolean hasImage(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ImageView) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void startShowsPageUnderSplashAskSignInAndAgeNotice() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup root = (ViewGroup) content.getChildAt(0);
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
        // Compatibility mode lets the https page load some plain-http resources.
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, webView.getSettings().getMixedContentMode());
        assertEquals(webView, root.getChildAt(0));
        assertTrue(root.getChildAt(1) instanceof ImageView);
        // content's direct children are the root FrameLayout and views added with addContentView,
        // so this sees an image such as the age hint, not the splash inside root.
        assertTrue(hasImage(content));
        // A login dialog is already showing right after setup.
        assertEquals("登录账号", shadowOf(Host.dialog()).getMessage());
        // Six seconds of virtual time let the delayed removal run, so no direct image child
        // remains afterwards.
        Host.idle(6);
        assertTrue(!hasImage(content));
        // Ad init must be logged exactly once during start.
        assertEquals(1, Host.count("VivoAdManager", "init YOUR_AD_MEDIA_ID"));
    }

    @Test
    public void servesGameFilesFromAssets() throws Exception {
        // A query string does not stop the match; the page is still served from assets as
        // text/html.
        WebResourceResponse page = client.shouldInterceptRequest(webView, PAGE + "?v=2");
        assertEquals("text/html", page.getMimeType());
        // The body must contain the page's bridge call, which shows that the asset answered the
        // request.
        assertTrue(new String(page.getData().readAllBytes(), "UTF-8").contains("shixintest.js_msg('#unlock_story')"));
        // An unrecognised extension returns null, so the WebView loads the request itself, and one
        // line is logged.
        assertNull(client.shouldInterceptRequest(webView, "https://203.0.113.161/game/lifeRestart/view/readme.txt"));
        assertEquals(1, Host.count("BMHWebViewClient_xyz", "unknown type : https://203.0.113.161/game/lifeRestart/view/readme.txt"));
        // A recognised type whose asset does not exist also returns null and is logged as an
        // error.
        assertNull(client.shouldInterceptRequest(webView, "https://203.0.113.161/game/lifeRestart/view/missing.png"));
        assertEquals(1, Host.count("BMHWebViewClient_xyz", "error : https://203.0.113.161/game/lifeRestart/view/missing.png"));
        // A URL outside the game's path is not intercepted.
        assertNull(client.shouldInterceptRequest(webView, "http://example.com/view/index.html"));
    }

    @Test
    public void pageFinishedAsksSavedKeysAndRemovesSplashOnce() {
        // Calling onPageFinished directly triggers the saved-key query and the splash removal.
        client.onPageFinished(webView, PAGE);
        Host.page().js_msg("#random");
        // One second lets the posted splash removal run, leaving only the WebView in root.
        Host.idle(1);
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, root.getChildCount());
        assertEquals(1, Host.count("xyz", "javascript:(function(){var localStorage = window.localStorage; window.shixintest.getUserKey('AEVT', localStorage.getItem('AEVT'))})()"));
        // A value reported through getUserKey is read back through getLocalStorageUserKey, which
        // uses the preferences that SaveKey writes.
        Host.page().getUserKey("ACHV", "12");
        assertEquals("12", LifeRestartAPi.getLocalStorageUserKey("ACHV"));
    }

    @Test
    public void everyMessageReachesAnalyticsScreenEntriesOnce() {
        String[] messages = {"#random", "#again", "#achievement", "#start", "#auto12x", "#reward_random_talent_add",
                "#reward_advance_talent", "#add_point", "#give_skin", "#unlock_story", "jinrupifujiemian", "jinruzizhuanjiemian"};
        for (String msg : messages) {
            Host.page().js_msg(msg);
        }
        // The two screen-entry messages are sent a second time, but each must still be counted
        // once, so repeats of them are not reported again.
        Host.page().js_msg("jinrupifujiemian");
        Host.page().js_msg("jinruzizhuanjiemian");
        for (String msg : messages) {
            // msg is passed as the assertion message so a failure names the event.
            assertEquals(msg, 1, Host.count("MobclickAgent", "onEvent " + msg + " normal"));
        }
    }

    @Test
    public void reflectiveCallToMissingMethodIsLogged() {
        // An empty types array looks up a no-argument method. getMethod throws
        // NoSuchMethodException, which is logged with the class and method names and not rethrown.
        ReflectUtils.InvokeStaticVoidMethod("com.google.utils.AdManager", "missing", new Class[0], new Object[0]);
        assertEquals(1, Host.count("ReflectUtils_xyz", "InvokeStaticVoidMethod com.google.utils.AdManager.missing : java.lang.NoSuchMethodException: com.google.utils.AdManager.missing()"));
    }
}
