/*
 * Runs the app's host side in Robolectric as a console program driven by standard input. main
 * hands the single test to JUnitCore, prints each failure's trace and exits with 0 only when it
 * passed. The test starts the activity through Host and feeds the WebView's last loaded URL to its
 * client by hand. It then turns each input line into a back key press, a dialog button click or a
 * call on the page bridge. After setup and after every line, report prints what became visible: a
 * new toast, and the dialog that is showing with its visible buttons.
 */
package com.google.liferestart;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.rsckmnq.yryx.m4399.HybridInterface;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import vivo.VivoMainActivity;

/**
 * The start: the host's part only. Android's start of the app from its manifest, the WebView's part
 * for the page, then one line of standard input at a time as the page or the player acts:
 * back | click 1 | click 2 | key NAME VALUE | any other line is js_msg(line).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * How many toasts report has already seen; only a higher shown count prints anything. If two
     * toasts appear between reports, only the latest text is printed.
     */
    private int toasts;

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The exit status is 0 only when every test passed, so a caller can tell a failed run from
        // a finished one.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // Entries logged before the test body, such as during application start-up, are printed
        // first. After the stream is set, ShadowLog also writes each new entry to System.out, so
        // no entry is lost or printed twice.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
        ShadowLog.stream = System.out;
        VivoMainActivity activity = Host.start().get();
        WebView webView = LifeRestartAPi.webView;
        WebViewClient client = shadowOf(webView).getWebViewClient();
        String url = shadowOf(webView).getLastLoadedUrl();
        // The shadow WebView only records the URL, so the client is asked for the page directly;
        // null means the client does not serve this URL itself.
        WebResourceResponse page = client.shouldInterceptRequest(webView, url);
        System.out.println("> page " + url + ": " + (page == null ? "null"
                : page.getMimeType() + ", " + page.getData().available() + " bytes"));
        // Called by hand for the same reason, so that the page's finished step runs before the
        // bridge is used.
        client.onPageFinished(webView, url);
        HybridInterface bridge = Host.page();
        report();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        while ((line = in.readLine()) != null) {
            // Lines are trimmed and echoed with "> " so the input and its effects interleave in
            // the output.
            line = line.trim();
            System.out.println("> " + line);
            if (line.equals("back")) {
                // A down and an up event together make one full press of the back key.
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else if (line.equals("click 1") || line.equals("click 2")) {
                // With no dialog showing, or no such button, the line is ignored.
                Button button = button(line.endsWith("1") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE);
                if (button != null) {
                    button.performClick();
                }
            } else if (line.startsWith("key ")) {
                // The limit of 3 keeps spaces in the value: "key score 10 20" gives name "score"
                // and value "10 20", while "key score" passes null.
                String[] key = line.split(" ", 3);
                bridge.getUserKey(key[1], key.length > 2 ? key[2] : null);
            } else {
                // Every other line, an empty one included, goes to the page bridge unchanged.
                bridge.js_msg(line);
            }
            report();
        }
    }

    /**
     * Returns null unless a dialog is showing; getButton itself may also give null for a button
     * the dialog lacks.
     */
    private static Button button(int which) {
        AlertDialog dialog = Host.dialog();
        return dialog != null && dialog.isShowing() ? dialog.getButton(which) : null;
    }

    private void report() {
        // Runs before anything is read, so work posted by the last action, such as callbacks
        // handed to the main looper, can show up in this report.
        Host.idle(3);
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("> toast: " + ShadowToast.getTextOfLatestToast());
        }
        AlertDialog dialog = Host.dialog();
        if (dialog != null && dialog.isShowing()) {
            Button positive = button(DialogInterface.BUTTON_POSITIVE);
            Button negative = button(DialogInterface.BUTTON_NEGATIVE);
            // For example "> dialog: 确定退出游戏吗？ [click 1: 退出] [click 2: 取消]"; a button that is
            // missing or not visible adds no bracket.
            System.out.println("> dialog: " + shadowOf(dialog).getMessage()
                    + (positive != null && positive.getVisibility() == Button.VISIBLE ? " [click 1: " + positive.getText() + "]" : "")
                    + (negative != null && negative.getVisibility() == Button.VISIBLE ? " [click 2: " + negative.getText() + "]" : ""));
        }
    }
}
