/*
 * Runs a timed online exam screen: it checks that the user may take the exam, loads the questions,
 * shows them in five sections, records answers and posts them to the server. onCreate sends the
 * authorization request (DoKaoshiAuth) and the question request (InitData); both run
 * asynchronously. When the questions arrive, InitView and GridViewDataIt fill the five data lists
 * and the answer-sheet grids, and InitListView attaches the question adapters. Each question is a
 * map in data_list1..4 or data_list6. Its "status" ("a" not done, "b" done) and "tag" (the answer)
 * are shared by the question rows, the grid cells, updataListIt, MyWatcher and submitAnswer. The
 * countdown starts only after the data has loaded and the user has confirmed; timeout, a confirmed
 * back press and hand-in all end in submitAnswer.
 */
package com.quavifen.huaxin.fragmentd;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quavifen.huaxin.MainActivity;
import com.quavifen.huaxin.R;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import dykj.data.DataManager;
import dykj.model.KaoShiDetail_Model;
import dykj.model.KaoShiItem_Model;
import dykj.model.MsgModel;
import dykj.tool.MyListView;
import dykj.tool.MyLogger;
import dykj.tool.PUB;
import dykj.tool.ToastUtil;
import dykj.tool.getStatusHeight;
import dykj.util.OkHttpClientManager;
import dykj.util.OkHttpClientManager.ResultCallback;
import dykj.util.Xml2String;
import dykj.web.WebCoreActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * One activity holds the whole exam: the countdown, the network calls, the question adapters for
 * each section and the answer-sheet grids that track progress.
 */
public class ExamActivity extends Activity {

	/**
	 * Root scroll container for all question lists; answer-sheet cells scroll it to computed
	 * offsets, and lifting a finger on it moves focus to edtTest.
	 */
	private ScrollView svMain;
	private MyListView lv_item1,lv_item2,lv_item3,lv_item4;
	private ListView lv_item5;
	
	private TextView tvExamName,tvDoing,tvCountdown;
	private TextView tv_a,tv_b,tv_c,tv_d,tv_e;
	private TextView tv_a1,tv_b1,tv_c1,tv_d1,tv_e1;
	private ImageView imgBtn;
	private EditText edtTest;
	private LinearLayout llOpen;
	/**
	 * True while the answer-sheet panel llOpen is visible; toggleAnswerSheet flips it together
	 * with the panel visibility and the button image.
	 */
	private Boolean isOpen = false; 
	
	public static final MyLogger log = MyLogger.tlog();
	
	private BaseAdapter adapter1,adapter2,adapter3,adapter4,adapter6;
	/**
	 * Parsed question payload, null until the GetKaoShiItem response arrives; every question
	 * adapter's getView reads it, so rows appear only once InitData has completed.
	 */
	private KaoShiItem_Model model;
	/**
	 * Exam id taken from the launching intent's "id" extra, sent as ksid in all three requests and
	 * placed in the result page address.
	 */
	private String ID;
	/**
	 * Serialized answers rebuilt by submitAnswer, in the form id#tag entries joined by semicolons.
	 */
	private String askjson = "";
	/**
	 * Local start time formatted as yyyy-MM-dd HH:mm:ss, captured in onCreate and posted with the
	 * answers.
	 */
	private String timestart;
	/**
	 * Both flags must be true before the countdown starts: isInitData once the questions load,
	 * isMakeSure once the user confirms entry.
	 */
	private boolean isInitData,isMakeSure;
	/**
	 * Last measured pixel height of a question row in each section, written by the question
	 * adapters and used by the answer-sheet grids to estimate scroll offsets; HeightAdapter2 is
	 * only ever copied from HeightAdapter1.
	 */
	private int HeightAdapter1,HeightAdapter2,HeightAdapter3,HeightAdapter4,HeightAdapter6;
	/**
	 * Question counts per section, their sum iHeji, and iFinished, the number of questions whose
	 * status is "b"; the header hand-in button works only when iFinished equals iHeji.
	 */
	private int iDanxuan,iDuoxuan,iPanduan,iZhuguan,iTianKong,iHeji,iFinished;
	
	/**
	 * rec counts the countdown seconds already shown; delayMillis is the interval between ticks.
	 */
	private int rec = 0,delayMillis =  1000;
	/**
	 * Exam length in minutes; InitData overwrites it from the server's limitday before the
	 * countdown can start.
	 */
	private int Mins = 120; //120分钟
	/**
	 * Main-thread handler that drives the countdown ticks; onDestroy clears them from it.
	 */
	private Handler handler = new Handler();
	/**
	 * Countdown tick: each run shows the time left and reposts itself after delayMillis; once rec
	 * reaches Mins*60 it stops reposting and submits. Example with Mins 120 (7200 s) and rec 61:
	 * 7139 s remain, shown as 118′59″.
	 */
	private Runnable runnable = new Runnable() {
		
		@SuppressLint("SimpleDateFormat")
		public void run() {
			if (rec < Mins * 60) {
				
				int mintue = (Mins * 60 - rec) / 60;//分钟  
				int second = (Mins * 60 - rec) % 60;//秒钟
				
				tvCountdown.setText("倒计时："+ mintue + "′" + second +"″");// 文本切换
				
				// Reposting here is what keeps the loop alive; once the else branch runs nothing
				// reposts, so submission happens a single time from this path.
				handler.postDelayed(this,delayMillis);//循环
				rec++;
			} else {
				tvCountdown.setText("倒计时：00′00″");
				// On timeout the answers are submitted however many questions are finished; the
				// completeness check of the hand-in button does not apply here.
				submitAnswer(); // 到时后提交数据
			}
		}
	};
	
	/**
	 * Per-question state for single-choice questions; each map holds the id, the numbered text,
	 * the status ("a" not done, "b" done) and the tag, which is the chosen letter.
	 */
	private List<Map<String, Object>> data_list1 = new ArrayList<Map<String,Object>>();
	/**
	 * Appends one map per single-choice question to data_list1, numbers titles from 1 and returns
	 * that same list; model and iDanxuan must already be set.
	 */
	public List<Map<String, Object>> getData1(){
		for (int i = 0; i < iDanxuan; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("id", model.data1.get(i).stid);
			map.put("text", (i+1)+"." +model.data1.get(i).title);
			map.put("status", "a");
			map.put("tag", "");
			data_list1.add(map);
		}
		return data_list1;
	}
	/**
	 * Multiple-choice state; the tag holds the checked letters in order, joined by commas, e.g.
	 * "A,C".
	 */
	private List<Map<String, Object>> data_list2 = new ArrayList<Map<String,Object>>();
	public List<Map<String, Object>> getData2(){
		for (int i = 0; i < iDuoxuan; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("id", model.data2.get(i).stid);
			map.put("text", (i+1)+"." +model.data2.get(i).title);
			map.put("status", "a");
			map.put("tag", "");
			data_list2.add(map);
		}
		return data_list2;
	}
	/**
	 * True/false state; the tag is "A" for the first option and "B" for the second.
	 */
	private List<Map<String, Object>> data_list3 = new ArrayList<Map<String,Object>>();
	public List<Map<String, Object>> getData3(){
		for (int i = 0; i < iPanduan; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("id", model.data3.get(i).stid);
			map.put("text", (i+1)+"." +model.data3.get(i).title);
			map.put("status", "a");
			map.put("tag", "");
			data_list3.add(map);
		}
		return data_list3;
	}
	/**
	 * Subjective-question state; the tag is the raw text typed into the answer box.
	 */
	private List<Map<String, Object>> data_list4 = new ArrayList<Map<String,Object>>();
	public List<Map<String, Object>> getData4(){
		for (int i = 0; i < iZhuguan; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("id", model.data4.get(i).stid);
			map.put("text", (i+1)+"." +model.data4.get(i).title);
			map.put("status", "a");
			map.put("tag", "");
			data_list4.add(map);
		}
		return data_list4;
	}
	/**
	 * Fill-in state; besides the common keys each map stores itemNum (the number of blanks) and,
	 * once its row is shown, an "answers" array with one string per blank; the tag joins the
	 * blanks with "|".
	 */
	private List<Map<String, Object>> data_list6 = new ArrayList<Map<String,Object>>();
	/**
	 * Works like getData1, but also copies each question's itemnum, which ListviewAdapter6 unboxes
	 * with an int cast.
	 */
	public List<Map<String, Object>> getData6(){
		for (int i = 0; i < iTianKong; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("id", model.data6.get(i).stid);
			map.put("text", (i+1)+"." +model.data6.get(i).title);
			map.put("status", "a");
			map.put("tag", "");
			map.put("itemNum", model.data6.get(i).itemnum);
			data_list6.add(map);
		}
		return data_list6;
	}
	
	/**
	 * Called from both the data response and the confirm dialog; only a call that finds both flags
	 * true posts the runnable, so the countdown starts with whichever of the two events happens
	 * later.
	 */
	private void startDown(){
		if (isInitData && isMakeSure){
			handler.postDelayed(runnable, delayMillis);//每秒运行一次
		}		
	}
	
	@SuppressLint({ "NewApi", "SimpleDateFormat" })
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_exam);
		// On API 19 and later the status bar is made translucent, so the header is padded by the
		// status bar height to keep its content below the bar.
		if(DataManager.version >=19){
			// 状态栏高度
			int statusHeight = getStatusHeight.Do(this);
			findViewById(R.id.header).setPadding(0, statusHeight, 0, 0);
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}

		try {

			// timestart is fixed when the screen opens, not when the countdown begins.
			Date now = new Date();
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			timestart = formatter.format(now);

		} catch (Exception e) {
			log.e(e);
		}
		

		ID = getIntent().getStringExtra("id");
		
		// Authorization runs asynchronously; its dialog decides whether the user enters or the
		// activity finishes.
		DoKaoshiAuth();
		
		tvCountdown = (TextView)findViewById(R.id.tvCountdown);
		llOpen= (LinearLayout)findViewById(R.id.llOpen);
		// The answer sheet starts hidden; only toggleAnswerSheet shows it.
		llOpen.setVisibility(View.GONE);

		 imgBtn = (ImageView)findViewById(R.id.imgBtn);
		 imgBtn.setOnClickListener(new OnClickListener(){
			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				toggleAnswerSheet();
			}
			 
		 });
		 
		// 头部控件
		TextView tvBack,tvTitle,tvHome;
		tvBack = (TextView) findViewById(R.id.tvBack);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvHome = (TextView) findViewById(R.id.tvHome);
		tvBack.setBackground(getResources().getDrawable(R.drawable.top_left_2x));
		tvBack.setVisibility(View.VISIBLE);
		tvHome.setVisibility(View.VISIBLE);
		tvHome.setText("交卷");
		tvTitle.setText("测评");
		// 返回
		findViewById(R.id.rlBack).setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				// Confirming the back dialog calls submitAnswer; the activity closes only if the
				// server accepts the submission, otherwise only its message is toasted.
				new Builder(ExamActivity.this, AlertDialog.THEME_HOLO_LIGHT)       
				.setTitle("确认退出操作")  
				.setMessage("您确定要退出本次测评么？")  
				.setCancelable(false)  
				.setNegativeButton("取消", null)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() { 
				public void onClick(DialogInterface dialog, int which) {	
					// 退出即交卷
					submitAnswer();
				}}).show();
				
			}
			 
		 });
		// 交卷
		findViewById(R.id.rlHome).setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				String Msg = "";
				// Hand-in is allowed only when every question is done; otherwise a toast shows how
				// many remain, e.g. 20 questions with 17 done gives 3.
				if (iHeji == iFinished){
					Msg = "确认交卷";
				}else{
					Msg = "您还有"+(iHeji - iFinished)+ "题没做，不允许交卷";
					
					ToastUtil.show(getApplicationContext(),Msg);
					return;				
				}
				new Builder(ExamActivity.this, AlertDialog.THEME_HOLO_LIGHT)       
				.setTitle("确认交卷操作")  
				.setMessage(Msg)  
				.setCancelable(false)  
				.setNegativeButton("取消", null)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() { 
				public void onClick(DialogInterface dialog, int which) {
					String MSG = "askjson:" + askjson;
					log.d("交卷答案："+ MSG);					
					submitAnswer();
				}}).show();
				
			}
			 
		 });
		 
		 // Called now while the lists are still empty, so each list view has an adapter at once;
		 // InitData calls it again after the lists are filled.
		 InitListView();
		 
		 InitData();
	}
	
	/**
	 * Serializes every question in section order (single, multiple, true/false, subjective,
	 * fill-in) as id#tag separated by semicolons, then posts it with the exam id, start time and
	 * user id.
	 */
	private void submitAnswer() {
		askjson = "";
		for (int i = 0; i < data_list1.size(); i++) {
			askjson = askjson + data_list1.get(i).get("id")+"#"+data_list1.get(i).get("tag")+";";		
		}
		for (int i = 0; i < data_list2.size(); i++) {
			askjson = askjson + data_list2.get(i).get("id")+"#"+data_list2.get(i).get("tag")+";";		
		}
		for (int i = 0; i < data_list3.size(); i++) {
			askjson = askjson + data_list3.get(i).get("id")+"#"+data_list3.get(i).get("tag")+";";		
		}
		for (int i = 0; i < data_list4.size(); i++) {
			askjson = askjson + data_list4.get(i).get("id")+"#"+data_list4.get(i).get("tag")+";";		
		}
		for (int i = 0; i < data_list6.size(); i++) {
			askjson = askjson + data_list6.get(i).get("id")+"#"+data_list6.get(i).get("tag")+";";		
		}
		
		// Drops the trailing semicolon; with no questions askjson stays empty. Example: id 11 with
		// tag "B" and id 12 with tag "A,C" give "11#B;12#A,C".
		if (!askjson.equals("")){
			askjson = askjson.substring(0, askjson.length()-1);
		}
		
		try {
            String URL="http://study.example/mapi/StudyApi.asmx/KaoShiItemAdd";  
             
       	    String ksid = ID;
    	    String uid = MainActivity.md.uid;
       	  
			OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[4];
            params[0] = new OkHttpClientManager.Param("ksid", ksid);
            params[1] = new OkHttpClientManager.Param("askjson", askjson);
            params[2] = new OkHttpClientManager.Param("timestart", timestart);
            params[3] = new OkHttpClientManager.Param("uid", uid);           
            OkHttpClientManager.postAsyn(URL, params, new ResultCallback<String>(){
           
				@Override
				public void onError(Request request, Exception e) {
					ToastUtil.show(getApplicationContext(), "抱歉！请求失败，请检查您的网络是否畅通，再重试刷新！");
				}
				
				@Override
				public void onResponse(String response) {		
					// The response is unwrapped by Xml2String before Gson parses it as JSON into
					// MsgModel.
					String s = Xml2String.Do(response);
					PUB.tlog.d("response:"+s);
					MsgModel model = new Gson().fromJson(s, MsgModel.class);
					// Message "1" means accepted: the exam screen closes and a web page with the
					// result opens, with the exam id, user id and auth key in its address; the
					// server's messagestr is toasted in either case.
					if(model.message.equals("1")){
						finish();	
						String isurl = "https://study.example/M/CePingResult.aspx?id="+ksid+"&u="+MainActivity.md.uid+"&k="+MainActivity.md.authkey;
						Intent intent = new Intent(ExamActivity.this, WebCoreActivity.class);
						intent.putExtra("title", "考试结果");
						intent.putExtra("url", isurl);
						startActivity(intent);	
					}
					ToastUtil.show(getApplicationContext(), model.messagestr);	

				}
			});
        } catch (Exception e) {
        }
		
	}

	/**
	 * Asks the server whether this user may take exam ID; an ispass value other than "1" shows a
	 * notice whose only button closes the activity.
	 */
	private void DoKaoshiAuth() {
		try {
            String URL="http://study.example/mapi/StudyApi.asmx/GetKaoShiDetail";  
   
       	    String ksid = ID;
       	 
			OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[1];
            params[0] = new OkHttpClientManager.Param("ksid", ksid);                     
            OkHttpClientManager.postAsyn(URL, params, new ResultCallback<String>(){
           
				@Override
				public void onError(Request request, Exception e) {
					ToastUtil.show(getApplicationContext(), "抱歉！请求失败，请检查您的网络是否畅通，再重试刷新！");
				}
				@Override
				public void onResponse(String response) {					
					String s = Xml2String.Do(response);
					PUB.tlog.d("response:"+s);
					KaoShiDetail_Model KaoShiDetail_model = new Gson().fromJson(s, KaoShiDetail_Model.class);
					if(!KaoShiDetail_model.ispass.equals("1")){
						new Builder(ExamActivity.this, AlertDialog.THEME_HOLO_LIGHT)       
						.setTitle("温馨提醒")  
						.setMessage("此测评仅限指定用户查看")  
						.setCancelable(false)  
						.setPositiveButton("确定", new DialogInterface.OnClickListener() { 
						public void onClick(DialogInterface dialog, int which) {	
							finish();
						}}).show();	
					}else{
						// The entry dialog warns that there is one attempt and that leaving
						// submits; cancelling closes the activity.
						new Builder(ExamActivity.this, AlertDialog.THEME_HOLO_LIGHT)       
						.setTitle("确认进入测评")  
						.setMessage("仅一次测评机会，中途退出即交卷")  
						.setCancelable(false)  
						.setNegativeButton("取消", new DialogInterface.OnClickListener() { 
						public void onClick(DialogInterface dialog, int which) {	
							finish();
						}})
						.setPositiveButton("确定", new DialogInterface.OnClickListener() { 
						public void onClick(DialogInterface dialog, int which) {
							// Entering also needs a network connection; without one a network
							// dialog is shown, isMakeSure stays false and the countdown does not
							// start.
							if (PUB.checkNetwork(ExamActivity.this)){
								isMakeSure = true;								
								startDown();
							}else{
								PUB.SetNetDialogshow(ExamActivity.this);
							}							
						}}).show();	
					}

				}
			});
        } catch (Exception e) {
        }
		
	}
	/**
	 * Fetches the exam's questions with the exam id and the stored auth key, then builds all
	 * per-question state and views from the response.
	 */
	private void InitData() {
		 try {
	            String URL="https://study.example/mapi/StudyApi.asmx/GetKaoShiItem";  
	           
	       	    String ksid = ID;
	       	    String authkey = MainActivity.md.authkey;
	       	  
				OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[2];
	            params[0] = new OkHttpClientManager.Param("ksid", ksid);
	            params[1] = new OkHttpClientManager.Param("authkey", authkey);               
	            OkHttpClientManager.postAsyn(URL, params, new ResultCallback<String>(){
	           
					@Override
					public void onError(Request request, Exception e) {
						ToastUtil.show(getApplicationContext(), "抱歉！请求失败，请检查您的网络是否畅通，再重试刷新！");
					}

					@Override
					public void onResponse(String response) {					
						String s = Xml2String.Do(response);
						PUB.tlog.d("response:"+s);
						model = new Gson().fromJson(s, KaoShiItem_Model.class);
						
						// When a section's list is null in the payload, size() throws; the catch
						// hides that section's question block and its answer-sheet group and
						// leaves its count at 0.
						try {
							iDanxuan = model.data1.size();
						} catch (Exception e) {
							PUB.tlog.e(e);
							findViewById(R.id.ll_danxuan).setVisibility(View.GONE);
							findViewById(R.id.llg_danxuan).setVisibility(View.GONE);
						}
						try {
							iDuoxuan = model.data2.size();
						} catch (Exception e) {
							PUB.tlog.e(e);
							findViewById(R.id.ll_duoxuan).setVisibility(View.GONE);
							findViewById(R.id.llg_duoxuan).setVisibility(View.GONE);
						}
						try {
							iPanduan = model.data3.size();
						} catch (Exception e) {
							PUB.tlog.e(e);
							findViewById(R.id.ll_panduan).setVisibility(View.GONE);
							findViewById(R.id.llg_panduan).setVisibility(View.GONE);
						}
						try {
							iZhuguan = model.data4.size();
						} catch (Exception e) {
							PUB.tlog.e(e);
							findViewById(R.id.ll_zhuguan).setVisibility(View.GONE);
							findViewById(R.id.llg_zhuguan).setVisibility(View.GONE);
						}
						try {
							iTianKong = model.data6.size();
						} catch (Exception e) {
							PUB.tlog.e(e);
							findViewById(R.id.ll_tiankong).setVisibility(View.GONE);
							findViewById(R.id.llg_tiankong).setVisibility(View.GONE);
						}
						// iHeji is the total that iFinished must reach before the header hand-in
						// button works.
						iHeji = iDanxuan+iDuoxuan+iPanduan+iZhuguan+iTianKong;	
						isInitData = true;
						// limitday is read as whole minutes; Integer.parseInt needs a plain
						// integer string.
						Mins = Integer.parseInt(model.limitday);
						
						// Starts the countdown here only if the user has already confirmed;
						// otherwise the confirm button starts it later.
						startDown(); // 计时开始
						// The order matters: InitView fills the data lists through GridViewDataIt
						// before InitListView gives the question lists new adapters over them.
						InitView();
						InitListView();
						// Replaces the fixed placeholder title that InitView sets.
						tvExamName.setText(model.title);

					}
				});
	        } catch (Exception e) {
	        }
	
	}
	
	@SuppressLint("NewApi")
	private void InitListView() {
		edtTest =(EditText)findViewById(R.id.edtTest);
		svMain = (ScrollView)findViewById(R.id.svMain);
		svMain.setOnTouchListener(new OnTouchListener(){

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				// On every finger lift anywhere in the scroll view, focus moves to edtTest;
				// returning false lets the scroll view still handle the touch.
				if(event.getAction() == MotionEvent.ACTION_UP){
					edtTest.setFocusable(true);
					edtTest.setFocusableInTouchMode(true);
					edtTest.requestFocus();
				}
				
				return false;
			}
			
		});
		
		lv_item1 = (MyListView)findViewById(R.id.lv_item1);
		lv_item2 = (MyListView)findViewById(R.id.lv_item2);
		lv_item3 = (MyListView)findViewById(R.id.lv_item3);
		lv_item4 = (MyListView)findViewById(R.id.lv_item4);
		lv_item5 = (MyListView)findViewById(R.id.lv_item5);
		
		lv_item1.setVisibility(View.VISIBLE);
		lv_item2.setVisibility(View.VISIBLE);
		lv_item3.setVisibility(View.VISIBLE);
		lv_item4.setVisibility(View.VISIBLE);
		lv_item5.setVisibility(View.VISIBLE);
		
		// The question adapters read the data lists directly, so they show whatever those lists
		// hold when getView runs.
		lv_item1.setAdapter(new ListviewAdapter1(this));
		lv_item2.setAdapter(new ListviewAdapter2(this));
		lv_item3.setAdapter(new ListviewAdapter3(this));
		lv_item4.setAdapter(new ListviewAdapter4(this));
		lv_item5.setAdapter(new ListviewAdapter6(this));
	}
	
	/**
	 * Binds the header views and writes each section heading with its question count and
	 * per-question points from the model, then builds the answer sheet.
	 */
	private void InitView() {
		tvExamName= (TextView) findViewById(R.id.tvExamName);
		tvDoing = (TextView) findViewById(R.id.tvDoing);
		tv_a= (TextView) findViewById(R.id.tv_a);
		tv_b= (TextView) findViewById(R.id.tv_b);
		tv_c= (TextView) findViewById(R.id.tv_c);
		tv_d= (TextView) findViewById(R.id.tv_d);
		tv_e= (TextView) findViewById(R.id.tv_e);
		tv_a1= (TextView) findViewById(R.id.tv_a1);
		tv_b1= (TextView) findViewById(R.id.tv_b1);
		tv_c1= (TextView) findViewById(R.id.tv_c1);
		tv_d1= (TextView) findViewById(R.id.tv_d1);
		tv_e1= (TextView) findViewById(R.id.tv_e1);

		tv_a.setText("一、单项选择题(共"+iDanxuan+"小题，每题"+model.fendan+"分)");
		tv_b.setText("二、多选题(共"+iDuoxuan+"小题，每题"+model.fenduo+"分)");
		tv_c.setText("三、判断题(共"+iPanduan+"小题，每题"+model.fenpan+"分)");
		tv_d.setText("五、主观题(共"+iZhuguan+"小题，每题"+model.fenzhu+"分)");
		tv_e.setText("四、填空题(共"+iTianKong+"小题，每题"+model.fentian+"分)");
		tv_a1.setText("共"+iDanxuan+"题");
		tv_b1.setText("共"+iDuoxuan+"题");
		tv_c1.setText("共"+iPanduan+"题");
		tv_d1.setText("共"+iZhuguan+"题");
		tv_e1.setText("共"+iTianKong+"题");
		tvExamName.setText("示例机构组织的本年度综合技术能力提升和职称晋升考试");
		// Progress starts at 0%; updataListIt and MyWatcher rewrite it as answers change.
		tvDoing.setText("已完成：0%");

		GridViewDataIt();
		
	}
	
	
	/**
	 * Single-choice question rows; each getView rebuilds the row from scratch, so a recycled view
	 * never keeps another question's content.
	 */
	public class ListviewAdapter1 extends BaseAdapter{
		public ListviewAdapter1(Context mContext) {
			this.mContext = mContext;
		}
		private Context mContext;
		
		@SuppressLint({ "ViewHolder", "NewApi" })
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			if(convertView==null){
				convertView = LayoutInflater.from(ExamActivity.this).inflate(R.layout.item_examlist, null);	
			}
			
			String[] arr;
			ArrayList<String> al=new ArrayList<String>();
			// Options arrive as one string separated by "##"; "X##Y##Z" yields three radio buttons
			// tagged A, B and C.
			arr = model.data1.get(position).xuanxiang.split("##");
			for(int i=0;i<arr.length;i++)
			{ 
				al.add(arr[i].toString());
			}
			LinearLayout mLinearLayout = (LinearLayout) convertView.findViewById(R.id.main1);
			// Clearing first is needed because the row may be recycled from another position.
			mLinearLayout.removeAllViews();
			final TextView text = new TextView(mContext);
			text.setTextSize(14);
			ViewTreeObserver viewTreeObserver = text.getViewTreeObserver();
			viewTreeObserver.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {

				@Override
				public void onGlobalLayout() {
					text.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				}
			});
			String sText;
			sText = data_list1.get(position).get("text").toString();
			text.setText(sText);

			LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			mLinearLayout.addView(text, params);

			RadioGroup rg = new RadioGroup(mContext);
			// 给编号为position的来初始化之前点中的option
			String tag = data_list1.get(position).get("tag").toString();
			addRadioGroupView(mLinearLayout, rg, al, tag);
			final int mposition = position;
			rg.setOnCheckedChangeListener(new OnCheckedChangeListener(){
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					// The checked button is found through the activity's view tree by its id; its
					// tag is the boxed Character set in addRadioGroupView, unboxed here into a
					// one-letter string.
					RadioButton radioButton = (RadioButton) findViewById(group.getCheckedRadioButtonId());
					String checkedTag = ((char)radioButton.getTag())+"";
					// Passing adapter1, the answer-sheet grid adapter, makes the grid recolour
					// this question's cell.
					updataListIt(adapter1,data_list1, mposition, checkedTag);
				}
			});
			
			// Measuring with unspecified size gives the row's natural height, which is kept as
			// this section's row height for the scroll offsets.
			mLinearLayout.measure(0, 0);
			HeightAdapter1 = mLinearLayout.getMeasuredHeight();
			Log.i("my", HeightAdapter1+"HeightAdapter1");
			
			return convertView;
		}
		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public int getCount() {
			return data_list1.size();
		}
		
	}
	
	/**
	 * Multiple-choice question rows, rebuilt on every getView; the checkboxes and their saved
	 * state come from addCheckBoxView.
	 */
	public class ListviewAdapter2 extends BaseAdapter{
		public ListviewAdapter2(Context mContext) {
			this.mContext = mContext;
		}
		private Context mContext;
		
		@SuppressLint("ViewHolder")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if(convertView==null){
				convertView = LayoutInflater.from(ExamActivity.this).inflate(R.layout.item_examlist, null);	
			}
			
			String[] arr;
			ArrayList<String> al=new ArrayList<String>();
			arr = model.data2.get(position).xuanxiang.split("##");
			for(int i=0;i<arr.length;i++)
			{ 
				al.add(arr[i].toString());
			}
			LinearLayout mLinearLayout = (LinearLayout) convertView.findViewById(R.id.main1);
			mLinearLayout.removeAllViews();
			TextView text = new TextView(mContext);
			text.setTextSize(14);
			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			mLinearLayout.addView(text, params);
			String sText;
			sText = data_list2.get(position).get("text").toString();
			text.setText(sText);
			addCheckBoxView(mLinearLayout, al, position);
			
			return convertView;
		}
		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public int getCount() {
			return data_list2.size();
		}
		
	}

	/**
	 * True/false question rows with the fixed options 正确 and 错误 (tags A and B); the row content is
	 * built only when a new view is inflated, and a recycled view is returned as it is.
	 */
	public class ListviewAdapter3 extends BaseAdapter{
		public ListviewAdapter3(Context mContext) {
			this.mContext = mContext;
		}
		private Context mContext;
		
		@SuppressLint("ViewHolder")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			if(convertView==null){
				convertView = LayoutInflater.from(ExamActivity.this).inflate(R.layout.item_examlist, null);	
				
				String[] arr;
				ArrayList<String> al=new ArrayList<String>();
				arr = "正确##错误".split("##");
				for(int i=0;i<arr.length;i++)
				{ 
					al.add(arr[i].toString());
				}
				LinearLayout mLinearLayout = (LinearLayout) convertView.findViewById(R.id.main1);
				TextView text = new TextView(mContext);
				text.setTextSize(14);
				LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				mLinearLayout.addView(text, params);
				String sText;
				sText = data_list3.get(position).get("text").toString();
				text.setText(sText);

				RadioGroup rg = new RadioGroup(mContext);
				// 给编号为position的来初始化之前点中的option
				String tag = data_list3.get(position).get("tag").toString();
				addRadioGroupView(mLinearLayout, rg, al, tag);
				final int mposition = position;
				rg.setOnCheckedChangeListener(new OnCheckedChangeListener(){
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						RadioButton radioButton = (RadioButton) findViewById(group.getCheckedRadioButtonId());
						// toString() on the Character tag gives the same one-letter string as the
						// char cast in ListviewAdapter1.
						String checkedTag = radioButton.getTag().toString();
						
						updataListIt(adapter3,data_list3, mposition, checkedTag);
					}
				});
			}

			// Measured on every call, so HeightAdapter3 reflects the last row returned.
			convertView.measure(0, 0);
			HeightAdapter3 = convertView.getMeasuredHeight();
			
			return convertView;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public int getCount() {
			return data_list3.size();
		}
		
	}

	/**
	 * Subjective question rows: the question text plus a 600-pixel-tall answer box, built only for
	 * newly inflated views.
	 */
	public class ListviewAdapter4 extends BaseAdapter{
		public ListviewAdapter4(Context mContext) {
			this.mContext = mContext;
		}
		private Context mContext;
		@SuppressLint({ "ViewHolder", "NewApi" })
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			if(convertView==null){
				convertView = LayoutInflater.from(ExamActivity.this).inflate(R.layout.item_examlist, null);
				
				LinearLayout mLinearLayout = (LinearLayout) convertView.findViewById(R.id.main1);
				TextView text = new TextView(mContext);
				text.setTextSize(14);
				LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				mLinearLayout.addView(text, params);
				String sText;
				sText = data_list4.get(position).get("text").toString();
				text.setText(sText);
				
				EditText edt =new EditText(mContext);
			    edt.setHint("主观题请在此处输入你的答案");
			    edt.setTextSize(14);			    
			    edt.setGravity(Gravity.TOP);
			    edt.setGravity(Gravity.LEFT);
			    
			    // Each edit goes through textWatcher to updataListIt, which marks the question
			    // done while the box is non-empty.
			    edt.addTextChangedListener(new textWatcher(mContext,edt,position));
			    LayoutParams mLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, 600);
			    mLayoutParams.setMargins(20, 0, 20, 0);
			    mLinearLayout.addView(edt, mLayoutParams);
			}
			
			convertView.measure(0, 0);
			HeightAdapter4 = convertView.getMeasuredHeight();
			
			return convertView;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public int getCount() {
			return data_list4.size();
		}
		
	}

	/**
	 * Fill-in question rows: the question text plus one EditText per blank; the answers live in a
	 * String[] kept in the question's map, so they survive the row being rebuilt.
	 */
	public class ListviewAdapter6 extends BaseAdapter{
		public ListviewAdapter6(Context mContext) {
			this.mContext = mContext;
		}
		private Context mContext;
		@SuppressLint({ "ViewHolder", "NewApi" })
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			if(convertView==null){
				convertView = LayoutInflater.from(ExamActivity.this).inflate(R.layout.item_examlist, null);
			}
			
			LinearLayout mLinearLayout = (LinearLayout) convertView.findViewById(R.id.main1);
			mLinearLayout.removeAllViews();
			TextView text = new TextView(mContext);
			text.setTextSize(14);
			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			mLinearLayout.addView(text, params);
			
			String sText;
			sText = data_list6.get(position).get("text").toString();
			text.setText(sText);
			// 先remove再add不然每拉动一次，就会在原有的基础上新增
			mLinearLayout.removeAllViews(); 
			mLinearLayout.addView(text);
			// Unboxes the Integer stored by getData6; the blank count sets both the array length
			// and the number of boxes.
			int itemNum = (int) data_list6.get(position).get("itemNum"); //得到该填空题的空数
			String[] saved = (String[]) data_list6.get(position).get("answers");
			// The array is created once per question, on first display, and reused afterwards, so
			// typed blanks persist across scrolling.
			if (saved == null) {
				saved = new String[itemNum];
				data_list6.get(position).put("answers", saved);
			}
			final String[] strings = saved; //存储每个空的答案
			for (int i = 0; i < itemNum; i++) {
				EditText edt =new EditText(mContext);
			    edt.setHint("请在此处输入你的答案");
			    edt.setTextSize(14);			    
			    edt.setGravity(Gravity.TOP);
			    edt.setGravity(Gravity.LEFT);
			    edt.setTag(i); // 标签即答案数组的下标
			    // Text is restored before the watcher is attached, so restoring it does not
			    // trigger MyWatcher.
			    edt.setText(strings[i]);
			    // All boxes of one question share the same array; each box writes the slot named
			    // by its tag.
			    edt.addTextChangedListener(new MyWatcher(mContext,edt,position,itemNum,strings));
			    LayoutParams mLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			    
			    mLinearLayout.addView(edt, mLayoutParams);
				
			}
			convertView.measure(0, 0);
			HeightAdapter6 = convertView.getMeasuredHeight();
			
			return convertView;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public int getCount() {
			return data_list6.size();
		}
		
	}
	
	/**
	 * Records one fill-in blank: stores the trimmed text in the shared array slot, recomputes the
	 * question's status and tag, and refreshes the progress figure.
	 */
	private class MyWatcher implements TextWatcher {
		
        private Context mContext;  
        private EditText mEdt;
        private int mPosition,itemNum;
        private String[] mStrings;
        public MyWatcher(Context context, EditText editText, int position,int itemNum, String[] strings) {
            mContext = context;
            mEdt = editText;
            mPosition = position;
            this.itemNum = itemNum;
            mStrings = strings;
        }  
        
        @Override  
        public void afterTextChanged(Editable s) {  
        	int i = (int) mEdt.getTag();
        	String string = mEdt.getText().toString().trim();
        	mStrings[i] = string;
    	    // The status is "b" only when every slot is non-empty; the first empty or null slot
    	    // sets "a" and ends the loop. Example with three blanks "x", null, "z": status "a".
    	    for(int j=0;j<mStrings.length;j++){
    	    	String str = mStrings[j];
    	    	if (TextUtils.isEmpty(str)) {
        			data_list6.get(mPosition).put("status", "a");// a表示未做完
        			break;
        		} else {
        			data_list6.get(mPosition).put("status", "b");// b表示已做完
        		}
    	    }
    	    // Joins all slots with "|", treating null as empty, then strips the leading bar; the
    	    // example above gives "x||z".
    	    String mString = "";
    	    for (int j = 0; j < mStrings.length; j++) {
    	    	String str = mStrings[j];
    	    	mString = mString + "|" + (str == null ? "" : str);
			}
    	    data_list6.get(mPosition).put("tag", mString.substring(1));
    	    // adapter6 is the answer-sheet grid, so its cell colour follows the new status.
    	    adapter6.notifyDataSetChanged();
    		iFinished = countFinished(data_list1)+countFinished(data_list2)+countFinished(data_list3)+countFinished(data_list4)+countFinished(data_list6);
    		tvDoing.setText("已完成："+PUB.getPercent(iFinished, iHeji));
        }         
        @Override  
        public void beforeTextChanged(CharSequence s, int start, int count,  
                int after) {  
        }  
  
        @Override  
        public void onTextChanged(CharSequence s, int start, int before,  
                int count) {  
        }  
  
    } 

	/**
	 * Adds one radio button per option to rg, tags each with its letter ('A' plus the index),
	 * checks the one whose letter equals tag, then adds the group to the row.
	 */
	private void addRadioGroupView(LinearLayout mLinearLayout, RadioGroup rg, ArrayList<String> al,String tag) {
		int size = al.size();
		for (int i = 0; i < size; i++) {
			RadioButton rb = new RadioButton(this);

			rb.setText(al.get(i).toString());
			rb.setButtonDrawable(R.drawable.ceping_rb);// 设置按钮样式
			char num = (char) ('A' + i); // 选项字母 A、B、C…
			rb.setTag(num);
			rb.setTextSize(13f);
			// An empty tag matches no letter, so an unanswered question shows nothing checked.
			if(String.valueOf(num).equals(tag)){
				rb.setChecked(true);
			}
			rg.addView(rb);
		}
		LayoutParams mLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		mLayoutParams.setMargins(1, 0, 1, 0);
		mLinearLayout.addView(rg, mLayoutParams);
	}

	/**
	 * Adds one checkbox per option, tagged with the int code of its letter, and keeps the checked
	 * letters in a TreeSet seeded from the saved tag.
	 */
	private void addCheckBoxView(LinearLayout mLinearLayout, ArrayList<String> al,int position) {
		LayoutParams mLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		mLayoutParams.setMargins(1, 0, 1, 0);
		final int mposition = position;
		int size = al.size();
		// 它能记录字符的顺序，且没有重复的字符
		TreeSet<Character> hashSet = new TreeSet<Character>();
		// Parses a saved tag such as "A,C" back into the set by skipping commas.
		for (char c : data_list2.get(position).get("tag").toString().toCharArray()) {
			if (c != ',') hashSet.add(c);
		}
		for (int i = 0; i < size; i++) {
			final CheckBox cb = new CheckBox(this);
			cb.setText(al.get(i).toString());
			cb.setButtonDrawable(R.drawable.ceping_ck);
			cb.setTextSize(14f);
			
			int letter = 'A' + i; // 选项字母的字符码
			cb.setTag(letter);
			cb.setChecked(hashSet.contains((char) letter));
			mLinearLayout.addView(cb, mLayoutParams);
			
			// Each click updates the shared set and rebuilds the tag in letter order: checking C
			// and then A gives "A,C"; unchecking both gives "", which updataListIt records as not
			// done.
			cb.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					String tag = "";
					
					int cbTag = (Integer) cb.getTag();
					if (cb.isChecked()) {
						hashSet.add((char) cbTag);
						
					} else {
						hashSet.remove((char) cbTag);
					}

					for (Character character : hashSet) {
						if (tag.equals("")){
							tag =  tag + character;
						}else{
							tag =  tag + ',' + character;
						}								
					}
					updataListIt(adapter2,data_list2, mposition, tag);
				}
			});

		}

	}
	/**
	 * Stores an answer for the question at position, picking the section by comparing data_list
	 * with each list field; single-choice and true/false are always marked done, multiple-choice
	 * and subjective only when the tag is non-empty. Fill-in questions go through MyWatcher
	 * instead.
	 */
	private void updataListIt(BaseAdapter adapter ,List<Map<String, Object>> data_list, int position,
			String checkedTag) {
		if (data_list.equals(data_list1)){
			data_list.get(position).put("status", "b");// b表示已做完
			data_list.get(position).put("tag", checkedTag);
			data_list1 = data_list;
		}
		if (data_list.equals(data_list2)){
			if (checkedTag.equals("")){
				data_list.get(position).put("status", "a");// a表示未做完
			}else{
				data_list.get(position).put("status", "b");// b表示已做完
			}
			data_list.get(position).put("tag", checkedTag);
			data_list2 = data_list;
		}
		if (data_list.equals(data_list3)){
			data_list.get(position).put("status", "b");// b表示已做完
			data_list.get(position).put("tag", checkedTag);
			data_list3 = data_list;
		}
		if (data_list.equals(data_list4)){
			if (checkedTag.equals("")){
				data_list.get(position).put("status", "a");// a表示未做完
			}else{
				data_list.get(position).put("status", "b");// b表示已做完
			}
			data_list.get(position).put("tag", checkedTag);
			data_list4 = data_list;
		}
		// Refreshes the grid adapter passed in, then recounts finished questions across all five
		// sections to update the percentage.
		adapter.notifyDataSetChanged();
		
		iFinished = countFinished(data_list1)+countFinished(data_list2)+countFinished(data_list3)+countFinished(data_list4)+countFinished(data_list6);
		tvDoing.setText("已完成："+PUB.getPercent(iFinished, iHeji));

	}
	/**
	 * Counts the maps whose status is "b"; an empty list gives 0.
	 */
	private int countFinished(List<Map<String, Object>> lmp) {
		int count = 0;
        for (int i = 0; i < lmp.size(); i++) {
			if (lmp.get(i).get("status").toString().equals("b")){
				count ++;
			}
		}
		
		return count;
	}
	/**
	 * Watches one subjective answer box; every change stores the full untrimmed text as the tag,
	 * so whitespace alone counts as an answer.
	 */
	private class textWatcher implements TextWatcher {
		 
        private Context mContext;  
        private EditText mEdt; 
        private int mPosition;
        
        public textWatcher(Context context, EditText editText, int position) {  
            mContext = context;
            mEdt = editText;
            mPosition = position;
        }  
        @Override  
        public void afterTextChanged(Editable s) {  
            String checkedTag= "";
            checkedTag = mEdt.getText().toString();
    	    
    		updataListIt(adapter4,data_list4, mPosition, checkedTag);
        }  
  
        @Override  
        public void beforeTextChanged(CharSequence s, int start, int count,  
                int after) {  
        }  
  
        @Override  
        public void onTextChanged(CharSequence s, int start, int before,  
                int count) {

        }  
  
    } 
	/**
	 * Shows or hides the answer sheet and swaps the button image, then slides llOpenMain up into
	 * place over one second, starting one of its own heights below; the same slide plays when
	 * closing.
	 */
	private void toggleAnswerSheet() {
		if(isOpen){
			isOpen = false;
			llOpen.setVisibility(View.GONE);
			imgBtn.setImageDrawable(getResources().getDrawable(R.drawable.btn_exam));
		}else{
			isOpen = true;
			llOpen.setVisibility(View.VISIBLE);
			imgBtn.setImageDrawable(getResources().getDrawable(R.drawable.btn_exam_exit));
		}
		 // 创建动画:实现平移动画
	    AnimationSet animationSet =new AnimationSet(true);
	    // 创建平移动画的实例
	    TranslateAnimation translateAnimation =new TranslateAnimation(Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF,1.0f,Animation.RELATIVE_TO_SELF,0f);//(RELATIVE_TO_SELF,fromXDelta,RELATIVE_TO_SELF,toXDelta,RELATIVE_TO_SELF,fromYDelta,RELATIVE_TO_SELF,toYDelta);
	    // 设置动画执行的时间
	    translateAnimation.setDuration(1000);
	    // 将具体的动画对象放入动画集合中
	    animationSet.addAnimation(translateAnimation);
	    // 启动动画
	    findViewById(R.id.llOpenMain).startAnimation(animationSet);
	}
	/**
	 * Fills the five data lists from the model and builds a numbered grid per section; each cell
	 * is grey for "a" and red with white text for "b", and tapping it scrolls the questions to an
	 * estimated offset and toggles the sheet closed.
	 */
	private void GridViewDataIt() {
		GridView gridView1 =(GridView)findViewById(R.id.gridView1);
        GridView gridView2 =(GridView)findViewById(R.id.gridView2);
        GridView gridView3 =(GridView)findViewById(R.id.gridView3);
        GridView gridView4 =(GridView)findViewById(R.id.gridView4);
        GridView gridView5 =(GridView)findViewById(R.id.gridView5);
        
        data_list1 = this.getData1();
        data_list2 = this.getData2();
        data_list3 = this.getData3();
        data_list4 = this.getData4();
        data_list6 = this.getData6();
	    
	 // 设置数据适配器
          adapter1 = new BaseAdapter(){
              @SuppressLint({ "ViewHolder", "ViewHolder" })
			@Override
              public View getView(final int position, View convertView,
                      ViewGroup parent) {
            	  // Only this grid reuses convertView; the other four inflate a new cell on every
            	  // call.
            	  View view = convertView;
            	  if (view == null) {
                      view = View.inflate(ExamActivity.this, R.layout.item_gridview, null);
            	  }
                      TextView text = (TextView) view.findViewById(R.id.text);
                      String sText = ""+(position+1);
                      text.setText(sText);
                      
                      // ScrollView 跳转位置
                      float density = getApplicationContext().getResources().getDisplayMetrics().density;
                      // The offset is the rows above times the last measured row height plus one
                      // 45 dp heading; e.g. row height 300 px, density 2, third cell (position 2):
                      // 600 + 90 = 690 px.
                      int height = (int) (HeightAdapter1*position + 45*density);
                      final int h = height;   
                      text.setOnClickListener(new OnClickListener() {                                 
    					@Override
    					public void onClick(View v) {
    						ToastUtil.show(getApplicationContext(), "切换至单选题第"+(position+1)+"题");
    						svMain.smoothScrollTo(0, h);
    						toggleAnswerSheet();
    					}
    				});
                      String status = data_list1.get(position).get("status").toString();
                      if(status.equals("a")){
                    	  text.setBackgroundColor(Color.parseColor("#80a0a0a0"));
                    	  text.setTextColor(Color.parseColor("#000000"));
                      }
                      if(status.equals("b")){
                    	  text.setBackgroundColor(Color.parseColor("#ed5058"));
                    	  text.setTextColor(Color.parseColor("#ffffff"));
                      }
                      return view;
              }
              @Override
              public long getItemId(int position) {
                  return 0;
              }

              @Override
              public Object getItem(int position) {
                  return null;
              }

              @Override
              public int getCount() {
                  return data_list1.size();
              }
              
          };
          adapter2 = new BaseAdapter(){
        	  
              @SuppressLint({ "ViewHolder", "ViewHolder" })
			@Override
              public View getView(final int position, View convertView,
                      ViewGroup parent) {
            	  View view;
                      view = View.inflate(ExamActivity.this, R.layout.item_gridview, null);
                      TextView text = (TextView) view.findViewById(R.id.text);
                      String sText = ""+(position+1);
                      text.setText(sText);
  	                  
                      // ScrollView 跳转位置
                      HeightAdapter2 = HeightAdapter1;                      
                      float density = getApplicationContext().getResources().getDisplayMetrics().density;
                      // Example: iDanxuan 10, position 1, row height 300 px, density 2: 300 × 11 +
                      // 180 = 3480 px.
                      int height = (int) (HeightAdapter2*(iDanxuan+position) + 90*density);
                      final int h = height;                               
                      text.setOnClickListener(new OnClickListener() {                                 
    					@Override
    					public void onClick(View v) {
    						ToastUtil.show(getApplicationContext(), "切换至多选题第"+(position+1)+"题");
    						svMain.smoothScrollTo(0, h);
    						toggleAnswerSheet();
    					}
    				});  
                      String status = data_list2.get(position).get("status").toString();
                      if(status.equals("a")){
                    	  text.setBackgroundColor(Color.parseColor("#80a0a0a0"));
                    	  text.setTextColor(Color.parseColor("#000000"));
                      }
                      if(status.equals("b")){
                    	  text.setBackgroundColor(Color.parseColor("#ed5058"));
                    	  text.setTextColor(Color.parseColor("#ffffff"));
                      }
                      return view;
              }
              @Override
              public long getItemId(int position) {
                  return 0;
              }
              @Override
              public Object getItem(int position) {
                  return null;
              }
              @Override
              public int getCount() {
                  return data_list2.size();
              }
              
          };
          adapter3 = new BaseAdapter(){
              @SuppressLint("ViewHolder")
			@Override
              public View getView(final int position, View convertView,
                      ViewGroup parent) {
            	  View view;
                      view = View.inflate(ExamActivity.this, R.layout.item_gridview, null);
                      TextView text = (TextView) view.findViewById(R.id.text);
                      String sText = ""+(position+1);
                      text.setText(sText);

                      // ScrollView 跳转位置
                      float density = getApplicationContext().getResources().getDisplayMetrics().density;
                      // Skips both choice sections and their headings, then adds true/false rows
                      // at HeightAdapter3 plus one more heading.
                      int height = (int) (HeightAdapter1*(iDanxuan+iDuoxuan) + 90*density);
                      height += (int) (HeightAdapter3*position + 45*density);
                      final int h = height;    
                          text.setOnClickListener(new OnClickListener() {                          
        					@Override
        					public void onClick(View v) {
        						ToastUtil.show(getApplicationContext(), "切换至判断题第"+(position+1)+"题");
        						svMain.smoothScrollTo(0, h);
        						toggleAnswerSheet();
        					}
        				});  
                        String status = data_list3.get(position).get("status").toString();
                        if(status.equals("a")){
                      	  text.setBackgroundColor(Color.parseColor("#80a0a0a0"));
                      	  text.setTextColor(Color.parseColor("#000000"));
                        }
                        if(status.equals("b")){
                      	  text.setBackgroundColor(Color.parseColor("#ed5058"));
                      	  text.setTextColor(Color.parseColor("#ffffff"));
                        }
                      return view;
              }
              @Override
              public long getItemId(int position) {
                  return 0;
              }
              @Override
              public Object getItem(int position) {
                  return null;
              }
              @Override
              public int getCount() {
                  return data_list3.size();
              }

          };
          adapter4 = new BaseAdapter(){    
              @SuppressLint({ "ViewHolder", "ViewHolder" })
			@Override
              public View getView(final int position, View convertView,
                      ViewGroup parent) {
            	  View view;
                      view = View.inflate(ExamActivity.this, R.layout.item_gridview, null);
                      TextView text = (TextView) view.findViewById(R.id.text);
                      String sText = ""+(position+1);
                      text.setText(sText);
                      
                      // ScrollView 跳转位置
                      float density = getApplicationContext().getResources().getDisplayMetrics().density;
                      // Each later section adds the full height of the sections before it, so
                      // these offsets assume the on-screen order single, multiple, true/false,
                      // subjective, fill-in.
                      int height = (int) (HeightAdapter1*(iDanxuan+iDuoxuan) + 90*density);
                      height += (int) (HeightAdapter3*iPanduan + density*45);
                      height += (int) (HeightAdapter4*position + density*45);
                      final int h = height;   
                      text.setOnClickListener(new OnClickListener() {                          
    					@Override
    					public void onClick(View v) {
    						ToastUtil.show(getApplicationContext(), "切换至主观题第"+(position+1)+"题");
    						svMain.smoothScrollTo(0, h);
    						toggleAnswerSheet();
    					}
    				});       
                        String status = data_list4.get(position).get("status").toString();
                        if(status.equals("a")){
                      	  text.setBackgroundColor(Color.parseColor("#80a0a0a0"));
                      	  text.setTextColor(Color.parseColor("#000000"));
                        }
                        if(status.equals("b")){
                      	  text.setBackgroundColor(Color.parseColor("#ed5058"));
                      	  text.setTextColor(Color.parseColor("#ffffff"));
                        }
                      return view;
              }
              @Override
              public long getItemId(int position) {
                  return 0;
              }
              @Override
              public Object getItem(int position) {
                  return null;
              }
              @Override
              public int getCount() {
                  return data_list4.size();
              }

          };
          adapter6 = new BaseAdapter(){
              @SuppressLint({ "ViewHolder", "ViewHolder" })
			@Override
              public View getView(final int position, View convertView,
                      ViewGroup parent) {
            	  View view;
                      view = View.inflate(ExamActivity.this, R.layout.item_gridview, null);
                      TextView text = (TextView) view.findViewById(R.id.text);
                      String sText = ""+(position+1);
                      text.setText(sText);

                      // ScrollView 跳转位置
                      float density = getApplicationContext().getResources().getDisplayMetrics().density;
                      int height = (int) (HeightAdapter1*(iDanxuan+iDuoxuan) + 90*density);
                      height += (int) (HeightAdapter3*iPanduan + density*45);
                      height += (int) (HeightAdapter4*iZhuguan + density*45);
                      // The fill-in offset stacks all four earlier sections, each with its own 45
                      // dp heading, before adding rows at HeightAdapter6.
                      height += (int) (HeightAdapter6*position + density*45);
                      final int h = height;    
                      text.setOnClickListener(new OnClickListener() {                                
    					@Override
    					public void onClick(View v) {
    						ToastUtil.show(getApplicationContext(), "切换至填空题第"+(position+1)+"题");
    						svMain.smoothScrollTo(0, h);
    						toggleAnswerSheet();
    					}
    				});       
                        String status = data_list6.get(position).get("status").toString();
                        if(status.equals("a")){
                      	  text.setBackgroundColor(Color.parseColor("#80a0a0a0"));
                      	  text.setTextColor(Color.parseColor("#000000"));
                        }
                        if(status.equals("b")){
                      	  text.setBackgroundColor(Color.parseColor("#ed5058"));
                      	  text.setTextColor(Color.parseColor("#ffffff"));
                        }
                      return view;
              }
              @Override
              public long getItemId(int position) {
                  return 0;
              }
              @Override
              public Object getItem(int position) {
                  return null;
              }
              @Override
              public int getCount() {
                  return data_list6.size();
              }

          };

      gridView1.setAdapter(adapter1);
      gridView2.setAdapter(adapter2);
      gridView3.setAdapter(adapter3);
      gridView4.setAdapter(adapter4);
      gridView5.setAdapter(adapter6);
      
      PUB.setListViewHeightBasedOnChildren(gridView1);
      PUB.setListViewHeightBasedOnChildren(gridView2);
      PUB.setListViewHeightBasedOnChildren(gridView3);
      PUB.setListViewHeightBasedOnChildren(gridView4);
      PUB.setListViewHeightBasedOnChildren(gridView5);
        
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();  
	    // Removes any pending tick, so the countdown neither updates views nor submits after the
	    // activity is gone.
	    handler.removeCallbacks(runnable);
	}
	
}
