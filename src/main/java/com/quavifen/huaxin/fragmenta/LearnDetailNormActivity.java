/*
 * Shows the detail page of one standards course and lets the user favourite it or open its file.
 * The course id comes from the launching Intent. initData posts it to the server and, on success,
 * fills the title, rating, cover image and favourite icons. The same response sets the fields that
 * later taps read: the favourite flag in s, the course type in kctypeshow, the file path in
 * filePath and the cost in costxuefen. The header favourite button posts an add or a delete
 * depending on s. The start button opens the file in a player, web page or WPS, according to
 * kctypeshow.
 */
package com.quavifen.huaxin.fragmenta;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavifen.huaxin.MainActivity;
import com.quavifen.huaxin.R;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import dykj.data.DataManager;
import dykj.model.MsgModel;
import dykj.model.PublicModel;
import dykj.tool.PUB;
import dykj.tool.ToastUtil;
import dykj.tool.getStatusHeight;
import dykj.util.ImageLoaderUtils;
import dykj.util.OkHttpClientManager;
import dykj.util.OkHttpClientManager.Param;
import dykj.util.OkHttpClientManager.ResultCallback;
import dykj.util.Xml2String;
import dykj.videoplay.CustomPlayerActivity;
import dykj.web.WebCoreActivity;
import dykj.web.WebViewSet;

public class LearnDetailNormActivity extends Activity {

	private WebView mWebView;
	private ImageView ivPictrue;
	private SwipeRefreshLayout sw;
	private Button btnStartLearn;
	private ImageView ivPicOn;
	private ImageView ivPic;
	/**
	 * Compared against "1" by the header favourite tap. It is loaded from the detail response's
	 * isfav and set to "1" or "0" after a successful add or delete.
	 */
	private String s;
	private String title;
	private String kcid;
	/**
	 * Chooses the viewer in openKeJian. It stays null until a detail response succeeds.
	 */
	private String kctypeshow; 
	private String costxuefen;
	/**
	 * Server-relative path of the course file. The host prefix is prepended before opening.
	 */
	private String filePath;

	private TextView tvBack;
	private TextView tvTitle;
	private TextView tvHome;
	private RelativeLayout rlHome;
	private RelativeLayout rlBack;

	private String Url = "";
	private String NewUrl = "";
	private TextView mTitle;
	private RatingBar mRatingBar;
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_learn_norm);

		// On API 19 and up, the header is padded by the status bar height so its content does not
		// sit under the translucent status bar.
		if (DataManager.version >= 19) {
			int top = getStatusHeight.Do(LearnDetailNormActivity.this);
			findViewById(R.id.inheader).setPadding(0, top, 0, 0);
			// Translucent status bar
			this.getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}

		// initView must run before initData and before the listeners below, because the request
		// callbacks and click handlers use the views it looks up.
		initView();
		initData();
		
		sw = (SwipeRefreshLayout) findViewById(R.id.sw);
		sw.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// A pull-to-refresh reruns the whole detail request, which reassigns the course
				// fields and redraws the views.
				initData();
			}
		});
		sw.setColorScheme(R.color.holo_blue_bright, R.color.holo_green_light,
				R.color.holo_orange_light, R.color.holo_red_light);

		tvBack.setBackground(getResources().getDrawable(R.drawable.top_left_2x));
		tvBack.setVisibility(View.VISIBLE);

		rlBack = (RelativeLayout) findViewById(R.id.rlBack);
		rlBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		rlHome = (RelativeLayout) findViewById(R.id.rlHome);
		rlHome.setOnClickListener(new OnClickListener() {
			@SuppressLint({ "ShowToast", "ShowToast" })
			@Override
			public void onClick(final View v) {
				try {
					// If this is tapped before a detail response has set s, s is null. The
					// resulting exception is swallowed by the catch below, so the tap does
					// nothing.
					if (s.equals("1")) {
						Param P[] = { new Param("uid", MainActivity.md.uid),
								new Param("id", kcid),
								new Param("authkey", MainActivity.md.authkey),
								new Param("tablename", "KC_KeCheng") };
						OkHttpClientManager.postAsyn("http://study.learning.example/mapi/UserApi.asmx/KeChengFavDelete",P, new ResultCallback<String>() {
							@Override
							public void onError(Request request, Exception e) {
								PUB.wlog.e("e:" + e);
							}

							@Override
							public void onResponse(String response) {
								String s = Xml2String.Do(response);
								PUB.tlog.d(s);
								MsgModel model = new Gson().fromJson(s,MsgModel.class);
								// A message of "1" means the favourite was removed. The flag
								// becomes "0" and the outline icon replaces the filled one; any
								// other result shows a failure toast.
								if (model.message.equals("1")) {
									LearnDetailNormActivity.this.s = "0";
									ivPic.setVisibility(View.VISIBLE);
									ivPicOn.setVisibility(View.GONE);
								} else ToastUtil.show(getApplicationContext(), "取消收藏失败");

							}
						});
					}else {
						CollectDo();						
					}
				} 
				catch (Exception e) {}
			}
		});

		btnStartLearn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				// The tag is set only by a successful detail response, so a null tag means no file
				// location is known yet.
				if (btnStartLearn.getTag() == null) {
					ToastUtil.show(getApplicationContext(), "没有获取到文件！");
					return;
				}
				GetKeJian(btnStartLearn.getTag().toString());
			}
			
			/** 下载课件 */
			private void GetKeJian(String fileUrl) {
				// The tag is the host prefix plus the file path. When that path is empty, the text
				// after the last "/" is the bare host name, which this check treats as "no file".
				String end = fileUrl.substring((fileUrl.lastIndexOf("/") + 1));
				if (end.equals("study.learning.example")) {
					ToastUtil.show(getApplicationContext(), "没有获取到文件！");
				} else {
					// On Wi-Fi the file opens at once. Otherwise the WiFiTip preference decides
					// whether to warn about mobile data first.
					if (PUB.isWifiConnected(LearnDetailNormActivity.this)) {
						PUB.wlog.d("Wifi:true:下载");
						String url = "http://study.learning.example" + filePath;
						openKeJian(url);
					}else{
						String WiFiTip = PUB.SharedPreferences(LearnDetailNormActivity.this, "WiFiTip", "#read");
						PUB.wlog.d("WiFiTip:"+ WiFiTip);
						// An empty or "true" preference shows the warning dialog. Any other stored
						// value opens the file directly.
						if (WiFiTip.equals("true")||WiFiTip.equals("")) {
							new AlertDialog.Builder(LearnDetailNormActivity.this, 3)
							.setTitle("温馨提示")
							.setMessage("当前环境为非WiFi模式，下载会消耗过多数据流量哦(●-●)，是否前往设置？")
							.setPositiveButton("立即前往", new DialogInterface.OnClickListener() {

								// This choice only opens the system settings screen; the file is
								// not opened.
								public void onClick(DialogInterface dialog,int which) {
									// 调用系统设置页面
									Intent intent = new Intent( android.provider.Settings.ACTION_SETTINGS);
									startActivity(intent);
								}
							}).setNegativeButton("忽略", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									PUB.wlog.d("Wifi:false:忽略下载");
									String url = "http://study.learning.example" + filePath;
									openKeJian(url);
								}
							}).setCancelable(false).show();
						} else {
							PUB.wlog.d("Wifi:false:下载");
							String url = "http://study.learning.example" + filePath;
							openKeJian(url);
						}
					}
				}
			}	
		});
		
		// kcid was already read from the Intent synchronously inside initData, so it is available
		// here even though the detail response may not have arrived yet.
		tvTitle.setText("标准规范");
		String UrlHtml = "http://study.learning.example"
				+ "/m/studybody.aspx?id="+kcid+"&u="
				+ MainActivity.md.uid;
		// Clearing the cache makes the embedded course body load fresh from the server.
		mWebView.clearCache(true);
		WebViewSet.SetViewAttribute(UrlHtml, mWebView);
	}

	private void initView() {
		tvBack = (TextView) findViewById(R.id.tvBack);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		ivPic = (ImageView) findViewById(R.id.ivPic);
		ivPicOn = (ImageView) findViewById(R.id.ivPicOn);
		tvHome = (TextView) findViewById(R.id.tvHome);
		btnStartLearn = (Button) findViewById(R.id.btnStartLearn);
		mWebView = (WebView) findViewById(R.id.mWebView);
		ivPictrue = (ImageView) findViewById(R.id.ivPictrue);
		mTitle = (TextView) findViewById(R.id.mTitle);
		mRatingBar = (RatingBar) findViewById(R.id.mRatingBar);
	}

	/**
	 * Types "2" and "3" both launch the video player with the full URL and an empty filePath
	 * extra. Type "1" opens the URL in the in-app web page. Any other type is handed to WPS, for
	 * example a document with type "4".
	 */
	private void openKeJian(String url) {
		if (kctypeshow.equals("2")||kctypeshow.equals("3")) {
			if (kctypeshow.equals("2")) {
				Intent intent = new Intent(this, CustomPlayerActivity.class);
				intent.putExtra("url", url);
				intent.putExtra("filePath", "");
				intent.putExtra("playVedioTitle", title);
				startActivity(intent);
			}
			if (kctypeshow.equals("3")) {
				Intent intent = new Intent(this, CustomPlayerActivity.class);
				intent.putExtra("url", url);
				intent.putExtra("filePath", "");
				intent.putExtra("playVedioTitle", title);
				startActivity(intent);
			}
		} else {
			if (kctypeshow.equals("1")) {
				Intent intent = new Intent(this, WebCoreActivity.class);
				intent.putExtra("title", "课程详情");
				intent.putExtra("url", url);
				startActivity(intent);
			} else {
				PUB.UseWpsOpenFile(LearnDetailNormActivity.this, url);
			}
		}
	}
	
	private void initData() {
		try {
			// The user id comes from the shared model on MainActivity, and the course id from the
			// "kcid" extra of the launching Intent.
			String uid = MainActivity.md.uid.toString();
			kcid = getIntent().getStringExtra("kcid");
			PUB.wlog.e("kcid:" + kcid);
			Param Par[] = { new Param("uid", uid),new Param("kcid", kcid) };
			OkHttpClientManager.postAsyn("http://study.learning.example/mapi/StudyApi.asmx/GetKeChengDetail", Par, 
					new ResultCallback<String>() {
				@Override
				public void onError(Request request, Exception e) {
					ToastUtil.show(LearnDetailNormActivity.this, "网络连接失败!请检查网络是否畅通!");
					sw.setRefreshing(false);
				}

				@Override
				public void onResponse(String response) {
					try {
						// Xml2String turns the XML-wrapped service reply into the JSON text that
						// Gson parses into PublicModel.
						String s = Xml2String.Do(response);
						sw.setRefreshing(false);
						PUB.wlog.e("response:" + s);
						PublicModel pm = new Gson().fromJson(s,PublicModel.class);
						// A message of "1" means success. Otherwise the server's messagestr is
						// shown and no field is changed.
						if (pm.message.equals("1")) {
							// The start button keeps the full file URL as its tag, and GetKeJian
							// checks it before opening.
							btnStartLearn.setTag("http://study.learning.example" + pm.filepath);
							String rstarNum = pm.commentscore;
							// An empty score shows zero stars. Otherwise the text is parsed, so
							// "4.5" gives four and a half stars. A non-numeric score throws, and
							// the catch skips every field assigned after this point.
							if (rstarNum.equals("")) {
								mRatingBar.setRating(0.0f);
							}else {
								float mRstarNum =Float.parseFloat(rstarNum);
								mRatingBar.setRating(mRstarNum);
							}
							title = pm.title;
							mTitle.setText(pm.title);
							ImageLoaderUtils.loadImage(LearnDetailNormActivity.this,"http://study.learning.example"+ pm.imgpath, ivPictrue);
							// The isfav value chooses which favourite icon is shown, and the
							// header tap uses it later to pick delete or add.
							LearnDetailNormActivity.this.s = pm.isfav;
							PUB.wlog.e("是否收藏s:" + LearnDetailNormActivity.this.s);
							if (LearnDetailNormActivity.this.s.equals("1")) {
								ivPic.setVisibility(View.GONE);
								ivPicOn.setVisibility(View.VISIBLE);
								PUB.wlog.e("已收藏");
							} else {
								ivPic.setVisibility(View.VISIBLE);
								ivPicOn.setVisibility(View.GONE);
								PUB.wlog.e("未收藏");
							}
							// The cost is kept for the purchase dialog text. The type and path are
							// kept for openKeJian.
							costxuefen = pm.scoreneed.toString();
							kctypeshow  = pm.kctypeshow;
							filePath = pm.filepath.toString();
						} else {
							ToastUtil.show(LearnDetailNormActivity.this,pm.messagestr);
						}
					} catch (Exception e) {}
				}
			});
		} catch (Exception e1) {}
	}

	/** 计分购买课程 */
	private void BuyCourse() {
		// Asks for confirmation with the course's credit cost, taken from the last detail
		// response. Only "是" sends the purchase request; "否" just closes the dialog.
		new AlertDialog.Builder(LearnDetailNormActivity.this, 3)
				.setTitle("温馨提醒")
				.setMessage("此课程需" + costxuefen+"积分，点击开始学习后开始计时，在规定时间内学习完可获得X学分，是否继续?")
				.setCancelable(false)
				.setPositiveButton("是", 
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								BuyCourseDo();
							}

							/** 购买课程具体请求 */
							private void BuyCourseDo() {
								Param Par[] = {
										new Param("uid", MainActivity.md.uid.toString()),
										new Param("kcid", kcid) };
								OkHttpClientManager
										.postAsyn(
												"http://study.learning.example/mapi/UserApi.asmx/KeChengScoreBuy",
												Par,
												new ResultCallback<String>() {
													@Override
													public void onError(
															Request request,
															Exception e) {
														// On a network failure, a shared dialog is shown
														// instead of a toast.
														PUB.SetNetDialogshow(LearnDetailNormActivity.this);
													}

													@Override
													public void onResponse(
															String response) {
														String s = Xml2String.Do(response);
														PUB.wlog.d("response:"+ s);
														PublicModel pm = new Gson().fromJson(s,PublicModel.class);
														if (pm.message.equals("1")) {
														} else {
															if (pm.message.equals("3")) {
															}
														}
														if (pm.message.equals("2")) {
														}
														if (pm.message.equals("0")) {
															ToastUtil.show(LearnDetailNormActivity.this, pm.messagestr);
														}
														// The server's messagestr is shown after every
														// purchase reply, so a "0" result shows it twice.
														ToastUtil.show(LearnDetailNormActivity.this, pm.messagestr);
													}
												});
							}
						}).setNegativeButton("否", null).show();
	}
	
	/**
	 * Posts a request to add the course to the user's favourites. On a "1" reply, the flag becomes
	 * "1" and the filled icon is shown; other replies change nothing and show no message.
	 */
	protected void CollectDo() {
		try {
			Param Par[] = { 
					new Param("uid", MainActivity.md.uid),
					new Param("kcid", kcid) };
			OkHttpClientManager.postAsyn("http://study.learning.example/mapi/UserApi.asmx/KeChengFavAdd", Par, new ResultCallback<String>() {
				@Override
				public void onError(Request request, Exception e) {
					// Only transport failures produce this toast. A server refusal is silent.
					ToastUtil.show(LearnDetailNormActivity.this, "收藏失败!请检查网络是否畅通重试!");
				}

				@Override
				public void onResponse(String response) {
					String s = Xml2String.Do(response);
					PUB.wlog.e("response：" + s);
					PublicModel pm = new Gson().fromJson(s,PublicModel.class);
					if (pm.message.equals("1")) {
						LearnDetailNormActivity.this.s = "1";
						ivPic.setVisibility(View.GONE);
						ivPicOn.setVisibility(View.VISIBLE);
					} 
				}
			});
		} catch (Exception e1) {
		}
	}

}
