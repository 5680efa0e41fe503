/*
 * Shows the user's study-coin record list with the current total and a link to the rules page.
 * InitView makes the adapter and runs the first load, and the header and footer pulls reload page
 * 1 or append the next page. All three paths go through InitData, which posts the page request and
 * fills the shared data list. The set value passed with each request tells the callback how to
 * treat an empty or failed reply.
 */
package com.quavifen.huaxin.fragmente;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavifen.huaxin.MainActivity;
import com.quavifen.huaxin.R;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import dykj.adapter.MyIntegralAdapter;
import dykj.data.DataManager;
import dykj.model.MyIntegralModel;
import dykj.tool.MyLogger;
import dykj.tool.PUB;
import dykj.tool.ToastUtil;
import dykj.tool.getStatusHeight;
import dykj.util.OkHttpClientManager;
import dykj.util.PullToRefreshView;
import dykj.util.Xml2String;
import dykj.web.WebCoreActivity;

import java.util.ArrayList;
import java.util.List;

public class MyIntegralActivity extends Activity {
	public static MyLogger log = MyLogger.tlog();
	private  TextView tvBack;
	private  TextView tvTitle;
	private TextView tvHome;
	private RelativeLayout rlBack;
	private RelativeLayout rlHome;
	
	private ListView mListView;
	private TextView tvNumber;
	private MyIntegralAdapter adapter;
	private PullToRefreshView mPullToRefreshView;
	/**
	 * The adapter gets this list by reference, and InitData returns the same list, so later
	 * appends show up after notifyDataSetChanged.
	 */
	private  List<MyIntegralModel.MyIntegral> data = new ArrayList<MyIntegralModel.MyIntegral>();
	private  int pageNum=1;
	/**
	 * Request mode: 1 is the first load, 2 is a footer pull (append the next page), and 3 is a
	 * header pull (replace with page 1).
	 */
	private int set;
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_integral);
		if (DataManager.version >= 19) {// 判断是不是4.4版本或以上
			int statusheight = getStatusHeight.Do(this);// 获取状态栏高度
			findViewById(R.id.header).setPadding(0, statusheight, 0, 0);// 设置偏移高度
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);// 设置全透明
		}
		tvBack = (TextView) findViewById(R.id.tvBack);
		tvBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish(); 
			} 
		});
		tvTitle=(TextView) findViewById(R.id.tvTitle);
		tvHome=(TextView) findViewById(R.id.tvHome);
		tvTitle.setText("我的学币");  
		tvHome=(TextView) findViewById(R.id.tvHome);
		tvHome.setText("学币规则");
		tvHome.setVisibility(View.VISIBLE);
		tvHome.setTextSize(14f);
		rlHome=(RelativeLayout) findViewById(R.id.rlHome);
		// The right header button opens the coin rules page in WebCoreActivity, passing the title
		// and address as extras.
		rlHome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String Url="http://lms.example/m/helpbody.aspx?id=2 ";
				Intent Intent = new Intent(MyIntegralActivity.this, WebCoreActivity.class);
				Intent.putExtra("title", "学币规则");
				Intent.putExtra("url", Url);
				startActivity(Intent);
			}
		});
		
		tvBack.setBackground(getResources().getDrawable(R.drawable.top_left_2x));
		tvBack.setVisibility(View.VISIBLE);
		rlBack=(RelativeLayout) findViewById(R.id.rlBack);
		rlBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish(); 
			} 
		});
 		
		mPullToRefreshView =(PullToRefreshView) findViewById(R.id.mPullToRefreshView);
		mPullToRefreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {

			@Override
			public void onHeaderRefresh(PullToRefreshView view) { 
				if (PUB.checkNetwork(MyIntegralActivity.this)) {
					pageNum = 1;
					set = 3;
					InitData(pageNum, set);
				} else {
					mPullToRefreshView.onHeaderRefreshComplete();
					PUB.SetNetDialogshow(MyIntegralActivity.this); 
				}
			} 
		});
		mPullToRefreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
			@Override
			public void onFooterRefresh(PullToRefreshView view) { 
				if (PUB.checkNetwork(MyIntegralActivity.this)) {
					// The page number is raised before the request; the callback lowers it again
					// on error or when no more rows come back.
					pageNum = pageNum + 1;
					set = 2;
					InitData(pageNum, set);
				} else {
					mPullToRefreshView.onFooterRefreshComplete();
					PUB.SetNetDialogshow(MyIntegralActivity.this); 
				} 
			} 
		});
		InitView();
	} 
	private void InitView() {
		tvNumber=(TextView) findViewById(R.id.tvNumber);
		mListView = (ListView) findViewById(R.id.mListView);
		adapter = new MyIntegralAdapter(this);
		 set = 1;
 		// InitData returns the data field itself, so the list handed to setData is the one the
 		// callbacks fill later.
 		data = InitData(1, set);
		adapter.setData(data);
		mListView.setAdapter(adapter);
	}
	// 学币记录列表
	private List<MyIntegralModel.MyIntegral> InitData(final int page,final int set) {
		// The counter is set to the requested page, so a header pull's page 1 and a footer pull's
		// next page both become the current page.
		pageNum = page;
		try {
			String URL = "https://lms.example/mapi/UserApi.asmx/GetUserScoreList";
			String uid = MainActivity.md.uid;
			String authkey = MainActivity.md.authkey;
			OkHttpClientManager.Param[] params = {
					new OkHttpClientManager.Param("uid", uid),
					new OkHttpClientManager.Param("authkey", authkey),
					new OkHttpClientManager.Param("sortid", "1"),
					new OkHttpClientManager.Param("pagesize", "10"),
					new OkHttpClientManager.Param("page", page + ""), };   
			OkHttpClientManager.postAsyn(URL, params,
					new OkHttpClientManager.ResultCallback<String>() {
						@Override
						public void onError(Request request, Exception e) {
							if (set == 2) pageNum--;
							mPullToRefreshView.onHeaderRefreshComplete();
							mPullToRefreshView.onFooterRefreshComplete();
							PUB.SetNetDialogshow(MyIntegralActivity.this); 
						}

						@Override
						public void onResponse(String xml) {
							String res = Xml2String.Do(xml);
							log.d("res:" + res);
							Gson gson = new Gson();
							MyIntegralModel u = gson.fromJson(res,MyIntegralModel.class);
							// The total is written only when it is positive; a zero total leaves
							// whatever text tvNumber already shows.
							if (u.credits>0) {
								tvNumber.setText(u.credits+"");
							}
							// With message "1", a header refresh clears the old rows before the
							// new page is appended; any error while applying the rows is logged
							// and otherwise ignored.
							if (u.message.equals("1")) {
								try {
								if (u.getData() != null) {
										if (set == 3) { 
											data.clear();
											}
										data.addAll(u.getData());
										adapter.notifyDataSetChanged();
									}
								}catch (Exception e) { PUB.wlog.e("Error:"+e);}
							}
							// Message "0" means no rows. For a header refresh it empties the list,
							// for a footer pull it shows the "no more records" toast and rolls
							// back the page, and for the first load it shows the server's
							// messagestr.
							if (u.message.equals("0")) {
								if (set == 3) {
									data.clear();
									adapter.notifyDataSetChanged();
								}
								if (set == 2) {
									ToastUtil.show(MyIntegralActivity.this,
											"暂无更多记录啦\n(●-●)");
									pageNum--;
								}
								if (set == 1) {
									ToastUtil.show(getApplicationContext(),
											u.messagestr);
								}
							}
							// Both spinners are stopped whichever pull started the request, since
							// the callback does not track which one did.
							mPullToRefreshView.onHeaderRefreshComplete();
							mPullToRefreshView.onFooterRefreshComplete();
						}	
		}); 
	} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}
	 
	
}
