/*
 * Shows the signed-in user's favorited courses as a paged list loaded from a remote API, with
 * pull-down refresh and pull-up load-more. onCreate wires the header and the pull listeners, and
 * InitView starts the first load and sets up the list. Every load goes through InitData: its
 * callback appends to or replaces the shared data list and notifies MyCollectAdapter1, which reads
 * that list directly. The pageNum and set fields carry the paging state between the pull listeners
 * and InitData. Each row can open a course detail screen or remove the favorite, which reloads the
 * list from page 1.
 */
package com.quavifen.huaxin.fragmente;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavifen.huaxin.MainActivity;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.filter.PublicFilterActivity;
import com.quavifen.huaxin.fragmenta.LearnDetailActivity;
import com.quavifen.huaxin.fragmenta.LearnDetailNormActivity;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import dykj.adapter.MyCollectAdapter;
import dykj.data.DataManager;
import dykj.model.MsgModel;
import dykj.model.MyCollectModel;
import dykj.tool.PUB;
import dykj.tool.ToastUtil;
import dykj.tool.getStatusHeight;
import dykj.util.ImageLoaderUtils;
import dykj.util.OkHttpClientManager;
import dykj.util.OkHttpClientManager.Param;
import dykj.util.OkHttpClientManager.ResultCallback;
import dykj.util.PullToRefreshView;
import dykj.util.PullToRefreshView.OnFooterRefreshListener;
import dykj.util.PullToRefreshView.OnHeaderRefreshListener;
import dykj.util.Xml2String;

import java.util.ArrayList;
import java.util.List;

public class MyCollectCourseActivity extends Activity {
	private ListView mListView;
	private TextView tvHome, tvBack, tvTitle;
	private RelativeLayout rlHome, rlBack;
	private ProgressDialog pDialog;
	private PullToRefreshView mPullToRefreshView;
	/**
	 * Holds the rows on screen; adapter position maps straight to an index here, for both drawing
	 * and click handling.
	 */
	private List<MyCollectModel.MyCollect> data = new ArrayList<MyCollectModel.MyCollect>();
	private MyCollectAdapter adapter;
	private MyCollectAdapter1 adapter1;
	/**
	 * Stores the mode of the latest request (1, 2 or 3, as described at InitData). The parameter
	 * of the same name in InitData shadows this field.
	 */
	private int set;
	/**
	 * Page last asked for. Load-more raises it before the request and the callbacks lower it again
	 * when that page fails or comes back empty, so the next pull asks for the same page. For
	 * example, after page 2 a pull-up asks for page 3; an empty reply sets it back to 2.
	 */
	int pageNum = 1;
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mycollect_course);
		new RadioGroup(this);
		// Only when DataManager.version is at least 19 is the status bar made translucent; the
		// header is padded by the status bar height so its content sits below the bar.
		if (DataManager.version >= 19) {
			int statusHeight = getStatusHeight.Do(this);
			this.findViewById(R.id.header).setPadding(0, statusHeight, 0, 0);
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		pDialog = PUB.ProgressDialog(new ProgressDialog(
				MyCollectCourseActivity.this, ProgressDialog.THEME_HOLO_LIGHT));
		tvHome = (TextView) findViewById(R.id.tvHome);
		tvHome.setText("筛选");
		tvHome.setVisibility(View.VISIBLE);
		rlHome = (RelativeLayout) findViewById(R.id.rlHome);
		// Opens the shared filter screen, passing a title extra under key "T"; nothing from that
		// screen is read back here.
		rlHome.setOnClickListener(new OnClickListener() {
			@SuppressLint("ShowToast")
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MyCollectCourseActivity.this,
						PublicFilterActivity.class);
				intent.putExtra("T", "我的收藏筛选");
				startActivity(intent);
			}
		});
		tvBack = (TextView) findViewById(R.id.tvBack);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tvTitle.setText("我的收藏");
		tvBack.setBackground(getResources().getDrawable(R.drawable.top_left_2x));
		tvBack.setVisibility(View.VISIBLE);
		rlBack = (RelativeLayout) findViewById(R.id.rlBack);
		rlBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.mPullToRefreshView);
		mPullToRefreshView
				.setOnHeaderRefreshListener(new OnHeaderRefreshListener() {
					@Override
					public void onHeaderRefresh(PullToRefreshView view) {
						// Refresh restarts at page 1 in mode 3, so the response replaces the list
						// instead of appending to it. With no network, the spinner is stopped at
						// once, because no callback will end it.
						if (PUB.checkNetwork(MyCollectCourseActivity.this)) {
							pageNum = 1;
							set = 3;
							InitData(pageNum, set);
						} else {
							mPullToRefreshView.onHeaderRefreshComplete();
							PUB.SetNetDialogshow(MyCollectCourseActivity.this);
						}
					}
				});
		mPullToRefreshView
				.setOnFooterRefreshListener(new OnFooterRefreshListener() {
					@Override
					public void onFooterRefresh(PullToRefreshView view) {
						// Load-more asks for the next page in mode 2; the callbacks undo the
						// increment if nothing is added.
						if (PUB.checkNetwork(MyCollectCourseActivity.this)) {
							pageNum++;
							set = 2;
							InitData(pageNum, set);
						} else {
							mPullToRefreshView.onFooterRefreshComplete();
							PUB.SetNetDialogshow(MyCollectCourseActivity.this);
						}
					}
				});
		InitView();
	}

	private void InitView() {
		// Mode 1 is the first load: its rows are appended, and an empty reply shows the server's
		// own message.
		set=1;
		InitData(1, set);
		mListView = (ListView) findViewById(R.id.mListView);
		adapter1 = new MyCollectAdapter1(MyCollectCourseActivity.this);
		mListView.setAdapter(adapter1);
		mListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// kctype picks the detail screen: "1" or "2" opens LearnDetailActivity with the
				// type passed as "t", "3" opens LearnDetailNormActivity, and any other value does
				// nothing. Both screens get the course id as "kcid".
				String type=data.get(position).kctype.toString();
				if(type.equals("1")||type.equals("2")){
					Intent intent = new Intent(MyCollectCourseActivity.this,
							LearnDetailActivity.class);
					intent.putExtra("t", type);
					intent.putExtra("kcid", data.get(position).kcid);
					startActivity(intent);
				}
				if(type.equals("3")){
					Intent intent = new Intent(MyCollectCourseActivity.this,
							LearnDetailNormActivity.class);
					intent.putExtra("kcid", data.get(position).kcid);
					startActivity(intent);
				}
								
			}
		});
	}

	// set: 1 = first load, 2 = load more, 3 = refresh
	private void InitData(final int page, final int set) {
		// Only the page number varies between calls; the filter fields are sent as "0" and the
		// page size is fixed at 10.
		String URL = "https://study.example/mapi/UserApi.asmx/GetUserKeChengFavList";
		String authkey = MainActivity.md.authkey;
		String uid = MainActivity.md.uid;
		Param[] params = { new Param("authkey", authkey),
				new Param("page", page + ""), new Param("uid", uid),
				new Param("kctype", "0"),new Param("statusid","0"),
				new Param("professionid","0"),new Param("title","0"),
				new Param("pagesize", "10"), };
		try {
			OkHttpClientManager.postAsyn(URL, params,
					new ResultCallback<String>() {
						@Override
						public void onError(Request requst, Exception exception) {
							// A failed load-more rolls pageNum back. Both spinners are completed
							// because the request may have come from either end.
							if (set == 2) {
								pageNum--;
							}
							mPullToRefreshView.onHeaderRefreshComplete();
							mPullToRefreshView.onFooterRefreshComplete();
							PUB.SetNetDialogshow(MyCollectCourseActivity.this);
						}

						@Override
						public void onResponse(String response) {
							// The reply is XML-wrapped; Xml2String gives the JSON text that Gson
							// maps onto MyCollectModel.
							String s = Xml2String.Do(response);
							Log.d("MyCollectCourseActivity", "response:"+s);
							Gson gson = new Gson();
							MyCollectModel mcm = gson.fromJson(s,MyCollectModel.class);
							// Message "1" with data: refresh clears the list first, while first
							// load and load-more append. For example, page 1 with 10 rows and then
							// page 2 with 10 rows leaves 20 rows.
							if(mcm.message.equals("1")){
								if (mcm.getData() != null) {
									if (set == 3) {
										data.clear();
									}
									data.addAll(mcm.getData());
									adapter1.notifyDataSetChanged();
								} else {
									ToastUtil.show(MyCollectCourseActivity.this, "亲,抱歉!未加载到数据!");
								}
							}
							// Message "0" means the request gave no rows. Load-more shows a toast
							// and rolls the page back, the first load shows messagestr, and
							// refresh empties the list.
							if(mcm.message.equals("0")){
								if (set == 2) {
									ToastUtil.show(MyCollectCourseActivity.this,
											"暂无更多记录啦\n(●-●)");
									pageNum--;
								}
								if (set == 1) {
									ToastUtil.show(MyCollectCourseActivity.this,mcm.messagestr);
								}
								if (set == 3) {
									data.clear();
								}
								adapter1.notifyDataSetChanged();
							}
							// Runs for every parsed reply, so the dialog and both spinners are
							// ended whatever the message was.
							pDialog.dismiss();
							mPullToRefreshView.onHeaderRefreshComplete();
							mPullToRefreshView.onFooterRefreshComplete();
						}
					});
		} catch (Exception e) {
		}
	}
	/**
	 * An inner class, so it reads the activity's data list; changing that list and calling
	 * notifyDataSetChanged is enough to redraw it.
	 */
	class MyCollectAdapter1 extends BaseAdapter {

		private Context context;
		/**
		 * These view fields belong to the adapter, not to a row; each getView call points them at
		 * the row it is binding.
		 */
		private ImageView ivPic;
		private TextView itemTitle;
		private TextView itemContent;
		private TextView itemTotal;
		private ImageView itemLearn;
		private LinearLayout llCollect;
		private TextView itemClassTime;

		public MyCollectAdapter1(Context context) {
			this.context = context;
		}
		@Override
		public int getCount() {
			return data == null ? 0 : data.size();
		}

		@Override
		public Object getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Row ids are just positions, so they change when the list is reloaded.
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Inflation and the click listener happen only for a new view. A recycled view keeps
			// its listener, which finds its row through the tag that is set again on every bind,
			// so it always acts on the item now shown.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_my_collect_course, null);
				ivPic = (ImageView) convertView.findViewById(R.id.ivPic);
				itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
				itemContent = (TextView) convertView
						.findViewById(R.id.itemContent);
				itemClassTime = (TextView) convertView
						.findViewById(R.id.itemClassTime);
				llCollect=(LinearLayout) convertView.findViewById(R.id.llCollect);								
				itemLearn = (ImageView) convertView.findViewById(R.id.itemLearn);
				itemTotal = (TextView) convertView.findViewById(R.id.itemTotal);
				itemLearn.setClickable(false);
				itemTotal.setClickable(false);
				llCollect.setClickable(true);
				
				
				llCollect.setOnClickListener(new OnClickListener() {					
					@Override
					public void onClick(View v) {
						String URL = "https://study.example/mapi/UserApi.asmx/KeChengFavDelete";
						String authkey = MainActivity.md.authkey;
						String uid = MainActivity.md.uid;
						// The favorite to delete is picked by the kcid of the tagged row, with the
						// table name fixed.
						Param[] params = {
							new Param("authkey",authkey),
							new Param("uid", uid),
							new Param("id", data.get((Integer) v.getTag()).kcid),
							new Param("tablename", "KC_KeCheng")
						};
						OkHttpClientManager.postAsyn(URL, params, new ResultCallback<String>() {
							@Override
							public void onError(Request requst, Exception exception) {
								ToastUtil.show(getApplicationContext(), "网络连接失败!请检查网络是否畅通重试");
							}
							@Override
							public void onResponse(String res) {
								String s = Xml2String.Do(res);
								PUB.tlog.d(s);
								Gson gson = new Gson();
								MsgModel model = gson.fromJson(s, MsgModel.class);
								// On success the list is emptied, paging goes back to page 1 and a
								// refresh-mode load runs, and a new adapter is installed. The
								// server's messagestr is shown whether or not the delete
								// succeeded.
								if(model.message.equals("1")){
									data.clear();
									pageNum = 1;
									InitData(1, 3);
									adapter1 = new MyCollectAdapter1(
											MyCollectCourseActivity.this);
									mListView.setAdapter(adapter1);
								}
								ToastUtil.show(getApplicationContext(),model.messagestr);
							}
						});
					}
				});
			}
			// Looked up again on every bind, since the fields may still point at a different, more
			// recently inflated row.
			ivPic = (ImageView) convertView.findViewById(R.id.ivPic);
			itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
			itemContent = (TextView) convertView.findViewById(R.id.itemContent);
			itemClassTime = (TextView) convertView.findViewById(R.id.itemClassTime);
			// Records the current position for the remove listener attached above.
			convertView.findViewById(R.id.llCollect).setTag(position);
			itemTitle.setText(data.get(position).title);
			itemContent.setText(data.get(position).titleshort);
			itemClassTime.setText(data.get(position).xueshi + "课时");
			// imgpath is a path relative to the study host, so the host is prefixed here.
			ImageLoaderUtils.loadImage(context,
					"http://study.example" + data.get(position).imgpath, ivPic);
			return convertView;
		}
	}
}
