/*
 * Shows the user's level page. It reads the groupname and extcredits4 extras supplied by
 * Fragment_e, shows them in a text view and loads a fixed help page into a WebView with JavaScript
 * enabled. initView must run before initData, because initData writes to the views that initView
 * finds.
 */
package com.quavifen.huaxin.fragmente;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.quavifen.huaxin.R;

import dykj.data.DataManager;
import dykj.tool.getStatusHeight;

public class GradeDetailActivity extends Activity {
    private TextView tvBack,tvTitle,gradeTv;
    private WebView gradeWb;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gradedetail);
		
		// On API 19 and above the header is padded by the status bar height so it clears the
		// translucent status bar.
		if(DataManager.version>=19)
		{
	    	int H=getStatusHeight.Do(this);
	    	findViewById(R.id.header).setPadding(0, H, 0, 0);
	    	getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		
		initView();
		initData();
	}
	@SuppressLint("NewApi")
	private void initData() {
		String extcredits4 = getIntent().getStringExtra("extcredits4");
		String groupname = getIntent().getStringExtra("groupname");
		
		tvTitle.setText("我的等级");
		// The two values are joined with two spaces; a missing extra is printed as "null".
		gradeTv.setText(groupname+"  "+extcredits4);
		gradeWb.loadUrl("http://study.portal.example/m/helpbody.aspx?id=8");
	}
	private void initView() {
		tvBack = (TextView) findViewById(R.id.tvBack);
		tvBack.setBackgroundResource(R.drawable.top_left_2x);
		// The back area simply finishes this activity, returning to the account screen.
		findViewById(R.id.rlBack).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		gradeTv = (TextView) findViewById(R.id.grade_detail_tv);
		gradeWb = (WebView) findViewById(R.id.grade_detail_wb);
		gradeWb.getSettings().setJavaScriptEnabled(true);
	}

}
