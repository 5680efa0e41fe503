/*
 * Hosts five tab fragments declared in the layout and shows one at a time by hiding all five in a
 * transaction, then showing the chosen one and recoloring that tab's icon and label. On creation
 * it reads the login model from the launching intent and registers the user with JPush, using the
 * uid as alias and a fixed tag. It also registers a receiver that logs custom push messages, then
 * starts an asynchronous update check. That check fetches a JSON descriptor, compares its version
 * code with the installed one, and offers a download dialog when the descriptor targets this
 * device. Static fields expose the activity, login model and foreground state to other code.
 */
package com.quavifen.huaxin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.quavifen.huaxin.fragmenta.Fragment_a;
import com.quavifen.huaxin.fragmentb.Fragment_b;
import com.quavifen.huaxin.fragmentc.Fragment_c;
import com.quavifen.huaxin.fragmentd.Fragment_d;
import com.quavifen.huaxin.fragmente.Fragment_e;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import dykj.jpush.ExampleUtil;
import dykj.model.Login_Model;
import dykj.model.UpAppModel;
import dykj.tool.AppDownloadActivity;
import dykj.tool.MyLogger;
import dykj.tool.PUB;
import dykj.util.OkHttpClientManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashSet;
import java.util.Set;

import tzg.update.AppInfoLocal;

@SuppressLint("NewApi")
public class MainActivity extends FragmentActivity implements
		View.OnClickListener {

	/**
	 * Set in onCreate to the current instance, so a newer instance overwrites an older one.
	 */
	public static Activity main;
	/**
	 * Filled from the "login" intent extra before init runs, because init reads its uid.
	 */
	public static Login_Model md;

	public final static MyLogger log = MyLogger.tlog();

	private LinearLayout llIco1;
	private LinearLayout llIco2;
	private LinearLayout llIco3;
	private LinearLayout llIco4;
	private LinearLayout llIco5;

	private TextView textView1;
	private TextView textView2;
	private TextView textView3;
	private TextView textView4;
	private TextView textView5;

	/**
	 * Holds the most recent transaction; each tab switch replaces it with a fresh one.
	 */
	private FragmentTransaction ft;

	private ViewPager mViewPager;

	private Fragment_a Fragment_a;
	private Fragment_b Fragment_b;
	private Fragment_c Fragment_c;
	private Fragment_d Fragment_d;
	private Fragment_e Fragment_e;

	/**
	 * Index 0..4 matches tabs llIco1..llIco5 and the index passed to initTabColorSet.
	 */
	private Fragment[] fragments;
	private FragmentManager fm;

	private TextView tvTitle;

	private TextView textView1t;
	private TextView textView2t;
	private TextView textView3t;
	private TextView textView4t;
	private TextView textView5t;

	/**
	 * Time of the last back press that showed the exit hint; starting at 0 makes the first press
	 * always show the hint.
	 */
	private long exitTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		main = this;
		setContentView(R.layout.activity_main);

		md = (Login_Model) getIntent().getSerializableExtra("login");

		// init must run after md is assigned, since it uses md.uid as the push alias.
		init();

		registerMessageReceiver();

		initTabSet();

		fragments = new Fragment[5];

		// 获取Fragment管理器
		fm = getSupportFragmentManager();
		// 获取各个Fragment
		fragments[0] = fm.findFragmentById(R.id.FragA);
		// These fragments are declared statically in activity_main, so the manager finds them by
		// id right after setContentView.
		fragments[1] = fm.findFragmentById(R.id.FragB);
		fragments[2] = fm.findFragmentById(R.id.FragC);
		fragments[3] = fm.findFragmentById(R.id.FragD);
		fragments[4] = fm.findFragmentById(R.id.FragE);

		// 获取事务，并将所有的Fragment隐藏
		ft = fm.beginTransaction().hide(fragments[0]).hide(fragments[1])
				.hide(fragments[2]).hide(fragments[3]).hide(fragments[4]);

		ft.show(fragments[0]).commit();// 显示默认Fragment

		// Routes through the same path as a tap on the first tab, so the visible fragment and
		// highlight start in sync.
		onClick(llIco1);

		CheckUpdateTheAppSoft();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isReturn;
		// A repeat count of 0 ignores auto-repeat events from holding the key. Example: a press at
		// t=0 gives a difference above 2000, so it shows the toast and stores 0; a press at t=1500
		// gives 1500 ≤ 2000, so it exits; a press at t=2500 instead would show the toast again.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				getResources().getString(R.string.app_name);
				String msg = "再按一次返回键退出程序";
				Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();

			} else {
				// Ends the whole process rather than just finishing this activity.
				System.exit(0);
			}
			// Returning true consumes the back key, so the default finish does not run on the
			// first press.
			isReturn = true;
		} else {
			isReturn = super.onKeyDown(keyCode, event);
		}
		return isReturn;
	}

	/**
	 * 初始化Tab控件
	 */
	private void initTabSet() {
		llIco1 = (LinearLayout) findViewById(R.id.llIco1);
		llIco2 = (LinearLayout) findViewById(R.id.llIco2);
		llIco3 = (LinearLayout) findViewById(R.id.llIco3);
		llIco4 = (LinearLayout) findViewById(R.id.llIco4);
		llIco5 = (LinearLayout) findViewById(R.id.llIco5);

		llIco1.setOnClickListener(this);
		llIco2.setOnClickListener(this);
		llIco3.setOnClickListener(this);
		llIco4.setOnClickListener(this);
		llIco5.setOnClickListener(this);

		textView1 = (TextView) findViewById(R.id.textView1);
		textView2 = (TextView) findViewById(R.id.textView2);
		textView3 = (TextView) findViewById(R.id.textView3);
		textView4 = (TextView) findViewById(R.id.textView4);
		textView5 = (TextView) findViewById(R.id.textView5);

		textView1t = (TextView) findViewById(R.id.textView1t);
		textView2t = (TextView) findViewById(R.id.textView2t);
		textView3t = (TextView) findViewById(R.id.textView3t);
		textView4t = (TextView) findViewById(R.id.textView4t);
		textView5t = (TextView) findViewById(R.id.textView5t);

		// Tab icons are glyphs from a bundled icon font, which is why the five icon views get this
		// typeface and a large text size.
		Typeface MIconfont = Typeface.createFromAsset(this.getAssets(),
				"iconfont/iconfont.ttf");
		textView1.setTypeface(MIconfont);
		textView2.setTypeface(MIconfont);
		textView3.setTypeface(MIconfont);
		textView4.setTypeface(MIconfont);
		textView5.setTypeface(MIconfont);

		textView1.setTextSize(35f);
		textView2.setTextSize(35f);
		textView3.setTextSize(35f);
		textView4.setTextSize(35f);
		textView5.setTextSize(35f);

		initTabColorSet(0);
	}

	/**
	 * 初始化TabColor设置
	 */
	private void initTabColorSet(int i) {
		// Resets all ten icon and label views to gray first, so only the pair for index i ends up
		// highlighted; an index outside 0..4 leaves every tab gray.
		textView1.setTextColor(Color.parseColor("#9f9f9f"));
		textView2.setTextColor(Color.parseColor("#9f9f9f"));
		textView3.setTextColor(Color.parseColor("#9f9f9f"));
		textView4.setTextColor(Color.parseColor("#9f9f9f"));
		textView5.setTextColor(Color.parseColor("#9f9f9f"));

		textView1t.setTextColor(Color.parseColor("#9f9f9f"));
		textView2t.setTextColor(Color.parseColor("#9f9f9f"));
		textView3t.setTextColor(Color.parseColor("#9f9f9f"));
		textView4t.setTextColor(Color.parseColor("#9f9f9f"));
		textView5t.setTextColor(Color.parseColor("#9f9f9f"));

		if (i == 0) {
			textView1.setTextColor(Color.parseColor("#ff6669"));
			textView1t.setTextColor(Color.parseColor("#ff6669"));
		}
		if (i == 1) {
			textView2.setTextColor(Color.parseColor("#ff6669"));
			textView2t.setTextColor(Color.parseColor("#ff6669"));
		}
		if (i == 2) {
			textView3.setTextColor(Color.parseColor("#ff6669"));
			textView3t.setTextColor(Color.parseColor("#ff6669"));
		}
		if (i == 3) {
			textView4.setTextColor(Color.parseColor("#ff6669"));
			textView4t.setTextColor(Color.parseColor("#ff6669"));
		}
		if (i == 4) {
			textView5.setTextColor(Color.parseColor("#ff6669"));
			textView5t.setTextColor(Color.parseColor("#ff6669"));
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.llIco1:
			// Each case hides all five fragments before showing one, so the previously visible tab
			// never needs to be tracked.
			ft = fm.beginTransaction().hide(fragments[0]).hide(fragments[1])
					.hide(fragments[2]).hide(fragments[3]).hide(fragments[4]);
			ft.show(fragments[0]).commit();
			initTabColorSet(0);
			break;
		case R.id.llIco2:
			ft = fm.beginTransaction().hide(fragments[0]).hide(fragments[1])
					.hide(fragments[2]).hide(fragments[3]).hide(fragments[4]);
			ft.show(fragments[1]).commit();
			initTabColorSet(1);
			break;
		case R.id.llIco3:
			ft = fm.beginTransaction().hide(fragments[0]).hide(fragments[1])
					.hide(fragments[2]).hide(fragments[3]).hide(fragments[4]);
			ft.show(fragments[2]).commit();
			initTabColorSet(2);
			break;
		case R.id.llIco4:
			ft = fm.beginTransaction().hide(fragments[0]).hide(fragments[1])
					.hide(fragments[2]).hide(fragments[3]).hide(fragments[4]);
			ft.show(fragments[3]).commit();
			initTabColorSet(3);
			break;
		case R.id.llIco5:
			ft = fm.beginTransaction().hide(fragments[0]).hide(fragments[1])
					.hide(fragments[2]).hide(fragments[3]).hide(fragments[4]);
			ft.show(fragments[4]).commit();
			initTabColorSet(4);
			break;

		default:
			break;

		}

	}

	private MessageReceiver mMessageReceiver;

	public static final String KEY_MESSAGE = "message";
	public static final String KEY_EXTRAS = "extras";

	/**
	 * True only between onResume and onPause; static so code outside this activity can check
	 * whether it is showing.
	 */
	public static boolean isForeground = false;

	private void init() {
		// 初始化 JPush
		JPushInterface.init(getApplicationContext());

		// 为推送设置别名和标签
		String UserId = md.uid;
		// The alias identifies this user and the single tag groups all users; the callback only
		// logs the registration status and echoes.
		Set<String> Tags = new HashSet<String>();
		Tags.add("tzg");
		JPushInterface.setAliasAndTags(MainActivity.this, UserId, Tags,
				new TagAliasCallback() {
					@Override
					public void gotResult(int status, String alias,
							Set<String> tags) {
						log.d("status:" + status);
						log.d("alias:" + alias);
						log.d("tags:" + tags.toString());
					}
				});
	}

	@Override
	protected void onResume() {
		isForeground = true;
		super.onResume();
	}

	@Override
	protected void onPause() {
		isForeground = false;
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Pairs with registerReceiver in onCreate; the receiver lives for this activity's
		// lifetime.
		unregisterReceiver(mMessageReceiver);
		super.onDestroy();
	}

	public void registerMessageReceiver() {
		mMessageReceiver = new MessageReceiver();
		IntentFilter filter = new IntentFilter();
		// Priority affects only ordered broadcasts; for normal broadcasts it changes nothing.
		filter.setPriority(1000);// 最高优先级
		filter.addAction(MESSAGE_RECEIVED_ACTION);
		registerReceiver(mMessageReceiver, filter);
	}

	/**
	 * Must match the action used by whatever sends the custom-message broadcast, or onReceive
	 * never sees it.
	 */
	public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";

	public class MessageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Builds the message text and appends extras only when they are non-empty; the result
			// is logged, not shown.
			if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
				String messge = intent.getStringExtra(KEY_MESSAGE);
				String extras = intent.getStringExtra(KEY_EXTRAS);
				StringBuilder showMsg = new StringBuilder();
				showMsg.append(messge);
				if (!ExampleUtil.isEmpty(extras)) {
					showMsg.append("extras : " + extras + "\n");
				}
				log.d("接收到的自定义消息：" + showMsg.toString());
			}
		}

	}

	/**
	 * 检查更新app
	 */
	private void CheckUpdateTheAppSoft() {
		String url = "https://updates.example/updateapp/app.json";
		// onError is empty, so a failed request ends the check silently.
		OkHttpClientManager.ResultCallback<String> resultCallback = new OkHttpClientManager.ResultCallback<String>() {
			@Override
			public void onError(Request request, Exception e) {
			}

			@Override
			public void onResponse(String response) {
				// A body starting with "<!DOCTYPE" is treated as an HTML page, not update data,
				// and is only logged.
				if (!response.startsWith("<!DOCTYPE")) {
					try {
						// The body is URL-decoded before parsing; Gson reports malformed JSON as a
						// RuntimeException, which is caught below.
						String param = URLDecoder.decode(response, "UTF-8");
						PUB.tlog.d(param);
						UpAppModel mUpModel = new Gson().fromJson(param,
								UpAppModel.class);
						if (mUpModel != null) {
							CheckverDataIt(mUpModel);
						}
					} catch (UnsupportedEncodingException e) {
						PUB.tlog.e(e);
					} catch (RuntimeException e) {
						PUB.tlog.e(e);
					}
				} else {
					PUB.tlog.e(response);
				}
			}
		};
		OkHttpClientManager.getAsyn(url, resultCallback);
	}

	/**
	 * 检查最新的版本
	 * 
	 */
	private void CheckverDataIt(UpAppModel mUpModel) {
		int LocalVesion;
		String LocalVesionName;
		String sdk = "";
		String version = "";
		String model = "";
		String DeviceId = "";

		// Any failure here, for example from the telephony service, leaves the later values as
		// their initial strings. The model is normalized, so "AB 12" becomes "ab12" before being
		// compared with the server's model.
		try {
			sdk = Build.VERSION.SDK;
			version = Build.VERSION.RELEASE;
			model = Build.MODEL;
			model = model.replace(" ", "").toLowerCase();
			TelephonyManager tm = (TelephonyManager) this
					.getSystemService(Context.TELEPHONY_SERVICE);
			DeviceId = tm.getDeviceId().trim();

			log.i("sdk:" + sdk + "version:" + version + "model:" + model
					+ "DeviceId:" + DeviceId);
		} catch (Exception ex) {
			log.e("ex:" + ex);
		}
		LocalVesion = AppInfoLocal.getVerCode(this);
		// Only a strictly larger server version code leads to an update. filter == 1 targets every
		// device; otherwise the first match among SDK, release, model or device id shows the
		// dialog. Example: local code 5, server 6, filter 0, device SDK "19" and server sdk "19"
		// open the dialog.
		if (LocalVesion < mUpModel.verCode) {

			int filter = mUpModel.filter;
			String sSdk = mUpModel.sdk;
			String sVersion = mUpModel.version;
			String sModel = mUpModel.model;
			String sDeviceId = mUpModel.deviceid;

			if (filter == 1) {
				UpdateSoft(mUpModel);
			} else if (sdk.equals(sSdk)) {
				UpdateSoft(mUpModel);
			} else if (version.equals(sVersion)) {
				UpdateSoft(mUpModel);
			} else if (model.equals(sModel)) {
				UpdateSoft(mUpModel);
			} else if (DeviceId.equals(sDeviceId)) {
				UpdateSoft(mUpModel);
			} else {
				// A newer version exists but is not aimed at this device, so the user is told the
				// current version is the latest.
				log.i("设备未接收到服务器版本推送更新！");
				LocalVesionName = AppInfoLocal
						.getVerName(getApplicationContext());
				Toast.makeText(getApplicationContext(),
						"当前版本V" + LocalVesionName + "已为最新版本！",
						Toast.LENGTH_LONG).show();

			}
		} else {
			// Local version is equal or newer, so only a toast with the installed version name
			// appears.
			LocalVesionName = AppInfoLocal.getVerName(getApplicationContext());
			Toast.makeText(getApplicationContext(),
					"当前版本V" + LocalVesionName + "已为最新版本！", Toast.LENGTH_LONG)
					.show();
		}
	}

	/**
	 * 有版本更新提示信息
	 * 
	 */
	private void UpdateSoft(final UpAppModel mUpModel) {
		// Title and message come from the server model; only the confirm button acts.
		String Title = "新的版本：V" + mUpModel.verName;
		String Content = mUpModel.Content;

		new AlertDialog.Builder(MainActivity.this,
				AlertDialog.THEME_HOLO_LIGHT)
				.setTitle(Title)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setMessage(Content)
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// 跳转，下载最新app

								Intent intent2 = new Intent(MainActivity.this,
										AppDownloadActivity.class);
								// The download activity receives the file URL and the server
								// version name as extras.
								intent2.putExtra("FileUrl", mUpModel.url);
								intent2.putExtra("ServiceVesionName",
										mUpModel.verName);
								MainActivity.this.startActivity(intent2);
							}
						})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					// Cancel only dismisses the dialog, and the check is not repeated until the
					// next onCreate.
					public void onClick(DialogInterface dialog, int which) {

					}
				}).show();
	}

}
