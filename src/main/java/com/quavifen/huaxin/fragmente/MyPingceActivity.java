/*
 * Shows the user's evaluation records as a paged list that is refreshed from the top and extended
 * from the bottom. initWidget sets up the header and the list and starts the first request. The
 * header listener, the footer listener and onRestart all change the shared page field before
 * calling InitData. When page is 1 the callback replaces the rows; otherwise it appends them. It
 * lowers page again when a later page fails, cannot be parsed, or returns no records.
 */
package com.quavifen.huaxin.fragmente;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavifen.huaxin.MainActivity;
import com.quavifen.huaxin.R;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.squareup.okhttp.Request;

import dykj.adapter.PingceAdapter;
import dykj.frame.BaseActivity;
import dykj.model.MyPingceModel;
import dykj.tool.PUB;
import dykj.tool.ToastUtil;
import dykj.util.OkHttpClientManager;
import dykj.util.PullToRefreshView;
import dykj.util.Xml2String;

import java.util.ArrayList;
import java.util.List;

public class MyPingceActivity extends BaseActivity {
	private ListView mListView;
	private PingceAdapter adapter;
	private TextView tvBack;
	private TextView tvHome;
	private TextView tvTitle;
	private PullToRefreshView mPullToRefreshView;
	private List<MyPingceModel.mData> data=new ArrayList<MyPingceModel.mData>();
	/**
	 * The page sent with the next request. The rollbacks below keep it at 1 or above.
	 */
	private int page=1;
	private int pagesize=10;
	@SuppressLint("NewApi")
	@Override
	public void initWidget() {
		setContentView(R.layout.activity_my_pingce);
		mListView=(ListView) findViewById(R.id.mListView);
		tvBack=(TextView) findViewById(R.id.tvBack);
		tvTitle=(TextView) findViewById(R.id.tvTitle);
		tvTitle.setText("我的评测");
		tvHome=(TextView) findViewById(R.id.tvHome);
		tvHome.setText("");
		tvHome.setVisibility(android.view.View.VISIBLE);
		tvBack.setBackground(getResources().getDrawable(R.drawable.top_left_2x));
		tvBack.setVisibility(android.view.View.VISIBLE);
		RelativeLayout  rlBack=(RelativeLayout) findViewById(R.id.rlBack);
		rlBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The request starts before adapter and mPullToRefreshView are assigned. Its callback uses
		// both, so these assignments must stay in initWidget.
		InitData();
		adapter=new PingceAdapter(MyPingceActivity.this, data);
		mListView.setAdapter(adapter);
		
		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.mPullToRefreshView);
		mPullToRefreshView
			.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
				@Override
				public void onHeaderRefresh(PullToRefreshView view) {
					if (PUB.checkNetwork(MyPingceActivity.this)) {
						page=1;
						InitData();
					} else {
						mPullToRefreshView.onHeaderRefreshComplete();
						PUB.SetNetDialogshow(MyPingceActivity.this);
					}
				}
		});

		mPullToRefreshView
				.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
					@Override
					public void onFooterRefresh(PullToRefreshView view) {
						if (PUB.checkNetwork(MyPingceActivity.this)) {
							page++ ;
							InitData();
						} else {
							mPullToRefreshView.onFooterRefreshComplete();
							PUB.SetNetDialogshow(MyPingceActivity.this);
						}
					}
		});
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Coming back to this screen reloads page 1, which replaces the list rather than adding to
		// it.
		page=1;
		InitData();
	}
	
	private void InitData() {
		String uid = MainActivity.md.uid;
		OkHttpClientManager.Param[] params = {new OkHttpClientManager.Param("page", page+""),
				new OkHttpClientManager.Param("pagesize", pagesize+""),
				new OkHttpClientManager.Param("UID", uid),
		};
		try {
			OkHttpClientManager.postAsyn("http://learning.example"+ "/mapi/StudyApi.asmx/GetPingCeList", params,
					new OkHttpClientManager.ResultCallback<String>() {
						@Override
						public void onError(Request request, Exception e) {
							// The page > 1 check keeps page from dropping below 1.
							if (page>1) page--;
							mPullToRefreshView.onHeaderRefreshComplete();
							mPullToRefreshView.onFooterRefreshComplete();
							PUB.SetNetDialogshow(MyPingceActivity.this);
						}
						@Override
						public void onResponse(String response) {
							String res = Xml2String.Do(response);
							PUB.tlog.d(res);
							Gson mGson = new Gson();
							MyPingceModel mpc = null;
							// A syntax error leaves mpc null, and the check below handles that.
							try {
								mpc = mGson.fromJson(res, MyPingceModel.class);
							} catch (JsonSyntaxException e) {
							}
							// When the reply cannot be read, page is rolled back and the spinners
							// are stopped. The list is left unchanged.
							if (mpc == null || mpc.message == null) {
								if (page>1) page--;
								mPullToRefreshView.onHeaderRefreshComplete();
								mPullToRefreshView.onFooterRefreshComplete();
								return;
							}
							if(mpc.message.equals("1")){
								if (mpc.getData()!=null) {
									// Page 1 comes from the first load, a refresh or onRestart, so
									// the old rows are dropped first.
									if (page==1) {
										data.clear();
									}
									data.addAll(mpc.getData());
									adapter.notifyDataSetChanged();
								}else{
									ToastUtil.show(MyPingceActivity.this, "亲,抱歉!未加载到数据!");
								}
							}
							// The toast is shown for any "0" reply, even on page 1, where the list
							// is also cleared. On later pages, page goes back one, so 3 becomes 2
							// and the next footer pull asks for 3 again.
							if(mpc.message.equals("0")){
								ToastUtil.show(MyPingceActivity.this, "暂无更多记录啦\n(●-●)");
								if (page==1) {
									data.clear();
								}
								if (page>1) page--;
								adapter.notifyDataSetChanged();
							}
							mPullToRefreshView.onHeaderRefreshComplete();
							mPullToRefreshView.onFooterRefreshComplete();
						}
					});
		} catch (Exception e) {
		}
	}

	@Override
	public void widgetClick(View v) {
		// No view ids are handled here, so every click falls through to the default case.
		switch(v.getId()){
			default:
				break;
		}
	}

}
