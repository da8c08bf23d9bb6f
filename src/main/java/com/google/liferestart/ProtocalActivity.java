/*
 * Hosts the game's WebView in a FrameLayout with a full-screen splash image stacked above it until
 * remove_splash_img is called. onCreate calls LifeRestartAPi.onCreate before it reads
 * LifeRestartAPi.webView. The splash is added second, so it draws on top.
 */
package com.google.liferestart;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

//游戏网页的宿主，网页准备好之前盖一张启动图
public class ProtocalActivity extends Activity {

	private static ImageView splash_img;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LifeRestartAPi.onCreate(this);
		FrameLayout root = new FrameLayout(this);
		root.addView(LifeRestartAPi.webView);
		splash_img = new ImageView(this);
		splash_img.setImageResource(R.drawable.splash);
		splash_img.setScaleType(ImageView.ScaleType.FIT_XY);
		root.addView(splash_img);
		setContentView(root);
	}

	//由 WebView 的线程调用，只移除一次
	public static void remove_splash_img() {
		final ImageView img = splash_img;
		if (img == null) {
			return;
		}
		// The field is cleared before the removal is posted, so a second call returns at the null
		// check.
		splash_img = null;
		img.post(new Runnable() {
			@Override
			public void run() {
				((ViewGroup) img.getParent()).removeView(img);
			}
		});
	}
}
