/*
 * Shows the signed-in user's courses as a paged list, with a pull-down refresh at the top and
 * load-more at the bottom. onCreate sets up the header, the back button and the filter button,
 * then loads page 1. InitData posts the uid and authkey from MainActivity.md with a page number.
 * Its callback turns the XML-wrapped JSON reply into MyLearnModel and adds the rows to the data
 * list that the adapter shows. The set mode tells the callback whether to append rows, replace
 * them, or roll pageNum back when a load-more brings nothing.
 */
package com.quavifen.huaxin.fragmente;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavifen.huaxin.MainActivity;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.filter.PublicFilterActivity;
import com.quavifen.huaxin.fragmenta.LearnDetailActivity;
import com.quavifen.huaxin.fragmenta.LearnDetailNormActivity;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import dykj.adapter.MyLearnAdapter;
import dykj.data.DataManager;
import dykj.model.MyLearnModel;
import dykj.tool.MyLogger;
import dykj.tool.PUB;
import dykj.tool.ToastUtil;
import dykj.tool.getStatusHeight;
import dykj.util.OkHttpClientManager;
import dykj.util.PullToRefreshView;
import dykj.util.Xml2String;

import java.util.ArrayList;
import java.util.List;

public class MyLearnActivity extends Activity {
	private static final MyLogger log=MyLogger.wlog();
	private ListView mListView;
	private PullToRefreshView mPullToRefreshView;
	private TextView tvHome;
	private TextView tvTitle;
	private TextView tvBack;
	private RelativeLayout rlBack;
	private RelativeLayout rlHome;
	private MyLearnAdapter adapter;
	private List<MyLearnModel.MyLearn> data = new ArrayList<MyLearnModel.MyLearn>();
	/**
	 * The last page requested. The footer listener raises it before sending, and the callbacks
	 * lower it again when that page fails or comes back empty. For example, on page 2 a footer
	 * pull asks for 3, and a "0" reply puts it back to 2.
	 */
	int pageNum = 1;
	// 1 = first load, 2 = load next page, 3 = pull-to-refresh
	private int set;
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mycollect_course);
		// When DataManager.version is 19 or more, the status bar is made translucent. The header
		// is then padded down by the height from getStatusHeight.Do so its content is not drawn
		// under the bar.
		if(DataManager.version>=19){
			int top = getStatusHeight.Do(this);
			findViewById(R.id.header).setPadding(0, top, 0, 0);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		tvHome = (TextView) findViewById(R.id.tvHome);
		tvHome.setText("筛选");
		tvHome.setVisibility(View.VISIBLE);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvTitle.setText("我的学习");
		rlBack = (RelativeLayout)findViewById(R.id.rlBack);
		rlBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tvBack = (TextView) findViewById(R.id.tvBack);
		tvBack.setBackground(getResources().getDrawable(R.drawable.top_left_2x));
		tvBack.setVisibility(View.VISIBLE);
		rlHome = (RelativeLayout)findViewById(R.id.rlHome);
		rlHome.setOnClickListener(new View.OnClickListener() {
			
			@SuppressLint("ShowToast")
			@Override
			public void onClick(View v) {
				Intent it = new Intent(MyLearnActivity.this,PublicFilterActivity.class);
				it.putExtra("T", "我的学习筛选");
				startActivity(it);
			}
		});
		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.mPullToRefreshView);
		mPullToRefreshView
			.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
				@Override
				public void onHeaderRefresh(PullToRefreshView view) {
					if (PUB.checkNetwork(MyLearnActivity.this)) {
						// A refresh restarts at page 1, and mode 3 makes the callback clear the
						// old rows instead of appending to them.
						pageNum = 1;
						set=3;
						InitData(1, set);
					} else {
						// No request is sent here, so no callback will stop the spinner; it has to
						// be stopped now.
						mPullToRefreshView.onHeaderRefreshComplete();
						PUB.SetNetDialogshow(MyLearnActivity.this);
					}
				}
		});

		mPullToRefreshView
				.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
					@Override
					public void onFooterRefresh(PullToRefreshView view) {
						if (PUB.checkNetwork(MyLearnActivity.this)) {
							pageNum++ ;
							set=2;
							InitData(pageNum,set);
						} else {
							mPullToRefreshView.onFooterRefreshComplete();
							PUB.SetNetDialogshow(MyLearnActivity.this);
						}
					}
		});
		// Mode 1 appends to the empty list, and on a "0" reply it shows the server's messagestr.
		set=1;
		// The adapter has to exist before any response arrives, because the callback notifies it.
		InitView();
		InitData(1,set);
	}

	private void InitView() {
		mListView = (ListView) findViewById(R.id.mListView);
		adapter = new MyLearnAdapter(this, data);
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				// A kctype of "1" or "2" opens LearnDetailActivity and passes the type as "t". A
				// kctype of "3" opens LearnDetailNormActivity. Any other value opens nothing.
				String type=data.get(position).kctype.toString();
				if (type.equals("1")||type.equals("2")) {
					Intent it = new Intent(MyLearnActivity.this,LearnDetailActivity.class);
					it.putExtra("t", type);
					it.putExtra("kcid", data.get(position).kcid);
					startActivity(it);
				}
				if (type.equals("3")) {
					Intent it = new Intent(MyLearnActivity.this,LearnDetailNormActivity.class);
					it.putExtra("kcid", data.get(position).kcid);
					startActivity(it);
				}
			}
		});
	}

	/**
	 * The set parameter hides the field of the same name. Each callback uses the mode that was
	 * passed in when its request began.
	 */
	private void InitData(int page,final int set) {
		try {
			String uid = MainActivity.md.uid;
			String authkey = MainActivity.md.authkey;
			// Every filter field is sent as "0" and pagesize is fixed at 10, so only page changes
			// between calls.
			OkHttpClientManager.Param[] params = {new OkHttpClientManager.Param("authkey", authkey),
	                new OkHttpClientManager.Param("kctypeshow", "0"),
	                new OkHttpClientManager.Param("uid", uid),
	                new OkHttpClientManager.Param("kctype", "0"),
	                new OkHttpClientManager.Param("professionid", "0"),
	                new OkHttpClientManager.Param("statusid", "0"),
	                new OkHttpClientManager.Param("title", "0"),
	                new OkHttpClientManager.Param("page", page+""),
	                new OkHttpClientManager.Param("pagesize", "10")
			};
			OkHttpClientManager.postAsyn("https://learning.example"
					+ "/mapi/UserApi.asmx/GetUserKeChengList", params,
					new OkHttpClientManager.ResultCallback<String>() {
						@Override
						public void onError(Request request, Exception e) {
							// Only a load-more rolls back the page number. First loads and
							// refreshes always ask for page 1.
							if (set==2) {
								pageNum--;
							}
							// Both indicators are stopped because the callback does not know which
							// one started the request.
							mPullToRefreshView.onHeaderRefreshComplete();
							mPullToRefreshView.onFooterRefreshComplete();
							PUB.SetNetDialogshow(MyLearnActivity.this);
						}

						@Override
						public void onResponse(String response) {
							try {
								// The reply is unwrapped by Xml2String.Do before Gson parses it as
								// MyLearnModel.
								String res = Xml2String.Do(response);
								log.e("res:" + res);
								Gson gson = new Gson();
								MyLearnModel sm = gson.fromJson(res,
										MyLearnModel.class);
								// A "1" with rows appends them, or replaces the list on a refresh.
								// A "1" without rows shows a toast and undoes a load-more. A
								// message other than "1" or "0" only stops the indicators.
								if (sm.message.equals("1")) {
									if (sm.getData() != null) {
										if (set==3) {
											data.clear();
										}
										data.addAll(sm.getData());
										adapter.notifyDataSetChanged();
									} else {
										ToastUtil
												.show(MyLearnActivity.this,
														"亲,抱歉!未加载到数据!");
										if (set==2) {
											pageNum--;
										}
									}
								}
								if (sm.message.equals("0")) {
									if (set==2) {
										ToastUtil
												.show(MyLearnActivity.this,
														"暂无更多记录啦\n(●-●)");
										pageNum--;
									}
									if (set==1) {
										ToastUtil.show(MyLearnActivity.this, sm.messagestr);
									}
									if (set==3) {
										// A refresh that returns "0" leaves the list empty.
										data.clear();
									}
									adapter.notifyDataSetChanged();
								}
							} catch (Exception e) {
								// Parse errors, and any exception thrown while handling the reply,
								// end up here. A load-more is rolled back just as it is on a
								// network error.
								log.e("response error:" + e);
								if (set==2) {
									pageNum--;
								}
								ToastUtil.show(MyLearnActivity.this, "亲,抱歉!未加载到数据!");
							}
							// These lines run after every outcome handled above, so the spinners
							// always stop.
							mPullToRefreshView.onHeaderRefreshComplete();
							mPullToRefreshView.onFooterRefreshComplete();
						}
					});
		} catch (Exception e) {
		}
	}
}
