/*
 * Shows four pages of list records in a ViewPager, each a GridView filled by a paged POST to the
 * same GetPeiXunList endpoint, with the statusid parameter set to "0", "1", "3" or "5" per page.
 * onActivityCreated wires the tab labels, sizes the sliding cursor, then builds the pages;
 * building each page fires its first load (set 1), and pull-to-refresh gestures later re-request
 * with set 3 (refresh) or set 2 (load more). Each GetDataN callback runs the response through
 * Xml2String.Do and Gson, then clears or appends to that page's list and notifies the adapter
 * built on the same list. Per-page state lives in parallel fields (pageN, firstClickN, dataN,
 * adapterN, pbN, rlNoNetworkN), and the set field is shared by all four pages.
 */
package com.quavifen.huaxin.fragmentb;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavifen.huaxin.R;
import com.quavifen.huaxin.filter.PublicFilterActivity;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import dykj.adapter.Fragment_b_Adapter;
import dykj.data.DataManager;
import dykj.model.FragmentBModel;
import dykj.pulltorefesh.PullToRefreshLayout;
import dykj.tool.MyLogger;
import dykj.tool.PUB;
import dykj.tool.ToastUtil;
import dykj.tool.getStatusHeight;
import dykj.util.OkHttpClientManager;
import dykj.util.OkHttpClientManager.Param;
import dykj.util.PullToRefreshView;
import dykj.util.Xml2String;

import java.util.ArrayList;
import java.util.List;

public class Fragment_b extends Fragment implements OnClickListener {
	public static final MyLogger log = MyLogger.tlog();

	/**
	 * view is the inflated fragment root; view0 to view3 are the four pager pages, and their order
	 * in the views list fixes the page indices used by the tabs and the cursor.
	 */
	private View view, view0, view1, view2, view3;
	private TextView tv_a, tv_b, tv_c, tvTip0, tvTip1, tvTip2, tvTip3,
			tv_all, tvTitle;
	private RelativeLayout pb0, pb1, pb2, pb3;
	/**
	 * Each flag becomes true when a tvTipN retry tap starts a load and is cleared in both
	 * callbacks of that page, so repeated taps are ignored while a retry request is pending.
	 */
	private boolean firstClick0, firstClick1, firstClick2, firstClick3;

	private TextView Cursor;
	private ViewPager view_pager;
	private ArrayList<View> views;
	/**
	 * These lists are the backing data of the adapters created in InitData0..3; the callbacks
	 * mutate them in place and then notify, so replacing a list with a new object would leave its
	 * adapter showing the old one.
	 */
	private List<FragmentBModel.FragmentB> dataAll = new ArrayList<FragmentBModel.FragmentB>();
	private List<FragmentBModel.FragmentB> data1 = new ArrayList<FragmentBModel.FragmentB>();
	private List<FragmentBModel.FragmentB> data2 = new ArrayList<FragmentBModel.FragmentB>();
	private List<FragmentBModel.FragmentB> data3 = new ArrayList<FragmentBModel.FragmentB>();
	private Fragment_b_Adapter adapter1, adapter2, adapter3, adapterAll;
	private GridView content_view0, content_view1, content_view2,
			content_view3;
	private PullToRefreshView mPullToRefreshView0, mPullToRefreshView2,
			mPullToRefreshView3;
	private PullToRefreshLayout mPullToRefreshLayout0, mPullToRefreshLayout1,
			mPullToRefreshLayout2, mPullToRefreshLayout3;

	private TextView tvNoNet;
	private RelativeLayout rlNoNetwork0, rlNoNetwork1, rlNoNetwork2,
			rlNoNetwork3;
	/**
	 * Index of the last selected page; onPageSelected uses it as the start of the cursor animation
	 * before overwriting it.
	 */
	int currIndex;
	int screenW;
	/**
	 * set holds the request mode shared by all pages: 1 first load, 2 load more, 3 refresh.
	 * GetDataN receives it as a final parameter, so each callback sees the value passed at call
	 * time, not later writes to this field. Each pageN starts at 1, is reset to 1 on refresh, is
	 * raised before a load more, and is lowered again when a load more fails or returns nothing.
	 */
	private int set, page0 = 1, page1 = 1, page2 = 1, page3 = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no parent, so the returned root is the view that getView() gives back to
		// onActivityCreated.
		this.view = LayoutInflater.from(getActivity()).inflate(
				R.layout.fragment_b, null);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// When DataManager.version is at least 19, the status bar is made translucent and ll_b is
		// padded down by the status bar height so its content starts below the bar.
		if (DataManager.version >= 19) {
			int statusHeight = getStatusHeight.Do(getActivity());// 得到状态栏高度
			getActivity().findViewById(R.id.ll_b)
					.setPadding(0, statusHeight, 0, 0);
			getActivity().getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}

		tvTitle = (TextView) getView().findViewById(R.id.tvTitle);
		tvTitle.setText("培训");
		// InitImageView must run before any page change, since onPageSelected reads screenW and
		// Cursor; the tab listeners set up in InitView only use view_pager when tapped, after
		// InitViewPager has assigned it.
		InitView();
		InitImageView();
		InitViewPager();
	}

	private void InitView() {
		tv_all = (TextView) getView().findViewById(R.id.tv_all);
		tv_a = (TextView) getView().findViewById(R.id.tv_a);
		tv_b = (TextView) getView().findViewById(R.id.tv_b);
		tv_c = (TextView) getView().findViewById(R.id.tv_c);
		// Indices 0 to 3 match the order in which view0 to view3 are added to the pager.
		tv_all.setOnClickListener(new ViewOnClickListener(0));
		tv_a.setOnClickListener(new ViewOnClickListener(1));
		tv_b.setOnClickListener(new ViewOnClickListener(2));
		tv_c.setOnClickListener(new ViewOnClickListener(3));

		TextView tvHome = (TextView) getView().findViewById(R.id.tvHome);
		tvHome.setVisibility(View.VISIBLE);
		RelativeLayout rlHome = (RelativeLayout) getView().findViewById(
				R.id.rlHome);
		// Opens PublicFilterActivity, passing the screen title through the "T" extra.
		rlHome.setOnClickListener(new OnClickListener() {
			@SuppressLint("ShowToast")
			@Override
			public void onClick(View v) {
				log.d("rlHome");
				Intent intent = new Intent(getActivity(),
						PublicFilterActivity.class);
				intent.putExtra("T", "培训筛选");
				startActivity(intent);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvTip0:
			// With a network, starts a first-load request (set 1) for the page's current page0
			// value, hides the message panel and shows the progress view; the firstClick0 check
			// skips this if a retry is already pending. Without a network only the settings dialog
			// is shown.
			if (PUB.checkNetwork(getActivity())) {

				if (!firstClick0) {
					GetData0(page0, 1);
					firstClick0 = true;
					rlNoNetwork0.setVisibility(View.GONE);
					pb0.setVisibility(View.VISIBLE);
				}
			} else {
				PUB.SetNetDialogshow(getActivity());
			}
			break;

		case R.id.tvTip1:
			if (PUB.checkNetwork(getActivity())) {

				if (!firstClick1) {
					GetData1(page1, 1);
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

				if (!firstClick2) {
					GetData2(page2, 1);
					firstClick2 = true;
					rlNoNetwork2.setVisibility(View.GONE);
					pb2.setVisibility(View.VISIBLE);
				}
			} else {
				PUB.SetNetDialogshow(getActivity());
			}
			break;

		case R.id.tvTip3:
			if (PUB.checkNetwork(getActivity())) {

				if (!firstClick3) {
					GetData3(page3, 1);
					firstClick3 = true;
					rlNoNetwork3.setVisibility(View.GONE);
					pb3.setVisibility(View.VISIBLE);
				}
			} else {
				PUB.SetNetDialogshow(getActivity());
			}
			break;
		}

	}

	/**
	 * 初始化ViewPager
	 */
	private void InitViewPager() {
		// Builds the four pages, installs the adapter and page listener, looks up each page's
		// panel, progress and tip views, then starts the first loads and wires the pull-to-refresh
		// layouts.
		view_pager = (ViewPager) getView().findViewById(R.id.view_pager);
		views = new ArrayList<View>();
		LayoutInflater inflater = getActivity().getLayoutInflater();
		view0 = inflater.inflate(R.layout.fragment_b_view0, null);
		view1 = inflater.inflate(R.layout.fragment_b_view1, null);
		view2 = inflater.inflate(R.layout.fragment_b_view2, null);
		view3 = inflater.inflate(R.layout.fragment_b_view3, null);
		views.add(view0);
		views.add(view1);
		views.add(view2);
		views.add(view3);
		view_pager.setAdapter(new FragViewAdapter(views));
		view_pager.setCurrentItem(0);
		// setOnPageChangeListener is called after setCurrentItem(0), so no callback colors tab 0
		// here; its initial color comes from the layout.
		view_pager.setOnPageChangeListener(new MyOnPageChangeListener());

		rlNoNetwork0 = (RelativeLayout) view0.findViewById(R.id.rlNoNetwork0);
		rlNoNetwork1 = (RelativeLayout) view1.findViewById(R.id.rlNoNetwork1);
		rlNoNetwork2 = (RelativeLayout) view2.findViewById(R.id.rlNoNetwork2);
		rlNoNetwork3 = (RelativeLayout) view3.findViewById(R.id.rlNoNetwork3);
		pb0 = (RelativeLayout) view0.findViewById(R.id.pb0);
		pb1 = (RelativeLayout) view1.findViewById(R.id.pb1);
		pb2 = (RelativeLayout) view2.findViewById(R.id.pb2);
		pb3 = (RelativeLayout) view3.findViewById(R.id.pb3);
		rlNoNetwork0.setOnClickListener(this);
		rlNoNetwork1.setOnClickListener(this);
		rlNoNetwork2.setOnClickListener(this);
		rlNoNetwork3.setOnClickListener(this);
		tvTip0 = (TextView) view0.findViewById(R.id.tvTip0);
		tvTip1 = (TextView) view1.findViewById(R.id.tvTip1);
		tvTip2 = (TextView) view2.findViewById(R.id.tvTip2);
		tvTip3 = (TextView) view3.findViewById(R.id.tvTip3);
		tvTip0.setOnClickListener(this);
		tvTip1.setOnClickListener(this);
		tvTip2.setOnClickListener(this);
		tvTip3.setOnClickListener(this);
		// The first requests are sent here, before mPullToRefreshLayout0..3 are assigned below,
		// while their callbacks call methods on those fields.
		InitData0();
		InitData1();
		InitData2();
		InitData3();

		mPullToRefreshLayout0 = (PullToRefreshLayout) view0
				.findViewById(R.id.refresh_view0);
		mPullToRefreshLayout1 = (PullToRefreshLayout) view1
				.findViewById(R.id.refresh_view1);
		mPullToRefreshLayout2 = (PullToRefreshLayout) view2
				.findViewById(R.id.refresh_view2);
		mPullToRefreshLayout3 = (PullToRefreshLayout) view3
				.findViewById(R.id.refresh_view3);
		// onRefresh resets page0 to 1 and asks for page 1 with set 3, which replaces the list;
		// onLoadMore raises page0 first and asks with set 2, which appends. Without a network, the
		// gesture is finished with FAIL so the header or footer stops its progress state. Example:
		// after the first load page0 is 1; two load mores ask for pages 2 and 3.
		mPullToRefreshLayout0
				.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
					// 1代表首次加载，2代表加载更多，3代表加载最新
					@Override
					public void onRefresh(
							PullToRefreshLayout pullToRefreshLayout) {
						if (PUB.checkNetwork(getActivity())) {
							set = 3;
							page0 = 1;
							GetData0(1, set);
						} else {
							mPullToRefreshLayout0.refreshFinish(PullToRefreshLayout.FAIL);
							PUB.SetNetDialogshow(getActivity());
						}
					}

					@Override
					public void onLoadMore(
							PullToRefreshLayout pullToRefreshLayout) {
						if (PUB.checkNetwork(getActivity())) {
							page0++;
							set = 2;
							GetData0(page0, set);
						} else {
							mPullToRefreshLayout0.loadmoreFinish(PullToRefreshLayout.FAIL);
							PUB.SetNetDialogshow(getActivity());
						}
					}
				});

		// Same scheme as page 0, applied to page1, data1 and the second layout.
		mPullToRefreshLayout1
				.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
					// 1代表首次加载，2代表加载更多，3代表加载最新
					@Override
					public void onRefresh(
							PullToRefreshLayout pullToRefreshLayout) {
						if (PUB.checkNetwork(getActivity())) {
							set = 3;
							page1 = 1;
							GetData1(1, set);
						} else {
							mPullToRefreshLayout1.refreshFinish(PullToRefreshLayout.FAIL);
							PUB.SetNetDialogshow(getActivity());
						}
					}

					@Override
					public void onLoadMore(
							PullToRefreshLayout pullToRefreshLayout) {
						if (PUB.checkNetwork(getActivity())) {
							page1++;
							set = 2;
							GetData1(page1, set);
						} else {
							mPullToRefreshLayout1.loadmoreFinish(PullToRefreshLayout.FAIL);
							PUB.SetNetDialogshow(getActivity());
						}
					}
				});

		// Same scheme as page 0, applied to page2, data2 and the third layout.
		mPullToRefreshLayout2
				.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
					// 1代表首次加载，2代表加载更多，3代表加载最新
					@Override
					public void onRefresh(
							PullToRefreshLayout pullToRefreshLayout) {
						if (PUB.checkNetwork(getActivity())) {
							set = 3;
							page2 = 1;
							GetData2(1, set);
						} else {
							mPullToRefreshLayout2.refreshFinish(PullToRefreshLayout.FAIL);
							PUB.SetNetDialogshow(getActivity());
						}
					}

					@Override
					public void onLoadMore(
							PullToRefreshLayout pullToRefreshLayout) {
						if (PUB.checkNetwork(getActivity())) {
							page2++;
							set = 2;
							GetData2(page2, set);
						} else {
							mPullToRefreshLayout2.loadmoreFinish(PullToRefreshLayout.FAIL);
							PUB.SetNetDialogshow(getActivity());
						}
					}
				});
		// Same scheme as page 0, applied to page3, data3 and the fourth layout.
		mPullToRefreshLayout3
				.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
					// 1代表首次加载，2代表加载更多，3代表加载最新
					@Override
					public void onRefresh(
							PullToRefreshLayout pullToRefreshLayout) {
						if (PUB.checkNetwork(getActivity())) {
							set = 3;
							page3 = 1;
							GetData3(1, set);
						} else {
							mPullToRefreshLayout3.refreshFinish(PullToRefreshLayout.FAIL);
							PUB.SetNetDialogshow(getActivity());
						}
					}

					@Override
					public void onLoadMore(
							PullToRefreshLayout pullToRefreshLayout) {
						if (PUB.checkNetwork(getActivity())) {
							page3++;
							set = 2;
							GetData3(page3, set);
						} else {
							mPullToRefreshLayout3.loadmoreFinish(PullToRefreshLayout.FAIL);
							PUB.SetNetDialogshow(getActivity());
						}
					}
				});

	}

	/**
	 * Sends the first request before the adapter exists; the adapter wraps dataAll, the list the
	 * callback fills, so items appear on the callback's notifyDataSetChanged.
	 */
	private void InitData0() {
		set = 1;
		GetData0(page0, set);
		content_view0 = (GridView) view0.findViewById(R.id.content_view0);
		adapterAll = new Fragment_b_Adapter(getActivity(), dataAll);
		content_view0.setAdapter(adapterAll);
		content_view0
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// position indexes dataAll directly because the adapter is built on that
						// same list; the tapped item's statusid and pcid go to TrainDetailActivity
						// with "T" set to "2".
						Intent intent = new Intent(getActivity(),
								TrainDetailActivity.class);
						intent.putExtra("T", "2");
						intent.putExtra("statusid", dataAll.get(position).statusid);
						intent.putExtra("pcid", dataAll.get(position).pcid);
						startActivity(intent);

					}
				});

	}

	/**
	 * Same setup as InitData0, for page 1 backed by data1 and adapter1.
	 */
	private void InitData1() {
		set = 1;
		GetData1(page1, set);
		content_view1 = (GridView) view1.findViewById(R.id.content_view1);
		adapter1 = new Fragment_b_Adapter(getActivity(), data1);
		content_view1.setAdapter(adapter1);
		content_view1
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Intent intent = new Intent(getActivity(),
								TrainDetailActivity.class);
						intent.putExtra("T", "2");
						intent.putExtra("statusid", data1.get(position).statusid);
						intent.putExtra("pcid", data1.get(position).pcid);
						startActivity(intent);

					}
				});

	}

	/**
	 * Same setup as InitData0, for page 2 backed by data2 and adapter2.
	 */
	private void InitData2() {
		set = 1;
		GetData2(page2, set);
		content_view2 = (GridView) view2.findViewById(R.id.content_view2);
		adapter2 = new Fragment_b_Adapter(getActivity(), data2);
		content_view2.setAdapter(adapter2);
		content_view2
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Intent intent = new Intent(getActivity(),
								TrainDetailActivity.class);
						intent.putExtra("T", "2");
						intent.putExtra("statusid", data2.get(position).statusid);
						intent.putExtra("pcid", data2.get(position).pcid);
						startActivity(intent);

					}
				});

	}

	/**
	 * Same setup as InitData0, for page 3 backed by data3 and adapter3.
	 */
	private void InitData3() {
		set = 1;
		GetData3(page3, set);
		content_view3 = (GridView) view3.findViewById(R.id.content_view3);
		adapter3 = new Fragment_b_Adapter(getActivity(), data3);
		content_view3.setAdapter(adapter3);
		content_view3
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Intent intent = new Intent(getActivity(),
								TrainDetailActivity.class);
						intent.putExtra("T", "2");
						intent.putExtra("statusid", data3.get(position).statusid);
						intent.putExtra("pcid", data3.get(position).pcid);
						startActivity(intent);

					}
				});

	}

	/**
	 * Requests one page of 10 records with statusid "0" and every other filter at its default;
	 * page is sent as a string. The outer catch covers only building and sending the request,
	 * since the callbacks run later.
	 */
	protected void GetData0(int page, final int set) {
		try {
			Param[] params = new Param[] { new Param("title", ""),
					new Param("IsCommend", "0"), new Param("departid", "0"),
					new Param("professionid", "0"), new Param("orderby", "0"),
					new Param("pagesize", "10"), new Param("statusid", "0"),
					new Param("page", page + "") };

			String url = "http://training.example/mapi/StudyApi.asmx/GetPeiXunList";
			OkHttpClientManager.postAsyn(url, params,
					new OkHttpClientManager.ResultCallback<String>() {

						@Override
						public void onError(Request request, Exception e) {
							// Finishes both the refresh and load-more gestures as FAIL, since
							// either may have started this request, clears firstClick0 so a retry
							// tap works again, and hides progress.
							try {
								mPullToRefreshLayout0.refreshFinish(PullToRefreshLayout.FAIL);
								mPullToRefreshLayout0.loadmoreFinish(PullToRefreshLayout.FAIL);
								firstClick0 = false;
								pb0.setVisibility(View.GONE);
							} catch (Exception e2) {
								PUB.wlog.e("刷新异常e2:" + e2);
							}

							// A failed load more rolls page0 back, so the next load more asks for
							// the same page again. A failed first load shows the panel; a failed
							// refresh leaves the list as it was.
							if (set == 2) {
								page0--;
								PUB.SetNetDialogshow(getActivity());
							}
							if (set == 1) {
								rlNoNetwork0.setVisibility(View.VISIBLE);
							}

						}

						@Override
						public void onResponse(String response) {
							try {
								view_pager.setVisibility(View.VISIBLE);
								// The raw body goes through Xml2String.Do before Gson parses it
								// into FragmentBModel; any exception in parsing or in the handling
								// below is logged, and the finish calls at the end of the try
								// block are then skipped.
								response = Xml2String.Do(response);
								log.e("response:" + response);
								firstClick0 = false;
								pb0.setVisibility(View.GONE);

								Gson gson = new Gson();
								FragmentBModel fcm = gson.fromJson(response,
										FragmentBModel.class);
								fcm.messagestr.toString();
								// message "1" means records came back: on a refresh the list is
								// cleared first, then the new records are appended.
								if (fcm.message.equals("1")) {
									rlNoNetwork0.setVisibility(View.GONE);
									if (fcm.getData() != null) {
										if (set == 3) {
											dataAll.clear();
										}
										// size is taken before appending so setSelection jumps to
										// the first new record. Example: 10 shown, a load more
										// returns 10, size is 10 and the grid scrolls to index 10.
										// After a refresh clear, size is 0 and no scroll happens.
										int size = dataAll.size();// 当前数组大小

										dataAll.addAll(fcm.getData());
										adapterAll.notifyDataSetChanged();
										if (size > 0) {
											content_view0.setSelection(size);// 定位到当前加载页
										}
									}
								}
								// message "0" means no records: a load more rolls page0 back and
								// shows a toast; a first load or refresh shows the panel with the
								// empty text, and a refresh also empties the list. Other message
								// values fall through to the finish calls.
								if (fcm.message.equals("0")) {

									if (set == 2) {
										page0--;
										ToastUtil.show(getActivity(),
												"暂无更多记录啦\n(●-●)");
									}
									if (set == 1) {
										rlNoNetwork0.setVisibility(View.VISIBLE);
										tvTip0.setText("亲，暂时没有相关培训哦\n(●-●)");
									}
									if (set == 3) {
										rlNoNetwork0.setVisibility(View.VISIBLE);
										tvTip0.setText("亲，暂时没有相关培训哦\n(●-●)");
										dataAll.clear();
									}
									adapterAll.notifyDataSetChanged();
								}

								// 上拉刷新结束
								mPullToRefreshLayout0.refreshFinish(PullToRefreshLayout.SUCCEED);
								// Both finishes are called whichever gesture started the request.
								mPullToRefreshLayout0.loadmoreFinish(PullToRefreshLayout.SUCCEED);
							} catch (Exception e) {
								PUB.tlog.e(e);
							}

						}
					});
		} catch (Exception e) {

		}
	}

	/**
	 * Same flow as GetData0, with statusid "1" and page-1 fields: page1, firstClick1, pb1,
	 * rlNoNetwork1, tvTip1, data1, adapter1 and the second layout.
	 */
	protected void GetData1(int page, final int set) {
		try {
			Param[] params = new Param[] { new Param("title", ""),
					new Param("IsCommend", "0"), new Param("departid", "0"),
					new Param("professionid", "0"), new Param("orderby", "0"),
					new Param("pagesize", "10"), new Param("statusid", "1"),
					new Param("page", page + "") };

			String url = "http://training.example/mapi/StudyApi.asmx/GetPeiXunList";
			OkHttpClientManager.postAsyn(url, params,
					new OkHttpClientManager.ResultCallback<String>() {

						@Override
						public void onError(Request request, Exception e) {
							try {
								mPullToRefreshLayout1.refreshFinish(PullToRefreshLayout.FAIL);
								mPullToRefreshLayout1.loadmoreFinish(PullToRefreshLayout.FAIL);
								firstClick1 = false;
								pb1.setVisibility(View.GONE);
							} catch (Exception e2) {
								PUB.wlog.e("刷新异常e2:" + e2);
							}

							if (set == 2) {
								page1--;
								PUB.SetNetDialogshow(getActivity());
							}
							if (set == 1) {
								rlNoNetwork1.setVisibility(View.VISIBLE);
							}

						}

						@Override
						public void onResponse(String response) {
							try {
								view_pager.setVisibility(View.VISIBLE);
								response = Xml2String.Do(response);
								log.e("response:" + response);
								firstClick1 = false;
								pb1.setVisibility(View.GONE);

								Gson gson = new Gson();
								FragmentBModel fcm = gson.fromJson(response,
										FragmentBModel.class);
								fcm.messagestr.toString();
								if (fcm.message.equals("1")) {
									rlNoNetwork1.setVisibility(View.GONE);
									if (fcm.getData() != null) {
										if (set == 3) {
											data1.clear();
										}
										int size = data1.size();// 当前数组大小

										data1.addAll(fcm.getData());
										adapter1.notifyDataSetChanged();
										if (size > 0) {
											content_view1.setSelection(size);// 定位到当前加载页
										}
									}
								}
								if (fcm.message.equals("0")) {

									if (set == 2) {
										page1--;
										ToastUtil.show(getActivity(),
												"暂无更多记录啦\n(●-●)");
									}
									if (set == 1) {
										rlNoNetwork1.setVisibility(View.VISIBLE);
										tvTip1.setText("亲，暂时没有相关培训哦\n(●-●)");
									}
									if (set == 3) {
										rlNoNetwork1.setVisibility(View.VISIBLE);
										tvTip1.setText("亲，暂时没有相关培训哦\n(●-●)");
										data1.clear();
									}
									adapter1.notifyDataSetChanged();
								}

								// 上拉刷新结束
								mPullToRefreshLayout1.refreshFinish(PullToRefreshLayout.SUCCEED);
								mPullToRefreshLayout1.loadmoreFinish(PullToRefreshLayout.SUCCEED);
							} catch (Exception e) {
								PUB.tlog.e(e);
							}

						}
					});
		} catch (Exception e) {

		}
	}

	/**
	 * Same flow as GetData0, with statusid "3" and the page-2 fields; here an exception while
	 * finishing the gestures in onError is swallowed without logging.
	 */
	protected void GetData2(int page, final int set) {
		try {
			Param[] params = new Param[] { new Param("title", ""),
					new Param("IsCommend", "0"), new Param("departid", "0"),
					new Param("professionid", "0"), new Param("orderby", "0"),
					new Param("pagesize", "10"), new Param("statusid", "3"),
					new Param("page", page + "") };

			String url = "http://training.example/mapi/StudyApi.asmx/GetPeiXunList";
			OkHttpClientManager.postAsyn(url, params,
					new OkHttpClientManager.ResultCallback<String>() {

						@Override
						public void onError(Request request, Exception e) {
							try {
								mPullToRefreshLayout2.refreshFinish(PullToRefreshLayout.FAIL);
								mPullToRefreshLayout2.loadmoreFinish(PullToRefreshLayout.FAIL);
								firstClick2 = false;
								pb2.setVisibility(View.GONE);
							} catch (Exception e2) {
							}

							if (set == 2) {
								page2--;
								PUB.SetNetDialogshow(getActivity());
							}
							if (set == 1) {
								rlNoNetwork2.setVisibility(View.VISIBLE);
							}

						}

						@Override
						public void onResponse(String response) {
							try {
								view_pager.setVisibility(View.VISIBLE);
								response = Xml2String.Do(response);
								log.e("GetData2response:" + response);
								firstClick2 = false;
								pb2.setVisibility(View.GONE);

								Gson gson = new Gson();
								FragmentBModel fcm = gson.fromJson(response,
										FragmentBModel.class);
								fcm.messagestr.toString();
								if (fcm.message.equals("1")) {
									rlNoNetwork2.setVisibility(View.GONE);
									if (fcm.getData() != null) {
										if (set == 3) {
											data2.clear();
										}
										int size = data2.size();// 当前数组大小

										data2.addAll(fcm.getData());
										adapter2.notifyDataSetChanged();
										if (size > 0) {
											content_view2.setSelection(size);// 定位到当前加载页
										}
									}
								}
								if (fcm.message.equals("0")) {

									if (set == 2) {
										page2--;
										ToastUtil.show(getActivity(),
												"暂无更多记录啦\n(●-●)");

									}
									if (set == 1) {
										rlNoNetwork2.setVisibility(View.VISIBLE);
										tvTip2.setText("亲，暂时没有相关培训哦\n(●-●)");
									}
									if (set == 3) {
										rlNoNetwork2.setVisibility(View.VISIBLE);
										tvTip2.setText("亲，暂时没有相关培训哦\n(●-●)");
										data2.clear();
									}
									adapter2.notifyDataSetChanged();
								}

								// 上拉刷新结束
								mPullToRefreshLayout2.refreshFinish(PullToRefreshLayout.SUCCEED);
								mPullToRefreshLayout2.loadmoreFinish(PullToRefreshLayout.SUCCEED);
							} catch (Exception e) {
								PUB.tlog.e(e);
							}

						}
					});
		} catch (Exception e) {

		}
	}

	/**
	 * Same flow as GetData0, with statusid "5" and the page-3 fields; the form lists the same keys
	 * in a different order, and onError also logs the request exception.
	 */
	protected void GetData3(int page, final int set) {
		try {
			Param[] params = new Param[] { new Param("IsCommend", "0"),new Param("title", ""),
					new Param("departid", "0"), new Param("professionid", "0"),
					new Param("orderby", "0"), new Param("pagesize", "10"),
					new Param("statusid", "5"), new Param("page", page + "") };

			String url = "http://training.example/mapi/StudyApi.asmx/GetPeiXunList";
			OkHttpClientManager.postAsyn(url, params,
					new OkHttpClientManager.ResultCallback<String>() {

						@Override
						public void onError(Request request, Exception e) {
							try {
								mPullToRefreshLayout3.refreshFinish(PullToRefreshLayout.FAIL);
								mPullToRefreshLayout3.loadmoreFinish(PullToRefreshLayout.FAIL);
								firstClick3 = false;
								pb3.setVisibility(View.GONE);
							} catch (Exception e2) {
							}
							PUB.wlog.e("e:" + e);
							if (set == 2) {
								page3--;
								PUB.SetNetDialogshow(getActivity());
							}
							if (set == 1) {
								rlNoNetwork3.setVisibility(View.VISIBLE);
							}

						}

						@Override
						public void onResponse(String response) {

							try {
								view_pager.setVisibility(View.VISIBLE);
								response = Xml2String.Do(response);
								log.e("response:" + response);
								firstClick3 = false;
								pb3.setVisibility(View.GONE);

								Gson gson = new Gson();
								FragmentBModel fcm = gson.fromJson(response,
										FragmentBModel.class);
								fcm.messagestr.toString();
								if (fcm.message.equals("1")) {
									rlNoNetwork3.setVisibility(View.GONE);
									if (fcm.getData() != null) {
										if (set == 3) {
											data3.clear();
										}
										int size = data3.size();// 当前数组大小

										data3.addAll(fcm.getData());
										adapter3.notifyDataSetChanged();
										if (size > 0) {
											content_view3.setSelection(size);// 定位到当前加载页
										}
									}
								}
								if (fcm.message.equals("0")) {

									if (set == 2) {
										page3--;
										ToastUtil.show(getActivity(),
												"暂无更多记录啦\n(●-●)");
									}
									if (set == 1) {
										rlNoNetwork3.setVisibility(View.VISIBLE);
										tvTip3.setText("亲，暂时没有相关培训哦\n(●-●)");
									}
									if (set == 3) {
										rlNoNetwork3.setVisibility(View.VISIBLE);
										tvTip3.setText("亲，暂时没有相关培训哦\n(●-●)");
										data3.clear();
									}
									adapter3.notifyDataSetChanged();
								}

								// 上拉刷新结束
								mPullToRefreshLayout3.refreshFinish(PullToRefreshLayout.SUCCEED);
								mPullToRefreshLayout3.loadmoreFinish(PullToRefreshLayout.SUCCEED);
							} catch (Exception e) {
								PUB.tlog.e(e);
							}
						}
					});
		} catch (Exception e) {

		}
	}

	/**
	 * 初始化ImageView
	 */
	private void InitImageView() {
		// Makes the cursor a quarter of the screen width, one slot per tab; for a 1080-pixel
		// screen that is 270. Page changes then move it in steps of that width.
		Cursor = (TextView) getView().findViewById(R.id.Cursor);
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenW = dm.widthPixels;// 获取分辨率宽度
		ViewGroup.LayoutParams lp;
		lp = Cursor.getLayoutParams();
		lp.width = screenW / 4;
		Cursor.setLayoutParams(lp);
	}

	/**
	 * 头标点击监听
	 */
	private class ViewOnClickListener implements OnClickListener {
		private int index = 0;

		/**
		 * Stores the page index this tab selects.
		 */
		public ViewOnClickListener(int position) {
			index = position;
		}

		@Override
		public void onClick(View v) {
			// Changing the page triggers onPageSelected, which moves the cursor and recolors the
			// tabs, so this listener only needs to switch pages.
			view_pager.setCurrentItem(index);
		}
	};

	/**
	 * ViewPager适配器
	 */
	public class FragViewAdapter extends PagerAdapter {
		/**
		 * Holds the same list instance as views, so getCount follows its size.
		 */
		private List<View> mListViews;

		public FragViewAdapter(ArrayList<View> mListViews) {
			this.mListViews = mListViews;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The view is only detached from the pager; it stays in the list with its grid and
			// adapter, so its state returns when the page is instantiated again.
			container.removeView(mListViews.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The page view itself is returned as the key, which is why isViewFromObject compares
			// by identity.
			container.addView(mListViews.get(position), 0);
			return mListViews.get(position);
		}

		@Override
		public int getCount() {
			return mListViews.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return (arg0 == arg1);
		}
	}

	/**
	 * 页卡切换监听
	 */
	public class MyOnPageChangeListener implements OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int position) {
		}

		@Override
		public void onPageScrolled(int position, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int position) {
			// The cursor keeps its laid-out position and setFillAfter only holds the drawn offset,
			// so each animation must start from the previous page's slot. Example: screenW 1080,
			// moving from page 0 to 2 animates from 0 to 1080/4*2 = 540; the division happens
			// first, so the slots stay whole pixels.
			Animation animation = new TranslateAnimation(screenW / 4 * currIndex // 起始位置
					, screenW / 4 * position // 结束位置
					, 0, 0);
			// Updated after the start x is computed, so the next change starts from this page.
			currIndex = position;
			animation.setFillAfter(true);
			animation.setDuration(300);
			Cursor.startAnimation(animation);

			// Each case first sets all four tabs to dark and then the selected tab to red;
			// positions outside 0 to 3 only move the cursor.
			int curcolor = getResources().getColor(R.color.red);
			int othercolor = getResources().getColor(R.color.dark);
			switch (position) {
			case 0:
				tv_all.setTextColor(othercolor);
				tv_a.setTextColor(othercolor);
				tv_b.setTextColor(othercolor);
				tv_c.setTextColor(othercolor);
				tv_all.setTextColor(curcolor);
				break;
			case 1:
				tv_all.setTextColor(othercolor);
				tv_a.setTextColor(othercolor);
				tv_b.setTextColor(othercolor);
				tv_c.setTextColor(othercolor);
				tv_a.setTextColor(curcolor);
				break;
			case 2:
				tv_all.setTextColor(othercolor);
				tv_a.setTextColor(othercolor);
				tv_b.setTextColor(othercolor);
				tv_c.setTextColor(othercolor);
				tv_b.setTextColor(curcolor);
				break;
			case 3:
				tv_all.setTextColor(othercolor);
				tv_a.setTextColor(othercolor);
				tv_b.setTextColor(othercolor);
				tv_c.setTextColor(othercolor);
				tv_c.setTextColor(curcolor);
				break;

			default:
				break;
			}

		}
	}

}
