/*
 * Handles string messages sent from page JavaScript to js_msg. Every message first removes the
 * splash image; a message naming a game action records that name in BMHWebViewClient.event_name
 * and has ReflectUtils call an AdManager show method, found by name, with two ints. The message is
 * then reported to an event method looked up the same way. Two screen-entry messages are reported
 * only the first time, flagged in the "mysp" preferences.
 */
package com.google.liferestart;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.google.liferestartutils.ReflectUtils;

public class DealJsMsg {

	private static final String TAG = "DealJsMsg_xyz";

	public static void onCreate(Context context) {
		mContext = context;
	}

	@JavascriptInterface
	public void js_msg(String msg) {
		Log.d(TAG, "js_msg : " + msg);

		ProtocalActivity.remove_splash_img();
		// The checks are independent ifs, not else-ifs, but each compares to a distinct string, so
		// at most one branch runs per message.
		if (msg.equals("#random"))//随机分配点数
		{
			BMHWebViewClient.event_name = "random";
			Log.d(TAG, "点击随机分配");
			// Every ad call passes 500 as the second int; only the first int and the method name
			// differ between actions.
			ReflectUtils.InvokeStaticVoidMethod("com.google.utils.AdManager", "post_show_inter", new Class[] { int.class, int.class }, new Object[] { 99, 500 });
		}
		if (msg.equals("#again"))//点击再次重开
		{
			BMHWebViewClient.event_name = "again";
			Log.d(TAG, "点击再次重开");
			ReflectUtils.InvokeStaticVoidMethod("com.google.utils.AdManager", "post_show_rate_video", new Class[] { int.class, int.class }, new Object[] { 3, 500 });
		}

		if (msg.equals("#achievement"))//点击成就
		{
			BMHWebViewClient.event_name = "achievement";
			Log.d(TAG, "点击成就");
			ReflectUtils.InvokeStaticVoidMethod("com.google.utils.AdManager", "post_show_rate_video", new Class[] { int.class, int.class }, new Object[] { 5, 500 });
		}

		if (msg.equals("#start"))//玩家分配完点数后，点击【开始】游戏界面概率展示插屏
		{
			BMHWebViewClient.event_name = "start";
			Log.d(TAG, "玩家分配完点数后，点击【开始】，游戏界面概率展示插屏");
			ReflectUtils.InvokeStaticVoidMethod("com.google.utils.AdManager", "post_show_rate_video", new Class[] { int.class, int.class }, new Object[] { 6, 500 });
		}

		if (msg.equals("#auto12x"))//自动播放(2倍速）
		{
			BMHWebViewClient.event_name = "auto12x";
			Log.d(TAG, "2 倍自动播放");
			ReflectUtils.InvokeStaticVoidMethod("com.google.utils.AdManager", "post_show_rate_video", new Class[] { int.class, int.class }, new Object[] { 4, 500 });
		}

		if (msg.equals("#reward_random_talent_add"))//天赋列表  天赋加一
		{
			BMHWebViewClient.event_name = "reward_random_talent_add";
			Log.d(TAG, "天赋列表   天赋加一");
			ReflectUtils.InvokeStaticVoidMethod("com.google.utils.AdManager", "post_show_reward_video", new Class[] { int.class, int.class }, new Object[] { 0, 500 });
		}

		// This branch and "#add_point" leave event_name unchanged, so it keeps the previous
		// action's name.
		if (msg.equals("#reward_advance_talent"))//必中紫色天赋
		{
			Log.d(TAG, "必中紫色天赋");
			ReflectUtils.InvokeStaticVoidMethod("com.google.utils.AdManager", "post_show_reward_video", new Class[] { int.class, int.class }, new Object[] { 0, 500 });
		}

		if (msg.equals("#add_point"))//属性+5
		{
			Log.d(TAG, "属性+5");
			ReflectUtils.InvokeStaticVoidMethod("com.google.utils.AdManager", "post_show_reward_video", new Class[] { int.class, int.class }, new Object[] { 0, 500 });
		}

		if (msg.equals("#give_skin"))//皮肤奖励
		{
			BMHWebViewClient.event_name = "give_skin";
			Log.d(TAG, "皮肤奖励");
			ReflectUtils.InvokeStaticVoidMethod("com.google.utils.AdManager", "post_show_reward_video", new Class[] { int.class, int.class }, new Object[] { 0, 500 });
		}

		if (msg.equals("#unlock_story"))//解锁故事线
		{
			BMHWebViewClient.event_name = "unlock_story";
			Log.d(TAG, "解锁故事线");
			ReflectUtils.InvokeStaticVoidMethod("com.google.utils.AdManager", "post_show_reward_video", new Class[] { int.class, int.class }, new Object[] { 0, 500 });
		}

		// Counted once: the first time, the stored flag is 0, so it is set to 1 and the message
		// falls through to the report; on later visits getInt returns 1 and the method returns
		// before reporting.
		if (msg.equals("jinrupifujiemian"))//进入皮肤界面，只统计一次
		{
			String key_name = msg;
			String spe_str = "mysp";
			if (getInt(mContext, key_name, spe_str) == 1) {
				Log.d(TAG, "已经统计过了 : " + msg);
				return;
			} else {
				setInt(mContext, key_name, 1, spe_str);
			}
		}

		if (msg.equals("jinruzizhuanjiemian"))//进入自传界面，只统计一次
		{
			String key_name = msg;
			String spe_str = "mysp";
			if (getInt(mContext, key_name, spe_str) == 1) {
				Log.d(TAG, "已经统计过了 : " + msg);
				return;
			} else {
				setInt(mContext, key_name, 1, spe_str);
			}
		}

		// Reached by every message not stopped above, including the action tags, always with
		// "normal" as the second argument.
		ReflectUtils.InvokeStaticVoidMethod("com.google.utils.UmengApi", "onUmengEvent", new Class[] { String.class, String.class }, new Object[] { msg, "normal" });//统一上报友盟事件
	}

	/**
	 * Static and null until onCreate runs; onCreate must be called before either once-only message
	 * arrives, since getInt and setInt are given this context.
	 */
	private static Context mContext = null;

	public static int getInt(Context c, String key, String spe_str) {
		SharedPreferences sp = c.getSharedPreferences(spe_str, Context.MODE_PRIVATE);
		// An absent key reads as 0, which the once-only checks treat as not yet counted.
		return sp.getInt(key, 0);
	}

	public static void setInt(Context c, String key, int value, String spe_str) {
		SharedPreferences.Editor editor = c.getSharedPreferences(spe_str, Context.MODE_PRIVATE).edit();
		editor.putInt(key, value);
		// commit writes synchronously, so the flag is stored before js_msg goes on to report.
		editor.commit();
	}

}
