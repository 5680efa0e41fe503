/*
 * Final registration screen. It shows the email received as the "email" extra, with its middle
 * masked. The back arrow is hidden, and the single button only finishes the activity.
 */
package com.quavifen.huaxin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dykj.data.DataManager;
import dykj.tool.MyLogger;
import dykj.tool.getStatusHeight;

public class RegisterActivity3 extends Activity {
	public static final MyLogger log = MyLogger.tlog();

	private RelativeLayout rlBack;
	private TextView tvTitle;
	private TextView tvHome;
	private TextView tvPhone;
	private Button btnLast;
	private String email;
	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register3);

		if (DataManager.version >= 19) {
			int statusBarHeight = getStatusHeight.Do(this);
			findViewById(R.id.header).setPadding(0, statusBarHeight, 0, 0);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		email = getIntent().getStringExtra("email");
		TextView tvBack = (TextView) findViewById(R.id.tvBack);
		tvBack.setBackground(getResources().getDrawable(R.drawable.top_left_2x));
		// The back arrow is hidden, and rlBack gets no listener, so the screen is left through
		// btnLast or the system back key.
		tvBack.setVisibility(View.GONE);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvTitle.setText("注册");
		tvHome = (TextView) findViewById(R.id.tvHome);
		tvHome.setVisibility(View.GONE);
		initView();
	}

	private void initView() {
		tvPhone = (TextView) findViewById(R.id.tvPhone);
		int emailLen = email.length();
		// 只显示邮箱的前三位和后三位
		String emailafter = email.substring(0, 3) + "******"+ email.substring(emailLen -3, emailLen);
		tvPhone.setText(emailafter);
		rlBack = (RelativeLayout) findViewById(R.id.rlBack);
		btnLast = (Button) findViewById(R.id.btnLast);

		btnLast.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// RegisterActivity1 and RegisterActivity2 both finished themselves on success, so
				// this returns to the screen below the registration flow.
				finish();
			}
		});
	}
}
