/*
 * First step of registration. The user enters a phone number and requests an SMS verification
 * code, then submits the phone and code to the server for validation; on success both are handed
 * to RegisterActivity2. onCreate sets up the header and calls initView, which routes every
 * clickable view to the single onClick dispatcher. Each server reply is unwrapped by Xml2String,
 * parsed as JSON, and read for its "message" flag and "messagestr" text. The mTimeCount field
 * holds a countdown that relabels the code button after a successful send, and onDestroy cancels
 * it.
 */
package com.quavifen.huaxin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.okhttp.Request;

import dykj.data.DataManager;
import dykj.tool.MyLogger;
import dykj.tool.PUB;
import dykj.tool.ToastUtil;
import dykj.tool.getStatusHeight;
import dykj.util.OkHttpClientManager;
import dykj.util.Xml2String;
import dykj.web.WebCoreActivity;

import org.json.JSONObject;

import tzg.json.StringToJson;

/**
 * Acts as its own click listener, so every registered view is handled by the switch in onClick.
 */
public class RegisterActivity1 extends Activity implements View.OnClickListener {
	public static MyLogger log = MyLogger.tlog();
	private RelativeLayout rlBack;
	private RelativeLayout rlHome;
	private EditText etUserName;
	private EditText etCode;
	private Button btnNext;
	private Button btnNext2;
	private Button btnCode;

	private TextView tvUserProtocol;
	private TextView tongyi;
	private TextView tvTitle;
	private TextView tvHome;
	private CheckBox cbAgreement;

	private TimeCount mTimeCount;
	/**
	 * Sent as the "vtype" parameter of the code request; the constructor sets it to "0" and
	 * nothing in this class changes it.
	 */
	private String vtype;
	
	public RegisterActivity1() {
		vtype = "0";
	}
	
	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register1);

		// Runs only when DataManager.version is at least 19: the status bar becomes translucent,
		// so the header is padded by the status-bar height to keep its content below the bar.
		if (DataManager.version >= 19) {
			int statusBarHeight = getStatusHeight.Do(this);
			findViewById(R.id.header).setPadding(0, statusBarHeight, 0, 0);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		TextView tvBack = (TextView) findViewById(R.id.tvBack);
		// A failure here is logged, so onCreate still goes on to set the title and build the view.
		try{
        	tvBack.setBackgroundResource(R.drawable.top_left_2x);
		} catch (Exception e) { PUB.tlog.e(e); }
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvTitle.setText("用户注册");
		tvHome = (TextView) findViewById(R.id.tvHome);
		tvHome.setVisibility(View.GONE);
		initView();
	}

	@SuppressWarnings("deprecation")
	private void initView() {
		rlBack = (RelativeLayout) findViewById(R.id.rlBack);
		rlHome = (RelativeLayout) findViewById(R.id.rlHome);
		etUserName = (EditText) findViewById(R.id.etUserName);
		etCode = (EditText) findViewById(R.id.etCode);
		btnNext = (Button) findViewById(R.id.btnNext);
		btnNext2 = (Button) findViewById(R.id.btnNext2);
		btnCode = (Button) findViewById(R.id.btnCode);
		cbAgreement = (CheckBox) findViewById(R.id.cbAgreement);
		tvUserProtocol = (TextView)findViewById(R.id.tvUserProtocol);

		tongyi = (TextView) findViewById(R.id.register_tv_tongyi);

		// The protocol link and the agreement label share one color.
		int color = Color.parseColor("#0404ff");
		tvUserProtocol.setTextColor(color);
		tongyi.setTextColor(color);
		
		rlBack.setOnClickListener(this);
		rlHome.setOnClickListener(this);
		btnNext.setOnClickListener(this);
		btnNext2.setOnClickListener(this);
		btnCode.setOnClickListener(this);
		// onClick has no case for the checkbox, so its clicks fall to default; its checked state
		// is only read when btnNext is pressed.
		cbAgreement.setOnClickListener(this);
		tvUserProtocol.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Collects a local validation message; any non-empty value is toasted once after the
		// switch, including from cases that break early.
		String msg = "";
		switch (v.getId()) {
		case R.id.rlBack:
			finish();
			break;
		case R.id.rlHome: 
			msg = "筛选";
			break;
		case R.id.btnCode: {
			String tell = etUserName.getEditableText().toString();
			// Only empty input and the literal text "null" are rejected here; any other text, even
			// a short number, is sent to the server.
			if (tell.equals("") || tell.equals("null")) {
				ToastUtil.show(this,"请输入手机号!");
			} else {
				// Disabled while the request is in flight so repeated taps don't send more
				// requests; both callbacks enable it again.
				btnCode.setEnabled(false);
				try{
					final OkHttpClientManager.Param[] params = { 
							new OkHttpClientManager.Param("phone", tell),
							new OkHttpClientManager.Param("vtype",vtype), };
					OkHttpClientManager.postAsyn("http://study.example/mapi/UserApi.asmx/VPhoneCodeGet",
							params, new OkHttpClientManager.ResultCallback<String>() {
								@Override
								public void onError(Request request, Exception e) {
									btnCode.setEnabled(true);
									ToastUtil.show(RegisterActivity1.this,"获取验证码失败!请检查网络是否畅通重试!");
								}

								@Override
								public void onResponse(String response) {
									try {
										btnCode.setEnabled(true);
										String res = Xml2String.Do(response);
										PUB.wlog.d("response:" + res);
										JSONObject jo1 = StringToJson
												.getObjectFromString(res);
										String message = jo1
												.getString("message");
										// "1" means the code was sent: a 60000 ms countdown with
										// 1000 ms ticks starts. The server's messagestr is toasted
										// in every case.
										if (message.equals("1")) {
											mTimeCount = new TimeCount(60000,1000);
											mTimeCount.start();
										} 
										ToastUtil.show(RegisterActivity1.this,jo1.getString("messagestr"));
										
									} catch (Exception e) {
										// A reply that doesn't parse, or lacks "message" or
										// "messagestr", ends here with a generic failure toast.
										PUB.tlog.e(e);
										ToastUtil.show(RegisterActivity1.this,"获取验证码失败!请稍后重试!");
									}
								} //onResponse
							});
				} catch (Exception e) {
				}

			}
		}
			break;
		case R.id.btnNext: {
			String phone = etUserName.getEditableText().toString();
			String code = etCode.getEditableText().toString();
			// The checks run in order: exactly 11 characters, a non-empty code, then the
			// agreement. The first failure sets msg and breaks out of the case, so no request is
			// made.
			if(phone.length() != 11) {
				msg = "手机号码为11位，请检查！";
				break;
			} else if (code.length() == 0) {
				msg = "请输入短信验证码，请检查！";
				break;
			}else if (!cbAgreement.isChecked()) {
				msg = "请同意协议，只有同意才能注册!";
				break;
			}
			
			try{
				final OkHttpClientManager.Param[] params = { 
						new OkHttpClientManager.Param("username", phone),
						new OkHttpClientManager.Param("vcode",code) };
				OkHttpClientManager.postAsyn(	"http://study.example/mapi/UserApi.asmx/VPhoneValidate",
							params, new OkHttpClientManager.ResultCallback<String>() {
								@Override
								public void onError(Request request, Exception e) {
									ToastUtil.show(RegisterActivity1.this,"提交失败!请检查网络是否畅通重试!");
								}

								@Override
								public void onResponse(String response) {
									try {
										String res = Xml2String.Do(response);
										PUB.wlog.d("response:" + res);
										JSONObject jo1 = StringToJson.getObjectFromString(res);
										String message = jo1.getString("message");
										// On success, the field texts are read at reply time and
										// passed on as "username" and "code". This activity
										// finishes, so going back won't return here. The
										// messagestr toast below still runs.
										if (message.equals("1")) {
											Intent intent = new Intent(RegisterActivity1.this, RegisterActivity2.class);
											intent.putExtra("username", etUserName.getEditableText().toString());
											intent.putExtra("code",etCode.getEditableText().toString());
											startActivity(intent);
											RegisterActivity1.this.finish();
										} 
										ToastUtil.show(RegisterActivity1.this, jo1.getString("messagestr"));
									} catch (Exception e) {
										PUB.tlog.e(e);
										ToastUtil.show(RegisterActivity1.this,"提交失败!请稍后重试!");
									}
								} //onResponse
							});
			} catch (Exception e) {
			}
		}
			break;
		case R.id.btnNext2:
			ToastUtil.show(getApplicationContext(), "btnNext2");
			break;
	     // Opens the service agreement in WebCoreActivity, passing a title and url; the "sys" and
	     // "screen" extras are empty.
	     case R.id.tvUserProtocol: {
	            String TmpUrl = "http://study.example/m/helpbody.aspx?id=1";
	            Intent intent = new Intent(RegisterActivity1.this, WebCoreActivity.class);
	            intent.putExtra("sys", "");
	            intent.putExtra("screen","");
	            intent.putExtra("title","信趣邦服务使用协议");
	            intent.putExtra("url", TmpUrl);
	            startActivity(intent);
	}
	     break;
		default:
			break;
		}
		if(msg.length() > 0) {
			ToastUtil.show(this,msg);
		}
	}

	@Override
	protected void onDestroy() {
		// Stops the countdown so it doesn't keep updating the button after the activity is gone.
		if (mTimeCount != null) {
			mTimeCount.cancel();
		}
		super.onDestroy();
	}

	/**
	 * Inner class, so it can reach btnCode. onTick shows the whole seconds left, rounded down; for
	 * example, 45300 ms left shows 45.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			// The countdown blocks taps through clickability, which is separate from the enabled
			// flag that the request callbacks toggle.
			btnCode.setClickable(true);
			btnCode.setText("发送验证码");
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			btnCode.setClickable(false); //设置按钮不能点击
			btnCode.setText("重新获取（" + millisUntilFinished / 1000 + "）");
		}
	}

}
