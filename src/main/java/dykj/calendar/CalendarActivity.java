/*
 * Shows a month calendar in a ViewPager whose pages cycle through three reusable CalendarCard
 * views, marks the days that have entries, and lists one day's entries below it. On creation,
 * InitView builds the cards over the shared ListData list, and InitData posts one request covering
 * a two-year window around today. Its reply fills ListData, and then every card is refreshed.
 * Swiping calls measureDirection and then updateCalendarView, which slides the card for the new
 * page. Tapping a marked day reaches clickDate, which requests that single day and shows the
 * result in the ListView.
 */
package dykj.calendar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.quavifen.huaxin.MainActivity;
import com.quavifen.huaxin.R;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import dykj.adapter.Calendar_Adapter;
import dykj.calendar.CalendarCard.OnCellClickListener;
import dykj.data.DataManager;
import dykj.model.CalendarModel;
import dykj.model.CalendarModel.Model;
import dykj.tool.PUB;
import dykj.tool.ToastUtil;
import dykj.tool.getStatusHeight;
import dykj.util.OkHttpClientManager;
import dykj.util.OkHttpClientManager.Param;
import dykj.util.OkHttpClientManager.ResultCallback;
import dykj.util.Xml2String;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class CalendarActivity extends Activity implements OnClickListener, OnCellClickListener {

	private CalendarViewAdapter<CalendarCard> adapter;// 日历控件滚动卡页
	private ListView lv;
	private TextView tvTitle, tvContent;
	private ViewPager mViewPager;

	/**
	 * Starting page of the pager, which setViewPager jumps to. 498 % 3 = 0, so the first page
	 * shown is backed by views[0], with pages on both sides to swipe to. After each selection,
	 * measureDirection stores the selected page here.
	 */
	private int mCurrentIndex = 498;// 当前页索引
	private CalendarCard[] mShowViews;

	enum SildeDirection {
		RIGHT, LEFT, NO_SILDE;
	}

	/**
	 * Set by measureDirection, then read and reset to NO_SILDE by updateCalendarView within the
	 * same page-selected event.
	 */
	private SildeDirection mDirection = SildeDirection.NO_SILDE;
	private ProgressDialog waitdialog;
	private CalendarModel model;
	private Calendar_Adapter cAdapter;
	/**
	 * Entries from the last single-day reply; the ListView adapter is built over this list.
	 */
	private List<Model> data = new ArrayList<Model>();
	/**
	 * One map per dated entry, with keys status and date. The same list object is handed to every
	 * CalendarCard, so marks reach the calendar by adding to this list and then calling update()
	 * on the cards.
	 */
	private List<HashMap<String, Object>> ListData = new ArrayList<HashMap<String, Object>>();

	@Override
	@SuppressLint({ "NewApi", "SimpleDateFormat" })
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_calendar_main);
		// On KitKat and above the status bar is made translucent, so the header is padded down by
		// the status bar height to keep its content from sitting under the bar.
		if (DataManager.version >= Build.VERSION_CODES.KITKAT) {
			int StatuHeight = getStatusHeight.Do(this);
			findViewById(R.id.header).setPadding(0, StatuHeight, 0, 0);
			Window window = this.getWindow();
			window.addFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}

		// Dismissed by the callbacks and catch block of InitData once the range request ends or
		// fails.
		waitdialog = PUB.ProgressDialog(new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT));

		InitView();
		InitData();

	}

	@SuppressLint({ "NewApi", "SimpleDateFormat" })
	private void InitView() {
		mViewPager = (ViewPager) findViewById(R.id.vp_calendar);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvContent = (TextView) findViewById(R.id.tvContent);
		lv = (ListView) findViewById(R.id.lv);
		SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
		CustomDate date = new CustomDate();
		tvContent.setText(date.month + "月" + date.day + "日     " + sdf.format(new Date()));
		TextView tvBack = (TextView) findViewById(R.id.tvBack);
		tvBack.setBackgroundResource(R.drawable.top_left_2x);
		tvBack.setVisibility(View.VISIBLE);
		findViewById(R.id.rlBack).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Three cards serve every page, because updateCalendarView picks the card for a page as
		// the page index modulo the card count.
		views = new CalendarCard[3];
		for (int i = 0; i < 3; i++) {
			views[i] = new CalendarCard(this, this, ListData);
		}

		adapter = new CalendarViewAdapter<CalendarCard>(views);
		setViewPager();
	}

	private void InitData() {
		try {

			String URL = DataManager.HTTP_GetUserDateList;
			String authkey = MainActivity.md.authkey;
			String uid = MainActivity.md.uid;
			// The range runs from the same day of the month one year back to one year ahead.
			// Calendar.MONTH is zero-based, hence the +1. No part is zero-padded, so month index 2
			// and day 5 give year-3-5.
			String starttime = (Calendar.getInstance().get(Calendar.YEAR) - 1) + "-" + (Calendar.getInstance().get(Calendar.MONTH) + 1) + "-"
					+ Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
			String endtime = (Calendar.getInstance().get(Calendar.YEAR) + 1) + "-" + (Calendar.getInstance().get(Calendar.MONTH) + 1) + "-"
					+ Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

			Param[] params = new Param[] { new Param("uid", uid), new Param("starttime", starttime), new Param("endtime", endtime),
					new Param("authkey", authkey) };
			PUB.tlog.d("starttime:" + starttime);
			PUB.tlog.d("endtime:" + endtime);
			// Lifts all StrictMode thread-policy checks for the current thread before the request
			// starts.
			android.os.StrictMode.ThreadPolicy policy = new android.os.StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
			OkHttpClientManager.getInstance().getPostDelegate().postAsyn(URL, params, new ResultCallback<String>() {

				@Override
				public void onError(Request request, Exception e) {
					waitdialog.dismiss();
					PUB.tlog.d("onError" + e.toString());
				}

				@Override
				public void onResponse(String response) {
					String s = Xml2String.Do(response);
					PUB.tlog.d("response:" + s);
					model = new Gson().fromJson(s, CalendarModel.class);
					// A reply without data adds no marks, but the cards are still refreshed and
					// the dialog is still dismissed. Each returned item is marked with status 1,
					// and an item repeated for the same day is added as a separate map.
					if (model.data != null) {
						for (int i = 0; i < model.data.size(); i++) {
							HashMap<String, Object> map = new HashMap<String, Object>();
							map.put("status", "1");
							map.put("date", model.data.get(i).dateday);
							ListData.add(map);
						}
					}
					for (int i = 0; i < 3; i++) {
						views[i].update();
					}
					adapter.notifyDataSetChanged();
					waitdialog.dismiss();
				}
			}, null);

		} catch (Exception e) {
			waitdialog.dismiss();
			PUB.tlog.e(e);

		}
	}

	/**
	 * Declared here but assigned in InitView, which onCreate runs before InitData reads it.
	 */
	private CalendarCard[] views;

	/**
	 * 设置当前页面的滑动page
	 */
	private void setViewPager() {
		mViewPager.setAdapter(adapter);
		mViewPager.setCurrentItem(mCurrentIndex);
		mViewPager.setOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(int arg0) {

				// Order matters: the direction must be computed against the previous index before
				// updateCalendarView uses it.
				measureDirection(arg0);
				updateCalendarView(arg0);

			}

		});
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		}
	}

	@Override
	public void clickDate(CustomDate date) {
		String mDate = date.toString();
		for (int i = 0; i < ListData.size(); i++) {
			String LDate = ListData.get(i).get("date").toString();
			LDate = PUB.Date2Mdate(LDate);
			mDate = PUB.Date2Mdate(mDate);
			if (LDate.equals(mDate)) {
				tvContent.setText(date.month + "月" + date.day + "日     星期"+PUB.Num2Cn(date.getWeek()));
				InitListViewData(mDate);
			}
		}
	}

	/**
	 * Fetches one day's entries by sending the same date as both the start and the end of the
	 * range that InitData uses.
	 */
	private void InitListViewData(String date) {

		PUB.tlog.d("InitListViewData-date:" + date);
		// A local dialog that shadows the field, so each request's callbacks dismiss only their
		// own dialog.
		final ProgressDialog waitdialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
		waitdialog.setMessage("玩命载入中...");
		waitdialog.setIndeterminate(true);
		waitdialog.setCancelable(false);
		waitdialog.show();
		try {

			String URL = DataManager.HTTP_GetUserDateList;
			String authkey = MainActivity.md.authkey;
			String uid = MainActivity.md.uid;

			Param[] params = new Param[] { new Param("uid", uid), new Param("starttime", date), new Param("endtime", date),
					new Param("authkey", authkey) };
			OkHttpClientManager.postAsyn(URL, params, new ResultCallback<String>() {

				@Override
				public void onError(Request request, Exception e) {
					ToastUtil.show(getApplicationContext(), "抱歉！请求失败，请检查您的网络是否畅通，再重试刷新！");

					waitdialog.dismiss();
				}

				@SuppressLint("NewApi")
				@Override
				public void onResponse(String response) {
					String s = Xml2String.Do(response);
					PUB.tlog.d("response:" + s);
					model = new Gson().fromJson(s, CalendarModel.class);
					waitdialog.dismiss();
					// The list is cleared before the check, so when message is not 1 the list is
					// shown empty, alongside a toast of the server's messagestr.
					data.clear();
					if (model.message.equals("1")) {
						data.addAll(model.data);
					} else {
						ToastUtil.show(getApplicationContext(), model.messagestr);
					}
					// A new adapter is built on every reply, over the same data list.
					cAdapter = new Calendar_Adapter(getApplicationContext(), data);
					lv.setAdapter(cAdapter);
				}

			});

		} catch (Exception ex) {
			ToastUtil.show(getApplicationContext(), "Error:" + ex);
		}

	}

	@Override
	public void changeDate(CustomDate date) {
		tvTitle.setText(date.year + "年" + date.month + "月");
	}

	/**
	 * 计算一个page切换的方向
	 */
	private void measureDirection(int arg0) {

		// An equal index leaves the direction as it was, which updateCalendarView last reset to
		// NO_SILDE.
		if (arg0 > mCurrentIndex) {
			mDirection = SildeDirection.RIGHT;

		} else if (arg0 < mCurrentIndex) {
			mDirection = SildeDirection.LEFT;
		}
		mCurrentIndex = arg0;
	}

	/**
	 * 更新日历视图
	 */
	private void updateCalendarView(int arg0) {
		mShowViews = adapter.getAllItems();
		if (mDirection == SildeDirection.RIGHT) {
			// Moving from page 498 to 499 sets RIGHT, so the card at 499 % 3 = 1 gets rightSlide.
			mShowViews[arg0 % mShowViews.length].rightSlide();
		} else if (mDirection == SildeDirection.LEFT) {
			mShowViews[arg0 % mShowViews.length].leftSlide();
		}
		// Reset so that a later selection of the same page slides nothing.
		mDirection = SildeDirection.NO_SILDE;
	}
}
