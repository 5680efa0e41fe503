/*
 * Shows a feedback form and posts its title and content, with the user's uid and realname taken
 * from MainActivity.md, to the server without blocking the UI. onCreate sets up the header and
 * back handlers, then InitView wires the submit button. The reply comes back as XML that
 * Xml2String unwraps into JSON text, which Gson maps to a MsgModel. A message of "2" closes the
 * screen, and messagestr is shown as a toast in every reply case.
 */
package com.quavifen.huaxin.fragmente;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavifen.huaxin.MainActivity;
import com.quavifen.huaxin.R;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import dykj.data.DataManager;
import dykj.model.MsgModel;
import dykj.tool.PUB;
import dykj.tool.ToastUtil;
import dykj.tool.getStatusHeight;
import dykj.util.OkHttpClientManager;
import dykj.util.Xml2String;

public class ProblemFeedBackActivity extends Activity{

	private RelativeLayout rlBack;
	private TextView tvTitle,tvBack;
	private Button btnSubmit;
	private EditText etTitle,etContent;
	
	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		// Translucent status bars need API 19 or later, so only then does the header get top
		// padding equal to the status bar height, keeping it from being drawn under the bar.
		if(DataManager.version >=19){
			int height = getStatusHeight.Do(this);
			findViewById(R.id.header).setPadding(0, height, 0, 0);
			Window win = getWindow();
			win.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		tvBack = (TextView)findViewById(R.id.tvBack);
		tvTitle = (TextView)findViewById(R.id.tvTitle);
		tvBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
		tvTitle.setText("问题反馈");
		tvBack.setBackground(getResources().getDrawable(R.drawable.top_left_2x));
		tvBack.setVisibility(View.VISIBLE);
		rlBack = (RelativeLayout) findViewById(R.id.rlBack);
		// The back text and the layout around it both call finish, so a tap anywhere in the back
		// area acts as back.
		rlBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		InitView();
	}

	private void InitView() {
		etTitle = (EditText)findViewById(R.id.etTitle);
		etContent = (EditText)findViewById(R.id.etContent);
		btnSubmit = (Button)findViewById(R.id.btnSubmit);
		btnSubmit.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				String content=etContent.getEditableText().toString();
				// Only the content is checked, and an empty title is still sent; with empty
				// content nothing is posted and a prompt is shown instead.
				if(content.equals("")){
					Toast.makeText(ProblemFeedBackActivity.this, "请输入内容!", 0).show();
				}else{
					try{
					String URL="http://learning.portal.example/mapi/UserApi.asmx/UserFeedBackAdd";
					String uid=MainActivity.md.uid;
					String realname=MainActivity.md.realname;
					String authkey=MainActivity.md.authkey;
					String title=etTitle.getEditableText().toString();
					OkHttpClientManager.Param param[]=new OkHttpClientManager.Param[]{
							new OkHttpClientManager.Param("uid",uid),
							new OkHttpClientManager.Param("realname", realname),
							new OkHttpClientManager.Param("title", title),
							new OkHttpClientManager.Param("content", content),
					};
					
			// The request is queued and answered later through the callback, so the surrounding
			// catch only sees errors raised while the parameters and request are being built,
			// never those raised inside onResponse.
			OkHttpClientManager.postAsyn(URL, param, new OkHttpClientManager.ResultCallback<String>() {
				
				@Override
				public void onError(Request request, Exception e) {
					ToastUtil.show(getApplicationContext(), "网络连接失败!请检查网络是否畅通重试");
				}
				
				@Override
				public void onResponse(String s) {
					PUB.tlog.d(s);
					String result = Xml2String.Do(s);
					Gson gson = new Gson();
					MsgModel md = gson.fromJson(result, MsgModel.class);
					// "2" is the code treated as success and closes the screen; the toast after it
					// uses the application context, so it still appears once the activity has
					// finished.
					if(md.message.equals("2")){
						finish();
					}
					ToastUtil.show(getApplicationContext(), md.messagestr);
				}
			});

					
					}catch(Exception ex){
						ToastUtil.show(getApplicationContext(), "提交失败!请重试");
						
					}
					
				}
			}
		});
		
	}

}
