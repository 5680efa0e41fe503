/*
 * Shows a grid of training entries from a remote list service, filtered by the intent's title,
 * with pull-to-refresh and load-more on PullToRefreshLayout. GetData posts one page asynchronously
 * and returns the shared data list at once. Rows are appended to that list, and
 * notifyDataSetChanged is called, only when a reply with message 1 arrives. pageNum records the
 * last page that loaded successfully. Load-more requests the page after it, and refresh clears the
 * list and requests page 1. Both pull handlers first check connectivity through PUB and show a
 * network dialog when it is absent.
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
import dykj.pulltorefesh.PullToRefreshLayout;
import dykj.tool.PUB;
import dykj.tool.ToastUtil;
import dykj.util.OkHttpClientManager;
import dykj.util.Xml2String;

import java.util.ArrayList;
import java.util.List;

/***
 * 培训筛选
 * 
 */
public class TrainFitterActivity2 extends Activity {
	private TextView tvBack, tvTitle;
	private RelativeLayout rlBack;
	private PullToRefreshLayout mPullToRefreshLayout;
	private GridView gridView;
	private GridAdapter adapter;
	/**
	 * Shared with the adapter. Because GetData returns this same instance, the assignments from
	 * GetData never replace it.
	 */
	private List<GridModel.Grid> data = new ArrayList<GridModel.Grid>();

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_trainfitter2);

		title = getIntent().getStringExtra("title");

		// GetData returns immediately with the field list; rows arrive later in the response
		// callback, which appends to the same list the adapter is given below.
		data = GetData(pageNum, title);
		gridView = (GridView) findViewById(R.id.content_view);
		adapter = new GridAdapter(this, data);
		gridView.setAdapter(adapter);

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

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(TrainFitterActivity2.this,
						TrainDetailActivity.class);
				TrainFitterActivity2.this.startActivity(intent);
			}
		});

		mPullToRefreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
		// One listener handles both gestures: onRefresh for a pull down, onLoadMore for a pull up.
		mPullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
				// 下拉刷新操作 刷新
				if (PUB.checkNetwork(TrainFitterActivity2.this)) {
					// Clearing before requesting page 1 makes the reply rebuild the list from its
					// start.
					data.clear();
					pageNum = 1;
					data = GetData(1, title);
					// Re-setting the adapter makes the grid redraw the now-empty list right away.
					gridView.setAdapter(adapter);
					// Reported as success when the request is sent, not when the reply arrives.
					// Only onError later reports FAIL.
					mPullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);// 刷新完毕
				} else {
					mPullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);// 刷新完毕
					PUB.SetNetDialogshow(TrainFitterActivity2.this);
				}
			}

			@Override
			public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
				// 加载更多操作
				if (PUB.checkNetwork(TrainFitterActivity2.this)) {
					// pageNum advances only when the next page arrives.
					data = GetData(pageNum + 1, title);
					// Also finishes before the reply. pageNum changes only in onResponse, so a
					// failed page is requested again on the next pull, e.g. pageNum 2 asks for
					// page 3 again.
					mPullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);// 刷新完毕
				} else {
					mPullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);// 刷新完毕
					PUB.SetNetDialogshow(TrainFitterActivity2.this);
				}
			}
		});
	}

	/**
	 * pageNum starts at 1 and is the last page loaded successfully.
	 */
	private int pageNum = 1;
	/**
	 * Kept as a field so refresh and load-more reuse the intent's title.
	 */
	String title = "";

	/***
	 * 取数据
	 * 
	 * @param title
	 */
	private List<GridModel.Grid> GetData(final int page, String title) {
		try {
			// Sends the page argument as given with page size 10 and the other filters fixed at
			// "0"; for example, load-more after page 2 sends page 3.
			OkHttpClientManager.Param[] paramss = new OkHttpClientManager.Param[] {
					new OkHttpClientManager.Param("title", title),
					new OkHttpClientManager.Param("departid", "0"),
					new OkHttpClientManager.Param("professionid", "0"),
					new OkHttpClientManager.Param("statusid", "0"),
					new OkHttpClientManager.Param("orderby", "0"),
					new OkHttpClientManager.Param("page", String.valueOf(page)),
					new OkHttpClientManager.Param("pagesize", "10")
			};

			// postAsyn returns before the reply, so GetData's return value never contains that
			// page's rows yet.
			OkHttpClientManager
					.postAsyn(
							"http://study.training.example/mapi/StudyApi.asmx/GetPeiXunList",
							paramss, new OkHttpClientManager.ResultCallback<String>() {
								@Override
								public void onError(Request request,
										Exception e) {
									// Both indicators are set to FAIL because this one callback
									// serves refresh and load-more alike.
									mPullToRefreshLayout
											.refreshFinish(PullToRefreshLayout.FAIL);
									mPullToRefreshLayout
											.loadmoreFinish(PullToRefreshLayout.FAIL);
									ToastUtil.show(TrainFitterActivity2.this,
											"网络连接失败!请重试");
									PUB.SetNetDialogshow(TrainFitterActivity2.this);
								}

								@Override
								public void onResponse(String response) {
									Log.e("TrainFitterActivity2", "response："
											+ response);
									// The raw reply passes through Xml2String.Do before Gson
									// parses it into GridModel.
									response = Xml2String.Do(response);
									Gson gson = new Gson();
									GridModel gm = gson.fromJson(response,
											GridModel.class);// 解析数据

									String messagestr = gm.messagestr
											.toString();
									int message = Integer
											.parseInt(gm.message.toString());
									// Only message 1 appends rows and records the page. Other values
									// show messagestr, and pageNum is not touched.
									if (message == 1) {
										pageNum = page;
										data.addAll(gm.getData());
										// The adapter holds the same list, so notifying is enough
										// to show the appended rows.
										adapter.notifyDataSetChanged();
									} else {
										ToastUtil.show(TrainFitterActivity2.this,
												messagestr);
									}
								}
							});
		} catch (Exception e) {
		}
		// Returns the field list itself, not a copy and not the new page.
		return data;
	}
}
