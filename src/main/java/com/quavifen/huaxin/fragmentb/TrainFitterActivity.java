/*
 * Shows a grid of training entries fetched page by page from a remote list service, filtered by
 * the title passed in the starting intent. onCreate binds a GridAdapter to the shared data list,
 * makes the first request, and wires header and footer pulls on PullToRefreshView to GetData.
 * GetData posts fixed filters plus the pageNum field asynchronously. A successful response appends
 * rows, refreshes the adapter and advances pageNum. A header pull clears the list and resets
 * pageNum to 1 first, so page 1 replaces the grid rather than extending it.
 */
package com.quavifen.huaxin.fragmentb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavifen.huaxin.R;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import dykj.adapter.GridAdapter;
import dykj.model.GridModel;
import dykj.tool.MyLogger;
import dykj.tool.ToastUtil;
import dykj.util.OkHttpClientManager;
import dykj.util.PullToRefreshView;
import dykj.util.Xml2String;

import java.util.ArrayList;
import java.util.List;

/**
 * 培训筛选
 */
public class TrainFitterActivity extends Activity {
	private final static MyLogger wlog = MyLogger.wlog();
	private GridView mGridview;
	private PullToRefreshView mPullToRefreshView;
	private GridAdapter adapter;
	private TextView tvBack, tvTitle, tvHome, tvNoNet;
	private RelativeLayout rlBack, rlHome;
	private RelativeLayout rlNoNet;
	/**
	 * Next page to request: starts at 1, is reset to 1 by a header pull, and is incremented only
	 * after a successful response.
	 */
	private int pageNum = 1;
	/**
	 * Same list instance the adapter renders. GetData appends to it and a header pull clears it,
	 * each followed by notifyDataSetChanged.
	 */
	private List<GridModel.Grid> data = new ArrayList<GridModel.Grid>();

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_train_fitter);
		mGridview = (GridView) findViewById(R.id.mGridview);
		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.mPullToRefreshView);
		adapter = new GridAdapter(this, data);
		mGridview.setAdapter(adapter);
		// Every cell opens the same detail screen with no extras, whatever position was tapped.
		mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(TrainFitterActivity.this,
						TrainDetailActivity.class);
				TrainFitterActivity.this.startActivity(intent);
			}
		});
		// getStringExtra yields null when the extra is absent, replacing the "" default.
		title = getIntent().getStringExtra("title");
		// The page argument is not read by GetData; the request sends pageNum, which is 1 here.
		GetData(0, title);

		// 设置下拉刷新监听器
		mPullToRefreshView
				.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {

					@Override
					public void onHeaderRefresh(PullToRefreshView view) {
						ToastUtil.show(TrainFitterActivity.this, "1");
						// Clearing and resetting before the request makes the response fill an
						// empty list starting from page 1.
						data.clear();
						adapter.notifyDataSetChanged();
						pageNum = 1;
						GetData(pageNum, title);
					}
				});
		// 设置上拉加载监听器
		mPullToRefreshView
				.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {

					@Override
					public void onFooterRefresh(PullToRefreshView view) {
						ToastUtil.show(TrainFitterActivity.this, "2");
						// pageNum already points past the last loaded page, e.g. after pages 1 and
						// 2 succeeded it is 3.
						GetData(pageNum, title);
					}
				});

		tvBack = (TextView) findViewById(R.id.tvBack);
		tvTitle = (TextView) findViewById(R.id.tvTitle);

		tvTitle.setText("培训筛选");
		tvBack.setBackground(getResources().getDrawable(R.drawable.top_left_2x));
		tvBack.setVisibility(View.VISIBLE);
		rlBack = (RelativeLayout) findViewById(R.id.rlBack);
		rlBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * Kept as a field so both pull listeners reuse the intent's title.
	 */
	String title = "";

	/***
	 * 获取课程数据列表
	 * 
	 */
	protected void GetData(int page, String title) {
		try {
			Log.e("11111", "title:" + title);
			// The page value comes from the pageNum field. Page size is 10 and the other filters
			// are fixed at "0".
			OkHttpClientManager.Param[] paramss = new OkHttpClientManager.Param[] {
					new OkHttpClientManager.Param("title", title),
					new OkHttpClientManager.Param("departid", "0"),
					new OkHttpClientManager.Param("professionid", "0"),
					new OkHttpClientManager.Param("statusid", "0"),
					new OkHttpClientManager.Param("orderby", "0"),
					new OkHttpClientManager.Param("page", String.valueOf(pageNum)),
					new OkHttpClientManager.Param("pagesize", "10")
			};

			// postAsyn returns before the reply arrives, so all list and indicator updates happen
			// in the callbacks.
			OkHttpClientManager
					.postAsyn(
							"http://study.training.example/mapi/StudyApi.asmx/GetPeiXunList",
							paramss, new OkHttpClientManager.ResultCallback<String>() {
								@Override
								public void onError(Request request,
										Exception e) {
									ToastUtil.show(TrainFitterActivity.this,
											"网络连接失败!请重试");
									// Both indicators are stopped because the same callback serves
									// header and footer pulls.
									mPullToRefreshView.onHeaderRefreshComplete();
									mPullToRefreshView.onFooterRefreshComplete();
								}

								@Override
								public void onResponse(String response) {
									// The raw reply passes through Xml2String.Do before Gson
									// parses it as JSON into GridModel.
									response = Xml2String.Do(response);
									wlog.e("response:" + response);

									Gson gson = new Gson();
									GridModel gm = gson.fromJson(response,
											GridModel.class);// 解析数据

									String messagestr = gm.messagestr
											.toString();
									int message = Integer
											.parseInt(gm.message.toString());
									// Only message 1 appends and advances pageNum. Any other value
									// shows messagestr and leaves pageNum unchanged, so the next
									// footer pull asks for the same page again.
									if (message == 1) {
										data.addAll(gm.getData());
										adapter.notifyDataSetChanged();
										pageNum++;
									} else {
										ToastUtil.show(TrainFitterActivity.this,
												messagestr);
									}
									// Reached in both branches so the pull indicator never stays
									// open after a reply.
									mPullToRefreshView
											.onHeaderRefreshComplete();
									mPullToRefreshView
											.onFooterRefreshComplete();
								}
							});
		} catch (Exception e) {
		}
	}
}
