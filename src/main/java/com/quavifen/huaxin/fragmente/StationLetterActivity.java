/*
 * Shows the signed-in user's station messages as a paged list from a web service, ten per page.
 * InitView builds the adapter over the shared data list and starts the first load. Pull-down
 * reloads page 1, pull-up asks for the next page, and onRestart reloads page 1. Every load goes
 * through InitData, whose asynchronous callback uses the set mode and pageNum to choose whether to
 * replace rows, append them or roll the page back. Tapping a row opens that message's detail page
 * in WebCoreActivity.
 */
package com.quavifen.huaxin.fragmente;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavifen.huaxin.MainActivity;
import com.quavifen.huaxin.R;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import dykj.adapter.StationLetterAdapter;
import dykj.data.DataManager;
import dykj.model.StationLetterModel;
import dykj.tool.MyLogger;
import dykj.tool.PUB;
import dykj.tool.ToastUtil;
import dykj.tool.getStatusHeight;
import dykj.util.OkHttpClientManager;
import dykj.util.OkHttpClientManager.Param;
import dykj.util.OkHttpClientManager.ResultCallback;
import dykj.util.PullToRefreshView;
import dykj.util.PullToRefreshView.OnFooterRefreshListener;
import dykj.util.PullToRefreshView.OnHeaderRefreshListener;
import dykj.util.Xml2String;
import dykj.web.WebCoreActivity;

import java.util.ArrayList;
import java.util.List;

public class StationLetterActivity extends Activity {
	private RelativeLayout rlBack,rlHome;
	public static MyLogger log = MyLogger.tlog();
	private ListView mListView;
	private StationLetterAdapter adapter;
	/**
	 * Shared with the adapter; responses clear or extend this same list in place, so
	 * notifyDataSetChanged is enough to show changes.
	 */
	private List<StationLetterModel.Station> data = new ArrayList<StationLetterModel.Station>();
	/**
	 * Last requested page, starting at 1; a failed or empty load-more request moves it back by
	 * one.
	 */
	int pageNum = 1;
	/**
	 * Load mode passed to InitData: 1 is the first load, 2 is load-more, 3 is pull-down refresh.
	 */
	private int set;
	private PullToRefreshView mPullToRefreshView;
	private TextView tvBack,tvTitle,tvHome;
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_station_letter);
		// The status bar is made translucent here, so the header is padded by the status bar
		// height to sit below it.
		if (DataManager.version >= 19) {// version>=19就是4.4以上的android版本
			int i = getStatusHeight.Do(StationLetterActivity.this);
			findViewById(R.id.header).setPadding(0, i, 0, 0);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		tvBack = (TextView) findViewById(R.id.tvBack);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvHome = (TextView) findViewById(R.id.tvHome);
		tvHome.setVisibility(View.VISIBLE);
		tvHome.setText("");
		tvBack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tvTitle.setText("站内信");
		tvBack.setBackground(this.getResources().getDrawable(R.drawable.top_left_2x));
		tvBack.setVisibility(View.VISIBLE);
		rlHome = (RelativeLayout) findViewById(R.id.rlHome);
		rlHome.setVisibility(View.VISIBLE);
		rlBack = (RelativeLayout) findViewById(R.id.rlBack);
		rlBack.setOnClickListener(new OnClickListener() {
			

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.mPullToRefreshView);
		mPullToRefreshView.setOnHeaderRefreshListener(new OnHeaderRefreshListener() {

			@Override
			public void onHeaderRefresh(PullToRefreshView view) {
				// A refresh restarts at page 1 in mode 3, so the response clears the old rows
				// before adding new ones.
				if (PUB.checkNetwork(StationLetterActivity.this)) {
					pageNum = 1;
					set = 3;
					InitData(pageNum,set);
				} else {
					// No request is sent without network, so the spinner is closed here or it
					// would stay open.
					mPullToRefreshView.onHeaderRefreshComplete();
					PUB.SetNetDialogshow(StationLetterActivity.this);
				}
			}

			
		});
		mPullToRefreshView.setOnFooterRefreshListener(new OnFooterRefreshListener() {

			@Override
			public void onFooterRefresh(PullToRefreshView view) {
				if (PUB.checkNetwork(StationLetterActivity.this)) {
					// Example: with pages 1 and 2 shown, pageNum becomes 3; if page 3 fails or
					// comes back empty, the callback sets it back to 2, so the next pull-up asks
					// for page 3 again.
					pageNum++;
					set = 2;
					InitData(pageNum,set);
				} else {
					mPullToRefreshView.onFooterRefreshComplete();
					PUB.SetNetDialogshow(StationLetterActivity.this);
				}
			}
		});
		InitView();
	}
	
	/**
	 * Posts uid, authkey, page size 10 and the page number, then returns the shared list at once;
	 * rows are added later by the callback.
	 */
	private List<StationLetterModel.Station> InitData(final int page,final int set) {
		pageNum = page;
		try {
			String URL = "https://portal.example/mapi/UserApi.asmx/GetUserMessageList";
			String uid = MainActivity.md.uid;
			String authkey = MainActivity.md.authkey;
			Param[] params = new Param[] { // 请求参数
					new Param("uid", uid),//用户ID
					new Param("authkey", authkey),
					new Param("pagesize", "10"),//每页条数
					new Param("page", page + "")};// 页码
			OkHttpClientManager.postAsyn(URL, params, new ResultCallback<String>() {

				@Override
				public void onError(Request request, Exception e) {
					if (set == 2) pageNum--;
					mPullToRefreshView.onHeaderRefreshComplete();
					mPullToRefreshView.onFooterRefreshComplete();
					PUB.SetNetDialogshow(StationLetterActivity.this);
				}

				@Override
				public void onResponse(String res) {

					log.d("res:" + res);
					// The reply goes through Xml2String before Gson parses it; if parsing throws,
					// model stays null, neither branch runs and only the spinners are closed.
					String s = Xml2String.Do(res);
					Gson gson = new Gson();
					StationLetterModel model = null;
					try {
						model = gson.fromJson(s,StationLetterModel.class);
					} catch (Exception ex) {
						PUB.wlog.e("Error:"+ex);
					}
					// Message "1" carries rows: a refresh drops the old ones first, other modes
					// append.
					if (model != null && "1".equals(model.message)) {
						try {
							if (model.getData() != null) {
								if(set == 3){
									data.clear();
								}
								data.addAll(model.getData());
								adapter.notifyDataSetChanged();
							}
						} catch (Exception ex) {
							PUB.wlog.e("Error:"+ex);
						}
					}
					// Message "0" means no rows: a refresh empties the list, load-more shows a
					// no-more-records toast and undoes its page step, and the first load shows the
					// server's messagestr.
					if (model != null && "0".equals(model.message)) {
						if(set == 3){
							data.clear();
							adapter.notifyDataSetChanged();
						}
						if(set == 2){
							ToastUtil.show(StationLetterActivity.this, "暂无更多记录啦\n(●-●)");
							pageNum--;
						}
						if(set == 1){
							ToastUtil.show(getApplicationContext(), model.messagestr);
						}
						
					}
					
					mPullToRefreshView.onHeaderRefreshComplete();// 下拉刷新关闭
					mPullToRefreshView.onFooterRefreshComplete();// 上啦加载关闭
				}
			});
		} catch (Exception e) {
			// Failures thrown while building or sending the request close both spinners and show a
			// could-not-load toast.
			PUB.wlog.e("Error:"+e);
			mPullToRefreshView.onHeaderRefreshComplete();
			mPullToRefreshView.onFooterRefreshComplete();
			ToastUtil.show(getApplicationContext(), "亲,抱歉!未加载到数据!");
		}
		return data;

	}
	
	@Override
	protected void onRestart() {
		// Returning to this screen, for example from a detail page, reloads page 1 in refresh
		// mode; InitData also resets pageNum to 1.
		super.onRestart();
		InitData(1,3);
	}
	private void InitView() {
		// The adapter must exist before InitData runs, because its callback calls
		// notifyDataSetChanged on it; mode 1 marks the first load.
		mListView = (ListView) findViewById(R.id.mListView);
		adapter = new StationLetterAdapter(this);
		set = 1;
		data = InitData(pageNum,set);
		adapter.setData(data);
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				// The row's message id, the user's uid and authkey go into the query string of the
				// detail page URL.
				String id2 =data.get(position).id;
		        String authkey = MainActivity.md.authkey;
		        String uid = MainActivity.md.uid;
		        String Url = "https://portal.example/M/msgread.aspx?id="+id2+"&u="+uid+"&k="+authkey;
				Intent intent = new Intent(StationLetterActivity.this, WebCoreActivity.class);
				intent.putExtra("sys", "");
				intent.putExtra("screen", "");
				intent.putExtra("title", "站内信详情");
				intent.putExtra("url", Url);
				startActivity(intent);
			}
		});
	}
	

}
