/*
 * Acts as a splash screen: it sets up the window and initialises JPush, then branches on network
 * availability. With a network it waits 1500 ms, clears the app cache and hands over to
 * LoginActivity. Without one it shows a dialog that either opens system settings or closes the
 * screen. The activity finishes itself in onPause, so it never stays on the back stack once
 * another screen takes over.
 */
package com.quavifen.huaxin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import dykj.tool.DataCleanManager;
import dykj.tool.PUB;

public class LoadingActivity extends Activity {
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Build.VERSION.SDK is a string, so it is parsed to an integer before comparing with API
		// level 19.
		Integer version = Integer.valueOf(Build.VERSION.SDK);
		if (version >= 19) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		getWindow().setFormat(PixelFormat.RGBA_8888);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);

		setContentView(R.layout.activity_loading);
		JPushInterface.setDebugMode(false);
		JPushInterface.init(this);

		if (PUB.checkNetwork(this)) {
			// The Handler is bound to the main looper, so the delayed navigation runs on the UI
			// thread after LOAD_DISPLAY_TIME milliseconds.
			new Handler().postDelayed(new Runnable() {
				public void run() {

					try {
						// A cache-clearing failure is only logged and does not stop the move to
						// LoginActivity.
						DataCleanManager.clearAllCache(LoadingActivity.this);
					} catch (Exception ex) {
						PUB.tlog.e(ex);
					}

					Intent mainIntent = null;
					mainIntent = new Intent(LoadingActivity.this, LoginActivity.class);
					LoadingActivity.this.startActivity(mainIntent);
					LoadingActivity.this.finish();

				}
			}, LOAD_DISPLAY_TIME);
		} else {
			// The dialog cannot be cancelled, so the user has to pick one of the two buttons.
			// Choosing settings pauses this activity, and onPause then finishes it.
			new AlertDialog.Builder(LoadingActivity.this, AlertDialog.THEME_HOLO_LIGHT)
					.setTitle("没有网络(●-●) ")
					.setMessage("世界上最遥远的距离就是没网。检查设置")
					.setCancelable(false)
					.setPositiveButton("前往设置",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int which) {
									Intent intent = new Intent(
											Settings.ACTION_SETTINGS);
									startActivity(intent);
								}
							})
					.setNegativeButton("忽略",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int which) {
									LoadingActivity.this.finish();
								}
							}).show();
		}
	}

	private static final int LOAD_DISPLAY_TIME = 1500;

	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);
		// Finishing on every pause ensures that returning from settings or the next screen never
		// shows the splash again.
		finish();
	}
}
