/*
 * Signs a user in with a username and an MD5-hashed password posted to the user API. On a
 * successful reply it stores the uid and credentials and passes the parsed Login_Model to
 * MainActivity. On startup BooleanSaveData copies stored credentials into the fields and, when
 * both are non-empty, triggers the same login a tap would, so a stored pair logs in with no input.
 * One click handler serves the login button, the register and forgot-password links, and both
 * choices in the register dialog. A second back press within two seconds ends the process.
 */
package com.quavifen.huaxin;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import dykj.data.DataManager;
import dykj.model.Login_Model;
import dykj.tool.MyConfig;
import dykj.tool.MyLogger;
import dykj.tool.PUB;
import dykj.tool.ToastUtil;
import dykj.util.MD5Util;
import dykj.util.OkHttpClientManager;
import dykj.util.OkHttpClientManager.Param;
import dykj.util.OkHttpClientManager.ResultCallback;
import dykj.util.Xml2String;
import dykj.web.WebCoreActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends Activity implements OnClickListener {
	public static MyLogger log = MyLogger.tlog();
	private EditText etUserName, etPassWord;
	private Button btnLogin;
	private TextView tvRegister, tvForgetPass;
	private LinearLayout header;
	Dialog dialog;
	private String username, password;
	/**
	 * Time of the last back press that showed the exit toast; 0 means none yet.
	 */
	long exitTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setWindowAnimations(R.style.dialogWindowAnim);
		
		if (DataManager.version >= 19) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		setContentView(R.layout.activity_login);

		header = (LinearLayout) findViewById(R.id.header);

		header.setVisibility(View.GONE);

		initView();
		initAccount();
		// Must run after initView, because it writes into the EditTexts and may click btnLogin.
		BooleanSaveData();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
				// For example, a press at 10000 ms followed by one at 11500 ms exits, because 1500
				// is not above 2000; a second press at 12500 ms only shows the toast again.
				if ((System.currentTimeMillis() - exitTime) > 2000) {
					String applicationName = getResources().getString(
							R.string.app_name);
					String msg = "再按一次返回键退出" + applicationName;
					Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
					exitTime = System.currentTimeMillis();
				} else {
					// Ends the whole process rather than just finishing this activity.
					System.exit(0);
				}
				return true;
			
		}
		return super.onKeyDown(keyCode, event);
	}

	private void initAccount() {
		
	}

	private void initView() {
		etUserName = (EditText) findViewById(R.id.etUserName);
		etPassWord = (EditText) findViewById(R.id.etPassWord);
		btnLogin = (Button) findViewById(R.id.btnLogin);
		tvRegister = (TextView) findViewById(R.id.tvRegister);
		tvForgetPass = (TextView) findViewById(R.id.tvForgetPass);

		btnLogin.setOnClickListener(this);
		tvRegister.setOnClickListener(this);
		tvForgetPass.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {

		String msg = "";
		// The register dialog's two entries use this same listener, so their cases depend on the
		// dialog field set in the tvRegister case.
		switch (v.getId()) {
		case R.id.btnLogin:
			ActionLogin();
			break;
		case R.id.tvRegister:
			View dialogView = View.inflate(this,R.layout.dialog_register_layout, null);
			TextView external = (TextView) dialogView.findViewById(R.id.external_tv);
			TextView internal = (TextView) dialogView.findViewById(R.id.internal_tv);
			external.setOnClickListener(this);
			internal.setOnClickListener(this);
			dialog = new Dialog(this, R.style.dialog);
			dialog.setContentView(dialogView);
			dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
			dialog.show();
			break;
		case R.id.tvForgetPass:
			Intent mIntent = new Intent(this, ForgetPasswordActivity.class);
			startActivity(mIntent);
			break;
		case R.id.external_tv:
            Intent intent = new Intent(getApplicationContext(),RegisterActivity1.class);
            startActivity(intent);
            // cancel closes the register dialog that the tvRegister case stored in the field.
            dialog.cancel();
            break;
        case R.id.internal_tv:
                String TmpUrl = "http://study.example/m/reghx.aspx?d=1";
                Intent intent2 = new Intent(getApplicationContext(),WebCoreActivity.class);
                intent2.putExtra("title", "远航员工注册");
                intent2.putExtra("url", TmpUrl);
                startActivity(intent2);
                dialog.cancel();
                break;
		default:
			break;
		}
		
		if (!msg.equals("")) {
			MyConfig.showMsg(this, msg);
		}
	}
	
	private void ActionLogin() {
		final ProgressDialog waitdialog = new ProgressDialog(this,ProgressDialog.THEME_HOLO_LIGHT); 
		
		String url = "https://study.example/mapi/UserApi.asmx/UserLogin";

		username = etUserName.getEditableText().toString();
		password = etPassWord.getEditableText().toString();

		// The literal text "null" is rejected along with empty input.
		if (username.equals("") || username.equals("null")) {
			ToastUtil.show(this, "请输入账号!");
		} else if (password.equals("") || password.equals("null")) {
			ToastUtil.show(this, "请输入密码!");
		}else {
			
			try {
				waitdialog.setMessage("玩命登录中...");
				waitdialog.setIndeterminate(true); 
				waitdialog.setCancelable(true);
				waitdialog.setCanceledOnTouchOutside(false); 
			    waitdialog.show(); 
			}catch(Exception ex){
				PUB.tlog.e(ex);
			}
			// Only the upper-case MD5 hex of the password is sent, matching the hash used when a
			// password is reset.
			String md5password = MD5Util.string2MD5(password).toUpperCase();
			Param[] params = new Param[] { new Param("username", username),new Param("password", md5password) };
			ResultCallback<String> callback = new ResultCallback<String>() {

				@Override
				public void onError(Request request, Exception e) {
					waitdialog.dismiss();
					PUB.SetNetDialogshow(LoginActivity.this);
				}

				@Override
				public void onResponse(String response) {
					log.d("response:" + response);
					
					String s = Xml2String.Do(response);
		
					JSONObject jo = null;
					// Starts as "0", so a reply that fails to parse leaves jo null and takes the
					// failure branch.
					String message = "0";
					try {
						jo = new JSONObject(s);
						message = jo.getString("message");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					if (message.equals("1")) {
						try {
							// The same reply text is parsed again, this time into Login_Model with
							// Gson.
							Login_Model model = new Gson().fromJson(s, Login_Model.class);
							
							// The uid is stored before model.message is checked, so it is saved
							// even when that field is not 1.
							PUB.SharedPreferences(getApplicationContext(), "uid", model.uid);
							
							if (model.message == 1) {
								// The typed password is stored unhashed, which is what
								// BooleanSaveData later reads back into the field.
								Rememb(username, password);
								waitdialog.dismiss();
								Intent intent = new Intent(getApplicationContext(), MainActivity.class);
								Bundle mBundle = new Bundle();
								mBundle.putSerializable("login", model);
								intent.putExtras(mBundle);
								startActivity(intent);
								finish();
								
							}else {
								waitdialog.dismiss();
								ToastUtil.show(getApplicationContext(), model.messagestr);
							}
						} catch (Exception ex) {
							waitdialog.dismiss();
							log.e(ex);
							ToastUtil.show(getApplicationContext(), ex.toString());
						}
					} else {
						waitdialog.dismiss();
						// jo is null only when the reply could not be parsed as JSON; then a
						// generic failure toast is shown.
						if (jo != null) {
							try {
								ToastUtil.show(getApplicationContext(), jo.getString("messagestr"));
							} catch (JSONException e) {
								e.printStackTrace();
							}
						} else {
							ToastUtil.show(getApplicationContext(), "登录失败!");
						}
					}
				}

				// Stores the credentials that BooleanSaveData reads back on the next start.
				private void Rememb(String username, String password) {
					PUB.SharedPreferences(getApplicationContext(), "username",username);
					PUB.SharedPreferences(getApplicationContext(), "password",password);
					
				}
			};
			OkHttpClientManager.postAsyn(url, params, callback);
		}
	}
	
	private void BooleanSaveData() {
	
		// The value returned for the "#read" call is placed straight into the field.
		String sp_username = PUB.SharedPreferences(getApplicationContext(),"username", "#read");
		String sp_password = PUB.SharedPreferences(getApplicationContext(),"password", "#read");
		
		etUserName.setText(sp_username);
		etPassWord.setText(sp_password);
		
		// Log in automatically when credentials were saved
		if (sp_username.length() > 0 && sp_password.length() > 0) {
			// Goes through the same onClick path as a tap, so ActionLogin reads the fields that
			// were just filled.
			onClick(btnLogin);
		}
		
	}
}
