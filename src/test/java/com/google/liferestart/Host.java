/*
 * Test helpers shared by the Robolectric tests. start builds VivoMainActivity through its full
 * setup lifecycle, and idle advances the paused main looper by virtual time so delayed posts fire.
 * page fetches the object registered on the WebView under the bridge name "shixintest", and dialog
 * and click drive the newest AlertDialog. count tallies log lines with an exact tag and message,
 * which the tests use to check how often something happened.
 */
package com.google.liferestart;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.rsckmnq.yryx.m4399.HybridInterface;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import vivo.VivoMainActivity;

/** Test helper: starts the app as Android does, acts as the page and the player, reads the log. */
public class Host {

    public static ActivityController<VivoMainActivity> start() {
        return Robolectric.buildActivity(VivoMainActivity.class).setup();
    }

    public static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    public static HybridInterface page() {
        return (HybridInterface) shadowOf(LifeRestartAPi.webView).getJavascriptInterface("shixintest");
    }

    public static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    public static void click(int which) {
        dialog().getButton(which).performClick();
        // idle runs only tasks already due, such as a new login; the 500 ms delayed exit needs
        // idle(seconds) to fire.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static int count(String tag, String msg) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(msg)) {
                n++;
            }
        }
        return n;
    }
}
