/*
 * Lets a logged-in user change their password through three fields: old, new and repeated new.
 * Submit checks the fields locally, hashes the old and new passwords with MD5 and uppercases the
 * hex, then posts them with authkey and username from MainActivity.md. The reply is XML wrapping
 * JSON text, and a message of "2" means success. On success the new password is saved in shared
 * preferences, LoginActivity is started and this screen finishes; otherwise the server's
 * messagestr is shown.
 */
package com.quavifen.huaxin.fragmente;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavifen.huaxin.LoginActivity;
import com.quavifen.huaxin.MainActivity;
import com.quavifen.huaxin.R;
import com.squareup.okhttp.Request;

import dykj.data.DataManager;
import dykj.tool.PUB;
import dykj.tool.ToastUtil;
import dykj.tool.getStatusHeight;
import dykj.util.MD5Util;
import dykj.util.OkHttpClientManager;
import dykj.util.Xml2String;

import org.json.JSONObject;

import tzg.json.StringToJson;

public class ResetPasswordActivity extends Activity {

	private RelativeLayout rlBack;
	private TextView tvTitle, tvBack;
	private Button btnSubmit;
	private EditText etOld, etNew, etNew2;

	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reset_password);
		if (DataManager.version >= 19) {
			int height = getStatusHeight.Do(this);
			findViewById(R.id.header).setPadding(0, height, 0, 0);
			Window win = getWindow();
			win.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		tvBack = (TextView) findViewById(R.id.tvBack);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});
		tvTitle.setText("重设密码");
		tvBack.setBackground(getResources().getDrawable(R.drawable.top_left_2x));
		tvBack.setVisibility(View.VISIBLE);
		rlBack = (RelativeLayout) findViewById(R.id.rlBack);
		rlBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		InitView();
	}

	private void InitView() {
		etOld = (EditText) findViewById(R.id.etOld);
		etNew = (EditText) findViewById(R.id.etNew);
		etNew2 = (EditText) findViewById(R.id.etNew2);
		btnSubmit = (Button) findViewById(R.id.btnSubmit);
		btnSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Submit();
			}
		});

	}

	@SuppressLint("DefaultLocale")
	protected void Submit() {
		// msg holds at most one local validation error and stays empty once the request has been
		// queued, so the toast at the end appears only for local errors.
		String msg = "";
		String oldpass = etOld.getEditableText().toString();
		String newpass = etNew.getEditableText().toString();
		String newpass2 = etNew2.getEditableText().toString();
		String authkey = MainActivity.md.authkey;
		String username = MainActivity.md.username;
		// The checks run in order and stop at the first failure; for example, with both the old
		// and the new field empty, only the old-password prompt is shown.
		if (oldpass.equals("")) {
			msg = "请输入旧密码!";
		}else if(newpass.equals("")){
			msg= "请输入新密码!";
		}else if(newpass2.equals("")){
			msg="请再次输入新密码!";
		}else{
			try{
			// Whether the two new passwords match is tested only after all three fields are
			// non-empty.
			if(newpass.equals(newpass2)){
				String md5oldpass = MD5Util.string2MD5(oldpass).toUpperCase();
				// newpass is hashed here; it equals newpass2 at this point, so it makes no
				// difference which of the two is used.
				String md5newpass2 = MD5Util.string2MD5(newpass).toUpperCase();
				OkHttpClientManager.Param params[]=new OkHttpClientManager.Param[]{
						new OkHttpClientManager.Param("authkey", authkey),
						new OkHttpClientManager.Param("username", username),
						new OkHttpClientManager.Param("oldpassword", md5oldpass),
						new OkHttpClientManager.Param("newspassword", md5newpass2),
				};
				OkHttpClientManager.postAsyn("https://learning.portal.example/mapi/UserApi.asmx/UserPasswordChange", params, new OkHttpClientManager.ResultCallback<String>() {
					
					@Override
					public void onError(Request request, Exception e) {
						ToastUtil.show(ResetPasswordActivity.this, "修改失败，请检查网络是否畅通重试");
					}
					
					@Override
					public void onResponse(String response) {
						try{
						// A reply that cannot be unwrapped or parsed, or that lacks "message",
						// falls through to the catch and shows the generic failure toast.
						String re = Xml2String.Do(response);
						 JSONObject object = StringToJson.getObjectFromString(re);
						 String m = object.getString("message");
						 if(m.equals("2")){
							ToastUtil.show(ResetPasswordActivity.this, "密码重设成功!将为您重新登录!");
							// The saved value is newpass2 exactly as typed, not its hash, and it
							// is stored under the key "password".
							PUB.SharedPreferences(getApplicationContext(), "password", newpass2);
							// LoginActivity is started before finish, so this screen is removed
							// and back does not return to it after the change.
							startActivity(new Intent(ResetPasswordActivity.this,LoginActivity.class));
							finish();
						 }else {
							ToastUtil.show(ResetPasswordActivity.this, object.getString("messagestr"));
						}
						}catch(Exception e){
							ToastUtil.show(ResetPasswordActivity.this, "修改失败，请稍后重试");
						}

					}
				});
			}else{
				msg="新密码输入不一致，请重新输入!";
			}
			}catch(Exception e){
				
			}
		}
		if(!msg.equals("")){
			ToastUtil.show(this, msg);
		}
	}
}
