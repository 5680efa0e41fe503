/*
 * Second step of registration: it collects a real name, organization, email and a password entered
 * twice, while the phone and code come from RegisterActivity1's extras. A TextWatcher on the first
 * password field calls testPwd on every edit to light one of three strength bars. The isWeak,
 * isMiddle and isStrong flags record which bar is lit, so colors are repainted only when the band
 * changes. onClick validates the fields in a fixed order, then InitRigister posts the registration
 * under a progress dialog. On success the phone is saved to shared preferences and
 * RegisterActivity3 is started with the email.
 */
package com.quavifen.huaxin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import dykj.data.DataManager;
import dykj.model.Login_Model;
import dykj.tool.MyLogger;
import dykj.tool.PUB;
import dykj.tool.ToastUtil;
import dykj.tool.getStatusHeight;
import dykj.util.MD5Util;
import dykj.util.OkHttpClientManager;
import dykj.util.Xml2String;
import dykj.web.WebCoreActivity;

public class RegisterActivity2 extends Activity implements View.OnClickListener {
	public static MyLogger log = MyLogger.tlog();
	private RelativeLayout rlBack;
	private EditText etUserName;
	private EditText etCompany;
	private EditText etEmail;
	private EditText etPassWord;
	private EditText etPassWord2;
	private Button btnNext;
	/**
	 * The three strength indicator views; testPwd gives the lit one a color and turns the other
	 * two gray.
	 */
	private TextView middle, strong, weak;
	/**
	 * After testPwd changes the bars, exactly one of these three flags is true; all three start
	 * false.
	 */
	private boolean isWeak;
	private boolean isMiddle;
	private boolean isStrong;
	private TextView tvUserProtocol;
	private TextView tvTitle;
	private TextView tvHome;

	private CheckBox cbAgreement;
	/**
	 * phone and code hold RegisterActivity1's "username" and "code" extras and are sent unchanged
	 * in the registration request.
	 */
	private String phone;
	private String code;
	
	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register2);
		if (DataManager.version >= 19) {
			int statusBarHeight = getStatusHeight.Do(this);
			findViewById(R.id.header).setPadding(0, statusBarHeight, 0, 0);
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		
		phone = getIntent().getStringExtra("username");
		code = getIntent().getStringExtra("code");
		
		TextView tvBack = (TextView) findViewById(R.id.tvBack);
		tvBack.setBackground(getResources().getDrawable(R.drawable.top_left_2x));
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvTitle.setText("用户注册");
		tvHome = (TextView) findViewById(R.id.tvHome);
		tvHome.setVisibility(View.GONE);
		initView();
	}

	@SuppressWarnings("deprecation")
	private void initView() {
		rlBack = (RelativeLayout) findViewById(R.id.rlBack);
		etUserName = (EditText) findViewById(R.id.etUserName);
		etCompany = (EditText) findViewById(R.id.etCompany);
		etEmail = (EditText) findViewById(R.id.etEmail);
		etPassWord = (EditText) findViewById(R.id.etPassWord);
		etPassWord2 = (EditText) findViewById(R.id.etPassWord2);
		btnNext = (Button) findViewById(R.id.btnNext);
		cbAgreement = (CheckBox) findViewById(R.id.cbAgreement);
		tvUserProtocol = (TextView) findViewById(R.id.tvUserProtocol);
		middle = (TextView) findViewById(R.id.pwd_strenth_middle);
		strong = (TextView) findViewById(R.id.pwd_strenth_strong);
		weak = (TextView) findViewById(R.id.pwd_strenth_weak);
		rlBack.setOnClickListener(this);
		btnNext.setOnClickListener(this);
		tvUserProtocol.setOnClickListener(this);

		// Only the first password field is watched; the confirmation field never changes the
		// indicator.
		etPassWord.addTextChangedListener(new TextWatcher() {

					@Override
					public void onTextChanged(CharSequence s, int start,int before, int count) { }

					@Override
					public void beforeTextChanged(CharSequence s, int start,int count, int after) { }

					@Override
					public void afterTextChanged(Editable s) {
						String string = s.toString();
						testPwd(string);
					}
				});
	}

	private void testPwd(String pwd) {
		// Only ASCII letters, digits and CJK ideographs from U+4E00 to U+9FA5 pass. Any other
		// character, or a length under 8, leaves the bars as they were. Length bands: 8–10 is
		// weak, 11–13 is middle, 14 or more is strong. For example, typing to 12 characters lights
		// middle; deleting back to 9 switches to weak because isWeak is false.
		if (pwd.matches("^[a-z0-9A-Z\u4e00-\u9fa5]+$")) {
			/* 只允许字母、数字和汉字 */
			if (pwd.length() >= 8 && pwd.length() <= 10) {
				// The flag check skips repainting while the length stays within the same band.
				if (!isWeak) {
					weak.setBackgroundColor(Color.parseColor("#f79399"));
					middle.setBackgroundColor(getResources().getColor(
							R.color.gray));
					strong.setBackgroundColor(getResources().getColor(
							R.color.gray));
					isWeak = true;
					isMiddle = false;
					isStrong = false;
				}
			}
			if (pwd.length() > 10 && pwd.length() <= 13) {
				if (!isMiddle) {
					weak.setBackgroundColor(getResources().getColor(R.color.gray));
					middle.setBackgroundColor(Color.parseColor("#ee5960"));
					strong.setBackgroundColor(getResources().getColor(
							R.color.gray));
					isWeak = false;
					isMiddle = true;
					isStrong = false;
				}
			}
			if (pwd.length() > 13) {
				if (!isStrong) {
					weak.setBackgroundColor(getResources().getColor(R.color.gray));
					middle.setBackgroundColor(getResources().getColor(R.color.gray));
					strong.setBackgroundColor(Color.parseColor("#d71e28"));
					isWeak = false;
					isMiddle = false;
					isStrong = true;
				}
			}

		}
	}

	@Override
	public void onClick(View v) {
		String msg = "";
		switch (v.getId()) {
		case R.id.rlBack:
			finish();
			break;
		case R.id.btnNext:
			// The checks run in order and the first failure sets msg. Both password fields are
			// checked for being empty and for a length under 8, then for being equal.
			if (etUserName.getEditableText().length() == 0) {
				msg = "真实姓名没有填写!";
			} else if (etCompany.getEditableText().length() == 0) {
				msg = "所属单位没有填写！";
			} else if (etEmail.getEditableText().length() == 0) {
				msg = "邮箱没有填写!";
			} else if (etPassWord.getEditableText().length() == 0 || etPassWord2.getEditableText().length() == 0) {
				msg = "密码没有填写!";
			} else if (etPassWord.getEditableText().length() < 8 || etPassWord2.getEditableText().length() < 8) {
				msg = "密码最少为8位!";
			} else if (!etPassWord.getEditableText().toString().equals(etPassWord2.getEditableText().toString())) {
				msg = "两次输入的密码不一致!";
			} else {
				String string = etPassWord.getEditableText().toString();
				// The 16-character limit and the character set are checked only here, after
				// equality. For example, two matching 17-character passwords get this message.
				if (string.length() < 8 || string.length() > 16 || !string.matches("^[a-z0-9A-Z\u4e00-\u9fa5]+$")) {
					msg = "密码须是8~16位字母和数字";
				} else {
					// The only place the registration request is started.
					InitRigister();
				} 
			}
			break;
		case R.id.tvUserProtocol: { // 注册页面里面有使用协议,跟前面的页面一样
			String TmpUrl = "http://study.example/m/helpbody.aspx?id=1";
			Intent intent = new Intent(RegisterActivity2.this,
					WebCoreActivity.class);
			intent.putExtra("sys", "");
			intent.putExtra("screen", "");
			intent.putExtra("title", "信趣邦服务使用协议");
			intent.putExtra("url", TmpUrl);
			startActivity(intent);
		}
			break;

		}
		if (msg.length() > 0) {
			ToastUtil.show(this,msg);
		}
	}
	
	private void InitRigister() {
		final ProgressDialog waitdialog = new ProgressDialog(this, 3);
		waitdialog.setMessage("玩命提交中...");
		waitdialog.setIndeterminate(true);
		waitdialog.setCancelable(true);
		// Every path in the callback below dismisses this dialog: error, success, server rejection
		// and parse failure.
		waitdialog.show();
		
		try {
			// Hashes the confirmation field, which equals the first field after onClick's check.
			// The upper-cased MD5Util result is sent instead of the typed password.
			final String md5password = MD5Util.string2MD5(etPassWord2.getEditableText().toString()).toUpperCase();

			final String url = "https://study.example/mapi/UserApi.asmx/UserRegister";
			final OkHttpClientManager.Param[] params = { 
					new OkHttpClientManager.Param("username", phone),
					new OkHttpClientManager.Param("password", md5password),
					new OkHttpClientManager.Param("realname", etUserName.getEditableText().toString()),
					new OkHttpClientManager.Param("company", etCompany.getEditableText().toString()),
					new OkHttpClientManager.Param("email", etEmail.getEditableText().toString()),
					new OkHttpClientManager.Param("code", code),};
			
			OkHttpClientManager.ResultCallback<String> callback = new OkHttpClientManager.ResultCallback<String>() {
				@Override
				public void onError(Request request, Exception e) {
					waitdialog.dismiss();
					PUB.SetNetDialogshow(RegisterActivity2.this);
				}

				@Override
				public void onResponse(String response) {
					try {
						String res = Xml2String.Do(response);
						Login_Model md = new Gson().fromJson(res,Login_Model.class);
						// A message of 1 means the account was created. The phone is stored under
						// "username" through PUB.SharedPreferences, and the email goes to step
						// three. Any other value shows the server's messagestr, and the form stays
						// open for another attempt.
						if (md.message== 1) {
							PUB.SharedPreferences(getApplicationContext(), "username", phone);
							Intent intent = new Intent(getApplicationContext(),RegisterActivity3.class);
							intent.putExtra("email", etEmail.getEditableText().toString());
							startActivity(intent);
							waitdialog.dismiss();
							RegisterActivity2.this.finish();
						} else {
							waitdialog.dismiss();
							ToastUtil.show(
									getApplicationContext(),
									md.messagestr);
						}
						
					} catch (Exception e) {
						// Reached when the reply cannot be unwrapped or parsed into Login_Model,
						// or when it lacks the expected fields.
						log.e(e);
						waitdialog.dismiss();
						ToastUtil.show(getApplicationContext(), "提交失败!请稍后重试!");
					}
				}
			};
			
			OkHttpClientManager.postAsyn(url, params, callback);

		} catch (Exception e) {
			// Exceptions raised while building or posting the request are only logged here.
			PUB.wlog.e("异常e:"+e);
		}
	}
}
