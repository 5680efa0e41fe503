/*
 * Lets the user bind a phone number in two requests: ask for an SMS code, then submit the number
 * with that code. The code button checks only that the number is non-empty. It starts the
 * 60-second TimeCount before posting, so the countdown runs whatever the server answers. Submit
 * checks for an 11-character number and a non-empty code, posts both, and closes the screen when
 * the reply's message is "2". Replies go through Xml2String.Do and StringToJson into a JSONObject,
 * and unlike the email screen no authkey is sent.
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
import android.widget.Toast;

import com.quavifen.huaxin.R;
import com.squareup.okhttp.Request;

import dykj.data.DataManager;
import dykj.tool.PUB;
import dykj.tool.ToastUtil;
import dykj.tool.getStatusHeight;
import dykj.util.OkHttpClientManager;
import dykj.util.OkHttpClientManager.Param;
import dykj.util.OkHttpClientManager.ResultCallback;
import dykj.util.Xml2String;

import org.json.JSONObject;

import tzg.json.StringToJson;

public class BoundPhoneActivity extends Activity {
	private Button btnSubmit,btnCode;
	private TextView tvTitle, tvBack;
	private RelativeLayout rlBack;
	private EditText etTell, etCode;
	private TimeCount mTimeCount;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bound_phone);
		// When DataManager.version is at least 19, the header is padded by getStatusHeight.Do's
		// result and the status bar is made translucent, keeping the header below the bar.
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
		tvTitle.setText("绑定手机");
		tvBack.setBackground(getResources().getDrawable(R.drawable.top_left_2x));
		tvBack.setVisibility(View.VISIBLE);
		rlBack = (RelativeLayout) findViewById(R.id.rlBack);
		rlBack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		InitView();
	}

	private void InitView() {
		etTell=(EditText) findViewById(R.id.etTell);
		etCode=(EditText) findViewById(R.id.etCode);
		btnSubmit=(Button) findViewById(R.id.btnSubmit);
		btnCode=(Button) findViewById(R.id.btnCode);
		btnCode.setOnClickListener(new OnClickListener(){
			// Fixed at "0" for every code request sent from this listener.
			private String vtype="0";
			@Override
			public void onClick(View arg0) {
				String tell=etTell.getEditableText().toString();
				String Msg="";
				// Any non-empty text passes here; the 11-character length rule is applied only on
				// submit.
				if(!tell.equals("")&&tell!=null){
					// This local toast reports that sending started; the server's messagestr
					// follows separately when the reply arrives.
					Msg="发送验证码";
					// The timer starts before the reply, so after a network error the button still
					// stays disabled until the minute runs out.
					mTimeCount = new TimeCount(60000, 1000);// 构造CountDownTimer对象
					mTimeCount.start();
					try {
						Param[] params = new Param[] {
								new Param("phone", tell),
								new Param("vtype", vtype)};
						OkHttpClientManager.postAsyn(
								"http://study.example/mapi/UserApi.asmx/VPhoneCodeGet", params,
								new ResultCallback<String>() {
									@Override
									public void onError(Request request, Exception e) {
										ToastUtil.show(BoundPhoneActivity.this,
												"获取验证码失败!请检查网络是否畅通重试!");
									}

									@Override
									public void onResponse(String response) {
										try {
											String s = Xml2String.Do(response);
											PUB.wlog.d("response:" + s);
											JSONObject obj = StringToJson
													.getObjectFromString(s);
											if (obj.getString("message").equals("1")) {
											}
											// messagestr is toasted for every reply that parses; a
											// reply lacking either key throws, which the catch
											// swallows, so nothing is shown.
											ToastUtil.show(BoundPhoneActivity.this,
													obj.getString("messagestr"));
										} catch (Exception ex) {
										}
									}
								});
					} catch (Exception e) {
					}
					btnCode.setClickable(false);
				}else{
					Msg="请输入手机号!";
				}
				if (!Msg.equals("")) {
					Toast.makeText(BoundPhoneActivity.this, Msg, Toast.LENGTH_SHORT).show();
				}
			}
		});
		btnSubmit.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				String Msg = "";
				String phone=etTell.getEditableText().toString();
				String code=etCode.getEditableText().toString();
				// Only the character count is checked, so a 10-character entry is rejected but 11
				// non-digits would pass.
				if(phone.length()!=11){
					Msg="手机号码为11位，请检查！";
				}else if(code.length()==0){
					Msg="请输入短信验证码，请检查！";
				}else{
					try {
						Param[] params = new Param[] {
								new Param("phone", phone),
								new Param("code",code)};
						// Sends the number as currently typed, which may differ from the one the
						// code was requested for.
						OkHttpClientManager.postAsyn(
								"http://study.example/mapi/UserApi.asmx/VPhoneValidate", params,
								new ResultCallback<String>() {
									@Override
									public void onError(Request request, Exception e) {
										ToastUtil.show(BoundPhoneActivity.this,
												"提交失败!请检查网络是否畅通重试!");
									}

									@Override
									public void onResponse(String response) {
										try {
											String s = Xml2String.Do(response);
											PUB.wlog.d("response:" + s);
											JSONObject obj = StringToJson
													.getObjectFromString(s);
											// Only "2" closes the screen; any other value leaves
											// it open with the server's message toasted.
											if (obj.getString("message").equals("2")) {
												BoundPhoneActivity.this.finish();
											}
											ToastUtil.show(BoundPhoneActivity.this,
													obj.getString("messagestr"));
										} catch (Exception ex) {
										}
									}
								});
					} catch (Exception e) {
					}
					
				}
				// Non-empty only when one of the local checks failed; a request that was sent
				// reports through its callback.
				if (!Msg.equals("")) {
					Toast.makeText(BoundPhoneActivity.this, Msg, Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Stops the countdown so its callbacks no longer touch the button after the screen is
		// destroyed.
		if (mTimeCount != null) {
			mTimeCount.cancel();
		}
		super.onDestroy();
	}

	/* 定义一个倒计时的内部类 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			// Makes the code button usable again with its original label.
			btnCode.setClickable(true);
			btnCode.setText("发送验证码");
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			// Re-applied each second so the button stays disabled; 42500 ms left displays 42 by
			// integer division.
			btnCode.setClickable(false);
			btnCode.setText("重新获取（" + millisUntilFinished / 1000
					+ ")");
		}
	}

}
