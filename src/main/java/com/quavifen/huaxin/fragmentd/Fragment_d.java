/*
 * Shows two swipeable tabs, each a pull-to-refresh list filled from the same paged POST endpoint;
 * the first tab sends orderby "0" and the second "1". onActivityCreated builds the header, the tab
 * labels, the sliding cursor and the ViewPager, then starts the first load for both tabs.
 * GetDataLaod1 and GetDataLaod2 return their list at once and fill it later from the async
 * callback, so each adapter must keep wrapping that same list instance. The page counters, the
 * retry flags and the three-way set mode (first load, next page, refresh) are shared between the
 * pull listeners, the tip taps and the callbacks.
 */
package com.quavifen.huaxin.fragmentd;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavifen.huaxin.MainActivity;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.filter.PublicFilterActivity;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import dykj.adapter.Fragment_d_Adapter;
import dykj.data.DataManager;
import dykj.model.Fragment_d_Model;
import dykj.tool.MyLogger;
import dykj.tool.PUB;
import dykj.tool.ToastUtil;
import dykj.tool.getStatusHeight;
import dykj.util.OkHttpClientManager;
import dykj.util.PullToRefreshView;
import dykj.util.Xml2String;

import java.util.ArrayList;
import java.util.List;

public class Fragment_d extends Fragment implements View.OnClickListener{

	/**
	 * One shared static logger; the response callbacks use it to log each converted response.
	 */
	public static MyLogger log=MyLogger.tlog();

	private View view,view1, view2;

	private ViewPager view_pager;
	private TextView Cursor;
	private TextView tv_01, tv_02;
	/**
	 * screenW is the display width in pixels, read in InitImageView; currIndex is the last
	 * selected page and is where the next cursor animation starts.
	 */
	int screenW;
	int currIndex;
	private ArrayList<View> views;

	private ListView lv_item1, lv_item2;
	/**
	 * The adapters wrap these exact lists and the loaders change them in place, so assigning a new
	 * list after the adapters are built would stop the ListViews from seeing loaded rows.
	 */
	private List<Fragment_d_Model.Model> data1 = new ArrayList<Fragment_d_Model.Model>();
	private List<Fragment_d_Model.Model> data2 = new ArrayList<Fragment_d_Model.Model>();
	private TextView tvTitle, tvTip1, tvTip2;
	private Fragment_d_Adapter adapter1, adapter2;

	private PullToRefreshView mPullToRefreshView1, mPullToRefreshView2;

	/**
	 * Set while a retry started from a tip view is waiting for a reply; both callbacks clear it,
	 * so repeated taps send only one request at a time.
	 */
	private boolean firstClick1, firstClick2;
	/**
	 * page1 and page2 are 1-based page numbers per tab; set only records the last mode a pull
	 * listener chose, because the loaders read their own final parameter instead.
	 */
	private int page1 = 1, page2 = 1, set;

	private RelativeLayout rlNoNetwork1,rlNoNetwork2;
	private ProgressDialog pDialog;
	private RelativeLayout pb1,pb2;
	/**
	 * Makes the first onResume skip reloading, because onActivityCreated has just issued the first
	 * loads.
	 */
	private boolean isFirst=true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = LayoutInflater.from(getActivity())
				.inflate(R.layout.fragment_d, null);
		return view;
	}


	@Override
	public void onResume() {
		super.onResume();
		// On later resumes both tabs go back to page 1 in refresh mode (3), so each list is
		// cleared and refilled on success.
		if(!isFirst)
		{
			page1 = 1;
			GetDataLaod1(page1, 3);
			page2 = 1;
			GetDataLaod2(page2, 3);
		}
		isFirst=false;

	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// FLAG_TRANSLUCENT_STATUS exists from API level 19; the top padding equal to the status
		// bar height keeps the header from drawing under the now translucent bar.
		if (DataManager.version >= 19) {
			int Height= getStatusHeight.Do(getActivity());
			getActivity().findViewById(R.id.ll_d).setPadding(0, Height, 0, 0);
			getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}

		pDialog=PUB.ProgressDialog(new ProgressDialog(getActivity(),3));
		tvTitle = (TextView) getView().findViewById(R.id.tvTitle);
		tvTitle.setText("测评");
		TextView tvHome = (TextView) getView().findViewById(R.id.tvHome);
		tvHome.setVisibility(View.VISIBLE);
		RelativeLayout rlHome=(RelativeLayout) getView().findViewById(R.id.rlHome);
		rlHome.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("ShowToast")
			@Override
			public void onClick(View v) {
				log.d("rlHome");

				Intent intent=new Intent(getActivity(),PublicFilterActivity.class);
				intent.putExtra("T", "测评筛选");
				startActivity(intent);

			}
		});

		// InitView and InitImageView must run first: they assign tv_01, tv_02, Cursor and screenW,
		// which MyOnPageChangeListener reads whenever a page is selected.
		InitView();
		InitImageView();
		InitViewPager();
	}

	private void InitView() {
		tv_01 = (TextView) getView().findViewById(R.id.tv_01);
		tv_02 = (TextView) getView().findViewById(R.id.tv_02);
		tv_01.setOnClickListener(new ViewOnClickListener(0));
		tv_02.setOnClickListener(new ViewOnClickListener(1));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvTip1:
			if (PUB.checkNetwork(getActivity())) {
				// The flag drops repeated taps until a callback for the pending request clears it;
				// the tip is hidden and the progress view shown while the request runs.
				if (!firstClick1)
				{
					GetDataLaod1(page1,1);
					firstClick1 = true;
					rlNoNetwork1.setVisibility(View.GONE);
					pb1.setVisibility(View.VISIBLE);
				}
			} else {
				PUB.SetNetDialogshow(getActivity());
			}

			break;
		case R.id.tvTip2:
			if (PUB.checkNetwork(getActivity())) {
				if (!firstClick2)
				{
					GetDataLaod2(page2,1);
					firstClick2 = true;
					rlNoNetwork2.setVisibility(View.GONE);
					pb2.setVisibility(View.VISIBLE);
				}
			} else {
				PUB.SetNetDialogshow(getActivity());
			}

			break;
		default:
			break;
		}
	}

	private void InitImageView() {
		Cursor = (TextView) getView().findViewById(R.id.Cursor);
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenW = dm.widthPixels;

		ViewGroup.LayoutParams lp = Cursor.getLayoutParams();
		// The cursor covers half the screen, one slot per tab, which matches the screenW / 2 step
		// used in onPageSelected.
		lp.width = screenW / 2;
		Cursor.setLayoutParams(lp);
	}

	private void InitViewPager() {
		view_pager = (ViewPager) getView().findViewById(R.id.view_pager);
		views = new ArrayList<View>();
		LayoutInflater inflater = getActivity().getLayoutInflater();
		view1 = inflater.inflate(R.layout.fragment_d_view1, null);
		view2 = inflater.inflate(R.layout.fragment_d_view2, null);

		lv_item1 = (ListView) view1.findViewById(R.id.mListView);
		lv_item2 = (ListView) view2.findViewById(R.id.mListView);

		// Each loader returns data1 or data2 right away and fills it later, so the adapters below
		// wrap the lists the callbacks change. The callbacks also use pb1, rlNoNetwork1 and
		// mPullToRefreshView1, which are assigned further down, so those must be set before a
		// reply arrives.
		data1 = GetDataLaod1(page1,1);
		data2 = GetDataLaod2(page2,1);
		adapter1 = new Fragment_d_Adapter(getActivity(), data1);
		adapter2 = new Fragment_d_Adapter(getActivity(), data2);
		lv_item1.setAdapter(adapter1);
		lv_item2.setAdapter(adapter2);

		rlNoNetwork1 = (RelativeLayout) view1.findViewById(R.id.rlNoNetwork1);
		rlNoNetwork2 = (RelativeLayout) view2.findViewById(R.id.rlNoNetwork2);

		pb1 = (RelativeLayout) view1.findViewById(R.id.pb1);
		pb2 = (RelativeLayout) view2.findViewById(R.id.pb2);

		// Both the tip layouts and the tip texts go to this fragment's onClick, but only the tvTip
		// ids start a retry; other ids reach the default branch.
		rlNoNetwork1.setOnClickListener(this);
		rlNoNetwork2.setOnClickListener(this);
		tvTip1 = (TextView) view1.findViewById(R.id.tvTip1);
		tvTip2 = (TextView) view2.findViewById(R.id.tvTip2);
		tvTip1.setOnClickListener(this);
		tvTip2.setOnClickListener(this);
		views.add(view1);
		views.add(view2);

		view_pager.setAdapter(new FragViewAdapter(views));
		// The listener is attached after page 0 is selected, so the cursor and label colours for
		// page 0 come from the layout and not from onPageSelected.
		view_pager.setCurrentItem(0);
		view_pager.setOnPageChangeListener(new MyOnPageChangeListener());
		mPullToRefreshView1 = (PullToRefreshView) view1
				.findViewById(R.id.mPullToRefreshView1);
		mPullToRefreshView2 = (PullToRefreshView) view2
				.findViewById(R.id.mPullToRefreshView2);

		mPullToRefreshView1
				.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {

					@Override
					public void onHeaderRefresh(PullToRefreshView view) {
						// A pull from the top loads page 1 in mode 3, which clears the list before
						// new rows go in. With no network the header is completed right away so
						// its spinner stops.
						if (PUB.checkNetwork(getActivity())) {
							page1 = 1;
							set = 3;
							GetDataLaod1(page1,set);
						} else {
							mPullToRefreshView1.onHeaderRefreshComplete();
							PUB.SetNetDialogshow(getActivity());
						}
					}
				});

		mPullToRefreshView1
				.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {

					@Override
					public void onFooterRefresh(PullToRefreshView view) {
						if (PUB.checkNetwork(getActivity())) {
							// The page number goes up before the request; if the request fails or
							// the server reports no data, the callback steps it back. Example:
							// page1 is 3, becomes 4, and returns to 3 when no more rows exist.
							page1++;
							set = 2;
							GetDataLaod1(page1,set);
						} else {
							mPullToRefreshView1.onFooterRefreshComplete();
							PUB.SetNetDialogshow(getActivity());
						}
					}
				});

		mPullToRefreshView2
				.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {

					@Override
					public void onHeaderRefresh(PullToRefreshView view) {
						if (PUB.checkNetwork(getActivity())) {
							page2 = 1;
							set = 3;
							GetDataLaod2(page2,set);
						} else {
							mPullToRefreshView2.onHeaderRefreshComplete();
							PUB.SetNetDialogshow(getActivity());
						}
					}
				});

		mPullToRefreshView2
				.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {

					@Override
					public void onFooterRefresh(PullToRefreshView view) {
						if (PUB.checkNetwork(getActivity())) {
							page2++;
							set = 2;
							GetDataLaod2(page2,set);
						} else {
							mPullToRefreshView2.onFooterRefreshComplete();
							PUB.SetNetDialogshow(getActivity());
						}
					}
				});

	}

	/**
	 * Each tab label carries its page index and switches the ViewPager to it; the page listener
	 * then moves the cursor and recolours the labels.
	 */
	private class ViewOnClickListener implements View.OnClickListener {

		private int index = 0;

		public ViewOnClickListener(int i) {
			index = i;
		}

		@Override
		public void onClick(View v) {
			view_pager.setCurrentItem(index);
		}
	}

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int arg0) {
			// The cursor slides from its old slot to the new one, for example with screenW 1080
			// and a change from page 0 to 1 it moves from x=0 to x=540. currIndex is updated next
			// so the following move starts here, and setFillAfter keeps the cursor where it stops.
			TranslateAnimation animation = new TranslateAnimation(screenW / 2
					* currIndex, screenW / 2 * arg0, 0, 0);
			currIndex = arg0;
			animation.setFillAfter(true);
			animation.setDuration(300);
			Cursor.startAnimation(animation);
			int red = getResources().getColor(R.color.red);
			int dark = getResources().getColor(R.color.dark);

			switch (arg0) {
			case 0:
				tv_01.setTextColor(red);
				tv_02.setTextColor(dark);
				break;

			case 1:
				tv_01.setTextColor(dark);
				tv_02.setTextColor(red);
				break;
			default:
				break;
			}
		}

	}

	/**
	 * Serves the two prebuilt page views in list order; the views are added and removed, never
	 * inflated again.
	 */
	public class FragViewAdapter extends PagerAdapter {
		private List<View> mListViews;

		public FragViewAdapter(ArrayList<View> mListViews) {
			this.mListViews = mListViews;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(mListViews.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// instantiateItem returns the view itself as the page key, which is why
			// isViewFromObject compares by identity.
			container.addView(mListViews.get(position), 0);
			return mListViews.get(position);
		}

		@Override
		public int getCount() {
			return mListViews.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

	}

	// set: 1 = first load, 2 = next page, 3 = refresh
	private List<Fragment_d_Model.Model> GetDataLaod1(int page,final int set) {
		// The outer catch drops any exception thrown while building or sending the request, for
		// example when MainActivity.md is null; data1 is still returned.
		try
		{

			String URL ="http://api.example/mapi/StudyApi.asmx/GetKaoShiList";

			String uid =MainActivity.md.uid;

			// Ten rows per page; tab one sends orderby "0", while GetDataLaod2 sends "1" with the
			// same other fields.
			OkHttpClientManager.Param[] params=new OkHttpClientManager.Param[]{
					new OkHttpClientManager.Param("statusid", "0"),
					new OkHttpClientManager.Param("uid", uid),
					new OkHttpClientManager.Param("departid", "0"),
					new OkHttpClientManager.Param("professionid", "0"),
					new OkHttpClientManager.Param("orderby", "0"),
					new OkHttpClientManager.Param("pagesize", "10"),
					new OkHttpClientManager.Param("page", page+""),
			};


			OkHttpClientManager.postAsyn(URL, params,new OkHttpClientManager.ResultCallback<String>() {
				@Override
				public void onError(Request request, Exception e) {
					// Both header and footer are completed on every result, so either kind of pull
					// that started the request stops spinning.
					mPullToRefreshView1.onHeaderRefreshComplete();
					mPullToRefreshView1.onFooterRefreshComplete();
					firstClick1 = false;
					pb1.setVisibility(View.GONE);
					// A failed next-page request (mode 2) undoes the page increment; a failed
					// first load (mode 1) shows the tip so the user can tap to retry.
					if(set==2)
					{
						page1--;
						PUB.SetNetDialogshow(getActivity());
					}
					if(set==1)
					{
						rlNoNetwork1.setVisibility(View.VISIBLE);
					}
				}

				@Override
				public void onResponse(String response) {

					// The body is passed through Xml2String.Do before Gson parses it into
					// Fragment_d_Model.
					response = Xml2String.Do(response);
					log.d("response:" + response);
					firstClick1 = false;
					pb1.setVisibility(View.GONE);
					Gson gson = new Gson();
					Fragment_d_Model u = gson.fromJson(response,
							Fragment_d_Model.class);
					// message "1" means rows came back: mode 3 clears the old rows first, then the
					// new rows are appended.
					if(u.message.equals("1"))
					{
						rlNoNetwork1.setVisibility(View.GONE);
						try
						{
							if (u.getData() != null) {
								if (set == 3) {
									data1.clear();
								}
								// The old row count is where the new rows start; with 10 rows
								// shown and 10 more loaded, the selection moves to row 10. In mode
								// 3 the list was just cleared, so the count is 0 and the list does
								// not scroll.
								int lastItemId = data1.size();
								data1.addAll(u.getData());
								adapter1.notifyDataSetChanged();
								if (lastItemId > 0) {
									lv_item1.setSelection(lastItemId);
								}
							}
						}
						catch (Exception e) {
							PUB.tlog.e("Error:"+e);
						}
					}
					// message "0" means no rows: a refresh or first load shows the empty tip, and
					// a next-page request undoes its page increment and shows a toast instead.
					if (u.message.equals("0")) {
						if (set == 3) {
							rlNoNetwork1.setVisibility(View.VISIBLE);
							tvTip1.setText("亲，暂时没有相关测评哦\n(●-●)");
							data1.clear();
						}
						if (set == 2) {
							page1--;
							ToastUtil.show(getActivity(), "暂无更多记录啦\n(●-●)");
						}
						if (set == 1) {
							rlNoNetwork1.setVisibility(View.VISIBLE);
							tvTip1.setText("亲，暂时没有相关测评哦\n(●-●)");
						}
						adapter1.notifyDataSetChanged();
					}

					mPullToRefreshView1.onHeaderRefreshComplete();
					mPullToRefreshView1.onFooterRefreshComplete();
				}
			});

		}catch (Exception e){}

		// The returned list is the field itself, so callers get the list that this request will
		// fill later.
		return data1;

	}

	/**
	 * Works like GetDataLaod1 but for the second tab, with orderby "1", and it also dismisses
	 * pDialog at the end of both callbacks.
	 */
	private List<Fragment_d_Model.Model> GetDataLaod2(int page,final int set) {

		try
		{
			String URL ="http://api.example/mapi/StudyApi.asmx/GetKaoShiList";

			String uid =MainActivity.md.uid;

			OkHttpClientManager.Param[] params=new OkHttpClientManager.Param[]{
					new OkHttpClientManager.Param("statusid", "0"),
					new OkHttpClientManager.Param("uid", uid),
					new OkHttpClientManager.Param("departid", "0"),
					new OkHttpClientManager.Param("professionid", "0"),
					new OkHttpClientManager.Param("orderby", "1"),
					new OkHttpClientManager.Param("pagesize", "10"),
					new OkHttpClientManager.Param("page", page+""),
			};

			OkHttpClientManager.postAsyn(URL, params,new OkHttpClientManager.ResultCallback<String>() {
				@Override
				public void onError(Request request, Exception e) {
					mPullToRefreshView2.onHeaderRefreshComplete();
					mPullToRefreshView2.onFooterRefreshComplete();
					firstClick2 = false;
					pb2.setVisibility(View.GONE);
					if(set==2)
					{
						page2--;
						PUB.SetNetDialogshow(getActivity());
					}
					if(set==1)
					{
						rlNoNetwork2.setVisibility(View.VISIBLE);
					}
					// Dismissed on error as well as on response, so the dialog is closed however
					// the request ends.
					pDialog.dismiss();
				}

				@Override
				public void onResponse(String response) {

					response = Xml2String.Do(response);
					log.d("response:" + response);
					firstClick2 = false;
					pb2.setVisibility(View.GONE);
					Gson gson = new Gson();
					Fragment_d_Model u = gson.fromJson(response,
							Fragment_d_Model.class);
					if(u.message.equals("1"))
					{
						rlNoNetwork2.setVisibility(View.GONE);
						try
						{
							if (u.getData() != null) {
								if (set == 3) {
									data2.clear();
								}
								int lastItemId = data2.size();

								data2.addAll(u.getData());

								PUB.tlog.d("------------------"+u.getData());

								adapter2.notifyDataSetChanged();
								if (lastItemId > 0) {
									lv_item2.setSelection(lastItemId);
								}
							}
						}
						catch (Exception e) {
							PUB.tlog.e("Error:"+e);
						}
					}
					if (u.message.equals("0")) {
						if (set == 3) {
							rlNoNetwork2.setVisibility(View.VISIBLE);
							tvTip2.setText("亲，暂时没有相关测评哦\n(●-●)");
							data2.clear();
						}
						if (set == 2) {
							page2--;
							ToastUtil.show(getActivity(), "暂无更多记录啦\n(●-●)");
						}
						if (set == 1) {
							rlNoNetwork2.setVisibility(View.VISIBLE);
							tvTip2.setText("亲，暂时没有相关测评哦\n(●-●)");
						}
						adapter2.notifyDataSetChanged();
					}

					mPullToRefreshView2.onHeaderRefreshComplete();
					mPullToRefreshView2.onFooterRefreshComplete();
					pDialog.dismiss();
				}
			});

		}catch (Exception e){}

		// As in GetDataLaod1, the caller gets data2 before the response arrives.
		return data2;

	}

}
