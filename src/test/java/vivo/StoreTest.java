/*
 * Tests payment, sign-in, the exit dialog and tap tracking on VivoMainActivity, started fresh
 * through Host before each test. Outcomes are read from toasts, from the shown dialog, and from
 * log entries written by VivoUnionSDK and the app. Payment results arrive on the main looper, so
 * each pay call is followed by Host.idle before its toast is checked.
 */
package vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.google.liferestart.Host;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import gamelib.GameApi;
import vivo.sdk.OrderItem;
import vivo.util.VivoSign;
import vivo.util.VivoUnionHelper;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    private VivoMainActivity activity;

    @Before
    public void setUp() {
        activity = Host.start().get();
    }

    /**
     * Gives the message of the newest entry for the tag; the tag must have at least one entry.
     */
    private static String lastLog(String tag) {
        return ShadowLog.getLogsForTag(tag).get(ShadowLog.getLogsForTag(tag).size() - 1).msg;
    }

    @Test
    public void buyingAsksTheStoreAndGivesThePaidItemOnce() {
        // VivoUnionSDK.payV2 answers 1 (unpaid) unless setPaid(true) was called, so this purchase
        // must fail and give no reward.
        new VivoApi().sdkApiDoPay("", "unlock_story");
        Host.idle(1);
        // The expected text is a slice of the logged parameter map, so it depends on the order in
        // which the map prints these three entries.
        assertTrue(lastLog("VivoUnionSDK").contains("orderAmount=600, productDesc=解锁故事线, productName=解锁故事线"));
        // The order number must be exactly 22 digits, the same length as the one built by hand in
        // the next test.
        assertTrue(lastLog("VivoPay").matches("CpOrderNumber: \\d{22}"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Host.count("RewardUtils_juhe", "give_reward"));
        VivoUnionSDK.setPaid(true);
        try {
            new VivoApi().sdkApiDoPay("", "give_skin");
            Host.idle(1);
        } finally {
            VivoUnionSDK.setPaid(false);
        }
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Host.count("RewardUtils_juhe", "give_reward"));
        // A paid result carries a transaction number, and the order is then reported complete with
        // it.
        assertTrue(lastLog("VivoUnionSDK").startsWith("reportOrderComplete "));
        assertEquals(0, new VivoApi().sdkApiInitSwitch() + new VivoApi().sdkApiGetCode());
    }

    @Test
    public void payInfoIsSignedAndProductsLookedUp() {
        OrderItem item = new OrderItem("2026121800000000012345", "give_skin", "http://urlurlurl", "300",
                GameApi.productNameByItemId("give_skin"), "皮肤奖励", null);
        // Fixed expected signature for exactly these item fields; changing any argument above
        // changes it.
        assertEquals("ba0f0eace984f06953519d1595e18b2d", VivoSign.createPayInfo(null, item).params.get("vivoSignature"));
        assertEquals(3, GameApi.productAmountByItemId("give_skin"));
        // An unknown item id gives amount 0 and a null name rather than an error.
        assertEquals(0, GameApi.productAmountByItemId("unknown"));
        assertNull(GameApi.productNameByItemId("unknown"));
    }

    @Test
    public void signInSetsUid() {
        // The sign-in dialog from VivoUnionSDK.login is showing after start; its positive button
        // reports a login, which must set the uid.
        Host.click(DialogInterface.BUTTON_POSITIVE);
        assertNotNull(VivoUnionHelper.mUid);
    }

    @Test
    public void cancelledSignInAsksAgainOrExits() {
        Host.click(DialogInterface.BUTTON_NEGATIVE);
        Host.click(DialogInterface.BUTTON_NEGATIVE);
        // Each of the first cancels leads back to sign-in, giving two login calls in all.
        assertEquals(2, Host.count("VivoUnionSDK", "login"));
        Host.click(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("游戏需要登录账号才能继续", shadowOf(Host.dialog()).getMessage());
        assertFalse(shadowOf(Host.dialog()).isCancelable());
        Host.click(DialogInterface.BUTTON_POSITIVE);
        // Confirming the notice sends the player to the home screen and finishes the activity.
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backKeyShowsExitDialogAgainAfterCancel() {
        // Keys other than back are not handled and return false.
        assertFalse(GameApi.onKeyDown(activity, KeyEvent.KEYCODE_VOLUME_UP, null));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("确定退出游戏吗？", shadowOf(Host.dialog()).getMessage());
        Host.click(DialogInterface.BUTTON_NEGATIVE);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Each back press opens the exit dialog again, so two presses give two exit calls.
        assertEquals(2, Host.count("VivoUnionSDK", "exit"));
        Host.click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void lastTapIsKept() {
        // An ACTION_UP touch at (120, 340); its coordinates must be kept in GameApi.mX and mY.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 120, 340, 0));
        assertEquals(120, GameApi.mX);
        assertEquals(340, GameApi.mY);
    }
}
