/*
 * Lets a user reset a forgotten password through two asynchronous POSTs to the user API. The first
 * sends the typed phone number to request a verification code, and on success starts a 60-second
 * TimeCount that relabels the code button. The second checks the form locally, sends the phone,
 * code and MD5-hashed new password, and on success stores the plain new password and opens
 * LoginActivity. Both handlers pass the reply through Xml2String and read its "message" and
 * "messagestr" keys. The countdown is kept in a field so that onDestroy can cancel it.
 */
package com.quavifen.huaxin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.okhttp.Request;

import dykj.data.DataManager;
import dykj.tool.PUB;
import dykj.tool.ToastUtil;
import dykj.tool.getStatusHeight;
import dykj.util.MD5Util;
import dykj.util.OkHttpClientManager;
import dykj.util.OkHttpClientManager.Param;
import dykj.util.OkHttpClientManager.ResultCallback;
import dykj.util.Xml2String;

import org.json.JSONObject;

import tzg.json.StringToJson;

public class ForgetPasswordActivity extends Activity {

	private TextView tvBack;
	private TextView tvTitle;
	private RelativeLayout rlBack;

	private EditText etTell,etCode,etPassWord,etSurePassWord2;
	private Button btnSubmit,btnCode;
	/**
	 * Stays null until a code request succeeds; each success replaces it with a new timer, and
	 * onDestroy cancels only the latest one.
	 */
	private TimeCount mTimeCount;
	/**
	 * Sent as the "vtype" parameter with every code request; nothing here changes it.
	 */
	private String vtype = "1";

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_password);
		// On API level 19 and above the status bar becomes translucent, so the header is padded by
		// the status bar height to keep it below the bar.
		if (DataManager.version >= 19) {
			int mStatusHeight = getStatusHeight.Do(this);
			View header = findViewById(R.id.header);
			header.setPadding(0, mStatusHeight, 0, 0);
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		
		tvBack = (TextView) findViewById(R.id.tvBack);
		tvTitle = (TextView) findViewById(R.id.tvTitle); 

		tvBack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		tvTitle.setText("找回密码");
		// Any exception from setting the back icon is swallowed, so a missing drawable leaves the
		// default background.
		try {
			tvBack.setBackgroundResource(R.drawable.top_left_2x);
		} catch (Exception ex) {
			
		}
		tvBack.setVisibility(View.VISIBLE);
		
		rlBack = (RelativeLayout) findViewById(R.id.rlBack);
		rlBack.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		
		InitView();

	}

	private void InitView() {
		
		etTell = (EditText) findViewById(R.id.etTell);
		etCode = (EditText) findViewById(R.id.etCode);
		etPassWord = (EditText) findViewById(R.id.etPassWord);
		etSurePassWord2 = (EditText) findViewById(R.id.etSurePassWord2);
		
		btnSubmit = (Button) findViewById(R.id.btnSubmit);
		btnCode = (Button) findViewById(R.id.btnCode);
		
		btnCode.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				final String username = etTell.getEditableText().toString();
				// Only an exactly empty string is rejected, so input made only of spaces is still
				// sent as the phone number.
				if (!username.equals("")) {

					// Disabled while the request is in flight; onError and onResponse both
					// re-enable it before doing anything else.
					btnCode.setEnabled(false);
					
					try {
						String url = "http://study.example/mapi/UserApi.asmx/VPhoneCodeGet";
						Param[] params = new Param[] {
								new Param("phone", username),new Param("vtype", vtype) };
						ResultCallback<String> callback = new ResultCallback<String>() {

							@Override
							public void onError(Request request, Exception e) {
								btnCode.setEnabled(true);
								ToastUtil.show(ForgetPasswordActivity.this, "获取验证码失败!请检查网络是否畅通重试!");
							}

							@Override
							public void onResponse(String response) {
								try {
									btnCode.setEnabled(true);
									String s = Xml2String.Do(response);
									PUB.wlog.d("response:" + s);
									JSONObject forgetPasswordModel = StringToJson.getObjectFromString(s);
									// The countdown starts only when "message" equals "1", but the
									// server's "messagestr" is shown as a toast whatever the
									// outcome.
									if (forgetPasswordModel.getString("message").equals("1")) {
										// 60 s resend countdown
										mTimeCount = new TimeCount(60000, 1000);
										mTimeCount.start();
									}
									ToastUtil.show(ForgetPasswordActivity.this, forgetPasswordModel.getString("messagestr"));
								} catch (Exception ex) {
									// Reached when the reply cannot be parsed or lacks the
									// "message" or "messagestr" key.
									ToastUtil.show(ForgetPasswordActivity.this, "获取验证码失败!请重试!");
							
								}
							}
						};
						OkHttpClientManager.postAsyn(url, params, callback);
					} catch (Exception ex) {
						
					}
				} else {
					ToastUtil.show(ForgetPasswordActivity.this, "请输入手机号!");
				}
			
			}
		});
		
		btnSubmit.setOnClickListener(new OnClickListener() {

			@SuppressLint("DefaultLocale")
			@Override
			public void onClick(View v) { 
				String errorstr = "";
				String username = etTell.getEditableText().toString();
				String vcode = etCode.getEditableText().toString();
				String newspassword = etPassWord.getEditableText().toString();
				final String newspassword2 = etSurePassWord2.getEditableText().toString();

				// The checks run in order and only the first failure is recorded in errorstr; the
				// request is sent only when every check passes.
				if (username.equals("") || username == null) {
					errorstr = "请输入绑定的手机号!";
				} else if (vcode.equals("") || vcode == null) {
					errorstr = "请输入收到的验证码!";
				} else if (newspassword.equals("") || newspassword == null) {
					errorstr = "请输入新密码!";
				} else if (newspassword2.equals("") || newspassword2 == null) {
					errorstr = "请再次输入新密码!";
				} else if (!newspassword.equals(newspassword2)) {
					errorstr = "两次输入的密码不一致!请重新输入!";
				} else {
					try {
						// The server receives the upper-case MD5 hex of the new password rather
						// than the typed text.
						String md5password = MD5Util.string2MD5(newspassword2).toUpperCase();
						String url = "https://study.example/mapi/UserApi.asmx/PasswordFindBackChange";
						Param[] params = new Param[] { new Param("username", username), new Param("vcode", vcode),new Param("newspassword", md5password) };
						ResultCallback<String> callBack = new ResultCallback<String>() {
							@Override
							public void onError(Request request, Exception e) {
								ToastUtil.show(ForgetPasswordActivity.this, "提交失败!请检查网络是否畅通重试!");
							}

							@Override
							public void onResponse(String response) {
								
								Log.i("my", response);
								try {
									String s = Xml2String.Do(response);
									PUB.wlog.d("response:" + s);
									JSONObject forgetPasswordModel = StringToJson.getObjectFromString(s);
									if (forgetPasswordModel.getString("message").equals("1")) {
										ToastUtil.show(ForgetPasswordActivity.this, "密码找回成功!将为您自动登录!");
										// Saves the plain new password under "password". If a
										// username is also stored, LoginActivity's BooleanSaveData
										// fills both fields and logs in automatically, which gives
										// the promised auto-login.
										PUB.SharedPreferences(getApplicationContext(), "password",newspassword2);
										Intent intent = new Intent(ForgetPasswordActivity.this,LoginActivity.class);
										startActivity(intent);
										finish();	
									} else {
										ToastUtil.show(ForgetPasswordActivity.this, forgetPasswordModel.getString("messagestr"));
									}
								} catch (Exception ex) {
									ToastUtil.show(ForgetPasswordActivity.this, "提交失败!请重试!");
								}
							}
						};
						OkHttpClientManager.postAsyn(url, params, callBack);
					} catch (Exception ex) {
					
					}
				}

				// errorstr stays empty when the request was sent, so a toast appears here only for
				// a failed check.
				if (!errorstr.equals("")) {
					ToastUtil.show(ForgetPasswordActivity.this, errorstr);
				}

			}
		});
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops further ticks from changing the button after the activity is gone.
		if (mTimeCount != null) {
			mTimeCount.cancel();
		}
		super.onDestroy();
	}

	/**
	 * Counts down over the activity's btnCode. While it runs, each tick keeps the button
	 * unclickable; onFinish makes it clickable again and restores its label.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			btnCode.setClickable(true);
			btnCode.setText("发送验证码");
		}

		@Override
		public void onTick(long millisUntilFinished) {
			btnCode.setClickable(false);
			// The label shows whole seconds remaining; for example, 59500 ms left gives 59500 /
			// 1000 = 59.
			btnCode.setText("重新获取（" + millisUntilFinished / 1000 + ")");
		}
	}
}
