/*
 * Shows one course or case in three tabs: an intro web page, a chapter list and a comment list.
 * Each tab is filled by an asynchronous OkHttpClientManager post whose reply goes through
 * Xml2String.Do and then Gson or JSONObject. The detail reply sets shared fields such as
 * ustatusid, kctypeshow, filePath, costxuefen and the favourite flag s, and the click handlers,
 * buttons and downloads read those fields later. The "t" intent extra picks the mode: "1" is an
 * online course with a chapter list, and "2" is a case with a preview button. Opening a chapter
 * starts a one-second counter, and when the user comes back, onRestart reports that chapter to the
 * server once more than three ticks have passed. Downloads run on worker threads and post progress
 * and results back through runOnUiThread or a Handler.
 */
package com.quavifen.huaxin.fragmenta;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.quavifen.huaxin.MainActivity;
import com.quavifen.huaxin.R;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import dykj.adapter.ConmentAdapter;
import dykj.adapter.LearnDetailView12Adapter;
import dykj.data.DataManager;
import dykj.model.ConmentModel;
import dykj.model.LearnDetailView12Model;
import dykj.model.MsgModel;
import dykj.model.PublicModel;
import dykj.tool.DataCleanManager;
import dykj.tool.MyListView;
import dykj.tool.PUB;
import dykj.tool.ToastUtil;
import dykj.tool.ViewSetTool;
import dykj.tool.getStatusHeight;
import dykj.util.ImageLoaderUtils;
import dykj.util.OkHttpClientManager;
import dykj.util.OkHttpClientManager.Param;
import dykj.util.Xml2String;
import dykj.videoplay.CustomPlayerActivity;
import dykj.web.WebCoreActivity;
import dykj.web.WebViewSet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tzg.json.StringToJson;

public class LearnDetailActivity extends Activity implements View.OnClickListener {
	private TextView tvBack, tvTitle, Cursor, Cursor1,
			Cursor2, Cursor3, tvHome, tv_a, tv_b, tv_c, tvDetail;
	private Button btnConmont,btnStartLearn,btnDown,btnCeshi;
	private ViewPager view_pager;
	private View view, view1, view2, view3;
	private RelativeLayout rl1, rl2, rl3,rlBack,rlHome;
	private ScrollView mScrollView;
	private LinearLayout llConment,llBtn,llwebview1,llwebview2,llview02;
	private ArrayList<View> views;
	private WebView mWebView1;
	private EditText CommontContent;
	private RatingBar mRatingBar,mRatingBar2;
	private MyListView mListView,mListView3;
	/**
	 * Whole-star count picked on mRatingBar2. It stays 0 until the user rates, and SubmitConmont
	 * refuses to post while it is 0.
	 */
	private int starNum;
	private LearnDetailView12Adapter adapter;
	private LearnDetailView12Adapter2 adapter2;
	private ConmentAdapter adapter3;
	/**
	 * s holds the favourite flag ("1" favourited, anything else not) and t holds the screen mode
	 * from the intent. costxuefen starts at "0" so BuyCourse skips the points dialog until the
	 * detail reply says otherwise. UrlHtml is the intro page URL that is loaded once access is
	 * confirmed.
	 */
	private String Url = "", t, s,uid,kcid,kctypeshow,costxuefen = "0",statusbuy,ustatusid,UrlHtml,urlpath,title;
	/**
	 * Comment rows for the third tab. GetConmentData clears and refills this list in place because
	 * adapter3 keeps this same list object.
	 */
	private List<ConmentModel.Conment> data3 = new ArrayList<ConmentModel.Conment>();
	/**
	 * Chapter rows shared by LearnDetailView12Adapter2, openFile and onRestart. The list is
	 * cleared and refilled in place so the adapter's reference stays valid.
	 */
	private List<LearnDetailView12Model.LearnDetailView12> data=new ArrayList<LearnDetailView12Model.LearnDetailView12>();
	private ImageView ivPic,ivPicOn,ivPictrue;
	/**
	 * Comment page number sent to the server. Nothing in this class changes it, so only page 1
	 * (ten items) is ever requested.
	 */
	private int pageConment = 1;
	/**
	 * True while the comment tab is showing. initData reads it so that a refresh does not jump
	 * away from the comments to the chapter tab.
	 */
	private boolean isRl3;
	/**
	 * stepNum is the chapter index from the detail reply that BuyCourseDo opens, and mPosition is
	 * the last chapter opened from the list, which onRestart reports.
	 */
	private int statusb,stepNum,cost,mPosition;
	/**
	 * Static, so the timer posts run through one Handler for the whole class. That is why
	 * onRestart and onDestroy both remove the runnable explicitly.
	 */
	private static Handler handler = new Handler();	
	private PublicModel pm;
	private ProgressDialog waitdialog = null;
	private String filePath;
	private TextView mTitle;
	private SwipeRefreshLayout sw;
	private String NewUrl="";
	/**
	 * Seconds counted by runnable since a chapter was opened. onRestart compares it with 3 and
	 * then resets it.
	 */
	private int i;
	/**
	 * Adds one to i and reposts itself one second later, so i roughly counts the seconds spent
	 * away in the opened chapter until removeCallbacks stops it.
	 */
	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			i++;
			handler.postDelayed(this, 1 * 1000);
		}
	};
	
	/**
	 * Called when the user comes back from a chapter viewer. The timer is stopped first so i no
	 * longer changes while it is checked.
	 */
	@Override
	protected void onRestart() {
	  super.onRestart();
	  handler.removeCallbacks(runnable);
	  try{
	  // Reports the chapter only in course mode and only after more than three ticks. For example,
	  // returning after two seconds just reloads the detail, while returning after ten seconds
	  // posts uid, kcid and the chapter id.
	  if(t.equals("1")&&i>3){
		  handler.removeCallbacks(runnable); 
			// data.get(mPosition) throws if the chapter list is empty. The outer catch then logs
			// the error, and neither the report nor the reload happens.
			Param[] params = new Param[] {
					new Param("uid", uid),
					new Param("kcid", kcid),
					new Param("zjid", data.get(mPosition).id)
					};
			OkHttpClientManager
			.postAsyn(
					"http://learn.example/MApi/StudyApi.asmx/KCUserZhangJieAdd",
					params, new OkHttpClientManager.ResultCallback<String>() {
						@Override
						public void onError(Request request, Exception e) {

						}

						@Override
						public void onResponse(String response) {
							// The server wraps its answer, so Xml2String.Do turns the raw response
							// into the JSON text that JSONObject parses next.
							String s = Xml2String.Do(response);
						     try {
						    	 JSONObject  jsonObject=new JSONObject(s);
						    	 String message = jsonObject.getString("message");
						    	 if(message.equals("1")){
						    		 PUB.wlog.e(jsonObject.get("messagestr"));
						    	 }
						    	 PUB.wlog.e(jsonObject.get("messagestr"));
								// Reloads the detail after any parsed reply, whatever the message
								// value, so ustatusid and the test button reflect the report.
								initData();
							} catch (JSONException e) {
								e.printStackTrace();
							}
							
						}
					})
					;
		  }else{
			  initData();
		  }
		  // Reset after both branches so the next chapter opening counts from zero again.
		  i=0;
	  }catch(Exception e){
		  e.printStackTrace();
	  }

	}
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_learn_detail);
		// From API 19 the status bar is made translucent, and the header is padded by the status
		// bar height so its content does not sit under the bar.
		if(DataManager.version>=19){
			int top =getStatusHeight.Do(this); 
			findViewById(R.id.inheader).setPadding(0, top, 0, 0); 
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		sw = (SwipeRefreshLayout) findViewById(R.id.sw);
		// Pull-to-refresh reloads the detail and the comments, and in course mode the chapters
		// too. t is assigned further down in onCreate, but this listener only fires after onCreate
		// has returned.
		sw.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				initData();
				initConmentView();
				if(t.equals("1")){
				GetData();
				}
			}
		});
		//设置进度条的颜色变化
		sw.setColorScheme(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
		// Shown at once and dismissed by GetConmentData's callbacks, on success or error, so it
		// covers the first comment load.
		waitdialog = new ProgressDialog(LearnDetailActivity.this, ProgressDialog.THEME_HOLO_LIGHT);					
		waitdialog.setMessage("玩命加载中...");
		waitdialog.setIndeterminate(true); // 设置ProgressDialog 的进度条是否不明确
		waitdialog.setCancelable(true); // 设置ProgressDialog 是否可以按退回键取消
		waitdialog.show();
		initView();
		// initData assigns kcid from the intent before it posts its request. The UrlHtml line
		// further down depends on that, because it reads kcid right after.
		initData();
		// Asks the scroll view to bring the course picture into view, so the screen opens at the
		// top rather than at a focused child lower down.
		mScrollView.requestChildFocus(ivPictrue, null);
		mRatingBar2.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
			@Override
			public void onRatingChanged(RatingBar RatingBar, float count,
					boolean fromUser) {
			   // The rating is cut to a whole number and written back, so a half-star choice such
			   // as 3.5 snaps to 3 and only whole stars are submitted.
			   starNum=(int)count;
			   mRatingBar2.setRating(starNum);
			}
		});
		tvBack.setBackground(getResources().getDrawable(R.drawable.top_left_2x));
		tvBack.setVisibility(View.VISIBLE);
		rlBack=(RelativeLayout)findViewById(R.id.rlBack);
		rlBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					// Clears the app cache before leaving. Any exception is swallowed so that
					// finish() still runs.
					DataCleanManager.clearAllCache(LearnDetailActivity.this);
				} catch (Exception e) {
					
				}
				
				finish();
			}
		});
		
		rlHome=(RelativeLayout)findViewById(R.id.rlHome);
		rlHome.setOnClickListener(new View.OnClickListener() {
			
			@SuppressLint("ShowToast")
			@Override
			public void onClick(View arg0) {
				try{
					 // s is "1" when the course is already a favourite, so the tap removes it.
					 // Otherwise CollectDo adds it. Both paths swap ivPic and ivPicOn only when
					 // the server answers with message "1".
					 if(s.equals("1")){
						 Param[] params = new Param[] {
									new Param("uid", MainActivity.md.uid), new Param("id", kcid), new Param("authkey", MainActivity.md.authkey), new Param("tablename", "KC_KeCheng") };
							OkHttpClientManager
									.postAsyn("https://learn.example/mapi/UserApi.asmx/KeChengFavDelete", params, new OkHttpClientManager.ResultCallback<String>() {
										@Override
										public void onError(Request request, Exception e) {
											PUB.wlog.e("e:"+e);
										}
										@Override
										public void onResponse(String response) {
											// This local s shadows the favourite field, which is
											// why the success branch writes
											// LearnDetailActivity.this.s explicitly.
											String s = Xml2String.Do(response);
											PUB.tlog.d(s);
											MsgModel model=new Gson().fromJson(s, MsgModel.class);
											if(model.message.equals("1")){
												LearnDetailActivity.this.s="0";
												 ivPic.setVisibility(View.VISIBLE);
												 ivPicOn.setVisibility(View.GONE);
											}else{
												ToastUtil.show(getApplicationContext(), "取消收藏失败");
											}
										}

									});
					 }else{
						 CollectDo();
					 }
				}catch(Exception e){
					
				}
				
				

			}
		});
		
		btnStartLearn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				BuyCourse();
			}
		});
		
		btnDown.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// On a non-WiFi network the stored WiFiTip preference decides whether to warn.
				// "true" or an empty value shows the dialog, and any other value goes straight to
				// the download.
				if(!PUB.isWifiConnected(LearnDetailActivity.this)){
	          		 String WiFiTip=PUB.SharedPreferences(LearnDetailActivity.this, "WiFiTip","#read");
	          		 PUB.wlog.d("WiFiTip:"+WiFiTip);
	          		 if(WiFiTip.equals("true")||WiFiTip.equals("")){
	          			 new AlertDialog.Builder(LearnDetailActivity.this,ProgressDialog.THEME_HOLO_LIGHT).setTitle("温馨提示")
	   					.setMessage("当前环境为非WiFi模式，下载会消耗过多数据流量哦(●-●)，是否前往设置？")
	   					.setPositiveButton("立即前往", new DialogInterface.OnClickListener() {
	   						// The positive button only opens system settings and does not
	   						// download. The user has to tap the button again afterwards.
	   						public void onClick(DialogInterface dialog, int which) {
	   							Intent intent = new Intent(Settings.ACTION_SETTINGS);
		   						startActivity(intent);
	   						}
	   					}).setNegativeButton("忽略", new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								PUB.wlog.d("Wifi:false:忽略下载");
								// Course mode downloads the course file with a progress dialog.
								// Case mode opens filePath from the server for preview through
								// openKeJian, according to kctypeshow.
								if(t.equals("1")){
									downLoadFile();
			                   }else{
			               		String url="http://learn.example"+filePath;
			                   	openKeJian(url);
			                   }
							}
						}).setCancelable(false).show();
	          		 }else{
	          			 PUB.wlog.d("Wifi:false:下载");
	          			 if(t.equals("1")){
								downLoadFile();
		                   }else{
		               		String url="http://learn.example"+filePath;
		                   	openKeJian(url);
		                   }
				} }else{
					PUB.wlog.d("Wifi:true:下载");
					if(t.equals("1")){
					downLoadFile();
                   }else{
               		String url="http://learn.example"+filePath;
                   	openKeJian(url);
                   }
					
				}
			}
		});
		// Built with the kcid already set by initData and the logged-in uid from MainActivity.md.
		// initData loads it into mWebView1 only when the server reports ispass "1".
		UrlHtml="http://learn.example/m/studybody.aspx?id="+kcid+"&u="+MainActivity.md.uid;
		t = getIntent().getStringExtra("t");
		// Course mode: fetches the chapter list and attaches the chapter adapter. GetData is
		// called before adapter2 is assigned, but its callback runs later, after the adapter
		// exists.
		if (t.equals("1")) {
			tvTitle.setText("在线课程");
			mWebView1.clearCache(true);
			GetData();
			adapter2 = new LearnDetailView12Adapter2(this);
			mListView.setAdapter(adapter2);
			mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
					try {
						// ustatusid "0" means the course has not been started, so the tap switches
						// to the intro tab, where the start button is. Otherwise the chapter is
						// remembered for onRestart and opened.
						if(ustatusid.equals("0")){
						ToastUtil.show(LearnDetailActivity.this, "未开始学习课程");
						onClick(rl1);
						}else{
							mPosition=position;
							openFile(position);
						}
					} catch (Exception e) {
					
					}
				}
			});
			initConmentView();
		} else if (t.equals("2")) {
			btnDown.setText("内容预览");
			tvTitle.setText("精品案例");
			tv_a.setText("案例简介");
			tv_c.setText("案例评价");
			rl2.setVisibility(View.GONE);
			btnStartLearn.setVisibility(View.GONE);
			btnCeshi.setVisibility(View.GONE);
			initConmentView();
		}
	}
	
	/**
	 * Downloads the course-level file into the SD card folder and shows progress from 0 to 100 in
	 * a horizontal dialog. All file and network work runs on a new thread, and the dialog is
	 * closed through runOnUiThread.
	 */
	protected void downLoadFile() {
		final ProgressDialog dialog = new ProgressDialog(LearnDetailActivity.this, ProgressDialog.THEME_HOLO_LIGHT);
		dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		dialog.setMax(100);
		dialog.show();

		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Makes sure the ZaiXianKeCheng folder exists under DataManager.RootPath.
					// mkdir creates only that last folder, not missing parents.
					String destFileDir= DataManager.RootPath + "ZaiXianKeCheng" + "/";
					File dirRoot = new File(destFileDir);
					if (!dirRoot.exists()) {
						dirRoot.mkdir();
					}
					// Keeps the text after the last slash, so a filePath of "/up/doc/a.pdf" gives
					// "a.pdf".
					final String filename = filePath.substring(filePath.lastIndexOf("/") + 1);
					PUB.wlog.d("filename:"+filename);
					File sdFile = PUB.GetSDPath();
					if (sdFile != null) {
						// This local filePath, the target on the SD card, shadows the field. The
						// next request therefore names the field explicitly as
						// LearnDetailActivity.this.filePath to get the server path.
						final String filePath =sdFile.getPath()+"/ExampleOrg/"+"/ZaiXianKeCheng"+"/"+filename;
						File f = new File(filePath);
						PUB.wlog.d("filePath:"+ filePath);
						URLConnection conn = PUB.GetUrlFileSize("http://learn.example"+LearnDetailActivity.this.filePath);
						long fileSize=conn.getContentLength();
						// getSDFreeSize is scaled by 1024 × 1024 to compare with the byte length,
						// so a value of 2 becomes 2,097,152 bytes. The 1024L literals keep the
						// product in long arithmetic.
						long SDFreeSize=PUB.getSDFreeSize()*1024L*1024L;
						PUB.wlog.d("fileSize:"+fileSize+"--SDFreeSize："+ SDFreeSize);
								if(SDFreeSize>= fileSize) {
									// A missing file is downloaded. An existing file is downloaded
									// again only if its size differs from the reported length, and
									// an equal size just reports it as already downloaded.
									if (!f.exists()) {
										PUB.wlog.d("执行下载!");
										InputStream is = conn.getInputStream();
										if (is == null) {
											throw new RuntimeException("stream is null");
										}
										FileOutputStream fos = null;
										int downLoadFileSize = 0;
										try {
											fos = new FileOutputStream(filePath);
											byte[] buf = new byte[1024];
											int numread;
											while ((numread = is.read(buf)) != -1) {
												fos.write(buf, 0, numread);
												downLoadFileSize = downLoadFileSize + numread;
												// Percentage from bytes read. For example, 512,000
												// of 1,024,000 bytes gives 512,000 × 100 / 1,024,000
												// = 50. The 100L keeps the multiplication in long.
												dialog.setProgress((int) ((downLoadFileSize * 100L)/ fileSize));
											}
										} finally {
											if (fos != null) fos.close();
											is.close();
										}
										// Toasts and dismissing the dialog must happen on the UI
										// thread, so the worker thread posts them here.
										runOnUiThread(new Runnable() {
											public void run() {
												ToastUtil.show(	LearnDetailActivity.this,"下载完成!文件位置在：/ExampleOrg/ZaiXianKeCheng/"	+ filename);
												dialog.dismiss();
											}
										});
										try {
											is.close();
										} catch (final Exception ex) {
											Log.e("tag", "error: " + ex.getMessage(), ex);
										}
									}else{
										long sdFileSize = PUB.getFileSize(f);
					            		   PUB.wlog.d("sdFileSize:"+sdFileSize);
					            		   if(sdFileSize!=fileSize){
										       PUB.wlog.d("执行下载!");
										       InputStream is = conn.getInputStream();
										       if (is == null) {
										    		throw new RuntimeException("stream is null");
										  		}
										        FileOutputStream fos = null;
										        int downLoadFileSize = 0;
										        try {
										        	fos = new FileOutputStream(filePath);
										        	byte[] buf = new byte[1024];
										        	int numread;
										        	while ((numread = is.read(buf)) != -1) {
										     			fos.write(buf, 0, numread);
										     			downLoadFileSize = downLoadFileSize + numread;
										     			dialog.setProgress((int) ((downLoadFileSize * 100L)/ fileSize));
										    		}
										        } finally {
										        	if (fos != null) fos.close();
										        	is.close();
										        }
										    	runOnUiThread(new Runnable(){
										      		public void run(){
										    			ToastUtil.show(LearnDetailActivity.this,"下载完成!文件位置在：/ExampleOrg/ZaiXianKeCheng/"	+ filename);
										    			dialog.dismiss();
										       		}
										   		});
										    		try {
										     			is.close();
										   		}catch (final Exception ex){
										     			Log.e("tag", "error: " + ex.getMessage(),ex);
										   		}
					            		   }else{
					            			   runOnUiThread(new Runnable(){
										   	        public void run(){
										   				dialog.dismiss();
										   				ToastUtil.show(LearnDetailActivity.this,"已经下载!文件位置在：/ExampleOrg/ZaiXianKeCheng/"	+ filename);
										   			}
										   		});	  
					            		   }
									}
								}else{
							           runOnUiThread(new Runnable() {
										public void run() {
											dialog.dismiss();
											ToastUtil.show(LearnDetailActivity.this,"抱歉!您的SD卡存储空间不足，请清理重试!");
										}
									});
						         }
								} else {
									runOnUiThread(new Runnable() {
										public void run() {
											dialog.dismiss();
											ToastUtil.show(	LearnDetailActivity.this,"抱歉!未安装SD卡!");

										}
									});
								}
						
					} catch (final Exception e) {
						Log.e("err", "ClientProtocolException" + e);
						e.printStackTrace();
						runOnUiThread(new Runnable() {
							public void run() {
								dialog.dismiss();
								ToastUtil.show(LearnDetailActivity.this,"下载失败!请保持网络是否畅通!");
							}
						});
					}
			}
		}).start();
	}

	/**
	 * Downloads a file into the ZaiXianKeCheng folder under DataManager.RootPath through
	 * SmallFileDownLoad, which checks length and free space before it fetches.
	 */
	protected void Do(String urlpath) {
		PUB.wlog.d("下载小文件");
		String destFileDir = DataManager.RootPath + "ZaiXianKeCheng" + "/";
		SmallFileDownLoad(urlpath, destFileDir);
	}

	/**
	 * Picks the viewer from kctypeshow: "2" and "3" open CustomPlayerActivity with the URL, the
	 * local path and the title, "1" opens WebCoreActivity, and any other value is passed to
	 * PUB.UseWpsOpenFile.
	 */
	private void openKeJian(String url) {
		if(kctypeshow.equals("2")||kctypeshow.equals("3")){
			if(kctypeshow.equals("2")){
				Intent intent = new Intent(LearnDetailActivity.this, CustomPlayerActivity.class);
				intent.putExtra("url", url);
				intent.putExtra("filePath", filePath);
				intent.putExtra("playVedioTitle",	title);
				startActivity(intent);
			}
			if(kctypeshow.equals("3")){
				Intent intent = new Intent(LearnDetailActivity.this, CustomPlayerActivity.class);
				intent.putExtra("url", url);
				intent.putExtra("filePath", filePath);
				intent.putExtra("playVedioTitle",title);
				startActivity(intent);
			}
		}else{
			if(kctypeshow.equals("1")){
			  Intent intent = new Intent(LearnDetailActivity.this, WebCoreActivity.class);
			  intent.putExtra("title", "课程详情");
			  intent.putExtra("url", url);
			  startActivity(intent);
			}else{
				PUB.UseWpsOpenFile(this,url);
			}
		} 
	}

	/**
	 * Starts the stay timer that onRestart checks, then opens chapter position with the same
	 * viewer rules as openKeJian. The chapter's own filelink and title are used, and nothing
	 * happens when the chapter list is empty.
	 */
	private void openFile(int position) {
		handler.postDelayed(runnable, 1 * 1000);
		if(data.size()!=0){
			 urlpath = "http://learn.example"+data.get(position).filelink.toString();
			 PUB.wlog.d("urlpath:"+urlpath);
			 String title=data.get(position).title.toString();
             File sdFile = PUB.GetSDPath();
             // The local file name is the last URL segment. The player receives the matching SD
             // card path as filePath alongside the URL.
             String filename = urlpath.substring(urlpath.lastIndexOf("/") + 1);
             String filePath = sdFile.getPath()+"/ExampleOrg/"+"/ZaiXianKeCheng"+"/"+filename;
			 String fileType=kctypeshow;
			 if(fileType.equals("2")||fileType.equals("3")){
				if(fileType.equals("2")){
				Intent intent = new Intent(LearnDetailActivity.this, CustomPlayerActivity.class);
				intent.putExtra("url", urlpath);
				intent.putExtra("filePath", filePath);
				intent.putExtra("playVedioTitle", data.get(position).title);
				startActivity(intent);
				}
				if(fileType.equals("3")){
					Intent intent = new Intent(LearnDetailActivity.this, CustomPlayerActivity.class);
					intent.putExtra("url", urlpath);
					intent.putExtra("filePath", filePath);
					intent.putExtra("playVedioTitle",data.get(position).title);
					startActivity(intent);
				}
			 }else{
				 if(kctypeshow.equals("1")){
					  Intent intent = new Intent(this, WebCoreActivity.class);
					  intent.putExtra("title", "课程详情");
					  intent.putExtra("url", urlpath);
					  startActivity(intent);
					}else{
						PUB.UseWpsOpenFile(this,urlpath);
					}
			 }
          }
		}
 	/**
 	 * Checks the length and free space on a worker thread, then hands the fetch to the OkHttp
 	 * download delegate. The downloaded file is opened through PUB.openFile when it arrives.
 	 */
 	private void SmallFileDownLoad(final String urlpath, final String destFileDir) {
		new Thread() {
			@Override
			public void run() {
						File sdFile = PUB.GetSDPath();
						PUB.wlog.d("sdFile:"+sdFile);
						if (sdFile != null) {
							try {
								long SDFreeSize=PUB.getSDFreeSize()*1024L*1024L;
								URL myURL = new URL(urlpath);
								URLConnection conn = myURL	.openConnection();
								conn.connect();
								long fileSize = conn.getContentLength();
						    	PUB.wlog.d("文件大小fileSize："+fileSize);
							    // Only a known, positive length that is smaller than the free
							    // space, scaled to bytes, is fetched. A length of -1 or 0 returns
							    // without any message.
							    if(fileSize>0&&SDFreeSize>fileSize){
								    String filename = urlpath.substring(urlpath.lastIndexOf("/") + 1);
								    PUB.wlog.d("文件名filename："+filename);
								    DownLoad(urlpath,destFileDir,filename);
							    }else{
								return;
							}
						   } catch (Exception e) {
							e.printStackTrace();
						}

					}
					// This Thread subclass was made without a Runnable, so super.run() does
					// nothing here.
					super.run();
				}
			private void DownLoad(String urlpath, String destFileDir,String filename) {
				OkHttpClientManager.getInstance().getDownloadDelegate().downloadAsyn(
						urlpath,  destFileDir,filename,new OkHttpClientManager.ResultCallback<String>() {
							@Override
							public void onError(Request request, Exception e) {
								PUB.wlog.e("下载失败e:"+e);
									if(e instanceof SocketTimeoutException){
										ToastUtil.show(LearnDetailActivity.this,"下载失败!请保持网络是否畅通!");
									}
								   }
							@Override
							public void onResponse(String response) {
								PUB.wlog.d("response:"+response);
								// response is the value the download delegate returns, and it is
								// passed to PUB.openFile as the file to open. When no app opens
								// it, the user is told which kind of viewer is missing.
								boolean isOpen=PUB.openFile(LearnDetailActivity.this, response);
								if (!isOpen) {
									if (kctypeshow.equals("1")) {
										runOnUiThread(new Runnable() {
											@Override
											public void run() {
												Toast.makeText(LearnDetailActivity.this,"您没有安装图片查看器，无法打开！请您下载安装！",Toast.LENGTH_LONG).show();
											}
										});
									} else {
										runOnUiThread(new Runnable() {
											@Override
											public void run() {
												Toast.makeText(LearnDetailActivity.this,"您没有安装WPS，无法打开！请您下载安装！",Toast.LENGTH_LONG).show();
											}
										});
										// For non-image course types the user is also sent to a
										// WPS download page in the stock browser. This call does
										// not run on the UI thread.
										String Url = "http://mo.wps.cn/dl/?v=cn00563";
										Uri uri = Uri.parse(Url);
										Intent intent = new Intent(Intent.ACTION_VIEW, uri);
										intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
										startActivity(intent);
									}
								}
							       }
								});
				   }
			}.start();
	}
	
   /**
    * Fetches the course detail for the uid and the kcid extra and copies the reply into the fields
    * that the buttons, tabs and downloads read. Any exception while parsing the reply is
    * swallowed, leaving the fields as they were.
    */
   private void initData() {
	  try{
		uid=MainActivity.md.uid.toString();
		kcid=getIntent().getStringExtra("kcid");
		PUB.wlog.d("kcid:"+kcid);
		Param[] params = new Param[] { new Param("uid", uid),  new Param("kcid", kcid)};
		OkHttpClientManager
		.postAsyn("http://learn.example/mapi/StudyApi.asmx/GetKeChengDetail", params,new OkHttpClientManager.ResultCallback<String>() {
					@Override
					public void onError(Request request, Exception e) {
						PUB.wlog.e("e:"+e);
						sw.setRefreshing(false);
					}
					@Override
					public void onResponse(String response) {
						try {
						String s=Xml2String.Do(response);
						PUB.wlog.d("response:"+s);
						sw.setRefreshing(false);	
						pm=new Gson().fromJson(s, PublicModel.class);
						// ispass decides access. "1" loads the intro page, and anything else shows
						// a dialog that cannot be cancelled and whose button closes the activity.
						if(pm.ispass.equals("1")){
							WebViewSet.SetViewAttribute(UrlHtml, mWebView1);
						}else{
							new AlertDialog.Builder(LearnDetailActivity.this,ProgressDialog.THEME_HOLO_LIGHT).setTitle("温馨提醒")
							.setMessage("此课程仅限指定用户查看")
							.setCancelable(false)
							.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									finish();
								}
							}).show();
						}
						if(pm.message.equals("1")){
	                     String rstarNum=pm.commentscore;
	                     // An empty commentscore shows zero stars. Otherwise the text is parsed as
	                     // a float, so "4.5" shows four and a half stars.
	                     if(rstarNum.equals("")) mRatingBar.setRating(0);
	                     else mRatingBar.setRating(Float.parseFloat(rstarNum));
	                     title=pm.title;
	                     mTitle.setText(pm.title);
	                     ImageLoaderUtils.loadImage(LearnDetailActivity.this, "http://learn.example"+pm.imgpath, ivPictrue);
	                     //收藏是否
	                     LearnDetailActivity.this.s=pm.isfav;
	                     PUB.wlog.d("是否收藏:"+LearnDetailActivity.this.s);
	                     if(LearnDetailActivity.this.s.equals("1")){
	                    	 	ivPic.setVisibility(View.GONE);
	                     		ivPicOn.setVisibility(View.VISIBLE);
	                     		PUB.wlog.d("已收藏");
	                     }else{
	                     		ivPic.setVisibility(View.VISIBLE);
	                     		ivPicOn.setVisibility(View.GONE);
	                     		PUB.wlog.d("未收藏");
	                     }
	                     filePath=pm.filepath.toString();
	                     // An empty filepath leaves nothing to download, so the button is greyed
	                     // out and made unclickable.
	                     if("".equals(filePath)){
	                    	 btnDown.setClickable(false);
	                    	 btnDown.setBackgroundResource(R.drawable.btn_gray_t);
	                     }
	                     costxuefen=pm.scoreneed.toString();//学习所需积分
	                     stepNum=pm.stepNum;
	                     // scoreneed must be numeric. A non-numeric value throws here, and the
	                     // code after it (type, status, buttons) is skipped by the silent catch.
	                     cost=Integer.parseInt(costxuefen);
	                     //课程类型
	                     kctypeshow=pm.kctypeshow.toString();
	                     //学习状态
	                     ustatusid=pm.ustatusid.toString();
	                     // ustatusid "2" offers the in-class test and "3" offers its result. Other
	                     // values grey the button but keep the test label. onClick still uses "3"
	                     // to pick the result page.
	                     if(ustatusid.equals("2")){
	                    	 btnCeshi.setVisibility(View.VISIBLE);
	                    	 btnCeshi.setBackgroundResource(R.color.main);
	                    	 btnCeshi.setText("随堂小测");
	                     }else if(ustatusid.equals("3")){
	                    	 btnCeshi.setVisibility(View.VISIBLE);
	                    	 btnCeshi.setBackgroundResource(R.color.main);
	                    	 btnCeshi.setText("测试结果");
	                     }else{
	                    	 btnCeshi.setBackgroundColor(LearnDetailActivity.this.getResources().getColor(R.color.gray));
	                    	 btnCeshi.setText("随堂小测");
	                     }
	                     //已开始学习，直接切换到第二选项卡
					  	 if(!ustatusid.equals("0")&&t.equals("1")&&!isRl3){
						  	 onClick(rl2);
							 btnStartLearn.setEnabled(false);
							 btnStartLearn.setVisibility(View.GONE);
					  		}
					  	 statusbuy=pm.statusbuy.toString();
					  	 statusb=Integer.parseInt(statusbuy);
						}else{
					  	  //没有数据情况
					   	  ToastUtil.show(LearnDetailActivity.this, pm.messagestr);
					  	 }
						} catch (Exception e) {
						}
					}
					 });
		 }catch(Exception e){
			 
		 }
      }

	private void BuyCourse() {
		// Free courses ("0" points) start straight away. Otherwise the cost is shown in a confirm
		// dialog, and "否" just closes it.
		if(costxuefen.equals("0")){
			BuyCourseDo();
		}else{
			new AlertDialog.Builder(this,ProgressDialog.THEME_HOLO_LIGHT).setTitle("温馨提醒")
			.setMessage("此课程需"+costxuefen+"积分，点击开始学习后开始计时，在规定时间内学习完可获得X学分，是否继续?")
			.setCancelable(false)
			.setPositiveButton("是", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					BuyCourseDo();
				}
			}).setNegativeButton("否", null).show();
			
		}
	}
	
	/**
	 * Asks the server to start or buy the course. Replies "1" and "3" both count as started, so
	 * ustatusid becomes "1" locally without waiting for a detail reload.
	 */
	private void BuyCourseDo() {
		Param[] params = new Param[] { new Param("uid", uid),
				new Param("kcid", kcid) };
		OkHttpClientManager
				.postAsyn(
						"http://learn.example/mapi/UserApi.asmx/KeChengScoreBuy",
						params, new OkHttpClientManager.ResultCallback<String>() {
							@Override
							public void onError(Request request, Exception e) {
								PUB.SetNetDialogshow(LearnDetailActivity.this);
							}

							@Override
							public void onResponse(String response) {
								String s = Xml2String.Do(response);
								PUB.wlog.d("response:" + s);
								PublicModel pm=new Gson().fromJson(s, PublicModel.class);
								if(pm.message.equals("1")||pm.message.equals("3")){
									ustatusid="1";
									if(t.equals("1")){
										onClick(rl2);
										btnStartLearn.setEnabled(false);
										btnStartLearn.setVisibility(View.GONE);
										// stepNum from the detail reply is used as an index into
										// the chapter list, so that chapter opens and the stay
										// timer starts.
										openFile(stepNum);
									}
									}else if(pm.message.equals("2")){
									
								}else if(pm.message.equals("0")){
									ToastUtil.show(LearnDetailActivity.this, pm.messagestr);
									}
								// messagestr is shown for every reply, so a "0" reply shows the
								// same text twice.
								ToastUtil.show(LearnDetailActivity.this, pm.messagestr);
									}
			                      });
		}
	
	/**
	 * Starts the comment request and then builds the adapter. The reply arrives asynchronously,
	 * after adapter3 has been assigned, which is why its callback can notify it.
	 */
	private void initConmentView() {
		GetConmentData();
		adapter3 = new ConmentAdapter(this, data3,mListView3);
		// The adapter asks for a detail reload through this listener, for example so that the
		// average star rating can change.
		adapter3.setListener(new ConmentAdapter.OnUpdateListener() {
			@Override
			public void onUpdate() {
				initData();
			}
		});
		mListView3.setAdapter(adapter3);
		ViewSetTool.setListViewHeightBasedOnChildren(mListView3);
	}

	/**
	 * Binds every view field used by the other methods. It must run before anything that touches
	 * them, which is why onCreate calls it ahead of initData. The tab and comment views route
	 * their clicks to onClick.
	 */
	private void initView() {
		tvBack=(TextView)findViewById(R.id.tvBack);
		tvTitle=(TextView)findViewById(R.id.tvTitle);
		ivPic=(ImageView)findViewById(R.id.ivPic);
		ivPicOn=(ImageView)findViewById(R.id.ivPicOn);
    	tvHome=(TextView)findViewById(R.id.tvHome);
    	ivPictrue=(ImageView)findViewById(R.id.ivPictrue);
    	mTitle=(TextView)findViewById(R.id.mTitle);
    	btnStartLearn=(Button)findViewById(R.id.btnStartLearn);
   	    btnCeshi=(Button)findViewById(R.id.btnCeshi);
   	    btnDown=(Button)findViewById(R.id.btnDown);
   	    llBtn=(LinearLayout)findViewById(R.id.llBtn);
   	    llwebview1=(LinearLayout)findViewById(R.id.llwebview1);
   	    llwebview2=(LinearLayout)findViewById(R.id.llwebview2);
   	    llview02=(LinearLayout)findViewById(R.id.llview02);
   	    llConment=(LinearLayout)findViewById(R.id.llConment);
		rl1=(RelativeLayout)findViewById(R.id.rl1);
		rl2=(RelativeLayout)findViewById(R.id.rl2);
		rl3=(RelativeLayout)findViewById(R.id.rl3);
		Cursor1=(TextView)findViewById(R.id.Cursor1);
		Cursor2=(TextView)findViewById(R.id.Cursor2);
		Cursor3=(TextView)findViewById(R.id.Cursor3);
        tv_a = (TextView) findViewById(R.id.tv_a);
		tv_b = (TextView) findViewById(R.id.tv_b);
		tv_c = (TextView) findViewById(R.id.tv_c);
        mWebView1 = (WebView) findViewById(R.id.mWebView1);
        mRatingBar2 = (RatingBar) findViewById(R.id.mRatingBar2);
        btnConmont = (Button) findViewById(R.id.btnConmont);
        CommontContent = (EditText) findViewById(R.id.CommontContent);
        mRatingBar = (RatingBar) findViewById(R.id.mRatingBar);
        mListView3 = (MyListView) findViewById(R.id.mListView3);
        mListView = (MyListView) findViewById(R.id.mListView);
        mScrollView = (ScrollView) findViewById(R.id.mScrollView);
        btnCeshi.setOnClickListener(this);
        rl1.setOnClickListener(this);
		rl2.setOnClickListener(this);
		rl3.setOnClickListener(this);
		btnConmont.setOnClickListener(this);
		CommontContent.setOnClickListener(this);
   	    

	}

	@Override
	public void onClick(View arg0) {
		// Handles the three tabs, the test button and the comment controls. Each tab shows exactly
		// one of llwebview1, llview02 and llwebview2, marks its label red and its cursor visible,
		// and sets llBtn and llConment.
		switch (arg0.getId()) {
		case R.id.rl1:
			// Both branches below do the same thing, so tapping the intro tab always shows it,
			// whatever was visible before.
			isRl3 = false;
			if (llwebview1.getVisibility() == View.GONE) {
				llwebview1.setVisibility(View.VISIBLE);
				llwebview2.setVisibility(View.GONE);
				llview02.setVisibility(View.GONE);
				tv_a.setTextColor(getResources().getColor(R.color.red));
				tv_b.setTextColor(getResources().getColor(R.color.dark));
				tv_c.setTextColor(getResources().getColor(R.color.dark));
				Cursor1.setVisibility(View.VISIBLE);
				Cursor2.setVisibility(View.GONE);
				Cursor3.setVisibility(View.GONE);
           		llBtn.setVisibility(View.VISIBLE);
           		llConment.setVisibility(View.GONE);
			} else {
				llwebview1.setVisibility(View.VISIBLE);
				llwebview2.setVisibility(View.GONE);
				llview02.setVisibility(View.GONE);
				tv_a.setTextColor(getResources().getColor(R.color.red));
				tv_b.setTextColor(getResources().getColor(R.color.dark));
				tv_c.setTextColor(getResources().getColor(R.color.dark));
				Cursor1.setVisibility(View.VISIBLE);
				Cursor2.setVisibility(View.GONE);
				Cursor3.setVisibility(View.GONE);
               llBtn.setVisibility(View.VISIBLE);
               llConment.setVisibility(View.GONE);
			}
			break;
		case R.id.btnCeshi:
			// The test pages receive kcid, uid and authkey as query parameters. Status "3" opens
			// the result page, and any other status opens the test itself.
			if(ustatusid.equals("3")){
			  String url="https://learn.example/M/CeshiResult.aspx?id="+kcid+"&u="+MainActivity.md.uid+"&d=1&k="+MainActivity.md.authkey;
			  Intent intent = new Intent(this, WebCoreActivity.class);
			  intent.putExtra("title", "测试结果");
			  intent.putExtra("url", url);
			  startActivity(intent);	
			}else{
		 	  String url="https://learn.example/M/CeShi.aspx?id="+kcid+"&u="+MainActivity.md.uid+"&d=1&k="+MainActivity.md.authkey;
		 	  Intent intent = new Intent(this, WebCoreActivity.class);
		 	  intent.putExtra("title", "随堂小测");
		 	  intent.putExtra("url", url);
		 	  startActivity(intent);
			}
			break;
		// Unlike the other tabs, this one changes nothing when the chapter list is already
		// visible.
		case R.id.rl2:
			isRl3 = false;
			if (llview02.getVisibility() == View.GONE) {
				llview02.setVisibility(View.VISIBLE);
				llwebview1.setVisibility(View.GONE);
				llwebview2.setVisibility(View.GONE);
				tv_a.setTextColor(getResources().getColor(R.color.dark));
				tv_b.setTextColor(getResources().getColor(R.color.red));
				tv_c.setTextColor(getResources().getColor(R.color.dark));
				Cursor1.setVisibility(View.GONE);
				Cursor2.setVisibility(View.VISIBLE);
				Cursor3.setVisibility(View.GONE);
               llBtn.setVisibility(View.GONE);
               llConment.setVisibility(View.GONE);
			}
           break;
		case R.id.rl3:
			// Set before the views change so that a detail reply arriving later does not switch to
			// the chapter tab.
			isRl3 = true;
			if (llwebview2.getVisibility() == View.GONE) {
				llwebview2.setVisibility(View.VISIBLE);
				llwebview1.setVisibility(View.GONE);
				llview02.setVisibility(View.GONE);
				tv_a.setTextColor(getResources().getColor(R.color.dark));
				tv_b.setTextColor(getResources().getColor(R.color.dark));
				tv_c.setTextColor(getResources().getColor(R.color.red));
				Cursor1.setVisibility(View.GONE);
				Cursor2.setVisibility(View.GONE);
				Cursor3.setVisibility(View.VISIBLE);
               llBtn.setVisibility(View.GONE);
               llConment.setVisibility(View.VISIBLE);
			} else {
				llwebview2.setVisibility(View.VISIBLE);
				llwebview1.setVisibility(View.GONE);
				llview02.setVisibility(View.GONE);
				tv_a.setTextColor(getResources().getColor(R.color.dark));
				tv_b.setTextColor(getResources().getColor(R.color.dark));
				tv_c.setTextColor(getResources().getColor(R.color.red));
				Cursor1.setVisibility(View.GONE);
				Cursor2.setVisibility(View.GONE);
				Cursor3.setVisibility(View.VISIBLE);
               llBtn.setVisibility(View.GONE);
               llConment.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.CommontContent:
			CommontContent.setFocusable(true);
			CommontContent.setCursorVisible(true);
			break;
		case R.id.btnConmont:
			// The cursor is hidden right after sending, while the request is still running. A
			// successful reply also clears the text and the stars.
			SubmitConmont();
			CommontContent.setCursorVisible(false);
			break;
			default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.d(getClass().getName(), "---------onResume ");
	}

	@Override
	protected void onDestroy() {
		// The handler is static, so a timer left posted would keep ticking after this screen is
		// gone. It is removed before the activity is torn down.
		handler.removeCallbacks(runnable);
		super.onDestroy();
	}

	/**
	 * 获取评论1页
	 */
	private void GetConmentData() {
		// Requests page pageConment with ten comments for kcid. On message "1" the list contents
		// are replaced, so refreshing never duplicates rows.
		try {
			Param[] params = new Param[] {
			new Param("kcid", kcid),
			new Param("page", pageConment + ""),
			new Param("pagesize", "10") };
			OkHttpClientManager
					.postAsyn( "http://learn.example/mapi/StudyApi.asmx/KeChengCommentList",
							params, new OkHttpClientManager.ResultCallback<String>() {
								@Override
								public void onError(Request request, Exception e) {
								    // Closes the loading dialog from onCreate on error too, then
								    // shows the network error dialog.
								    waitdialog.dismiss();
								    PUB.SetNetDialogshow(LearnDetailActivity.this);
								}

								@Override
								public void onResponse(String response) {
									String s = Xml2String.Do(response);
									PUB.wlog.d("response:" + s);
									ConmentModel cm=new Gson().fromJson(s, ConmentModel.class);
									if(cm.message.equals("1")){
										data3.clear();
										data3.addAll(cm.getData());
										adapter3.notifyDataSetChanged();
									} 
									waitdialog.dismiss();
								} });
		} catch (Exception e) {
		}
		
	}

	/**
	 * Validates before posting. A rating of 0 gives "请评分!", empty text gives "请输入评论内容", and only
	 * when both are set is the comment sent with uid, kcid and the star count.
	 */
	private void SubmitConmont() {
		try {
			    String MSG = "";
		  		String uid = MainActivity.md.uid;
		  		String content = CommontContent.getEditableText().toString();
		  		PUB.wlog.d("starNum："+starNum+"----content:"+content);
		  		if (starNum == 0) {
			  		MSG = "请评分!";
		  		} else if (content.equals("")) {
			  		MSG = "请输入评论内容";
		  		} else {
				  	Param[] params = new Param[] { new Param("uid", uid),
						new Param("kcid", kcid),
						new Param("content", content),
						new Param("starnum", starNum + "") };
			     OkHttpClientManager
					.postAsyn(
							"http://learn.example/mapi/StudyApi.asmx/KeChengCommentAdd",
							params, new OkHttpClientManager.ResultCallback<String>() {
								@Override
								public void onError(Request request, Exception e) {
									PUB.SetNetDialogshow(LearnDetailActivity.this);
								}

								@Override
								public void onResponse(String response) {
									try {
									String s = Xml2String.Do(response);
									PUB.wlog.d("response:" + s);
									JSONObject json = StringToJson.getObjectFromString(s);
									String message = json.getString("message");
									String messagestr = json.getString("messagestr");
									// The server uses "2" for success here. The form is reset, the
									// detail is reloaded, the comment tab is shown and the
									// comments are fetched again.
									if (message.equals("2")) {
										ToastUtil.show(LearnDetailActivity.this, "提交成功!");
										mRatingBar2.setRating(0);
										CommontContent.setText("");
										initData();
										onClick(rl3);
										data3.clear();
										initConmentView();
									} else {
										ToastUtil.show(LearnDetailActivity.this, messagestr);
									}} catch (Exception e) {
									}
								}
							         });
		              }
					// MSG stays empty when the request was sent, so a toast appears only for a
					// validation failure.
					if (MSG.equals("")) {	
					} else {
						ToastUtil.show(LearnDetailActivity.this, MSG);
					}
			} catch (Exception e) {
					
			}
	}
	/**
	 * Adds the course to favourites. Only a "1" reply sets the flag and swaps the icons, and
	 * errors are only logged.
	 */
	protected void CollectDo() {
		try {
			Param[] params = new Param[] { new Param("uid", MainActivity.md.uid),new Param("kcid", kcid)};
			OkHttpClientManager
					.postAsyn("http://learn.example/mapi/UserApi.asmx/KeChengFavAdd", params, new OkHttpClientManager.ResultCallback<String>() {
						@Override
						public void onError(Request request, Exception e) {
							PUB.wlog.e("e:"+e);
						}

						@Override
						public void onResponse(String response) {
							String s = Xml2String.Do(response);
							PUB.wlog.d("response："+s);
							PublicModel pm=new Gson().fromJson(s, PublicModel.class);
							if(pm.message.equals("1")){							
								LearnDetailActivity.this.s="1";
								ivPic.setVisibility(View.GONE);
								ivPicOn.setVisibility(View.VISIBLE);
							}
						}
					});
		}catch(Exception e){
			
		}

	}
	/**
	 * Fetches the chapter list for kcid and replaces data in place on message "1". On error the
	 * old list stays.
	 */
	private void GetData() {
		try {
			Param[] params = new Param[] {
			new Param("kcid", kcid) };
			OkHttpClientManager
					.postAsyn( "http://learn.example/mapi/StudyApi.asmx/GetKeChengZhangJie",
							params, new OkHttpClientManager.ResultCallback<String>() {
								@Override
								public void onError(Request request, Exception e) {
									PUB.wlog.e("e:"+e);
								}

								@Override
								public void onResponse(String response) {
									String s = Xml2String.Do(response);
									PUB.wlog.d("response:" + s);
									Gson gson=new Gson();
									LearnDetailView12Model sm=gson.fromJson(s, LearnDetailView12Model.class);
									if (sm.message.equals("1")) {
										data.clear();
										data.addAll(sm.getData());
										adapter2.notifyDataSetChanged();
										}
									}
								});
		} catch (Exception e) {
		}

	}

	/**
	 * Chapter list adapter that reads the outer data list directly. It also holds the row-level
	 * download helpers, whose progress is drawn into the row's ViewHolder.
	 */
	class LearnDetailView12Adapter2 extends BaseAdapter {
		private Context mContext;
		String FileUrl;
		public LearnDetailView12Adapter2(Context paramContext) {
			this.mContext = paramContext;
		}

		public int getCount() {
			// data is never null in this class, so the count is simply the number of chapters
			// fetched so far.
			return (data == null) ? 0 : data.size();
		}

		public Object getItem(int paramInt) {
			return data.get(paramInt);
		}

		public long getItemId(int paramInt) {
			return paramInt;
		}

		public class ViewHolder {
			TextView itemLeng;
			TextView itemNumber;
			TextView itemTime;
			TextView itemTitle;
			ImageView ivDown;
			ImageView ivDownOn;
			ProgressBar pbDownload;
			RelativeLayout rlDown;
			TextView tvProcess;
		}

		/**
		 * Inflates a row once and keeps its views in a ViewHolder tag for reuse. The per-row
		 * download button starts hidden and disabled.
		 */
		public View getView(final int position, View paramView,
				ViewGroup paramViewGroup) {
			final ViewHolder holder;
			if (paramView == null) {
				paramView = LayoutInflater.from(this.mContext).inflate(
						R.layout.item_learn_detail_view12, null);
				holder = new ViewHolder();
				holder.itemNumber = ((TextView) paramView
						.findViewById(R.id.itemNumber));
				holder.itemTitle = ((TextView) paramView
						.findViewById(R.id.itemTitle));
				holder.itemTime = ((TextView) paramView.findViewById(R.id.itemTime));
				holder.ivDown = ((ImageView) paramView
						.findViewById(R.id.ivDown));
				holder.ivDownOn = ((ImageView) paramView
						.findViewById(R.id.ivDownOn));
				holder.rlDown = ((RelativeLayout) paramView
						.findViewById(R.id.rlDown));
				holder.itemLeng = ((TextView) paramView
						.findViewById(R.id.itemLeng));
				holder.pbDownload = ((ProgressBar) paramView
						.findViewById(R.id.pbDownload));
				holder.tvProcess = ((TextView) paramView
						.findViewById(R.id.tvProcess));
				holder.rlDown.setEnabled(false);
				holder.rlDown.setVisibility(View.GONE);
				holder.pbDownload.setVisibility(View.GONE);
				// The click listener is attached only when the row is first inflated, so it keeps
				// the position of that first binding.
				holder.rlDown.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						final int Position = position;
						final String filelink = "http://learn.example"
								+ data.get(position).filelink.toString();
						final String destFileDir = DataManager.RootPath
								+ "ZaiXianKeCheng" + "/";
						
						// Same WiFi rule as the course download button. Each path also requires
						// the course to be started: status "0" shows a toast and switches to the
						// intro tab.
						if(!PUB.isWifiConnected(LearnDetailActivity.this)){
		              		 String WiFiTip=PUB.SharedPreferences(LearnDetailActivity.this, "WiFiTip","#read");
		              		 PUB.wlog.d("WiFiTip:"+WiFiTip);
		              		 if(WiFiTip.equals("true")||WiFiTip.equals("")){
		              			  new AlertDialog.Builder(LearnDetailActivity.this,ProgressDialog.THEME_HOLO_LIGHT).setTitle("温馨提示")
		  	   					  .setMessage("当前环境为非WiFi模式，下载会消耗过多数据流量哦(●-●)，是否前往设置？")
		  	   					  .setPositiveButton("立即前往", new DialogInterface.OnClickListener() {
		  	   						  public void onClick(DialogInterface dialog, int which) {
		  	   							  Intent intent = new Intent(Settings.ACTION_SETTINGS);
		  		   						 startActivity(intent);
		  	   						  }
		  	   					  }).setNegativeButton("忽略", new DialogInterface.OnClickListener() {
									
								  @Override
								  public void onClick(DialogInterface dialog, int which) {
										PUB.wlog.d("Wifi:false:忽略下载");
										if(ustatusid.equals("0")){
											ToastUtil.show(LearnDetailActivity.this, "未开始学习课程");
											LearnDetailActivity.this.onClick(rl1);
										}else{
											ProgressBarDownLoad(Position,filelink, destFileDir,holder);
										}
								  }
							     }).setCancelable(false).show();
		              		 }else{
		              			PUB.wlog.d("Wifi:false:下载");
		              			if(ustatusid.equals("0")){
									ToastUtil.show(LearnDetailActivity.this, "未开始学习课程");
									LearnDetailActivity.this.onClick(rl1);
								}else{
									ProgressBarDownLoad(Position,filelink, destFileDir,holder);
								}
							} 
						}else{
							PUB.wlog.d("Wifi:true:下载");
							if(ustatusid.equals("0")){
								ToastUtil.show(LearnDetailActivity.this, "未开始学习课程");
								LearnDetailActivity.this.onClick(rl1);
							}else{
								ProgressBarDownLoad(Position,filelink,destFileDir, holder);
							}
						}
						}
				});
				paramView.setTag(holder);
			} else {
				holder = (ViewHolder) paramView.getTag();
			}
			holder.itemNumber.setText(data.get(position).sortnum+"");
			holder.itemTitle.setText(data.get(position).title);
			holder.itemTime.setText(data.get(position).longtime);
			String kctypeshow=data.get(position).kctypeshow;
			// Only types "2" and "3" show the duration. Other chapter types hide the time field.
			if(kctypeshow.equals("2")||kctypeshow.equals("3")){
				holder.itemTime.setVisibility(View.VISIBLE);
				holder.itemTime.setText(data.get(position).longtime);	
			}else{
				holder.itemTime.setVisibility(View.GONE);
			}
			// lenfile is a size in KB. Values above 1024 are shown as MB rounded half-up to two
			// places, so 1536 gives "1.5MB" and 1024 gives "1024KB".
			String lenfile=data.get(position).lenfile;
			int leng=Integer.parseInt(lenfile);
			if(leng>1024){
			   BigDecimal bd = new BigDecimal((double) leng / (double) 1024).setScale(2, BigDecimal.ROUND_HALF_UP);
			   holder. itemLeng.setText(bd.doubleValue()+ "MB");
			}
			if(leng<=1024)   holder. itemLeng.setText(leng+ "KB");
			return paramView;
	    }
		/**
		 * Downloads one chapter on a worker thread. Progress reaches the row through the Handler
		 * below, which is built while the thread object is constructed and so belongs to the
		 * calling thread.
		 */
		private void ProgressBarDownLoad(final int position,final String filelink, final String destFileDir, final ViewHolder holder) {
			new Thread() {
			    private long fileSize;
			    private String filename;//每个下载各用自己的文件名
				// Message codes: 0 starts a download, 1 is progress, 2 is done, 4 means already
				// present, 5 means not enough space, 6 means no SD card and 7 means unknown size.
				final Handler handler = new Handler() {
					@Override
					public void handleMessage(Message msg) {
						if (!Thread.currentThread().isInterrupted()) {
							switch (msg.what) {
							// Case 0 has no break, so it also runs case 1's first progress update
							// right after setting the bar maximum to 100.
							case 0:
								ToastUtil.show(mContext, "下载!");
						    	holder.pbDownload.setMax(100);
						    	holder.rlDown.setClickable(false);
							case 1:
								int progress = downLoadFileSize;
								holder.ivDown.setVisibility(View.GONE);
								holder.tvProcess.setVisibility(View.VISIBLE);
								holder.ivDownOn.setVisibility(View.VISIBLE);
								holder.pbDownload.setProgress(progress);
								// Percent from bytes, for example 300,000 of 1,200,000 gives 25.
								// The bar itself receives the raw byte count against a maximum of
								// 100.
								int result=(int) ((downLoadFileSize * 100L)/ fileSize);
								holder.tvProcess.setText("已下载"+result+"%");
								holder.rlDown.setClickable(false);
								break;
							case 2:
								ToastUtil.show(mContext, "下载完成!");
								holder.ivDown.setVisibility(View.GONE);
								holder.tvProcess.setText("下载完成!");
								holder.ivDownOn.setVisibility(View.VISIBLE);
								holder.rlDown.setClickable(false);
								break;
							case 4:
								ToastUtil.show(mContext, "已经下载!");
								break;
							case 5:
								ToastUtil.show(mContext, "抱歉!您的SD卡存储空间不足，请清理重试!");
								break;
							case 6:
								ToastUtil.show(mContext, "抱歉!未安装SD卡!");
								break;
							case 7:
								ToastUtil.show(mContext, "无法获知文件大小");
								break;
							}
						}
						super.handleMessage(msg);
					}	
				};

				private int downLoadFileSize;

				@Override
				public void run() {
						try {
							File dirRoot = new File(destFileDir);
							if (!dirRoot.exists()) {
								dirRoot.mkdir();
							}
							filename = filelink.substring(filelink.lastIndexOf("/") + 1);
							PUB.wlog.d("filename:"+filename);
							File sdFile=PUB.GetSDPath();
							if (sdFile != null) {
								final String filePath = sdFile.getPath()+ "/ExampleOrg/" + "/ZaiXianKeCheng" + "/" + filename;
								File f = new File(filePath);
								PUB.wlog.d("filePath:"+filePath);
								URLConnection conn = PUB.GetUrlFileSize(filelink);
								fileSize=conn.getContentLength();
								// An unknown size only produces the code 7 toast. The checks below
								// still run with that value.
								if (fileSize <= 0) sendMsg(7);
								long SDFreeSize=PUB.getSDFreeSize()*1024L*1024L;
								PUB.wlog.d("fileSize:"+fileSize+"--SDFreeSize："+ SDFreeSize);
							    // Same checks as downLoadFile: enough free space (MB scaled to
							    // bytes), then a missing file or a size mismatch triggers
							    // down_file, while an equal size reports code 4.
							    if(SDFreeSize>=fileSize) {
							    	if (!f.exists()) {
							    		PUB.wlog.d("执行下载!");
							    		down_file(filelink,destFileDir,conn);
							    	} else {
							    		long sdFileSize = PUB.getFileSize(f);
							    		PUB.wlog.d("sdFileSize:"+sdFileSize);
							    		if (sdFileSize!= fileSize) {
							    			PUB.wlog.d("执行下载!");
							    			down_file(filelink,destFileDir,conn);
							    		}else{
							    			 sendMsg(4);
							    		}
									   }
								}else{
									 sendMsg(5);
								}
							} else {	
								 sendMsg(6);
							}
						} catch (Exception e) {
							Log.e("err", "ClientProtocolException" + e);
							e.printStackTrace();
						}
				
			}
				                        // Sends one of the codes listed on the handler. Each call
				                        // creates a fresh Message.
				                        public void sendMsg(int i) {
					                      Message message = new Message();
					                      message.what = i;
					                      handler.sendMessage(message);
				                           }	
				                   // Streams conn into destFileDir plus the file name in 1 KB
				                   // chunks. It sends code 0 before the loop, code 1 after every
				                   // chunk and code 2 after both streams are closed.
				                   public void down_file(String url, String path,URLConnection conn) throws IOException {
					                            InputStream is = conn.getInputStream();
					                                 if (is == null) {
					                            throw new RuntimeException("stream is null");
					                                     }
					                         FileOutputStream fos = null;
					                         try {
					                         fos = new FileOutputStream(path + filename);
					                          byte[] buf = new byte[1024];
					                          int numread;
					                          // Reset before the first chunk so code 0 and code 1
					                          // start the progress at zero.
					                          downLoadFileSize = 0;
					                          sendMsg(0);//下载并显示进度条
			                                   while ((numread = is.read(buf)) != -1) {
						                           fos.write(buf, 0, numread);
						                           downLoadFileSize = downLoadFileSize + numread;
						                           sendMsg(1);
				                                  }
				                                  } finally {
				                           try {
					                           is.close();
				                           } catch (final Exception ex) {
					                           Log.e("tag", "error: " + ex.getMessage(),ex);
			                                       }
				                                  	if (fos != null) fos.close();
				                                  }
				                           sendMsg(2);
		                              }
			}.start();
	}
		private void BigFileDownLoad(final int position,final String filelink, final String destFileDir) {
	}
		/**
		 * Like the activity's SmallFileDownLoad, but sizes are in units of 1,000,000 bytes. A
		 * 2,500,000-byte file counts as 2, and anything under 1,000,000 bytes counts as 0, so it
		 * fails the fileSize>0 test and is not fetched.
		 */
		private void SmallFileDownLoad(final int position,final String filelink, final String destFileDir) {
			new Thread() {
				private String filename;//每个下载各用自己的文件名
				@Override
				public void run() {
							File sdFile = PUB.GetSDPath();
							PUB.wlog.d("sdFile:"+sdFile);
							if (sdFile != null) {
								try {
									int SDFreeSize=(int)PUB.getSDFreeSize();
									URL myURL = new URL(filelink);
									URLConnection conn = myURL	.openConnection();
									conn.connect();
									// Integer division keeps whole units only, so 2,999,999 bytes
									// becomes 2.
									int fileSize = conn.getContentLength()/1000000;
							    	PUB.wlog.d("文件大小fileSize："+fileSize);
								    if(fileSize>0&&SDFreeSize>fileSize){
									    filename = filelink.substring(filelink.lastIndexOf("/") + 1);
									    PUB.wlog.d("文件名filename："+filename);
									    DownLoad(filelink,destFileDir,filename);
								    }else{
									return;
								}
							   } catch (Exception e) {
							}

						}
						super.run();
					}
				private void DownLoad(String filelink, String destFileDir,String filename) {
					OkHttpClientManager.getInstance().getDownloadDelegate().downloadAsyn(
							filelink,  destFileDir,filename,new OkHttpClientManager.ResultCallback<String>() {
								@Override
								public void onError(Request request, Exception e) {
									PUB.wlog.e("下载失败e:"+e);
										if(e instanceof SocketTimeoutException){
											ToastUtil.show(mContext,"下载失败!请坚持网络是否畅通!");
										}
									   }
								@Override
								public void onResponse(String response) {
									PUB.wlog.d("response:"+response);
									ToastUtil.show(mContext,"下载完成!");
								}
									   });
					   }
				}.start();
			}
				/**
				 * A thread that downloads the chapter at Position into the given row views. Its
				 * click handler checks size and space on a helper thread and then starts this
				 * thread, whose run() writes the file.
				 */
				public class DownLoadThread extends Thread implements View.OnClickListener{
			    URLConnection conn;
			    private ProgressBar pbDownload1;
			    private ImageView ivDown1,ivDownOn1;
			    private TextView tvProcess1;
				private int Position,fileSize;
				private int downLoadFileSize=0;
				private String filename;//每个下载各用自己的文件名
				private boolean isStart=false;
				
				/**
				 * Keeps the row's views and chapter index so that onClick, run() and the handler
				 * all update the same row.
				 */
				public  DownLoadThread(ProgressBar pbDownload,ImageView ivDown,ImageView ivDownOn,TextView tvProcess,int position) {
					 pbDownload1=pbDownload;
					 ivDown1=ivDown;
					 ivDownOn1=ivDownOn;
					 tvProcess1=tvProcess;
					 Position=position;
				}	
				@Override
				public void onClick(View v) {
					ivDown1.setVisibility(View.GONE);
					ivDownOn1.setVisibility(View.VISIBLE);
					tvProcess1.setVisibility(View.VISIBLE);
					ivDownOn1.setClickable(false);
					new Thread(){
						 @Override
						public void run() {
							String filelink = data.get(Position).filelink.toString();
			    			String destFileDir = DataManager.RootPath+ "ZaiXianKeCheng" + "/";
							try {
								File dirRoot = new File(destFileDir);
								if (!dirRoot.exists()) {
									dirRoot.mkdir();
								}
								filename = filelink.substring(filelink.lastIndexOf("/") + 1);
								PUB.wlog.d("filename:"+filename);
								File sdFile=PUB.GetSDPath();
								if (sdFile != null) {
									String filePath = sdFile.getPath()+ "/ExampleOrg/" + "/ZaiXianKeCheng" + "/" + filename;
									File f = new File(filePath);
									PUB.wlog.d("filePath:"+filePath);
									 URL myURL = new URL(filelink);
								     conn = myURL.openConnection();
								     conn.connect();
									 // Sizes here are whole units of 1,000,000 bytes, and they are
									 // compared with getSDFreeSize without scaling.
									 fileSize = conn.getContentLength()/ 1000000;
									 if (fileSize <= 0)	sendMsg(7);
									 int SDFreeSize=(int)PUB.getSDFreeSize();
									 PUB.wlog.d("fileSize:"+fileSize+"--SDFreeSize："+ SDFreeSize);
								     if(SDFreeSize>=fileSize) {
								    	if (!f.exists()) {
								    		// A Thread can be started only once. A second start on
								    		// the same object throws IllegalThreadStateException,
								    		// which the catch below logs.
								    		DownLoadThread.this.start();
								    		PUB.wlog.d("执行下载!");
								    	} else {
								    		// The local copy is compared in the same whole units,
								    		// so files that differ by less than 1,000,000 bytes
								    		// can count as equal and report code 4.
								    		int sdFileSize=(int)PUB.getFileSize(f)/ 1000000;
								    		PUB.wlog.d("sdFileSize:"+sdFileSize);
								    		if (sdFileSize!= fileSize) {
								    			DownLoadThread.this.start();
								    		}else{
								    			 sendMsg(4);
								    		}
										   }
									}else{
										 sendMsg(5);
									}
								} else {	
									 sendMsg(6);
								}
							} catch (Exception e) {
								Log.e("err", "ClientProtocolException" + e);
								e.printStackTrace();
							}
				
							super.run();
						}	
			    }.start();
			}
				/**
				 * Uses the connection opened in onClick, so it must run only after that helper
				 * thread has called conn.connect().
				 */
				@Override
				public void run() {
					PUB.wlog.d("run");
			    	String filelink = data.get(Position).filelink.toString();
			    	String destFileDir = DataManager.RootPath+ "ZaiXianKeCheng" + "/";
					try {
							down_file(filelink,destFileDir,conn);
						} catch (IOException e) {
							e.printStackTrace();
						}
                     super.run();
	            }
					
				/**
				 * Same codes as the row handler, plus 8. Case 0 sets the bar maximum in units of
				 * 1,000,000 bytes and falls through into case 1.
				 */
				final Handler handler = new Handler() {
					@Override
					public void handleMessage(Message msg) {
						if (!Thread.currentThread().isInterrupted()) {
							switch (msg.what) {
							case 0:
								ToastUtil.show(mContext, "下载!");
						    	pbDownload1.setMax(fileSize);
							case 1:
								// Progress in whole units, for example 3,000,000 bytes read of a
								// 6-unit file gives 3 and then 3 × 100 / 6 = 50 percent.
								int progress = downLoadFileSize/1000000;
								pbDownload1.setProgress(progress);
								int result=progress* 100/fileSize;
								PUB.wlog.d("progress:"+progress+"----result："+ result);
								tvProcess1.setText("已下载"+result+"%");
								break;
							case 2:
								ToastUtil.show(mContext, "下载完成!");
								ivDown1.setVisibility(View.GONE);
								pbDownload1.setVisibility(View.GONE);
								tvProcess1.setText("下载完成!");
								ivDownOn1.setVisibility(View.VISIBLE);
								break;
							case 4:
								ToastUtil.show(mContext, "已经下载!");
								break;
							case 5:
								ToastUtil.show(mContext, "抱歉!您的SD卡存储空间不足，请清理重试!");
								break;
							case 6:
								ToastUtil.show(mContext, "抱歉!未安装SD卡!");
								break;
							case 7:
								ToastUtil.show(mContext, "无法获知文件大小!");
								break;
							case 8:
								ToastUtil.show(mContext, "请不要重复下载!");
								break;
							}
						}
						super.handleMessage(msg);
					}
				};
				/**
				 * Writes the stream to destFileDir plus the file name in 1 KB chunks. It signals
				 * start, each chunk and completion through sendMsg, and closes both streams even
				 * when a read fails.
				 */
				public void down_file(String url, String path,URLConnection conn)throws IOException {
						    InputStream is = conn.getInputStream();
						    if (is == null) {
								throw new RuntimeException("stream is null");
					        }
			                FileOutputStream fos = null;
			                try {
			                fos = new FileOutputStream(path + filename);
			                byte[] buf = new byte[1024];
			                int numread;
			                downLoadFileSize = 0;
			                sendMsg(0);
					         while ((numread = is.read(buf)) != -1) {
						                fos.write(buf, 0, numread);
						                downLoadFileSize = downLoadFileSize + numread;
						                sendMsg(1);
					         }
					         } finally {
					   try {
						     is.close();
						} catch (final Exception ex) {
						     Log.e("tag", "error: " + ex.getMessage(),ex);
						}
					         	if (fos != null) fos.close();
					         }
					        sendMsg(2);
		       }
				/**
				 * Posts a code to this thread's handler so that the row views are updated on the
				 * thread that built the handler.
				 */
				public void sendMsg(int i) {
		                   Message message = new Message();
		                   message.what = i;
		                   handler.sendMessage(message);
	            }
		}
	}
}
