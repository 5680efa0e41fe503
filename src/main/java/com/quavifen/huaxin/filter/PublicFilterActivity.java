/*
 * Shows a set of filter option grids for one of five modes, chosen by the "T" intent extra, and
 * then lists the server results that match the chosen filters, with paging. onCreate reads T,
 * initView wires the buttons and the pull-to-refresh handlers, and initData labels the grids and
 * fills the option lists data1 to data7, either with getDataMoNi (fixed in code) or with getData
 * (from the menu endpoint). Tapping an option calls upStatus, which marks that map as selected and
 * copies its sysmenustr into the matching filter field such as kctype or pxzt. Submit then posts
 * those fields, the search text and the page counter to the mode's endpoint and appends the parsed
 * rows to the mode's result list. The fields page and set tell the shared response callback
 * whether to clear, append or roll back.
 */
package com.quavifen.huaxin.filter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quavifen.huaxin.MainActivity;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragmenta.LearnDetailActivity;
import com.quavifen.huaxin.fragmenta.LearnDetailNormActivity;
import com.quavifen.huaxin.fragmentb.TrainDetailActivity;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import dykj.adapter.FilterBaseAdapter;
import dykj.adapter.Fragment_A_View2_Adapter;
import dykj.adapter.Fragment_A_View3_Adapter;
import dykj.adapter.Fragment_b_Adapter;
import dykj.adapter.Fragment_d_Adapter;
import dykj.adapter.MyCollectAdapter;
import dykj.adapter.MyLearnAdapter;
import dykj.data.DataManager;
import dykj.model.FragmentAViewModel2;
import dykj.model.FragmentAViewModel3;
import dykj.model.FragmentBModel;
import dykj.model.Fragment_d_Model;
import dykj.model.MyCollectModel;
import dykj.model.MyLearnModel;
import dykj.tool.MyGridView;
import dykj.tool.PUB;
import dykj.tool.ToastUtil;
import dykj.tool.getStatusHeight;
import dykj.util.OkHttpClientManager;
import dykj.util.PullToRefreshView;
import dykj.util.Xml2String;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import tzg.json.StringToJson;

/**
 * Nearly every branch in this class compares T with the same five mode strings, so a new mode has
 * to be added in initData, in all four grid click handlers, in Submit, in both of Submit's
 * callbacks and in getData's callback; a T that matches none of them gets no grid labels, no
 * adapters and no endpoint.
 */
public class PublicFilterActivity extends Activity {
	/**
	 * Option lists for the filter grids; each map has sysmenuname (shown text), sysmenustr (value
	 * sent to the server) and status, where "b" marks the selected option and "a" the others.
	 * upStatus ties them to fields: data1 to kctype, data2 to kctypeshow, data3 to professionid,
	 * data4 to tuijian, data5 to kcleibie, data6 to pxzt and data7 to xxzt.
	 */
	private List<Map<String, Object>> data1 = new ArrayList<Map<String, Object>>();
	private List<Map<String, Object>> data2 = new ArrayList<Map<String, Object>>();
	private List<Map<String, Object>> data3 = new ArrayList<Map<String, Object>>();
	private List<Map<String, Object>> data4 = new ArrayList<Map<String, Object>>();
	private List<Map<String, Object>> data5 = new ArrayList<Map<String, Object>>();
	private List<Map<String, Object>> data6 = new ArrayList<Map<String, Object>>();
	private List<Map<String, Object>> data7 = new ArrayList<Map<String, Object>>();
	/**
	 * Result rows, one list per kind of result; responses append to them, and they are cleared
	 * only by a header refresh (set 3) or by pressing rlRight, which clears all six before a new
	 * search.
	 */
	private List<FragmentAViewModel3.FragmentAView3> dataJPBZ = new ArrayList<FragmentAViewModel3.FragmentAView3>();
	private List<FragmentAViewModel2.FragmentAView2> dataZaiXian = new ArrayList<FragmentAViewModel2.FragmentAView2>();
	private List<Fragment_d_Model.Model> dataExam = new ArrayList<Fragment_d_Model.Model>();
	private List<FragmentBModel.FragmentB> dataTrain = new ArrayList<FragmentBModel.FragmentB>();
	private List<MyLearnModel.MyLearn> dataMyLearn = new ArrayList<MyLearnModel.MyLearn>();
	private List<MyCollectModel.MyCollect> dataMyCollect = new ArrayList<MyCollectModel.MyCollect>();
	/**
	 * Result adapters; each successful response builds a new one over the whole result list and
	 * sets it on listview or mGridView.
	 */
	private Fragment_A_View3_Adapter adapterJPBZ;
	private Fragment_A_View2_Adapter adapterZaiXian;
	private Fragment_d_Adapter adapterExam;
	private Fragment_b_Adapter adapterTrain;
	private MyLearnAdapter adapterMyLearn;
	private MyCollectAdapter adapterMyCollect;
	/**
	 * Grid adapters: adapterA to adapterG wrap data1 to data7 in that order, and all of them are
	 * rebuilt in getData's response callback.
	 */
	private FilterBaseAdapter adapterA, adapterB, adapterC, adapterD, adapterE, adapterF, adapterG;
	/**
	 * The first refresh container is made visible for listview results, the second for mGridView
	 * results in 培训筛选 mode; both get the same header and footer handlers.
	 */
	private PullToRefreshView mPullToRefreshView;
	private PullToRefreshView mPullToRefreshView2;
	private GridView mGridView;
	private MyGridView mGridView1, mGridView2, mGridView3, mGridView4;
	private ScrollView mScrollView;
	private ListView listview;
	private TextView tvTypeName1, tvTypeName2, tvTypeName3, tvTypeName4,tvFilter;
	private EditText edtFilter;
	private RelativeLayout rlRight;
	private LinearLayout ll4, llMain;
	/**
	 * Filter values sent by Submit. They start at "0", except xxzt, which starts at "1" to match
	 * the first data7 option, "正在学习", which getDataMoNi builds as already selected with sysmenustr
	 * "1".
	 */
	private String kctype = "0";
	private String kctypeshow = "0";
	private String professionid = "0";
	private String tuijian = "0";
	private String kcleibie = "0";
	private String pxzt = "0";
	private String xxzt = "1";
	/**
	 * Overwritten from edtFilter at the start of every Submit, so a refresh or load-more sends
	 * whatever text is in the field at that moment.
	 */
	private String title = "";
	/**
	 * Mode string from the intent; it is dereferenced with equals throughout, so the activity must
	 * be started with a non-null "T" extra.
	 */
	private String T;
	/**
	 * Page counter sent as "page": a footer pull adds 1 before the request, a header pull or
	 * rlRight resets it to 1, and onError subtracts 1 again after a failed load-more.
	 */
	private int page = 1;
	private int set; // 1 筛选  2 加载更多  3 刷新


	/**
	 * Shown by initData and dismissed in getData once a professionid row arrives, or by the
	 * settings button of getData's no-network dialog.
	 */
	private ProgressDialog waitdialog = null;
	private boolean isClick = true;
	/**
	 * Filled by Submit for the current mode right before postAsyn and replaced on every call.
	 */
	private OkHttpClientManager.Param[] params;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_filter_pub);
		// When DataManager.version is at least 19 the status bar is made translucent, so the
		// header view is padded down by the status-bar height to keep its content from being drawn
		// under the bar.
		if (DataManager.version.intValue() >= 19) {
			int statusBarHeight = (getStatusHeight.Do(this));
			findViewById(R.id.inheader).setPadding(0, statusBarHeight, 0, 0);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		// Read before initView and initData because initData branches on T at once and the
		// listeners wired in initView read it on every tap.
		T=getIntent().getStringExtra("T");
		initView();
		initData();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press (repeat count 0) is consumed here, and it closes the activity
		// with a return of true; every other key event, including a held back key that repeats,
		// goes to the default handling and returns its result.
		boolean isExit = true;
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			PUB.wlog.e("执行物理按键");
			finish();
		}else{
			isExit = super.onKeyDown(keyCode, event);
		}
		return isExit;
	}
	private void initView() {
		
		edtFilter = (EditText) findViewById(R.id.edtFilter);
		tvFilter = (TextView) findViewById(R.id.tvFilter);
		rlRight = (RelativeLayout) findViewById(R.id.rlRight);
		llMain=(LinearLayout) findViewById(R.id.llMain);
		ll4 = (LinearLayout) findViewById(R.id.ll4);
		mGridView1 = (MyGridView) findViewById(R.id.mGridView1);
		mGridView2 = (MyGridView) findViewById(R.id.mGridView2);
		mGridView3 = (MyGridView) findViewById(R.id.mGridView3);
		mGridView4 = (MyGridView) findViewById(R.id.mGridView4);
		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.mPullToRefreshView);
		mPullToRefreshView2 = (PullToRefreshView) findViewById(R.id.mPullToRefreshView2);
		listview = (ListView) findViewById(R.id.listview);
		mGridView = (GridView) findViewById(R.id.mGridView);
		mScrollView = (ScrollView) findViewById(R.id.ScrollView);
		tvTypeName1 = (TextView) findViewById(R.id.tvTypeName1);
		tvTypeName2 = (TextView) findViewById(R.id.tvTypeName2);
		tvTypeName3 = (TextView) findViewById(R.id.tvTypeName3);
		tvTypeName4 = (TextView) findViewById(R.id.tvTypeName4);
		mGridView1.setSelector(new ColorDrawable(Color.TRANSPARENT));
		mGridView2.setSelector(new ColorDrawable(Color.TRANSPARENT));
		mGridView3.setSelector(new ColorDrawable(Color.TRANSPARENT));
		mGridView4.setSelector(new ColorDrawable(Color.TRANSPARENT));
		TextView tvLeft = (TextView) findViewById(R.id.tvLeft);
		TextView tvRight = (TextView) findViewById(R.id.tvRight);
		
		findViewById(R.id.rlLeft).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		// Starts a new search: set 1 and page 1, plus clearing every result list, make the
		// response replace the old results instead of being appended to them. rlRight stays
		// unclickable until onError or the end of onResponse makes it clickable again, so a second
		// tap cannot send a request while one is running.
		rlRight.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// In 测评筛选 mode the title text changes to show results and tvRight is hidden.
				if (T.equals("测评筛选")) {
					tvFilter.setText("筛选结果");
					findViewById(R.id.tvRight).setVisibility(View.GONE);
				}
				set=1;
				page = 1;
				dataExam.clear();
				dataJPBZ.clear();
				dataMyCollect.clear();
				dataMyLearn.clear();
				dataTrain.clear();
				dataZaiXian.clear();
				isClick=true;
				isClick=false;
				rlRight.setClickable(false);
				Submit(1, set);
				
			}
		});
		
		// Tapping the search field brings the filter panel llMain back and hides both result
		// views; the old results stay in their lists until the next rlRight press clears them.
		edtFilter.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				llMain.setVisibility(View.VISIBLE);
				mPullToRefreshView.setVisibility(View.GONE);
				mPullToRefreshView2.setVisibility(View.GONE);
			}
		});
		// Pull-down refresh: set 3 makes onResponse clear the mode's result list before adding
		// page 1 again. Without a network the header is released at once, so it does not keep
		// spinning, and a network dialog is shown.
		mPullToRefreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {

			@Override
			public void onHeaderRefresh(PullToRefreshView view) {
				if (PUB.checkNetwork(PublicFilterActivity.this)) {
					set = 3;
					page = 1;
					Submit(1, set);
				} else {
					mPullToRefreshView.onHeaderRefreshComplete();
					PUB.SetNetDialogshow(PublicFilterActivity.this);
				}
			}
		});
		
		// Load-more: page is raised before the request. For example, page 2 becomes 3; if that
		// request fails, onError brings it back to 2, so the next pull asks for page 3 again.
		// Without a network the footer is released at once.
		mPullToRefreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {

			@Override
			public void onFooterRefresh(PullToRefreshView view) {
				if (PUB.checkNetwork(PublicFilterActivity.this)) {
					page = page + 1;
					set = 2;
					Submit(page, set);
				} else {
					mPullToRefreshView.onFooterRefreshComplete();
					PUB.checkNetwork(PublicFilterActivity.this);
				}
			}
		});
		// Same handlers for the container that holds the training grid, so refresh and load-more
		// behave the same in 培训筛选 mode.
		mPullToRefreshView2.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {

			@Override
			public void onHeaderRefresh(PullToRefreshView view) {
				if (PUB.checkNetwork(PublicFilterActivity.this)) {
					set = 3;
					page = 1;
					Submit(1, set);
				} else {
					mPullToRefreshView2.onHeaderRefreshComplete();
					PUB.SetNetDialogshow(PublicFilterActivity.this);
				}
			}
		});
		
		mPullToRefreshView2.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {

			@Override
			public void onFooterRefresh(PullToRefreshView view) {
				if (PUB.checkNetwork(PublicFilterActivity.this)) {
					page = page + 1;
					set = 2;
					Submit(page, set);
				} else {
					mPullToRefreshView2.onFooterRefreshComplete();
					PUB.checkNetwork(PublicFilterActivity.this);
				}
			}
		});
		
	}
	/**
	 * The getData calls run asynchronously, so the grids get adapters only when a response
	 * arrives; each response rebuilds every adapter of the mode from the lists as they are at that
	 * moment, so later responses also redraw the grids that earlier ones filled.
	 */
	private void initData() {
		waitdialog = new ProgressDialog(this, 3);
		waitdialog.setMessage("玩命加载中...");
		waitdialog.setIndeterminate(true);
		waitdialog.setCancelable(true);
		waitdialog.show();
		if (T.equals("学习筛选")) {
			PUB.wlog.e("T:" + T);
			tvTypeName1.setText("内容类别");
			tvTypeName2.setText("内容形式");
			tvTypeName3.setText("专业");
			// These locals only carry the menu key passed to getData and do not touch the filter
			// fields of the same names. Only the professionid request passes 2, which is the value
			// that lets getData show its no-network dialog, so a failed mode shows that dialog at
			// most once.
			String kctype = "kctype";
			getData(kctype ,1);
			String kctypeshow = "kctypeshow";
			getData(kctypeshow ,1);
			String professionid = "professionid";
			getData(professionid ,2);
			
		}
		
		// Training mode uses four grids: the first three come from fixed lists built in code
		// (recommended, department, training status) and the fourth takes the profession list from
		// the server.
		if (T.equals("培训筛选")) {
			ll4.setVisibility(View.VISIBLE);
			tvTypeName1.setText("推荐");
			tvTypeName2.setText("部门");
			tvTypeName3.setText("培训状态");
			tvTypeName4.setText("专业");
			String tuijian = "tuijian";
			getDataMoNi(tuijian);
			String kcleibie = "kcleibie";
			getDataMoNi(kcleibie);
			String pxzt = "pxzt";
			getDataMoNi(pxzt);
			String professionid = "professionid";
			getData(professionid,2);
			
		}
		// Exam mode fills only data5 (department) and data3 (profession); data6 stays empty here,
		// so the second grid, whose label is hidden, shows no options. The search field is
		// replaced by the tvFilter text, so title is sent as whatever edtFilter holds, normally
		// empty.
		if (T.equals("测评筛选")) {
			tvTypeName1.setText("部门");
			tvTypeName2.setText("培训状态");
			tvTypeName2.setVisibility(View.GONE);
			tvTypeName3.setText("专业");
			String kcleibie = "kcleibie";
			getDataMoNi(kcleibie);
			String professionid = "professionid";
			getData(professionid,2);
			findViewById(R.id.ll02).setBackgroundColor(Color.TRANSPARENT);
			edtFilter.setVisibility(View.GONE);
			tvFilter.setVisibility(View.VISIBLE);
		}
		// The first grid here is the fixed study-status list (data7), and the three server lists
		// follow it in grids two to four.
		if (T.equals("我的学习筛选")) {
			ll4.setVisibility(View.VISIBLE);
			tvTypeName1.setText("学习状态");
			tvTypeName2.setText("内容类别");
			tvTypeName3.setText("内容形式");
			tvTypeName4.setText("专业");
			String xxzt = "xxzt";
			getDataMoNi(xxzt);
			String kctype = "kctype";
			getData(kctype ,1);
			String kctypeshow = "kctypeshow";
			getData(kctypeshow ,1);
			String professionid = "professionid";
			getData(professionid ,2);
			
		}
		if (T.equals("我的收藏筛选")) {
			tvTypeName1.setText("内容类别");
			tvTypeName2.setText("内容形式");
			tvTypeName3.setText("专业");
			String kctype = "kctype";
			getData(kctype ,1);
			String kctypeshow = "kctypeshow";
			getData(kctypeshow ,1);
			String professionid = "professionid";
			getData(professionid ,2);
			
			
		}
		
		// Each grid maps to a different option list in each mode, and this mapping must match the
		// adapters that getData's callback sets on the same grids; for example, in 培训筛选 the first
		// grid holds data4 through adapterD. The notifyDataSetChanged calls redraw the grid so
		// that the new "b" mark shows.
		mGridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parpent, View view,
					int position, long id) {
				if (T.equals("学习筛选")) {
					upStatus(adapterA, data1, position);
					adapterA.notifyDataSetChanged();
				}
				if (T.equals("培训筛选")) {
					upStatus(adapterD, data4, position);
					adapterD.notifyDataSetChanged();
				}
				if (T.equals("测评筛选")) {
					upStatus(adapterE, data5, position);
					adapterE.notifyDataSetChanged();
				}
				if (T.equals("我的学习筛选")) {
					upStatus(adapterG, data7, position);
					adapterG.notifyDataSetChanged();
				}
				if (T.equals("我的收藏筛选")) {
					upStatus(adapterA, data1, position);
					adapterA.notifyDataSetChanged();
				}
				
			}
		});
		
		// Second grid: data2 in the two course modes, data5 in training, data6 in exam and data1
		// in 我的学习筛选, where the grids are shifted by one for the status list.
		mGridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (T.equals("学习筛选")) {
					upStatus(adapterB, data2, position);
					adapterB.notifyDataSetChanged();
				}
				if (T.equals("培训筛选")) {
					upStatus(adapterE, data5, position);
					adapterE.notifyDataSetChanged();
				}
				if (T.equals("测评筛选")) {
					upStatus(adapterF, data6, position);
					adapterF.notifyDataSetChanged();
				}
				if (T.equals("我的学习筛选")) {
					upStatus(adapterA, data1, position);
					adapterA.notifyDataSetChanged();
				}
				if (T.equals("我的收藏筛选")) {
					upStatus(adapterB, data2, position);
					adapterB.notifyDataSetChanged();
				}
			}
		});
		
		// Third grid: the profession list data3 in every mode except training (pxzt, data6) and
		// 我的学习筛选 (kctypeshow, data2).
		mGridView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (T.equals("学习筛选")) {
					upStatus(adapterC, data3, position);
					adapterC.notifyDataSetChanged();
				}
				if (T.equals("培训筛选")) {
					upStatus(adapterF, data6, position);
					adapterF.notifyDataSetChanged();
				}
				if (T.equals("测评筛选")) {
					upStatus(adapterC, data3, position);
					adapterC.notifyDataSetChanged();
				}
				if (T.equals("我的学习筛选")) {
					upStatus(adapterB, data2, position);
					adapterB.notifyDataSetChanged();
				}
				if (T.equals("我的收藏筛选")) {
					upStatus(adapterC, data3, position);
					adapterC.notifyDataSetChanged();
				}
			}
		});
		
		// The fourth grid is used only in the two modes that make ll4 visible, and in both of them
		// it holds the profession list data3.
		mGridView4.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (T.equals("培训筛选")) {
					upStatus(adapterC, data3, position);
					adapterC.notifyDataSetChanged();
				}
				if (T.equals("我的学习筛选")) {
					upStatus(adapterC, data3, position);
					adapterC.notifyDataSetChanged();
				}
			}
		});
		
		// Scrolls the filter panel back to the top after the grids are set up.
		mScrollView.smoothScrollTo(0, 0);
	}
	/**
	 * Builds fixed option lists in code for the given key; in each list the first entry is already
	 * selected ("b") and its sysmenustr equals the starting value of the matching field ("0", or
	 * "1" for xxzt), so the grid and the field agree before any tap. Maps the key does not use are
	 * dropped, and calling this twice for the same key would append the options a second time.
	 */
	private void getDataMoNi(String moni) {
		Map<String, Object> map1 = new HashMap<String, Object>();
		Map<String, Object> map2 = new HashMap<String, Object>();
		Map<String, Object> map3 = new HashMap<String, Object>();
		Map<String, Object> map4 = new HashMap<String, Object>();
		Map<String, Object> map5 = new HashMap<String, Object>();
		Map<String, Object> map6 = new HashMap<String, Object>();
		if (moni.equals("tuijian")) {
			map1.put("sysmenuname", "不限");
			map1.put("sysmenustr", "0");
			map1.put("status", "b");
			map2.put("sysmenuname", "推荐");
			map2.put("sysmenustr", "1");
			map2.put("status", "a");
			data4.add(map1);
			data4.add(map2);
			PUB.wlog.e("data4:"+data4);
		}
		if (moni.equals("kcleibie")) {
			map1.put("sysmenuname", "不限");
			map1.put("sysmenustr", "0");
			map1.put("status", "b");
			map2.put("sysmenuname", "公司级");
			map2.put("sysmenustr", "1");
			map2.put("status", "a");
			map3.put("sysmenuname", "部门级");
			map3.put("sysmenustr", "2");
			map3.put("status", "a");
			data5.add(map1);
			data5.add(map2);
			data5.add(map3);
			PUB.wlog.e("data5:"+data5);
		}
		if (moni.equals("pxzt")) {
			map1.put("sysmenuname", "不限");
			map1.put("sysmenustr", "0");
			map1.put("status", "b");
			map2.put("sysmenuname", "报名中");
			map2.put("sysmenustr", "1");
			map2.put("status", "a");
			map3.put("sysmenuname", "即将开始");
			map3.put("sysmenustr", "2");
			map3.put("status", "a");
			map4.put("sysmenuname", "培训中");
			map4.put("sysmenustr", "3");
			map4.put("status", "a");
			map5.put("sysmenuname", "延期");
			map5.put("sysmenustr", "4");
			map5.put("status", "a");
			map6.put("sysmenuname", "培训结束");
			map6.put("sysmenustr", "5");
			map6.put("status", "a");
			data6.add(map1);
			data6.add(map2);
			data6.add(map3);
			data6.add(map4);
			data6.add(map5);
			data6.add(map6);
			PUB.wlog.e("data6:"+data6);
		}
		if (moni.equals("xxzt")) {
			map1.put("sysmenuname", "正在学习");
			map1.put("sysmenustr", "1");
			map1.put("status", "b");
			map2.put("sysmenuname", "已完成");
			map2.put("sysmenustr", "2");
			map2.put("status", "a");
			map3.put("sysmenuname", "推荐课程");
			map3.put("sysmenustr", "3");
			map3.put("status", "a");
			data7.add(map1);
			data7.add(map2);
			data7.add(map3);
			PUB.wlog.e("data7:"+data7);
		}
	}
	/**
	 * 设置背景状态
	 */
	protected void upStatus(BaseAdapter adapter, List<Map<String, Object>> data,
			int position) {
		// Each block compares the given list with one option field; List.equals is true for the
		// same instance, so the block whose field was passed runs. Tapping an option that is
		// already "b" changes nothing, so a selection can be moved but not cleared. Example: data5
		// is [不限 b, 公司级 a, 部门级 a]; tapping position 2 sets all three to "a", then position 2 to
		// "b", and kcleibie becomes "2".
		if (data.equals(data1)) {
			String status = data.get(position).get("status").toString();
			String sysmenustr = data.get(position).get("sysmenustr").toString();
			if (status.equals("a")) {
				for (int i = 0; i < data.size(); i++) {
					data.get(i).put("status", "a");
				}
				data.get(position).put("status", "b");
				kctype=sysmenustr;
				PUB.wlog.e("kctype:"+kctype);
			}
			data1 = data;
		}
		if (data.equals(data2)) {
			String status = data.get(position).get("status").toString();
			String sysmenustr = data.get(position).get("sysmenustr").toString();
			if (status.equals("a")) {
				for (int i = 0; i < data.size(); i++) {
					data.get(i).put("status", "a");
				}
				data.get(position).put("status", "b");
				kctypeshow=sysmenustr;
				PUB.wlog.e("kctypeshow:"+kctypeshow);
			}
			data2 = data;
		}
		if (data.equals(data3)) {
			String status = data.get(position).get("status").toString();
			String sysmenustr = data.get(position).get("sysmenustr").toString();
			if (status.equals("a")) {
				for (int i = 0; i < data.size(); i++) {
					data.get(i).put("status", "a");
				}
				data.get(position).put("status", "b");
				professionid=sysmenustr;
				PUB.wlog.e("professionid:"+professionid);
			}
			data3 = data;
		}
		if (data.equals(data4)) {
			String status = data.get(position).get("status").toString();
			String sysmenustr = data.get(position).get("sysmenustr").toString();
			if (status.equals("a")) {
				for (int i = 0; i < data.size(); i++) {
					data.get(i).put("status", "a");
				}
				data.get(position).put("status", "b");
				tuijian=sysmenustr;
				PUB.wlog.e("tuijian:"+tuijian);
			}
			data4 = data;
		}
		if (data.equals(data5)) {
			String status = data.get(position).get("status").toString();
			String sysmenustr = data.get(position).get("sysmenustr").toString();
			if (status.equals("a")) {
				for (int i = 0; i < data.size(); i++) {
					data.get(i).put("status", "a");
				}
				data.get(position).put("status", "b");
				kcleibie=sysmenustr;
				PUB.wlog.e("kcleibie:"+kcleibie);
			}
			data5 = data;
		}
		if (data.equals(data6)) {
			String status = data.get(position).get("status").toString();
			String sysmenustr = data.get(position).get("sysmenustr").toString();
			if (status.equals("a")) {
				for (int i = 0; i < data.size(); i++) {
					data.get(i).put("status", "a");
				}
				data.get(position).put("status", "b");
				pxzt=sysmenustr;
				PUB.wlog.e("pxzt:"+pxzt);
			}
			data6 = data;
		}
		if (data.equals(data7)) {
			String status = data.get(position).get("status").toString();
			String sysmenustr = data.get(position).get("sysmenustr").toString();
			if (status.equals("a")) {
				for (int i = 0; i < data.size(); i++) {
					data.get(i).put("status", "a");
				}
				data.get(position).put("status", "b");
				xxzt=sysmenustr;
				PUB.wlog.e("xxzt:"+xxzt);
			}
			data7 = data;
		}
	}
	/**
	 * The page parameter hides the field of the same name, so the callbacks reach the field
	 * through PublicFilterActivity.this.page when they roll it back; set is final so that both
	 * callbacks see the value this request was started with.
	 */
	private void Submit( int page, final int set) {
		PUB.wlog.e("kctype:"+kctype+"---kctypeshow:"+kctypeshow+"---professionid:"+professionid
				+"---tuijian:"+tuijian+"---kcleibie:"+kcleibie+"---pxzt:"+pxzt+"---xxzt："+xxzt);
		String jsonXml = "";
		String url = "";
		title=edtFilter.getEditableText().toString();
		// Course search: all three course filters, the search text and the page, with 10 rows per
		// page.
		if (T.equals("学习筛选")) {
			url = "http://elearn.example/mapi/StudyApi.asmx/GetKeChengList";
			params = new OkHttpClientManager.Param[] {
					new OkHttpClientManager.Param("kctype", kctype),
					new OkHttpClientManager.Param("kctypeshow", kctypeshow),
					new OkHttpClientManager.Param("professionid", professionid),
					new OkHttpClientManager.Param("title", title),
					new OkHttpClientManager.Param("page", page+""),
					new OkHttpClientManager.Param("pagesize", "10") };
		}
		// Training search: tuijian goes out as IsCommend, kcleibie as departid (the department
		// grid) and pxzt as statusid.
		if (T.equals("培训筛选")) {
			url = "http://elearn.example/mapi/StudyApi.asmx/GetPeiXunList";
			params = new OkHttpClientManager.Param[] {
					new OkHttpClientManager.Param("title", title),
					new OkHttpClientManager.Param("IsCommend", tuijian),
					new OkHttpClientManager.Param("departid", kcleibie),
					new OkHttpClientManager.Param("professionid", professionid),
					new OkHttpClientManager.Param("orderby", "0"),
					new OkHttpClientManager.Param("pagesize", "10"),
					new OkHttpClientManager.Param("statusid", pxzt),
					new OkHttpClientManager.Param("page", page+"") };
		}
		// Exam search sends the logged-in uid from MainActivity.md, a fixed statusid of "0" and no
		// search text.
		if (T.equals("测评筛选")) {
			url = "http://elearn.example/mapi/StudyApi.asmx/GetKaoShiList";
			params = new OkHttpClientManager.Param[] {
					new OkHttpClientManager.Param("uid", MainActivity.md.uid),
					new OkHttpClientManager.Param("departid", kcleibie),
					new OkHttpClientManager.Param("statusid", "0"),
					new OkHttpClientManager.Param("professionid", professionid),
					new OkHttpClientManager.Param("orderby", "0"),
					new OkHttpClientManager.Param("pagesize", "10"),
					new OkHttpClientManager.Param("page", page+"") };
		}
		// The two personal lists also send authkey and uid from MainActivity.md; 我的学习筛选 sends the
		// study-status choice xxzt as statusid, while the favourites list always sends "0".
		if (T.equals("我的学习筛选")) {
			url = "https://elearn.example/mapi/UserApi.asmx/GetUserKeChengList";
			params = new OkHttpClientManager.Param[] {
					new OkHttpClientManager.Param("authkey", MainActivity.md.authkey),
					new OkHttpClientManager.Param("uid", MainActivity.md.uid),
					new OkHttpClientManager.Param("statusid", xxzt),
					new OkHttpClientManager.Param("kctype", kctype),
					new OkHttpClientManager.Param("kctypeshow", kctypeshow),
					new OkHttpClientManager.Param("professionid", professionid),
					new OkHttpClientManager.Param("title", title),
					new OkHttpClientManager.Param("page", page+""),
					new OkHttpClientManager.Param("pagesize", "10") };
		}
		if (T.equals("我的收藏筛选")) {
			url = "https://elearn.example/mapi/UserApi.asmx/GetUserKeChengFavList";
			params = new OkHttpClientManager.Param[] {
					new OkHttpClientManager.Param("authkey", MainActivity.md.authkey),
					new OkHttpClientManager.Param("page", page+""),
					new OkHttpClientManager.Param("uid", MainActivity.md.uid),
					new OkHttpClientManager.Param("kctype", kctype),
					new OkHttpClientManager.Param("kctypeshow", kctypeshow),
					new OkHttpClientManager.Param("statusid", "0"),
					new OkHttpClientManager.Param("professionid", professionid),
					new OkHttpClientManager.Param("title", title),
					new OkHttpClientManager.Param("pagesize", "10") };
		}
		
		// Both callbacks end by releasing all four refresh indicators whichever one started the
		// request, and by making rlRight clickable again.
		OkHttpClientManager.postAsyn(url, params,new OkHttpClientManager.ResultCallback<String>() {
					@Override
					public void onError(Request request, Exception e) {
						mPullToRefreshView.onHeaderRefreshComplete();
						mPullToRefreshView.onFooterRefreshComplete();
						mPullToRefreshView2.onHeaderRefreshComplete();
						mPullToRefreshView2.onFooterRefreshComplete();
						// Only a failed load-more moves page back; a refresh or a new search
						// already used page 1.
						if (set == 2) {
							PublicFilterActivity.this.page--;
						}
						PUB.SetNetDialogshow(PublicFilterActivity.this);
						isClick = true;
						rlRight.setClickable(true);
					}

					@Override
					public void onResponse(String response) {
						try {
							// The raw response goes through Xml2String.Do before Gson reads it;
							// each mode then parses it with its own model class, which has a
							// message, a messagestr and a data list.
							String response2 = Xml2String.Do(response);
							PUB.wlog.d("response:" + response2);
							Gson gson = new Gson();
							if (T.equals("学习筛选")) {
								// In course mode kctype picks the model: "1" is parsed with
								// FragmentAViewModel2 into dataZaiXian, while "0", "2" and "3" use
								// FragmentAViewModel3 into dataJPBZ. Any other value parses
								// nothing, and only the indicators and the button are reset.
								if (kctype.equals("1")) {
									FragmentAViewModel2 fcm = gson.fromJson(
											response2,
											FragmentAViewModel2.class);
									// Rows are added only when message is "1" and data is not
									// null; they go on the end of the list, which set 1 has
									// cleared beforehand and set 3 clears here. The filter panel
									// is then swapped for the result list.
									if (fcm.message.equals("1")&& fcm.getData() != null) {
										if (set == 3) {
											dataZaiXian.clear();
										}
										dataZaiXian.addAll(fcm.getData());
										llMain.setVisibility(View.GONE);
										mPullToRefreshView.setVisibility(View.VISIBLE);
										adapterZaiXian = new Fragment_A_View2_Adapter(
												PublicFilterActivity.this,
												dataZaiXian);
										listview.setAdapter(adapterZaiXian);
										adapterZaiXian.notifyDataSetChanged();
										listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

											@Override
											public void onItemClick(
													AdapterView<?> parent,
													View view, int position,
													long id) {
												// Each row's own kctype picks its detail screen: "1"
												// and "2" open LearnDetailActivity with that value
												// as "t", "3" opens LearnDetailNormActivity, and
												// every one passes the row's kcid.
												String kt = dataZaiXian.get(position).kctype.toString();
													PUB.wlog.d("kt:" + kt);
													if (kt.equals("1")) {
														String t = "1";
														Intent intent = new Intent(
																PublicFilterActivity.this.getApplicationContext(),
																LearnDetailActivity.class);
														intent.putExtra("t", t);
														intent.putExtra(
																"kcid",
																dataZaiXian.get(position).kcid);
														startActivity(intent);
													}
													if (kt.equals("2")) {
														String t = "2";
														Intent intent = new Intent(
																PublicFilterActivity.this.getApplicationContext(),
																LearnDetailActivity.class);
														intent.putExtra("t", t);
														intent.putExtra(
																"kcid",
																dataZaiXian.get(position).kcid);
														startActivity(intent);
													}
													if (kt.equals("3")) {
														Intent intent = new Intent(
																PublicFilterActivity.this.getApplicationContext(),
																LearnDetailNormActivity.class);
														intent.putExtra(
																"kcid",
																dataZaiXian.get(position).kcid);
														startActivity(intent);
													}
											}
										});
									}
									// Message "0": a new search shows the server's messagestr, a
									// load-more shows a fixed no-more-records toast, and a refresh
									// shows nothing. The page is not rolled back here, so the next
									// load-more asks for the page after the empty one.
									if (fcm.message.equals("0")) {
										if (set == 1) {
											ToastUtil.show(
													PublicFilterActivity.this.getApplicationContext(),
													fcm.messagestr+ "\n(●-●)");
										}
										if (set == 2) {
											ToastUtil.show(
													PublicFilterActivity.this.getApplicationContext(),
													"暂无更多记录啦" + "\n(●-●)");
										}
									}
								}
								if (kctype.equals("2")||kctype.equals("3")||kctype.equals("0")) {
									FragmentAViewModel3 fcm = gson.fromJson(
											response2,
											FragmentAViewModel3.class);
									if (fcm.message.equals("1")&& fcm.getData() != null) {
										if (set == 3) {
											dataJPBZ.clear();
										}
										dataJPBZ.addAll(fcm.getData());
										llMain.setVisibility(View.GONE);
										mPullToRefreshView.setVisibility(View.VISIBLE);
										adapterJPBZ = new Fragment_A_View3_Adapter(
												PublicFilterActivity.this,
												dataJPBZ);
										listview.setAdapter(adapterJPBZ);
										adapterJPBZ.notifyDataSetChanged();
										listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

											@Override
											public void onItemClick(
													AdapterView<?> parent,
													View view, int position,
													long id) {
												String kt = dataJPBZ.get(position).kctype.toString();
													PUB.wlog.d("kt:" + kt);
													if (kt.equals("1")) {
														String t = "1";
														Intent intent = new Intent(
																PublicFilterActivity.this.getApplicationContext(),
																LearnDetailActivity.class);
														intent.putExtra("t", t);
														intent.putExtra(
																"kcid",
																dataJPBZ
																		.get(position).kcid);
														startActivity(intent);
													}
													if (kt.equals("2")) {
														String t = "2";
														Intent intent = new Intent(
																PublicFilterActivity.this.getApplicationContext(),
																LearnDetailActivity.class);
														intent.putExtra("t", t);
														intent.putExtra(
																"kcid",
																dataJPBZ
																		.get(position).kcid);
														startActivity(intent);
													}
													if (kt.equals("3")) {
														Intent intent = new Intent(
																PublicFilterActivity.this.getApplicationContext(),
																LearnDetailNormActivity.class);
														intent.putExtra(
																"kcid",
																dataJPBZ
																		.get(position).kcid);
														startActivity(intent);
													}
											}
										});
									}
									if (fcm.message.equals("0")) {
										if (set == 1) {
											ToastUtil.show(
													PublicFilterActivity.this.getApplicationContext(),
													fcm.messagestr + "\n(●-●)");
										}
										if (set == 2) {
											ToastUtil.show(
													PublicFilterActivity.this.getApplicationContext(),
													"暂无更多记录啦" + "\n(●-●)");
										}
									}
								}
							}
							// Training results use mGridView inside the second refresh container,
							// so the first container and listview are hidden; tapping a cell opens
							// TrainDetailActivity with the row's pcid.
							if (T.equals("培训筛选")) {
								FragmentBModel fcm = gson.fromJson(response2,
										FragmentBModel.class);
								if (fcm.message.equals("1")&& fcm.getData() != null) {
									if (set == 3) {
										dataTrain.clear();
									}
									dataTrain.addAll(fcm.getData());
									llMain.setVisibility(View.GONE);
									mPullToRefreshView2.setVisibility(View.VISIBLE);
									mGridView.setVisibility(View.VISIBLE);
									mPullToRefreshView.setVisibility(View.GONE);
									listview.setVisibility(View.GONE);
									adapterTrain = new Fragment_b_Adapter(
											PublicFilterActivity.this,
											dataTrain);
									mGridView.setAdapter(adapterTrain);
									adapterTrain.notifyDataSetChanged();
									mGridView
											.setOnItemClickListener(new AdapterView.OnItemClickListener() {

												@Override
												public void onItemClick(
														AdapterView<?> parent,
														View view,
														int position, long id) {
													Intent intent = new Intent(
															PublicFilterActivity.this.getApplicationContext(),
															TrainDetailActivity.class);
													intent.putExtra(
															"pcid",
															dataTrain.get(
																	position).pcid);
													startActivity(intent);
												}
											});
								}
								if (fcm.message.equals("0")) {
									if (set == 1) {
										ToastUtil.show(
												PublicFilterActivity.this.getApplicationContext(),
												fcm.messagestr + "\n(●-●)");
									}
									if (set == 2) {
										ToastUtil.show(
												PublicFilterActivity.this.getApplicationContext(),
												"暂无更多记录啦" + "\n(●-●)");
									}
								}
							}
							// Exam results go into listview like the course modes, but the row
							// click listener does nothing.
							if (T.equals("测评筛选")) {
								Fragment_d_Model u2 = gson.fromJson(response2,
										Fragment_d_Model.class);
								if (u2.message.equals("1")&& u2.getData() != null) {
									if (set == 3) {
										dataExam.clear();
									}
									dataExam.addAll(u2.getData());
									llMain.setVisibility(View.GONE);
									mPullToRefreshView.setVisibility(View.VISIBLE);
									adapterExam = new Fragment_d_Adapter(
											PublicFilterActivity.this,
											dataExam);
									listview.setAdapter(adapterExam);
									adapterExam.notifyDataSetChanged();
									listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

										@Override
										public void onItemClick(
												AdapterView<?> parent,
												View view, int position,
												long id) {
										}
									});
								}
								if (u2.message.equals("0")) {
									if (set == 1) {
										ToastUtil.show(
												PublicFilterActivity.this.getApplicationContext(),
												u2.messagestr + "\n(●-●)");
									}
									if (set == 2) {
										ToastUtil.show(
												PublicFilterActivity.this.getApplicationContext(),
												"暂无更多记录啦" + "\n(●-●)");
									}
								}
							}
							// Here kt is fixed at "1", so every row opens LearnDetailActivity with
							// "t" set to "1" and the row's kcid.
							if (T.equals("我的学习筛选")) {
								MyLearnModel sm = gson.fromJson(response2, MyLearnModel.class);
								if (sm.message.equals("1")&& sm.getData() != null) {
									if (set == 3) {
										dataMyLearn.clear();
									}
									dataMyLearn.addAll(sm.getData());
									llMain.setVisibility(View.GONE);
									mPullToRefreshView.setVisibility(View.VISIBLE);
									adapterMyLearn = new MyLearnAdapter(PublicFilterActivity.this, dataMyLearn);
									listview.setAdapter(adapterMyLearn);
									adapterMyLearn.notifyDataSetChanged();
									listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

										@Override
										public void onItemClick(
												AdapterView<?> parent,
												View view, int position,
												long id) {
											String kt = "1";
												PUB.wlog.d("kt:" + kt);
												if (kt.equals("1")) {
													String t = "1";
													Intent intent = new Intent(
															PublicFilterActivity.this.getApplicationContext(),
															LearnDetailActivity.class);
													intent.putExtra("t", t);
													intent.putExtra(
															"kcid",
															dataMyLearn.get(position).kcid);
													startActivity(intent);
												}
												if (kt.equals("2")) {
													String t = "2";
													Intent intent = new Intent(
															PublicFilterActivity.this.getApplicationContext(),
															LearnDetailActivity.class);
													intent.putExtra("t", t);
													intent.putExtra(
															"kcid",
															dataMyLearn.get(position).kcid);
													startActivity(intent);
												}
												if (kt.equals("3")) {
													Intent intent = new Intent(
															PublicFilterActivity.this.getApplicationContext(),
															LearnDetailNormActivity.class);
													intent.putExtra(
															"kcid",
															dataMyLearn.get(position).kcid);
													startActivity(intent);
												}
										}
									});
								}
								if (sm.message.equals("0")) {
									if (set == 1) {
										ToastUtil.show(
												PublicFilterActivity.this.getApplicationContext(),
												sm.messagestr + "\n(●-●)");
									}
									if (set == 2) {
										ToastUtil.show(
												PublicFilterActivity.this.getApplicationContext(),
												"暂无更多记录啦" + "\n(●-●)");
									}
								}
							}
							// Favourites follow the same steps as 我的学习筛选, with their own model,
							// result list and adapter.
							if (T.equals("我的收藏筛选")) {
								MyCollectModel mcm = gson.fromJson(response2, MyCollectModel.class);
								if (mcm.message.equals("1")&& mcm.getData() != null) {
									if (set == 3) {
										dataMyCollect.clear();
									}
									dataMyCollect.addAll(mcm.getData());
									llMain.setVisibility(View.GONE);
									mPullToRefreshView.setVisibility(View.VISIBLE);
									adapterMyCollect = new MyCollectAdapter(PublicFilterActivity.this, dataMyCollect);
									listview.setAdapter(adapterMyCollect);
									adapterMyCollect.notifyDataSetChanged();
									listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

										@Override
										public void onItemClick(
												AdapterView<?> parent,
												View view, int position,
												long id) {
											String kt = "1";
												PUB.wlog.d("kt:" + kt);
												if (kt.equals("1")) {
													String t = "1";
													Intent intent = new Intent(
															PublicFilterActivity.this.getApplicationContext(),
															LearnDetailActivity.class);
													intent.putExtra("t", t);
													intent.putExtra(
															"kcid",
															dataMyCollect.get(position).kcid);
													startActivity(intent);
												}
												if (kt.equals("2")) {
													String t = "2";
													Intent intent = new Intent(
															PublicFilterActivity.this.getApplicationContext(),
															LearnDetailActivity.class);
													intent.putExtra("t", t);
													intent.putExtra(
															"kcid",
															dataMyCollect.get(position).kcid);
													startActivity(intent);
												}
												if (kt.equals("3")) {
													Intent intent = new Intent(
															PublicFilterActivity.this.getApplicationContext(),
															LearnDetailNormActivity.class);
													intent.putExtra(
															"kcid",
															dataMyCollect.get(position).kcid);
													startActivity(intent);
												}
										}
									});
								}
								if (mcm.message.equals("0")) {
									if (set == 1) {
										ToastUtil.show(
												PublicFilterActivity.this.getApplicationContext(),
												mcm.messagestr + "\n(●-●)");
									}
									if (set == 2) {
										ToastUtil.show(
												PublicFilterActivity.this.getApplicationContext(),
												"暂无更多记录啦" + "\n(●-●)");
									}
								}
							}
						} catch (Exception e) {
							PUB.wlog.e("Error:"+e);
						}
						mPullToRefreshView.onHeaderRefreshComplete();
						mPullToRefreshView.onFooterRefreshComplete();
						mPullToRefreshView2.onHeaderRefreshComplete();
						mPullToRefreshView2.onFooterRefreshComplete();
						isClick = true;
						rlRight.setClickable(true);
					}
				});
		if(!jsonXml.equals("")){
			ToastUtil.show(this, jsonXml);
		}
	}
	
	/**
	 * The parameter kctype here is the menu key (for example "professionid") sent as strkey and
	 * used to choose the target list; it hides the field of the same name. The parameter i only
	 * decides whether onError shows a dialog.
	 */
	private void getData(final String kctype , final int i) {
		try {
			OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
					new OkHttpClientManager.Param("strkey", kctype)
			};
			OkHttpClientManager.postAsyn("http://elearn.example/mapi/StudyApi.asmx/GetMenuList",params,new OkHttpClientManager.ResultCallback<String>() {
				@Override
				public void onError(Request arg0, Exception arg1) {
					try {
						// Only calls made with i == 2 show the dialog. Its settings button opens
						// the system settings, dismisses the loading dialog and finishes this
						// activity; "忽略" just closes the dialog and leaves the loading dialog
						// showing.
						if (i == 2) {
							AlertDialog.Builder msg1 = new AlertDialog.Builder(PublicFilterActivity.this,3)
									.setTitle("没有网络(●-●) ").setMessage("世界上最遥远的距离就是没网。检查设置").setCancelable(false)
									.setPositiveButton("前往设置",new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog,int which) {
											Intent intent = new Intent(Settings.ACTION_SETTINGS);
											startActivity(intent);
											waitdialog.dismiss();
											finish();
										}
									}).setNegativeButton("忽略", null);
							msg1.show();
						}
					} catch (Exception e) {

					}
				}
	
				@Override
				public void onResponse(String response) {
	
					String response2 = Xml2String.Do(response);
					PUB.wlog.e("response:" + response2);
					try {
						JSONObject jo = StringToJson.getObjectFromString(response2);
						String message = jo.getString("message");
						// Any message other than "1" shows the server's messagestr; a missing key
						// or a bad JSON body throws and is dropped silently, and the adapters
						// below are still rebuilt from the lists as they stand.
						if (message.equals("1")) {
	
							JSONArray ja = jo.getJSONArray("data");
	
							int len = ja.length();
	
							// This loop variable hides the parameter i, which is not needed after
							// the request is sent. The first row of each server list is marked
							// "b", so it shows as selected; the matching filter field keeps its
							// starting value until the user taps an option.
							for (int i = 0; i < len; i++) {
								JSONObject jsonObject = ja.getJSONObject(i);
	
								Map<String, Object> map = new HashMap<String, Object>();
								map.put("sysmenuname", jsonObject.getString("sysmenuname"));
								map.put("sysmenustr", jsonObject.getString("sysmenustr"));
								map.put("status", "a");
								if (i == 0) {
									map.put("status", "b");
								}
								
								// The key decides which option list receives the row; the key and
								// its list must match the pairs that upStatus uses, or a tap would
								// update the wrong filter field.
								if (kctype.equals("kctype")) {
									data1.add(map);
								}
								if (kctype.equals("kctypeshow")) {
									data2.add(map);
								}
								if (kctype.equals("professionid")) {
									data3.add(map);
									// The loading dialog waits for the profession list, the one
									// list that every mode requests. If that request fails or
									// returns no rows, the dialog stays until it is cancelled or
									// the settings button is used.
									if (data3.size()>0) {
										waitdialog.dismiss();
									}
								}
								if (kctype.equals("tuijian")) {
									data4.add(map);
								}
								if (kctype.equals("kcleibie")) {
									data5.add(map);
								}
								if (kctype.equals("pxzt")) {
									data6.add(map);
								}
								if (kctype.equals("xxzt")) {
									data7.add(map);
								}
								
							}
	
						} else {
							String msgstr = jo.getString("messagestr");
							ToastUtil.show(PublicFilterActivity.this, msgstr);
						}
	
					} catch (Exception e) {
	
					}
					// Runs after every menu response, whether it succeeded or not, replacing the
					// mode's grid adapters with new ones over the current lists. This is also the
					// point where the adapter fields that the grid click handlers use first get a
					// value.
					if (T.equals("学习筛选")) {
						adapterA = new FilterBaseAdapter(PublicFilterActivity.this,data1);
						adapterB = new FilterBaseAdapter(PublicFilterActivity.this,data2);
						adapterC = new FilterBaseAdapter(PublicFilterActivity.this,data3);
						
						mGridView1.setAdapter(adapterA);
						mGridView2.setAdapter(adapterB);
						mGridView3.setAdapter(adapterC);
					}
					// In training mode data4 to data6 were already filled in code by initData, so
					// the first grid adapters show them at once and the profession grid fills when
					// its response arrives.
					if (T.equals("培训筛选")) {
						adapterD = new FilterBaseAdapter(PublicFilterActivity.this,data4);
						adapterE = new FilterBaseAdapter(PublicFilterActivity.this,data5);
						adapterF = new FilterBaseAdapter(PublicFilterActivity.this,data6);
						adapterC = new FilterBaseAdapter(PublicFilterActivity.this,data3);
						
						mGridView1.setAdapter(adapterD);
						mGridView2.setAdapter(adapterE);
						mGridView3.setAdapter(adapterF);
						mGridView4.setAdapter(adapterC);
					}
					if (T.equals("测评筛选")) {
						adapterE = new FilterBaseAdapter(PublicFilterActivity.this,data5);
						adapterF = new FilterBaseAdapter(PublicFilterActivity.this,data6);
						adapterC = new FilterBaseAdapter(PublicFilterActivity.this,data3);
						
						mGridView1.setAdapter(adapterE);
						mGridView2.setAdapter(adapterF);
						mGridView3.setAdapter(adapterC);
					}
					// In 我的学习筛选 the status list data7 takes the first grid and the three server
					// lists move down one grid each, matching the click handlers in initData.
					if (T.equals("我的学习筛选")) {
						adapterG = new FilterBaseAdapter(PublicFilterActivity.this,data7);
						adapterA = new FilterBaseAdapter(PublicFilterActivity.this,data1);
						adapterB = new FilterBaseAdapter(PublicFilterActivity.this,data2);
						adapterC = new FilterBaseAdapter(PublicFilterActivity.this,data3);
						
						mGridView1.setAdapter(adapterG);
						mGridView2.setAdapter(adapterA);
						mGridView3.setAdapter(adapterB);
						mGridView4.setAdapter(adapterC);
					}
					if (T.equals("我的收藏筛选")) {
						adapterA = new FilterBaseAdapter(PublicFilterActivity.this,data1);
						adapterB = new FilterBaseAdapter(PublicFilterActivity.this,data2);
						adapterC = new FilterBaseAdapter(PublicFilterActivity.this,data3);
						
						mGridView1.setAdapter(adapterA);
						mGridView2.setAdapter(adapterB);
						mGridView3.setAdapter(adapterC);
					}
				}
			});
		} catch (Exception e) {
	
		}
	}
	
}
