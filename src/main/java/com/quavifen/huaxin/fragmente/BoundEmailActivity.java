/*
 * Lets the signed-in user bind an email address in two network steps: request a code for the typed
 * address, then send that code back. The code button stores the typed address in the email field
 * and calls SendCode. Submit later reuses that stored address, so a code request has to happen
 * before a submit. Both requests post asynchronously with the authkey read in onCreate, turn the
 * reply into JSON text with Xml2String.Do and parse it into PublicModel. A message of "1" either
 * starts the 60-second TimeCount on the code button or closes the screen.
 */
package com.quavifen.huaxin.fragmente;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavifen.huaxin.MainActivity;
import com.quavifen.huaxin.R;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import dykj.data.DataManager;
import dykj.model.PublicModel;
import dykj.tool.PUB;
import dykj.tool.ToastUtil;
import dykj.tool.getStatusHeight;
import dykj.util.OkHttpClientManager;
import dykj.util.OkHttpClientManager.Param;
import dykj.util.OkHttpClientManager.ResultCallback;
import dykj.util.Xml2String;

public class BoundEmailActivity extends Activity {
	private Button btnSubmit,btnCode;
	private TextView tvTitle, tvBack;
	private RelativeLayout rlBack;
	private EditText etEmail, etCode;
	private String email;
	private String authkey;
	private TimeCount mTimeCount;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_email_bound);
		// When DataManager.version is at least 19, the header gets top padding equal to
		// getStatusHeight.Do's result and the status bar is made translucent, so the header
		// content sits below the bar.
		if (DataManager.version >= 19) {
			int statusHeight = getStatusHeight.Do(this);
			findViewById(R.id.header).setPadding(0, statusHeight, 0, 0);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		tvBack = (TextView) findViewById(R.id.tvBack);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvBack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tvTitle.setText("绑定邮箱");
		tvBack.setBackground(getResources().getDrawable(R.drawable.top_left_2x));
		tvBack.setVisibility(View.VISIBLE);
		rlBack = (RelativeLayout) findViewById(R.id.rlBack);
		rlBack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Read once here, so both requests send the value held when the screen opened.
		authkey = MainActivity.md.authkey.toString();

		InitView();
	}

	@Override
	protected void onDestroy() {
		if (mTimeCount != null) {
			mTimeCount.cancel();
		}
		super.onDestroy();
	}

	private void InitView() {
		etEmail=(EditText) findViewById(R.id.etEmail);
		etCode=(EditText) findViewById(R.id.etCode);
		btnSubmit=(Button) findViewById(R.id.btnSubmit);
		btnCode=(Button) findViewById(R.id.btnCode);
		btnCode.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				String Msg = "";
				// Kept in the field rather than a local because Submit sends this same address
				// with the code.
				email=etEmail.getEditableText().toString();
				if (email.equals("") || email == null) {
					Msg = "请输入邮箱!";
				} else {
					SendCode(email);
					// Disabled at once so repeated taps do not fire several requests. SendCode's
					// callbacks re-enable it on error or on a non-"1" reply, and otherwise
					// TimeCount.onFinish does.
					btnCode.setClickable(false);
				}
				// Msg is non-empty only for the local empty-input check; server messages are shown
				// by the callbacks instead.
				if (!Msg.equals("")) {
					ToastUtil.show(BoundEmailActivity.this, Msg);
				}
			}
		});
		btnSubmit.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				String Msg = "";
				String code=etCode.getEditableText().toString();
				if (code.equals("") || code == null) {
					Msg = "请输入验证码!";
				} else {
					Submit(code);
				}
				if (!Msg.equals("")) {
					ToastUtil.show(BoundEmailActivity.this, Msg);
				}
			}
		});
	}

	/**
	 * Posts the authkey, the email stored by the code button, the typed code and vtype "0"; the
	 * reply arrives later through the callback, not as a return value.
	 */
	protected void Submit(String code) {
		try {
			Param[] params = new Param[] {
					new Param("authkey", authkey),
					new Param("email", email),
					new Param("vcode",code),
					new Param("vtype", "0")};
			OkHttpClientManager.postAsyn(
					"https://study.example/mapi/UserApi.asmx/VMailValidate", params,
					new ResultCallback<String>() {
						@Override
						public void onError(Request request, Exception e) {
							ToastUtil.show(BoundEmailActivity.this,
									"修改失败!请检查网络是否畅通再重试!");
						}

						@Override
						public void onResponse(String response) {
							// Gson parses the text produced by Xml2String.Do, not the raw
							// response.
							String s = Xml2String.Do(response);
							PUB.wlog.e("response:" + s);
							Gson gson = new Gson();
							PublicModel pm = gson
									.fromJson(s, PublicModel.class);
							// Only "1" closes the screen. The toast with messagestr is shown on
							// every parsed reply, so success and failure both report the server's
							// text.
							if (pm.message.equals("1")) {
								BoundEmailActivity.this.finish();
							}
							ToastUtil.show(BoundEmailActivity.this,
									pm.messagestr);
						}
					});
		} catch (Exception ex) {
		}
	}
	
	/**
	 * Sends the same authkey and vtype as Submit but no code; the button stays disabled until this
	 * callback decides what happens next.
	 */
	protected void SendCode(String email) {
		try {
			Param[] params = new Param[] {
					new Param("authkey", authkey),
					new Param("email", email),
					new Param("vtype", "0")};
			OkHttpClientManager.postAsyn(
					"https://study.example/mapi/UserApi.asmx/VMailCodeGet", params,
					new ResultCallback<String>() {
						@Override
						public void onError(Request request, Exception e) {
							btnCode.setClickable(true);
							ToastUtil.show(BoundEmailActivity.this,
									"发送验证码失败!请检查网络是否畅通再重试!");
						}

						@Override
						public void onResponse(String response) {
							String s = Xml2String.Do(response);
							PUB.wlog.e("response:" + s);
							Gson gson = new Gson();
							PublicModel pm = gson
									.fromJson(s, PublicModel.class);
							if (pm.message.equals("1")) {
								// 60000 ms in 1000 ms steps gives a countdown of about a minute
								// that updates once per second.
								mTimeCount = new TimeCount(60000, 1000);// 构造CountDownTimer对象
								mTimeCount.start();
							}else{
								// Any reply other than "1" frees the button at once so the user
								// can retry without waiting.
								btnCode.setClickable(true);
							}
							ToastUtil.show(BoundEmailActivity.this,
									pm.messagestr);
						}
					});
		} catch (Exception ex) {
		}
	}

	/* 定义一个倒计时的内部类 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			// Restores the button label and lets a new code be requested.
			btnCode.setClickable(true);
			btnCode.setText("发送验证码");
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			// Setting it unclickable on every tick keeps it disabled for the whole countdown.
			// Integer division drops the fraction, e.g. 42500 ms left shows 42.
			btnCode.setClickable(false);
			btnCode.setText("重新获取（" + millisUntilFinished / 1000
					+ ")");
		}
	}

}
