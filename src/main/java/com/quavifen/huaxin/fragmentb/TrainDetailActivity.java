/*
 * Shows one training's details and the action button that fits the user's sign-up state. onCreate
 * binds the views, loads the training body page into the WebView for the "pcid" extra, then calls
 * initDetail. initDetail posts the id and user id, unwraps the XML reply with Xml2String and
 * parses it into tdm. On success it fills the text views, copies the status flags into fields and
 * calls InitData. InitData uses the "T" extra and statusid to set the button's text, colour,
 * enabled state and click action. cancleApply and onRestart both call initDetail again, so the
 * page and flags are rebuilt from a fresh reply.
 */
package com.quavifen.huaxin.fragmentb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavifen.huaxin.MainActivity;
import com.quavifen.huaxin.R;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import dykj.data.DataManager;
import dykj.model.MsgModel;
import dykj.model.TrainDetailModel;
import dykj.tool.PUB;
import dykj.tool.ToastUtil;
import dykj.tool.getStatusHeight;
import dykj.util.ImageLoaderUtils;
import dykj.util.OkHttpClientManager;
import dykj.util.OkHttpClientManager.Param;
import dykj.util.OkHttpClientManager.ResultCallback;
import dykj.util.Xml2String;
import dykj.web.WebCoreActivity;
import dykj.web.WebViewSet;

@SuppressWarnings("deprecation")
public class TrainDetailActivity extends Activity {

	private ImageView ivPic;
	private TextView itemTitle, itemClassTime, itemTotal, itemNumber, tvType, tvProfession,
			tvRight, tvDepartment, tvTeacher, tvTime, tvAddress, tvContent;
	private TextView tvSign;
	private WebView mWebView;
	private TrainDetailModel tdm;
	private LinearLayout llbtn;
	/**
	 * Set from the "pcid" extra in onCreate and used for the body-page URL; initDetail and
	 * cancleApply read the extra again themselves.
	 */
	private String pcid;
	private TextView tvTitle;
	private TextView tvHome, tvBack;
	private RelativeLayout rlHome, rlBack;
	private RelativeLayout rl1, rl2;
	private ProgressDialog waitdialog;
	private TextView tvLeft;
	/**
	 * Copied from tdm on each successful detail reply and read only by InitData; they stay null
	 * until the first reply succeeds.
	 */
	private String IsDiaoYan, IsComment, IsManYi, statusid;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		waitdialog = PUB.ProgressDialog(new ProgressDialog(this,
				ProgressDialog.THEME_HOLO_LIGHT));
		setContentView(R.layout.activity_tain_detail);
		// The translucent status bar is only turned on when DataManager.version is at least
		// KitKat; the header is padded by the status-bar height so it is not drawn under the bar.
		if (DataManager.version >= Build.VERSION_CODES.KITKAT) {
			int statusHeight = getStatusHeight.Do(this);
			findViewById(R.id.header).setPadding(0, statusHeight, 0, 0);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		
		tvBack = (TextView) findViewById(R.id.tvBack);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvHome = (TextView) findViewById(R.id.tvHome);
		
		tvBack.setBackground(getResources().getDrawable(R.drawable.top_left_2x));
		tvBack.setVisibility(View.VISIBLE);
		
		rlBack = (RelativeLayout) findViewById(R.id.rlBack);
		rlBack.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}

		});
		
		// Must run before initDetail, because the detail callback writes into the views bound
		// here.
		InitView();
		
		pcid = getIntent().getStringExtra("pcid");
		// pcid is appended as-is; if the extra is absent, string concatenation puts the text
		// "null" in the query.
		String url = "http://study.example/m/TrainBody.aspx?id=" + pcid;
		PUB.wlog.e("url:" + url);
		WebViewSet.SetViewAttribute(url, mWebView);

		initDetail();
	}

	/**
	 * Posts "pxid" (the "pcid" extra) and "uid" to the detail endpoint; the reply is handled on
	 * the callback, so the views fill in some time after this returns.
	 */
	private void initDetail() {
		Param[] params = {
				new Param("pxid", getIntent().getStringExtra("pcid")),
				new Param("uid", MainActivity.md.uid) };
		OkHttpClientManager.postAsyn("http://study.example/mapi/StudyApi.asmx/"
				+ "GetPeiXunDetail", params,
				new ResultCallback<String>() {
					@Override
					public void onError(Request request, Exception e) {
						// On a network error only the net dialog is shown; tdm, the views and the
						// button keep whatever they last held.
						PUB.SetNetDialogshow(TrainDetailActivity.this);
					}

					@Override
					public void onResponse(String response) {
						try {
							String str = Xml2String.Do(response);
							PUB.wlog.d("response:" + str);
							Gson gson = new Gson();
							tdm = gson.fromJson(str, TrainDetailModel.class);
							
							// When ispass is not "1", a non-cancelable dialog is shown whose
							// button finishes the activity; execution still goes on to the message
							// check below, so the views may be filled behind the dialog.
							if (!tdm.ispass.equals("1")) {
								AlertDialog.Builder builder = new AlertDialog.Builder(TrainDetailActivity.this, ProgressDialog.THEME_HOLO_LIGHT);
								builder.setPositiveButton("确定",new DialogInterface.OnClickListener()
								{
									@Override
									public void onClick(DialogInterface dialog, int which)
									{
										finish();
										dialog.cancel();
									}
								});
								AlertDialog successDialog = builder.setMessage("此培训仅限指定用户参与").setTitle("温馨提醒").setCancelable(false).create();
								successDialog.show();
							}
							// message "1" means the detail is usable; any other value shows the
							// server's messagestr and leaves the views and flags unchanged.
							if (tdm.message.equals("1")) {
								itemTitle.setText(tdm.title);
								itemClassTime.setText(tdm.studynum + "人报名");
								itemTotal.setText(tdm.xueshi + "课时");
								tvType.setText(tdm.kctypename);
								tvProfession.setText(tdm.professionidname);
								tvDepartment.setText(tdm.departmentname);
								tvTeacher.setText(tdm.username);
								tvTime.setText(tdm.timeopen);
								tvAddress.setText(tdm.addr);
								// imgpath is appended straight after the host, so it is expected
								// to begin with a slash.
								ImageLoaderUtils.loadImage(
										TrainDetailActivity.this, 
										"http://study.example" + tdm.imgpath,
										ivPic);
								
								IsDiaoYan = tdm.isdiaoyan; // 是否参与调研
								IsComment = tdm.iscomment;
								IsManYi = tdm.ismanyi; // 是否评价满意度
								statusid = tdm.statusid; //当前报名状态
								
								// Called only after the four flag fields are set, because InitData
								// branches on them.
								InitData();
							} else {
								ToastUtil.show(TrainDetailActivity.this,
										tdm.messagestr);
							}

						} catch (Exception e) {
							PUB.wlog.e("detail parse error:" + e);
							ToastUtil.show(TrainDetailActivity.this, "数据加载失败");
						}
						// Reached after a reply is handled, whether or not parsing worked; onError
						// does not dismiss the dialog.
						waitdialog.dismiss();
					}
				});
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// Reloads the detail whenever the activity comes back from being stopped, for example
		// after the sign-up page opened in the type "2" branch, so the button reflects the new
		// state.
		initDetail();
	}
	
	/**
	 * Only the "T" values "1" and "2" are handled, each with statusid "1" to "5"; any other value
	 * leaves the button as the layout or a previous call set it. A missing "T" extra throws on
	 * equals and is only logged by the catch at the end.
	 */
	private void InitData() {
		try {
			String type = getIntent().getStringExtra("T");
			
			PUB.wlog.e("type:" + type);
			
			// This branch tests statusid with an else-if chain, while the type "2" branch uses
			// separate ifs; since statusid holds one value, at most one case runs in either
			// branch.
			if (type.equals("1")) {//我的培训
				tvTitle.setText("我的培训");
				llbtn.setVisibility(View.VISIBLE);
				
				if (statusid.equals("1")) {
					tvSign.setText("取消报名");
					rl2.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							// cancleApply is asynchronous and finish runs right after, so the
							// cancel reply is handled after the activity has already finished.
							cancleApply();
							finish();
						}
					});
				}
				else if (statusid.equals("2")) { //报名结束并且未调研
					// IsDiaoYan "0" greys out and disables the button; any other value offers
					// cancellation instead.
					if (IsDiaoYan.equals("0")) {
						rl2.setBackgroundResource(R.color.gray);
						rl2.setEnabled(false);
						tvSign.setText("报名结束");
					}else {
						tvSign.setText("取消报名");
						// In this case the listener goes on tvSign, not on rl2.
						tvSign.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								cancleApply();
								finish();
							}
						});
					}
				}
				else if (statusid.equals("3")) { //开始日期-结束日期
					// The survey is offered only when IsComment is "1" and IsManYi is "0";
					// otherwise the button is greyed out and disabled.
					if (IsComment.equals("1") && IsManYi.equals("0")) {
						PUB.wlog.e("从培训跳转");
						llbtn.setVisibility(View.VISIBLE);
						tvSign.setText("满意度调查");
						rl2.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								// The survey URL carries the training id, user id, auth key, t=2
								// and d=1; the same URL is built in the other survey cases.
								String diaoy = "https://study.example/M/traindiaoyan.aspx?id="
										+ tdm.pcid + "&u="
										+ MainActivity.md.uid + "&k="
										+ MainActivity.md.authkey + "&t="
										+ "2" + "&d=1";
								Intent i = new Intent(TrainDetailActivity.this, WebCoreActivity.class);
								i.putExtra("sys", "");
								i.putExtra("screen", "");
								i.putExtra("title", "满意度调查");
								i.putExtra("url", diaoy);
								TrainDetailActivity.this.startActivity(i);
								// Finishing after the launch means onRestart never runs for this
								// screen, so the detail is not reloaded here when the survey
								// closes.
								finish();
							}
						});
					}else {
						rl2.setBackgroundResource(R.color.gray);
						tvSign.setText("培训中");
						rl2.setEnabled(false);
					}
				}
				else if (statusid.equals("4")) {
					rl2.setBackgroundResource(R.color.gray);
					tvSign.setText("延期");
					rl2.setEnabled(false);
				}
				else if (statusid.equals("5")) {
					// Same survey rule as status "3"; only the disabled text differs.
					if (IsComment.equals("1") && IsManYi.equals("0")) {
						PUB.wlog.e("从培训跳转");
						llbtn.setVisibility(View.VISIBLE);
						tvSign.setText("满意度调查");
						rl2.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								String diaoy = "https://study.example/M/traindiaoyan.aspx?id="
										+ tdm.pcid + "&u="
										+ MainActivity.md.uid + "&k="
										+ MainActivity.md.authkey + "&t="
										+ "2" + "&d=1";
								Intent i = new Intent(TrainDetailActivity.this, WebCoreActivity.class);
								i.putExtra("sys", "");
								i.putExtra("screen", "");
								i.putExtra("title", "满意度调查");
								i.putExtra("url", diaoy);
								TrainDetailActivity.this.startActivity(i);
								finish();
							}
						});
					}else {
						rl2.setBackgroundResource(R.color.gray);
						tvSign.setText("培训结束");
						rl2.setEnabled(false);
					}
				}
			}
			if (type.equals("2")) { //来自培训
				tvTitle.setText("培训");
				// For type "2", statusid also sets a header title, which replaces the generic
				// title set on the line above.
				if (statusid.equals("1")) {
					tvTitle.setText("报名中");
					// With IsDiaoYan "0" the button opens the same page with t=1 and the sign-up
					// title, and the activity is not finished, so onRestart reloads the detail on
					// return. tvSign keeps its layout text in this case.
					if (IsDiaoYan.equals("0")) {
						// In the type "2" branch llbtn is only made visible here and in the survey
						// cases; in the other cases it keeps the visibility from the layout.
						llbtn.setVisibility(View.VISIBLE);
						rl2.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								String diaoy = "https://study.example/M/traindiaoyan.aspx?id="
										+ tdm.pcid + "&u="
										+ MainActivity.md.uid + "&k="
										+ MainActivity.md.authkey + "&t="
										+ "1" + "&d=1";
								Intent i = new Intent(TrainDetailActivity.this, WebCoreActivity.class);
								i.putExtra("sys", "");
								i.putExtra("screen", "");
								i.putExtra("title", "立即报名");
								i.putExtra("url", diaoy);
								TrainDetailActivity.this.startActivity(i);
							}
						});
					}else {
						tvSign.setText("取消报名");
						rl2.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								// Unlike the type "1" branch, the activity stays open, so the
								// cancel reply can update tvSign and reload the detail.
								cancleApply();
							}
						});
					}
				}
				if (statusid.equals("2")) { //报名结束并且未调研
					tvTitle.setText("即将开始");
					if (IsDiaoYan.equals("0")) {
						rl2.setBackgroundResource(R.color.gray);
						rl2.setEnabled(false);
						tvSign.setText("报名结束");
					}else {
						tvSign.setText("取消报名");
						// As in the type "1" branch, this case attaches the listener to tvSign.
						tvSign.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								cancleApply();
							}
						});
					}
				}
				if (statusid.equals("3")) { //开始日期-结束日期
					tvTitle.setText("培训中");
					if (IsComment.equals("1") && IsManYi.equals("0")) {
						PUB.wlog.e("从培训跳转");
						llbtn.setVisibility(View.VISIBLE);
						tvSign.setText("满意度调查");
						rl2.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								String diaoy = "https://study.example/M/traindiaoyan.aspx?id="
										+ tdm.pcid + "&u="
										+ MainActivity.md.uid + "&k="
										+ MainActivity.md.authkey + "&t="
										+ "2" + "&d=1";
								Intent i = new Intent(TrainDetailActivity.this, WebCoreActivity.class);
								i.putExtra("sys", "");
								i.putExtra("screen", "");
								i.putExtra("title", "满意度调查");
								i.putExtra("url", diaoy);
								TrainDetailActivity.this.startActivity(i);
								finish();
							}
						});
					}else {
						rl2.setBackgroundResource(R.color.gray);
						tvSign.setText("培训中");
						rl2.setEnabled(false);
					}
				}
				if (statusid.equals("4")) {
					tvTitle.setText("培训延期");
					rl2.setBackgroundResource(R.color.gray);
					tvSign.setText("延期");
					rl2.setEnabled(false);
				}
				if (statusid.equals("5")) {
					tvTitle.setText("培训结束");
					if (IsComment.equals("1") && IsManYi.equals("0")) {
						PUB.wlog.e("从培训跳转");
						llbtn.setVisibility(View.VISIBLE);
						tvSign.setText("满意度调查");
						rl2.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								String diaoy = "https://study.example/M/traindiaoyan.aspx?id="
										+ tdm.pcid + "&u="
										+ MainActivity.md.uid + "&k="
										+ MainActivity.md.authkey + "&t="
										+ "2" + "&d=1";
								Intent i = new Intent(TrainDetailActivity.this, WebCoreActivity.class);
								i.putExtra("sys", "");
								i.putExtra("screen", "");
								i.putExtra("title", "满意度调查");
								i.putExtra("url", diaoy);
								TrainDetailActivity.this.startActivity(i);
								finish();
							}
						});
					}else {
						rl2.setBackgroundResource(R.color.gray);
						tvSign.setText("培训结束");
						rl2.setEnabled(false);
					}
				}
			}
		} catch (Exception e) {
			// Any exception here, such as a null flag from an incomplete reply, is only logged, so
			// the button may be left partly configured.
			PUB.wlog.e("init data error:" + e);
		}
	}
	
	/**
	 * Posts the auth key, user id and training id to the cancel endpoint. The server's messagestr
	 * is always shown as a toast; on message "1" the button text is reset and initDetail rebuilds
	 * the page and the click actions.
	 */
	private void cancleApply(){
		Param[] params = { 
				new Param("authkey", MainActivity.md.authkey),
				new Param("UID", MainActivity.md.uid),
				new Param("PXID", getIntent().getStringExtra("pcid")) };
		OkHttpClientManager.postAsyn("https://study.example/mapi/UserApi.asmx/"
				+ "DiaoyanDelete", params,
				new ResultCallback<String>() {
					@Override
					public void onError(Request request, Exception e) {
						PUB.SetNetDialogshow(TrainDetailActivity.this);
					}

					@Override
					public void onResponse(String response) {
						try {
							String str = Xml2String.Do(response);
							PUB.wlog.d("response:" + str);
							Gson gson = new Gson();
							MsgModel msg = gson.fromJson(str, MsgModel.class);
							// The toast comes before the success check, so the user also sees
							// failure messages from the server.
							ToastUtil.show(TrainDetailActivity.this, msg.messagestr);
							if (msg.message.equals("1")) {
								tvSign.setText("立即报名");
								// Reloading re-runs InitData, which replaces rl2's click listener
								// for the new status.
								initDetail();
							}
						} catch (Exception e) {
							PUB.wlog.e("cancel parse error:" + e);
							ToastUtil.show(TrainDetailActivity.this, "取消报名失败");
						}
					}
				});
	}
	
	/**
	 * Binds the content views; it depends on setContentView having run, and tvContent and tvRight
	 * are bound but not written anywhere else in this activity.
	 */
	private void InitView() {
		itemTitle = (TextView) findViewById(R.id.itemTitle);
		itemClassTime = (TextView) findViewById(R.id.itemClassTime);
		itemTotal = (TextView) findViewById(R.id.itemTotal);
		tvType = (TextView) findViewById(R.id.tvType);
		tvProfession = (TextView) findViewById(R.id.tvProfession);
		tvRight = (TextView) findViewById(R.id.tvRight);
		tvDepartment = (TextView) findViewById(R.id.tvDepartment);
		tvTeacher = (TextView) findViewById(R.id.tvTeacher);
		tvTime = (TextView) findViewById(R.id.tvTime);
		tvAddress = (TextView) findViewById(R.id.tvAddress);
		tvContent = (TextView) findViewById(R.id.tvContent);
		rl2 = (RelativeLayout) findViewById(R.id.rl2);
		ivPic = (ImageView) findViewById(R.id.ivPic);
		mWebView = (WebView) findViewById(R.id.mWebView);
		llbtn = (LinearLayout) findViewById(R.id.llbtn);
		tvSign = (TextView) findViewById(R.id.tvSign);
	}
}
