/*
 * Shows the user's test records in two swipeable tabs: the first tab's list is requested with
 * statusid 1 and the second's with statusid 2. Each tab has a pull-to-refresh view, a list, an
 * adapter and a page counter. A pull from the top reloads page 1 and replaces the list, and a pull
 * from the bottom requests the next page and appends it. The shared field set and the matching
 * callback argument tell the response handlers which of the three cases they are finishing. A
 * half-screen-wide cursor slides under the tab titles when the page changes, and the selected
 * title turns red.
 */
package com.quavifen.huaxin.fragmente;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavifen.huaxin.MainActivity;
import com.quavifen.huaxin.R;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import dykj.adapter.MyExamAdapter1;
import dykj.adapter.MyExamAdapter2;
import dykj.data.DataManager;
import dykj.model.MyExamModel1;
import dykj.model.MyExamModel2;
import dykj.tool.MyLogger;
import dykj.tool.PUB;
import dykj.tool.ToastUtil;
import dykj.tool.getStatusHeight;
import dykj.util.OkHttpClientManager;
import dykj.util.PullToRefreshView;
import dykj.util.Xml2String;

import java.util.ArrayList;
import java.util.List;

public class MyExamActivity extends Activity {
	private static final MyLogger log = MyLogger.wlog();
	private TextView tvTitle;
	private TextView tvBack;
	private RelativeLayout rlBack;
	private RelativeLayout rlHome;
	private TextView tvHome;
	/** 切换 **/ 
	private TextView tv_01;
	private TextView tv_02;
	private ViewPager view_pager;
	private ArrayList<View> views;

	/**  view **/
	private View view1;
	private View view2;
	private MyExamAdapter1 adapter1; 
	private MyExamAdapter2 adapter2; 
	/**
	 * These lists are handed to the adapters by reference, so the callbacks change them in place
	 * and then call notifyDataSetChanged instead of building new lists.
	 */
	private List<MyExamModel1.MyExam1> data1=new ArrayList<MyExamModel1.MyExam1>();
	private List<MyExamModel2.MyExam2> data2=new ArrayList<MyExamModel2.MyExam2>();  
	private ListView mListView1;
	private ListView mListView2;  
	private PullToRefreshView mPullToRefreshView1;
	private PullToRefreshView mPullToRefreshView2;   
	     
	/**
	 * Next page to request for each tab; both start at 1, and each header refresh resets its own
	 * counter to 1.
	 */
	private int page1=1;
	private int page2=1;
	/**
	 * Request mode: 1 is the first load, 2 is a footer pull (next page, append), and 3 is a header
	 * pull (page 1, replace). GetData1 and GetData2 copy it into a final parameter, so each
	 * callback keeps the mode its request was made with.
	 */
	private int set;
	
	private String authkey;
	private String uid;
	/**  下划线--相对比例大小的方式 **/
	private TextView Cursor;
	int screenW;
	/**
	 * Index of the tab the cursor currently sits under; onPageSelected reads it as the animation's
	 * start before overwriting it.
	 */
	int currIndex;//当前页卡位置 位置
	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_exam);
		// On API 19 and above the status bar becomes translucent, and the header is padded down by
		// the bar's height so its content is not drawn underneath it.
		if (DataManager.version >= 19) {// 判断是不是4.4版本或以上
			int statusheight = getStatusHeight.Do(this);// 获取状态栏高度
			findViewById(R.id.header).setPadding(0, statusheight, 0, 0);// 设置偏移高度
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);// 设置全透明
		}
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvTitle.setText("我的测评");
		tvBack = (TextView) findViewById(R.id.tvBack);
		((TextView) findViewById(R.id.tvHome)).setVisibility(View.GONE); 
		tvBack.setBackground(getResources().getDrawable(R.drawable.top_left_2x));
		tvBack.setVisibility(View.VISIBLE);
		rlBack = (RelativeLayout) findViewById(R.id.rlBack);
		rlBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// InitView must run before InitViewPager, which calls setAdapter on view_pager and so
		// needs the pager already found.
		InitView();
		InitImageView();
		InitViewPager();
	}
	/**
	 * 初始化切换
	 */
	private void InitView() {
		tv_01 = (TextView) findViewById(R.id.tv_01);
		tv_02 = (TextView) findViewById(R.id.tv_02);
		view_pager = (ViewPager) findViewById(R.id.view_pager);
		tv_01.setOnClickListener(new ViewOnClickListener(0));
		tv_02.setOnClickListener(new ViewOnClickListener(1));

	}

	/**
	 * InitImageView 初始化下划线 控件相对比例大小的方式
	 */
	private void InitImageView() {
		Cursor = (TextView) findViewById(R.id.Cursor);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenW = dm.widthPixels;// 获取分辨率宽度
		ViewGroup.LayoutParams lp = Cursor
				.getLayoutParams();
		// The cursor spans half the screen, one tab's width, so a shift of screenW / 2 moves it to
		// the other tab.
		lp.width = screenW / 2;// 对应的类型，修改其中的属性即可
		Cursor.setLayoutParams(lp);   
	}

	/**
	 * 初始化ViewPager
	 */
	private void InitViewPager() {
		views = new ArrayList<View>();
		LayoutInflater inflater = getLayoutInflater();

		view1 = inflater.inflate(R.layout.page_view_my_exam1, null);
		view2 = inflater.inflate(R.layout.page_view_my_exam2, null); 
 
		views.add(view1);
		views.add(view2); 
 
		// The pager pages are plain inflated views, and each tab's refresh view and list are later
		// found inside view1 or view2.
		view_pager.setAdapter(new FragViewAdapter(views));
		view_pager.setCurrentItem(0);
		view_pager.setOnPageChangeListener(new MyOnPageChangeListener());
		mPullToRefreshView1=(PullToRefreshView) view1.findViewById(R.id.mPullToRefreshView1);
		mPullToRefreshView2=(PullToRefreshView) view2.findViewById(R.id.mPullToRefreshView2); 
		
		// Without a network connection the spinner is stopped right away, because no callback
		// would ever stop it.
		mPullToRefreshView1.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
			@Override
			public void onHeaderRefresh(PullToRefreshView view) {
				if (PUB.checkNetwork(MyExamActivity.this)) {
					page1 = 1;
					set = 3;
					GetData1(1, set); 
				} else { 
					mPullToRefreshView1.onHeaderRefreshComplete();
					PUB.SetNetDialogshow(MyExamActivity.this); 
				}
			}
		});
		// The page number is raised before the request; both callbacks lower it again if the
		// request fails or the server reports no more rows, so the next pull asks for the same
		// page.
		mPullToRefreshView1.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
			@Override
			public void onFooterRefresh(PullToRefreshView view) {
				if (PUB.checkNetwork(MyExamActivity.this)) {
					set = 2;
					page1 = page1 + 1;
					GetData1(page1, set);
					
				} else {
					
					mPullToRefreshView1.onFooterRefreshComplete();
					PUB.SetNetDialogshow(MyExamActivity.this); 
				} 
			} 
		});
		mPullToRefreshView2.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
			@Override
			public void onHeaderRefresh(PullToRefreshView view) {
				if (PUB.checkNetwork(MyExamActivity.this)) {
					page2 = 1;
					set = 3;
					GetData2(1, set); 
				} else {
					mPullToRefreshView2.onHeaderRefreshComplete();
					PUB.SetNetDialogshow(MyExamActivity.this); 
				}
			} 
		});
		mPullToRefreshView2.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
			@Override
			public void onFooterRefresh(PullToRefreshView view) {
				if (PUB.checkNetwork(MyExamActivity.this)) {
					set = 2;
					page2 = page2 + 1;
					GetData2(page2, set);
				} else {
					mPullToRefreshView2.onFooterRefreshComplete();
					PUB.SetNetDialogshow(MyExamActivity.this); 
				} 
			} 
		});
		// Each tab runs its first load (set 1) as soon as the pager is built, not only when the
		// tab is first shown.
		InitData1();
		InitData2();
	}
	/**
	 * GetData1 is called before adapter1 exists; the response callback uses adapter1, so the
	 * adapter has to be in place by the time the response is handled.
	 */
	private void InitData1(){
		set = 1;
		GetData1(1, set);
		mListView1 = (ListView)view1.findViewById(R.id.mListView1);
		adapter1 = new MyExamAdapter1(this, data1);
		mListView1.setAdapter(adapter1);
	}
	// 测评列表（statusid=1）
	private void GetData1(int page, final int set) {
		String authkey =MainActivity.md.authkey;
		String uid=MainActivity.md.uid; 
		String URL="http://lms.example/mapi/UserApi.asmx/GetUserKaoShiList";
		// Only statusid tells the two tabs' requests apart; pages hold 10 rows.
		OkHttpClientManager.Param[] params = {
				new OkHttpClientManager.Param("authkey", authkey),
				new OkHttpClientManager.Param("uid", uid),
				new OkHttpClientManager.Param("statusid", "1"),
				new OkHttpClientManager.Param("page", page+""),
				new OkHttpClientManager.Param("pagesize","10") 
		};
		try {  
			OkHttpClientManager.postAsyn(URL, params, 
					new OkHttpClientManager.ResultCallback<String>() {
				@Override
				public void onError(Request request, Exception e) {
					// This undoes the increment made by a footer pull. Both refresh spinners are
					// stopped because the handler does not track which one started.
					if (set == 2) page1--;
					mPullToRefreshView1.onHeaderRefreshComplete();
					mPullToRefreshView1.onFooterRefreshComplete();
					PUB.SetNetDialogshow(MyExamActivity.this); 
				}

				@Override
				public void onResponse(String xml) {
					try {
						String res = Xml2String.Do(xml);
 						Gson gson = new Gson();
						PUB.wlog.e("response:"+res);	
						MyExamModel1 fcm = gson.fromJson(res,MyExamModel1.class);
						// With message "1", a header refresh (set 3) clears the old rows first and
						// the others append. For example, two footer pulls after the first load
						// leave up to 30 rows from pages 1 to 3.
						if (fcm.message.equals("1")) {
							if (fcm.getData1() != null) {
								if (set == 3) 
									data1.clear();  
								PUB.wlog.e("response:"+fcm.getData1());	
								data1.addAll(fcm.getData1());
								adapter1.notifyDataSetChanged();
							}
						}
						// Message "0" means no rows. For a footer pull it shows the "no more
						// records" toast and rolls the page back; for the first load it shows the
						// server's messagestr; for a header refresh it empties the list.
						if (fcm.message.equals("0")) {
							if (set == 2) {
								ToastUtil.show(MyExamActivity.this, "暂无更多记录啦\n(●-●)");
								page1--;
								}
							if (set == 1) {
								ToastUtil.show(MyExamActivity.this, fcm.messagestr); 
								}
							if (set == 3) { 
								data1.clear();  
							}
							adapter1.notifyDataSetChanged();
						}
						mPullToRefreshView1.onHeaderRefreshComplete();
						mPullToRefreshView1.onFooterRefreshComplete();
					} catch (Exception e) { 
						mPullToRefreshView1.onHeaderRefreshComplete();
						mPullToRefreshView1.onFooterRefreshComplete();
						ToastUtil.show(MyExamActivity.this, "亲,抱歉!未加载到数据!");
						
					}
				}
			});
		} catch (Exception e) {
		
		}
	 
	}

	private void InitData2(){
		set = 1;
		// GetData2 returns the data2 field itself, so this assignment leaves the same list in
		// place for adapter2.
		data2 =GetData2(1, set);
		mListView2 = (ListView)view2.findViewById(R.id.mListView2);
		adapter2 = new MyExamAdapter2(this, data2);
		mListView2.setAdapter(adapter2);
	}
	// 测评列表（statusid=2）
			private List<MyExamModel2.MyExam2> GetData2(int page, final int set) {
 				String authkey =MainActivity.md.authkey;
				String uid=MainActivity.md.uid; 
				String URL="http://lms.example/mapi/UserApi.asmx/GetUserKaoShiList";
				OkHttpClientManager.Param[] params = {
						new OkHttpClientManager.Param("authkey", authkey),
						new OkHttpClientManager.Param("uid", uid),
						new OkHttpClientManager.Param("statusid", "2"),
						new OkHttpClientManager.Param("page", page+""),
						new OkHttpClientManager.Param("pagesize","10") 
				};
				try {  
					OkHttpClientManager.postAsyn(URL, params, 
							new OkHttpClientManager.ResultCallback<String>() {
						@Override
						public void onError(Request request, Exception e) {
							if (set == 2) page2--;
							mPullToRefreshView2.onHeaderRefreshComplete();
							mPullToRefreshView2.onFooterRefreshComplete();
							// Unlike the first tab, a failed first load here shows no network
							// dialog; only the pull-to-refresh requests do.
							if (set != 1) {
									PUB.SetNetDialogshow(MyExamActivity.this);
							}
						}

						@Override
						public void onResponse(String xml) {
							String res = Xml2String.Do(xml);
							log.d("response:"+res);	
							Gson gson = new Gson();
							MyExamModel2 fcm = gson.fromJson(res,MyExamModel2.class);
							if (fcm.message.equals("1")) {
								if (fcm.getData2() != null) {
									if (set == 3) 
										data2.clear();  
									data2.addAll(fcm.getData2());
									adapter2.notifyDataSetChanged();
								}
							}
							if (fcm.message.equals("0")) {
								if (set == 2) {
									ToastUtil.show(MyExamActivity.this, "暂无更多记录啦\n(●-●)");
									page2--;
									}
								if (set == 1) {
									ToastUtil.show(MyExamActivity.this, fcm.messagestr); 
									}
								if (set == 3) 
									data2.clear();  
								adapter2.notifyDataSetChanged();
							}
							mPullToRefreshView2.onHeaderRefreshComplete();
							mPullToRefreshView2.onFooterRefreshComplete();
						}
					});
				} catch (Exception e) {
				}
				// The request has only been handed off at this point, so the returned list does
				// not yet contain this page's rows.
				return data2;
			}
	// 点击切换// 
	private class ViewOnClickListener implements View.OnClickListener {
		private int index = 0; 
		public ViewOnClickListener(int i) { 
			index = i; 
		}
		@Override
		public void onClick(View v) {
			// Selecting the page raises onPageSelected, which moves the cursor and recolors the
			// titles, so a click and a swipe take the same path.
			view_pager.setCurrentItem(index); // 切换ViewPager页卡
		}
	}
	/*
	 * 选页卡
	 */
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}
		
		@Override
		public void onPageScrollStateChanged(int arg0) {
		}
		/**
		 * 页卡被选取显示
		 */
		@Override
		public void onPageSelected(int arg0) {

			// For a 1080-pixel-wide screen, one is 540; going from tab 0 to tab 1 slides the
			// cursor from x 0 to x 540.
			int one = screenW / 2; // 设置底部下划线位移一次移动多宽，此处是整个屏幕宽的1/2
			Animation animation = new TranslateAnimation(currIndex * (one), arg0
					* (one), 0, 0);
			// currIndex is updated only after the animation is built, because the start position
			// needs the old index.
			currIndex = arg0;
			// Fill-after keeps the cursor at the end offset; without it the cursor would jump back
			// to the first tab after 300 ms.
			animation.setFillAfter(true);
			animation.setDuration(300);
			Cursor.startAnimation(animation);
			int selectcolor = getResources().getColor(R.color.red);
			int nselectcolor = getResources().getColor(R.color.dark);
			switch (arg0) {
			case 0:
				tv_01.setTextColor(selectcolor);
				tv_02.setTextColor(nselectcolor);
				break;
			case 1:
				tv_01.setTextColor(nselectcolor);
				tv_02.setTextColor(selectcolor);
				break;
		 
			}
		}
	}
	public class FragViewAdapter extends PagerAdapter{
		private List<View> mListViews;
		public FragViewAdapter(ArrayList<View> mListViews){
			this.mListViews = mListViews;
		}
 
 
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The view to remove is looked up by position rather than taken from the object
			// argument, which works because instantiateItem returns that same view.
			container.removeView(mListViews.get(position));// 删除页卡
		}
 
		@Override
		public Object instantiateItem(ViewGroup container, int position) { // 这个方法用来实例化页卡
			// The view is inserted at index 0 of the container and also returned as its own page
			// key.
			container.addView(mListViews.get(position), 0);// 添加页卡
			return mListViews.get(position);
		}
 		@Override
		public int getCount() {
			return mListViews.size();
		}
 		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Because each page's key is the view itself, a simple identity check is enough to
			// match a view to its page.
			return arg0 == arg1;
		}
	}
}
