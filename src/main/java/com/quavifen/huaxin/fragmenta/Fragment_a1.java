/*
 * Shows one ListView that switches between four category tabs, each paged from a remote study API,
 * with an image slideshow and a tab bar as list headers. Each tab has its own data list, page
 * counter, in-flight flag and list adapter. A tab click swaps the adapter on the shared list and
 * sets type, and pull-to-refresh uses type to pick which GetDataN to call. GetDataN posts
 * asynchronously and returns its list at once. Its callback later clears or appends items,
 * notifies the adapter, and closes the refresh indicators. A floating copy of the tab bar appears
 * once the headers scroll away, and cursors under both bars slide to the chosen tab.
 */
package com.quavifen.huaxin.fragmenta;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavifen.huaxin.R;
import com.quavifen.huaxin.filter.PublicFilterActivity;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import dykj.adapter.Fragment_A_View1_Adapter;
import dykj.adapter.Fragment_A_View2_Adapter;
import dykj.adapter.Fragment_A_View3_Adapter;
import dykj.data.DataManager;
import dykj.model.FragmentAViewModel1;
import dykj.model.FragmentAViewModel2;
import dykj.model.FragmentAViewModel3;
import dykj.tool.MyLogger;
import dykj.tool.PUB;
import dykj.tool.SlideShowView;
import dykj.tool.ToastUtil;
import dykj.tool.getStatusHeight;
import dykj.util.OkHttpClientManager;
import dykj.util.PullToRefreshView;
import dykj.util.Xml2String;
import dykj.web.WebCoreActivity;

import java.util.ArrayList;
import java.util.List;

public class Fragment_a1 extends Fragment implements View.OnClickListener {
	private RelativeLayout rlNoNetwork, pb1;
	private TextView  tv, tvFilter;
	public  static final MyLogger log = MyLogger.tlog();
	private View view1, view2, view3,view4, view;
	private SlideShowView showView;
	private LinearLayout layout,header,llSlideShowView,llFilter;
	/**
	 * Labels of the tab bar inside the list header view inflate1; they are recoloured together
	 * with tv_a..tv_d so both bars always show the same selected tab.
	 */
	private TextView tv_a1, tv_b1, tv_c1, tv_d1;
	/**
	 * Labels of the floating tab bar in the fragment layout, which is shown only while the list
	 * headers are scrolled out of view.
	 */
	private TextView tv_a, tv_b, tv_c, tv_d;
	private ListView mListView1, mListView2, mListView3,mListView4,lv;
	/**
	 * Index 0 to 3 of the tab the cursors sit under; the cursor offset is screenW / 4 * currIndex,
	 * so 1080 px wide and index 2 gives 540.
	 */
	int currIndex;
	private TextView Cursor, Cursor1,tvTip1, tvTip2, tvTip3, tvTip4;
	/**
	 * Display width in pixels, filled by InitImageView and again by InitImageView1; each tab and
	 * each cursor is a quarter of it.
	 */
	int screenW, screenH;
	private EditText etFilter;
	private RelativeLayout progressBar,progressBar2,progressBar3,progressBar4,rlNoNetwork1,rlNoNetwork2,rlNoNetwork3,rlNoNetwork4,rl01;
	/**
	 * type is the shown tab, 1 to 4 (click index plus one). set is the request mode: 1 first load,
	 * 2 next page, 3 refresh from page 1. The callbacks read the final parameter of the same name,
	 * not this field.
	 */
	private int mFirstVisibleItem,type,set;
	/**
	 * Remembers that the floating bar was shown, so it is hidden only once when the list comes
	 * back to the top instead of on every scroll event.
	 */
	private boolean	llIsVisible;
	private PullToRefreshView pullToRefreshView,mPullToRefreshView1,mPullToRefreshView2,mPullToRefreshView3,mPullToRefreshView4;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_aa, container, false);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// When DataManager.version is at least 19 the status bar is made translucent, and the
		// header is padded down by the status bar height so its content is not drawn under it.
		if (DataManager.version >= 19) {
			int top = getStatusHeight.Do(getActivity());
			getActivity().findViewById(R.id.header).setPadding(0, top, 0, 0);
			getActivity().getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		// Order matters: InitView inflates inflate1 and finds showView, which InitImageView1
		// reads, and it finds lv, which initData binds an adapter to.
		InitView(); // 控件初始化
		InitImageView();  //顶部tab游标
		InitImageView1();  //列表头部tab游标及轮播图尺寸
	initData();
	}

	/**
	 * Starts the first-page request for all four tabs at once and shows tab 1. Each GetDataN hands
	 * back its own field list before any response arrives, so the adapters start empty and fill
	 * when the callbacks call notifyDataSetChanged. Those callbacks use the
	 * fragment_A_ViewN_Adapter2 fields, so the adapters must be assigned before a response is
	 * delivered.
	 */
	private void initData() {
		//设置submenu里面的listview
		data1 =GetData1(page1,1);
		data2 =GetData2(page2,1);
		data3 =GetData3(page3,1);
		data4 =GetData4(page4, 1);

		fragment_A_View1_Adapter2 = new Fragment_A_View1_Adapter(getContext(), data1);
		fragment_A_View2_Adapter2 = new Fragment_A_View2_Adapter(getContext(), data2);
		fragment_A_View3_Adapter2 = new Fragment_A_View3_Adapter(getContext(), data3);
		// Tab 4 reuses the View3 adapter class because data4 holds the same FragmentAView3 model
		// as data3.
		fragment_A_View4_Adapter2 = new Fragment_A_View3_Adapter(getContext(), data4);

		lv.setAdapter(fragment_A_View1_Adapter2);
		type=1;
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				if (type == 1) {

				} else if (type == 2) {

				} else if (type == 3) {

				}
			}
		});
	}

	private void InitView() {
		//初始化ListView
		lv = (ListView) getView().findViewById(R.id.mListView);
		//下拉刷新
		pullToRefreshView = (PullToRefreshView) getView().findViewById(R.id.PullToRefreshView);
		//设置刷新按钮
		pullToRefreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener(){

			@Override
			public void onHeaderRefresh(PullToRefreshView view) {
				// Pull-down refresh acts on the shown tab only. It resets that tab's page to 1 and
				// uses mode 3, so the callback clears the list before adding page 1. Without a
				// network, the indicator is closed at once and the network dialog is shown instead
				// of a request.
				if(type == 1){
					if(PUB.checkNetwork(getActivity())==true){
						page1=1;
						set = 3;
					 GetData1(page1, set);
				}else{
					pullToRefreshView.onHeaderRefreshComplete();
					PUB.SetNetDialogshow(getActivity());
				}
			}else if(type ==2){
			if(PUB.checkNetwork(getActivity())){
				page2=1;
				set=3;
				GetData2(page2,set);
			}else{
				pullToRefreshView.onHeaderRefreshComplete();
				PUB.SetNetDialogshow(getActivity());
			}
		}else if(type==3){
			if(PUB.checkNetwork(getActivity())){
				page3=1;
				set=3;
				GetData3(page3,set);
			}else{
				pullToRefreshView.onHeaderRefreshComplete();
				PUB.SetNetDialogshow(getActivity());
			}
		}else if(type==4){
			if(PUB.checkNetwork(getActivity())){
				page4=1;
				set =3;
				GetData4(page4,set);
			}else{
				pullToRefreshView.onHeaderRefreshComplete();
				PUB.SetNetDialogshow(getActivity());
			}
		}
			}
		});
		//加载更多
		pullToRefreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {

			@Override
			public void onFooterRefresh(PullToRefreshView view) {
				// Load-more raises the page before the request, and the callback lowers it again
				// if the request fails or the server has no more items. For example, page1 2
				// becomes 3, a "0" reply turns it back to 2, so the next pull asks for page 3
				// again.
				if(type == 1){
					if(PUB.checkNetwork(getActivity())==true){
						page1=page1+1;
						set=2;
						GetData1(page1, set);
					}else{
						pullToRefreshView.onFooterRefreshComplete();
						PUB.SetNetDialogshow(getActivity());
					}
				}else if(type ==2){
					if(PUB.checkNetwork(getActivity())==true){
						page2=page2+1;
						set=2;
						GetData2(page2, set);
					}else{
						pullToRefreshView.onFooterRefreshComplete();
						PUB.SetNetDialogshow(getActivity());
					}
				}else if(type==3){
					if(PUB.checkNetwork(getActivity())==true){
						page3=page3+1;
						set =2;
						GetData3(page3,set);
					}else{
						pullToRefreshView.onFooterRefreshComplete();
						PUB.SetNetDialogshow(getActivity());
					}
				}else if(type==4){
					if(PUB.checkNetwork(getActivity())==true){
						page4=page4+1;
						set =2;
						GetData4(page4, set);
					}else{
						pullToRefreshView.onFooterRefreshComplete();
						PUB.SetNetDialogshow(getActivity());
					}
				}
			}
		});
		//获取tab_view(包含行业、在线 等标签)的界面
		inflate1 = View.inflate(getContext(), R.layout.tab_view, null);
		//获取图片轮播界面
		View inflate2 = View.inflate(getContext(), R.layout.slid_view, null);
		//顶部悬浮的tab栏，用layout名称来接收
		layout = (LinearLayout) getView().findViewById(R.id.ll_fragment_a);

		// Header order fixes the list positions: 0 is the slideshow and 1 is the tab header, which
		// the tab click listener scrolls to with setSelection(1).
		lv.addHeaderView(inflate2);
		lv.addHeaderView(inflate1);
		lv.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// firstVisibleItem counts headers, so any value other than 0 means the slideshow
				// has left the top and the floating tab bar takes over from the header bar.
				mFirstVisibleItem = firstVisibleItem;
				//列表头部已移出时显示顶部悬浮的tab栏，回到顶部时隐藏
				if (mFirstVisibleItem != 0) {
					layout.setVisibility(View.VISIBLE);
					llIsVisible = true;
				} else {
					if (llIsVisible) {
						llIsVisible = false;
						layout.setVisibility(View.GONE);
					}
				}
			}
		});

		//得到列表头部tab菜单中的标签
		tv_a1 = (TextView) inflate1.findViewById(R.id.tv_a1);
		tv_b1 = (TextView) inflate1.findViewById(R.id.tv_b1);
		tv_c1 = (TextView) inflate1.findViewById(R.id.tv_c1);
		tv_d1 = (TextView) inflate1.findViewById(R.id.tv_d1);
		// Both bars use the same indices 0 to 3, so a tap on either one switches the tab and moves
		// both cursors.
		tv_a1.setOnClickListener(new ViewOnClickListener(0));
		tv_b1.setOnClickListener(new ViewOnClickListener(1));
		tv_c1.setOnClickListener(new ViewOnClickListener(2));
		tv_d1.setOnClickListener(new ViewOnClickListener(3));
		// One no-network panel, progress view and tip text, shared by every tab. The callbacks for
		// tabs 2 to 4 change the panel only while their tab is shown.
		rlNoNetwork = (RelativeLayout) getView().findViewById(R.id.rlNoNetwork1);
		pb1 = (RelativeLayout) getView().findViewById(R.id.pb1);
		tv = (TextView) getView().findViewById(R.id.tvTip1);
		tv.setOnClickListener(this);
//初始化图片轮播界面
		showView = (SlideShowView) inflate2.findViewById(R.id.SlideShowView);

		tv_a = (TextView) getView().findViewById(R.id.tv_a);
		tv_b = (TextView) getView().findViewById(R.id.tv_b);
		tv_c = (TextView) getView().findViewById(R.id.tv_c);
		tv_d = (TextView) getView().findViewById(R.id.tv_d);
		tvFilter = (TextView) getView().findViewById(R.id.tvFilter);
		etFilter = (EditText) getView().findViewById(R.id.etFilter);
		rl01 = (RelativeLayout) getView().findViewById(R.id.rl01);
		llFilter = (LinearLayout) getView().findViewById(R.id.llFilter);

		tv_a.setOnClickListener(new ViewOnClickListener(0));
		tv_b.setOnClickListener(new ViewOnClickListener(1));
		tv_c.setOnClickListener(new ViewOnClickListener(2));
		tv_d.setOnClickListener(new ViewOnClickListener(3));

		etFilter.setOnClickListener(this);
		llFilter.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
			case R.id.etFilter:
				intent = new Intent(getActivity(), PublicFilterActivity.class);
				intent.putExtra("T", "学习筛选");
				startActivity(intent);
				break;
			case R.id.llFilter:
				log.d("llFilter");
				intent = new Intent(getActivity(), PublicFilterActivity.class);
				intent.putExtra("T", "学习筛选");
				startActivity(intent);
				break;
			case R.id.tvTip1:
				if (PUB.checkNetwork(getActivity()) == true) {
					// firstClick stays true while a retry is pending and either callback clears
					// it, so repeated taps do not stack duplicate requests.
					if (!firstClick) {
						GetData1(page1, 1);
						firstClick = true;
						rlNoNetwork.setVisibility(View.GONE);
						pb1.setVisibility(View.VISIBLE);
					}
				} else {
					PUB.SetNetDialogshow(getActivity());
				}
				break;
			case R.id.tvTip2:
				if (PUB.checkNetwork(getActivity()) == true) {
					if (!firstClick2) {
						GetData2(page2, 1);
						firstClick2 = true;
						rlNoNetwork2.setVisibility(View.GONE);
						progressBar2.setVisibility(View.VISIBLE);
					}
				} else {
					PUB.SetNetDialogshow(getActivity());
				}
				break;
			case R.id.tvTip3:
				if (PUB.checkNetwork(getActivity()) == true) {
					if (!firstClick3) {
						GetData3(page3, 1);
						firstClick3 = true;
						rlNoNetwork3.setVisibility(View.GONE);
						progressBar3.setVisibility(View.VISIBLE);
					}
				} else {
					PUB.SetNetDialogshow(getActivity());
				}
				break;
			case R.id.tvTip4:
				if (PUB.checkNetwork(getActivity()) == true) {
					if (!firstClick4) {
						GetData4(page4, 1);
						firstClick4 = true;
						rlNoNetwork4.setVisibility(View.GONE);
						progressBar4.setVisibility(View.VISIBLE);
					}
				} else {
					PUB.SetNetDialogshow(getActivity());
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Sizes the floating bar's cursor to a quarter of the screen width, e.g. 1080 px gives 270 px,
	 * matching one of four equal tabs.
	 */
	private void InitImageView() {
		Cursor = (TextView) getView().findViewById(R.id.Cursor); // 游标
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenW = dm.widthPixels;
		ViewGroup.LayoutParams lp = Cursor.getLayoutParams();
		lp.width = screenW / 4;
		Cursor.setLayoutParams(lp);
	}

	/**
	 * Sizes the header bar's cursor like the floating one and makes the slideshow full width with
	 * a width to height ratio of 2.25. For example, 1080 px wide gives 480 px high.
	 */
	private void InitImageView1() {

		Cursor1 = (TextView) inflate1.findViewById(R.id.Cursor1); // 游标
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenW = dm.widthPixels;
		LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) Cursor1.getLayoutParams();
		lp1.width = screenW / 4;
		Cursor1.setLayoutParams(lp1);
		LinearLayout.LayoutParams lprlSlideShowView = (LinearLayout.LayoutParams) showView.getLayoutParams();
		lprlSlideShowView.width = screenW;
		// The cast truncates, so 1000 px wide gives 444 rather than 444.4, which is why the logged
		// ratio can differ slightly from 2.25.
		lprlSlideShowView.height = (int) (screenW / 2.25);
		showView.setLayoutParams(lprlSlideShowView);
		PUB.wlog.e("轮播图宽高比：" + (float) screenW / (int) (screenW / 2.25) + "宽：" + screenW + "高：" + screenW / 2.25);
	}

	/*
	* 初始化行业下的listview
	* */
	private void InitData1() {
		// Loads page1 into data1 and binds it to the list inside view1; a tap opens the item's
		// article by its newsid in the in-app web screen.
		set = 1;

		data1 = GetData1(page1, set);
		mListView1 = (ListView) view1.findViewById(R.id.mListView1);
		fragment_a_view1_adapter = new Fragment_A_View1_Adapter(getActivity(),
				data1);

		mListView1.setAdapter(fragment_a_view1_adapter);
		mListView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				Intent intent;
				String TmpUrl = "http://learn.example/m/news.aspx?id="
						+ data1.get(position).newsid;
				intent = new Intent(getActivity(), WebCoreActivity.class);
				intent.putExtra("sys", "");
				intent.putExtra("screen", "");
				intent.putExtra("title", "行业资讯");
				intent.putExtra("url", TmpUrl);
				startActivity(intent);
			}
		});
	}

	/**
	 * One list object for the whole fragment: GetData1 fills this same list and returns it, so
	 * every adapter built on it sees new items after notifyDataSetChanged.
	 */
	private List<FragmentAViewModel1.FragmentAView1> data1 = new ArrayList<FragmentAViewModel1.FragmentAView1>();

	/**
	 * Requests one page of 10 news items and returns data1 at once, unchanged. The outcome lands
	 * in the callbacks, where set chooses the reaction: 1 shows the empty or no-network panel, 2
	 * rolls the page back on failure or empty, and 3 clears before adding.
	 */
	private List<FragmentAViewModel1.FragmentAView1> GetData1(int page,final int set) {

		try {
			OkHttpClientManager.Param[] params = {
					new OkHttpClientManager.Param("newstype", "0"),
					new OkHttpClientManager.Param("menuid", "0"),
					new OkHttpClientManager.Param("page", String.valueOf(page)),
					new OkHttpClientManager.Param("pagesize", "10")
			};
			OkHttpClientManager.postAsyn("http://learn.example/mapi/StudyApi.asmx/GetNewsList",
					params, new OkHttpClientManager.ResultCallback<String>() {
						@Override
						public void onError(Request request, Exception e) {
							pullToRefreshView.onHeaderRefreshComplete();
							pullToRefreshView.onFooterRefreshComplete();

							// On failure, the in-flight flag is cleared and both refresh
							// indicators are closed, whichever one was active, so neither stays
							// spinning.
							firstClick = false;
							pb1.setVisibility(View.GONE);
							if (set == 2) {
								page1 = page1 - 1;
							}

							PUB.SetNetDialogshow(getActivity());

							if (set == 1) {
								rlNoNetwork.setVisibility(View.VISIBLE);
							}
						}

						//加载完成后调用
						@Override
						public void onResponse(String response) {
							// The raw response goes through Xml2String before Gson parses the
							// result into FragmentAViewModel1.
							String s = Xml2String.Do(response);
							log.d("response:" + s);
							firstClick = false;
							pb1.setVisibility(View.GONE);

							Gson gson = new Gson();

							try {
							FragmentAViewModel1 fcm = gson.fromJson(s, FragmentAViewModel1.class);
							// Only message "1" adds items; "0" is treated as no items or no more
							// items, and any other value changes nothing but the progress and
							// refresh views.
							if (fcm.message.equals("1")) {
								rlNoNetwork.setVisibility(View.GONE);
								try {
									if (fcm.getData() != null) {
										// Only a refresh (mode 3) drops the old items, so the list
										// shows page 1 alone; first load and load-more append.
										if (set == 3) {
											data1.clear();
										}
										data1.addAll(fcm.getData());
										fragment_A_View1_Adapter2.notifyDataSetChanged();
									}
								} catch (Exception e) {
									if (page1 > 1) {
										PUB.wlog.e("Error:" + e);
									}
								}
							}

							// With no items, load-more shows a toast and undoes its page step. A
							// first load shows the empty text in the panel and disables the tip,
							// so tapping it does not retry.
							if (fcm.message.equals("0")) {
								if (set == 2) {
									ToastUtil.show(getActivity(), "暂无更多行业资讯啦\n(●-●)");
									page1 = page1 - 1;
								}
								if (set == 1) {
									rlNoNetwork.setVisibility(View.VISIBLE);
									tv.setText("亲，暂时没有行业资讯哦\n(●-●)");
									tv.setEnabled(false);
								}
							}
							} catch (Exception e) {
								// An empty body makes Gson return null, and a missing message
								// field is null too; the resulting exception lands here, and
								// load-more still undoes its page step.
								log.e(e);
								if (set == 2) {
									page1 = page1 - 1;
								}
							}

							// Reached on every response path, including parse failures, so the
							// pull indicators always close after a response.
							pullToRefreshView.onHeaderRefreshComplete();
							pullToRefreshView.onFooterRefreshComplete();
						}
					});
		} catch (Exception e) {

		}
		// Returned before the request finishes; callers get the live list, not the fetched page.
		return data1;
	}

	//初始化在线课程
	private void InitData2() {
		set = 1;

		data2 = GetData2(page2, set);
		mListView2 = (ListView) view2.findViewById(R.id.mListView2);
		fragment_a_view2_adapter = new Fragment_A_View2_Adapter(getActivity(),
				data2);
		mListView2.setAdapter(fragment_a_view2_adapter);
		mListView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				Intent intent = new Intent(getActivity(), LearnDetailActivity.class);
				intent.putExtra("t", "1");
				intent.putExtra("kcid", data2.get(position).kcid
				);
				startActivity(intent);
			}
		});
	}

	private List<FragmentAViewModel2.FragmentAView2> data2 = new ArrayList<FragmentAViewModel2.FragmentAView2>();

	/**
	 * Same flow as GetData1 for course type 1, filling data2. Changes to the shared panel are
	 * gated on type == 2, so a reply for a hidden tab does not alter what the user sees.
	 */
	private List<FragmentAViewModel2.FragmentAView2> GetData2(int page,final int set) {

		try {

			OkHttpClientManager.Param[] params = {
					new OkHttpClientManager.Param("kctype", "1"),
					new OkHttpClientManager.Param("kctypeshow", "0"),
					new OkHttpClientManager.Param("professionid", "0"),
					new OkHttpClientManager.Param("title", ""),
					new OkHttpClientManager.Param("pagesize", "10"),

					new OkHttpClientManager.Param("page", String.valueOf(page)),
			};
			OkHttpClientManager.postAsyn("http://learn.example/mapi/StudyApi.asmx/GetKeChengList",
					params, new OkHttpClientManager.ResultCallback<String>() {
						@Override
						public void onError(Request request, Exception e) {
							pullToRefreshView.onHeaderRefreshComplete();
							pullToRefreshView.onFooterRefreshComplete();

							firstClick2 = false;
							pb1.setVisibility(View.GONE);
							if (set == 2) {
								page2 = page2 - 1;
							}
							// A failed load-more or refresh shows the network dialog. A failed
							// first load shows the no-network panel, while this tab is shown.
							if (set == 2 || set == 3) {
								PUB.SetNetDialogshow(getActivity());
							}
							if (set == 1 && type == 2) {
								rlNoNetwork.setVisibility(View.VISIBLE);
							}
						}

						@Override
						public void onResponse(String response) {
							String s = Xml2String.Do(response);
							log.e("response>>>" + s);
							firstClick2 = false;
							pb1.setVisibility(View.GONE);

							try {
								FragmentAViewModel2 fcm = new Gson().fromJson(s, FragmentAViewModel2.class);

								if (fcm.message.equals("1")) {
									if (type == 2) rlNoNetwork.setVisibility(View.GONE);

									try {
										if (fcm.getData() != null) {
											if (set == 3) {
												data2.clear();
											}

											data2.addAll(fcm.getData());
											fragment_A_View2_Adapter2.notifyDataSetChanged();
										}
									} catch (Exception e) {
										PUB.wlog.e("Error:" + e);
									}
								}
								if (fcm.message.equals("0")) {

									if (set == 2) {
										ToastUtil.show(getActivity(), "暂无更多在线课程啦\n(●-●)");
										page2 = page2 - 1;
									}
									if (set == 1 && type == 2) {
										rlNoNetwork.setVisibility(View.VISIBLE);
										tv.setText("亲，暂时没有在线课程哦\n(●-●)");
										tv.setEnabled(false);
									}
								}
							} catch (Exception e) {
								log.e(e);
							}

							pullToRefreshView.onHeaderRefreshComplete();
							pullToRefreshView.onFooterRefreshComplete();
						}
					});
		}
		catch (Exception e){

		}
		return data2;
	}


	//初始化精品案例
	private void InitData3() {
		set = 1;

		data3 = GetData3(page3, set);
		mListView3 = (ListView) view3.findViewById(R.id.mListView3);
		fragment_a_view3_adapter = new Fragment_A_View3_Adapter(getActivity(),
				data3);
		mListView3.setAdapter(fragment_a_view3_adapter);
		mListView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				Intent intent = new Intent(getActivity(), LearnDetailActivity.class);
				intent.putExtra("t", "2");
				intent.putExtra("kcid", data3.get(position).kcid);

				startActivity(intent);
			}
		});
	}

	private List<FragmentAViewModel3.FragmentAView3> data3 = new ArrayList<FragmentAViewModel3.FragmentAView3>();

	/**
	 * Same flow as GetData2 for course type 2, filling data3 and notifying
	 * fragment_A_View3_Adapter2; panel changes apply only while tab 3 is shown.
	 */
	private List<FragmentAViewModel3.FragmentAView3> GetData3(int page,final int set) {
		Log.i("my","getData3");

		try {

			OkHttpClientManager.Param[] params = {
					new OkHttpClientManager.Param("kctype", "2"),
					new OkHttpClientManager.Param("kctypeshow", "0"),
					new OkHttpClientManager.Param("professionid", "0"),
					new OkHttpClientManager.Param("title", ""),
					new OkHttpClientManager.Param("pagesize", "10"),
					new OkHttpClientManager.Param("page", String.valueOf(page)),
			};
			OkHttpClientManager.postAsyn("http://learn.example/mapi/StudyApi.asmx/GetKeChengList",
					params, new OkHttpClientManager.ResultCallback<String>() {
						@Override
						public void onError(Request request, Exception e) {
							pullToRefreshView.onHeaderRefreshComplete();
							pullToRefreshView.onFooterRefreshComplete();

							firstClick3 = false;
							pb1.setVisibility(View.GONE);

							// Here only load-more shows the network dialog and undoes its page
							// step; a failed refresh or first load just closes the indicators.
							if (set == 2) {
								page3 = page3 - 1;
								PUB.SetNetDialogshow(getActivity());
							}
							if (set == 1 && type == 3) {
								rlNoNetwork.setVisibility(View.VISIBLE);
							}
						}

						@Override
						public void onResponse(String response) {
							String s = Xml2String.Do(response);
							log.e("response:" + s);
							firstClick3 = false;
							pb1.setVisibility(View.GONE);

							Gson gson = new Gson();

							try {
							FragmentAViewModel3 fcm = gson.fromJson(s, FragmentAViewModel3.class);

							if (fcm.message.equals("1")) {
								if (type == 3) rlNoNetwork.setVisibility(View.GONE);

								try {
									if (fcm.getData() != null) {
										if (set == 3) {
											data3.clear();
										}
										data3.addAll(fcm.getData());
										fragment_A_View3_Adapter2.notifyDataSetChanged();
									}
								} catch (Exception e) {
									PUB.wlog.e("Error:" + e);
								}
							}
							if (fcm.message.equals("0")) {

								if (set == 2) {
									ToastUtil.show(getActivity(), "暂无更多精品案例啦\n(●-●)");
									page3 = page3 - 1;
								}
								if (set == 1 && type == 3) {
									rlNoNetwork.setVisibility(View.VISIBLE);
									tv.setText("亲，暂时没有精品案例哦\n(●-●)");
									tv.setEnabled(false);
								}
							}
							} catch (Exception e) {
								log.e(e);
							}

							pullToRefreshView.onHeaderRefreshComplete();
							pullToRefreshView.onFooterRefreshComplete();
						}
					});
		}
		catch (Exception e){

		}
		return data3;
	}




	//初始化标准规范
	private void InitData4() {
		set = 1;

		data4 = GetData4(page4, set);
		//获取列表控件
		mListView4 = (ListView) view4.findViewById(R.id.mListView4);
		//创建适配器
		fragment_a_view4_adapter = new Fragment_A_View3_Adapter(getActivity(),
				data4);
		//设置适配器
		mListView4.setAdapter(fragment_a_view4_adapter);
		mListView4.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				Intent intent = new Intent(getActivity(), LearnDetailNormActivity.class);
				intent.putExtra("kcid", data4.get(position).kcid);
				startActivity(intent);
			}
		});
	}

	private List<FragmentAViewModel3.FragmentAView3> data4 = new ArrayList<FragmentAViewModel3.FragmentAView3>();

	/**
	 * Same flow as GetData3 for course type 3, filling data4 and notifying
	 * fragment_A_View4_Adapter2; panel changes apply only while tab 4 is shown.
	 */
	private List<FragmentAViewModel3.FragmentAView3> GetData4(int page,final int set) {
		Log.i("my","getData4");
		try {

			OkHttpClientManager.Param[] params = {
					new OkHttpClientManager.Param("kctype", "3"),
					new OkHttpClientManager.Param("kctypeshow", "0"),
					new OkHttpClientManager.Param("professionid", "0"),
					new OkHttpClientManager.Param("title", ""),
					new OkHttpClientManager.Param("pagesize", "10"),
					new OkHttpClientManager.Param("page", String.valueOf(page)),
			};
			OkHttpClientManager.postAsyn("http://learn.example/mapi/StudyApi.asmx/GetKeChengList",
					params, new OkHttpClientManager.ResultCallback<String>() {
						@Override
						public void onError(Request request, Exception e) {
							pullToRefreshView.onHeaderRefreshComplete();
							pullToRefreshView.onFooterRefreshComplete();

							firstClick4 = false;
							pb1.setVisibility(View.GONE);

							if (set == 2) {
								page4 = page4 - 1;
								PUB.SetNetDialogshow(getActivity());
							}
							if (set == 1 && type == 4) {
								rlNoNetwork.setVisibility(View.VISIBLE);
							}
						}

						@Override
						public void onResponse(String response) {
							String s = Xml2String.Do(response);
							log.e("response:" + s);
							firstClick4 = false;
							pb1.setVisibility(View.GONE);

							Gson gson = new Gson();

							try {
							FragmentAViewModel3 fcm = gson.fromJson(s, FragmentAViewModel3.class);

							if (fcm.message.equals("1")) {
								if (type == 4) rlNoNetwork.setVisibility(View.GONE);

								try {
									if (fcm.getData() != null) {
										if (set == 3) {
											data4.clear();
										}
										data4.addAll(fcm.getData());
										fragment_A_View4_Adapter2.notifyDataSetChanged();
									}
								} catch (Exception e) {
									PUB.wlog.e("Error:" + e);
								}
							}

							if (fcm.message.equals("0")) {

								if (set == 2) {
									ToastUtil.show(getActivity(), "暂无更多标准规范啦 \n(●-●)");
									page4 = page4 - 1;
								}
								if (set == 1 && type == 4) {
									rlNoNetwork.setVisibility(View.VISIBLE);
									tv.setText("亲，暂时没有标准规范哦\n(●-●)");
									tv.setEnabled(false);
								}
							}
							} catch (Exception e) {
								log.e(e);
							}

							pullToRefreshView.onHeaderRefreshComplete();
							pullToRefreshView.onFooterRefreshComplete();
						}
					});
		}
		catch (Exception e){

		}
		return data4;
	}

	/**
	 * Pages over a fixed list of ready-made views. instantiateItem adds the view and returns the
	 * view itself as the page key, so isViewFromObject is a plain identity check and destroyItem
	 * removes that same view.
	 */
	public class FragViewAdapter extends PagerAdapter {

		private List<View> mListViews ;

		public FragViewAdapter(ArrayList<View> mListViews) {
			this.mListViews = mListViews;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object)   {
			container.removeView(mListViews.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(mListViews.get(position), 0);
			return mListViews.get(position);
		}

		@Override
		public int getCount() {
			return  mListViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

	/**
	 * Handles a tap on tab index 0 to 3. It animates both cursors, recolours both bars, puts that
	 * tab's adapter on the shared list and sets type to index plus one, so later pulls act on this
	 * tab.
	 */
	private class ViewOnClickListener implements View.OnClickListener {
		private int index = 0;
		public ViewOnClickListener(int i) {
			index = i;
		}

		public void onClick(View v) {


			// Animates the left margin from the old tab's offset to the new one over 300 ms; with
			// screenW 1080, going from tab 0 to tab 2 runs 0 to 540.
			ValueAnimator valueAnimator = ValueAnimator.ofInt(screenW / 4 * currIndex, screenW / 4
					* index);
			// Set before the animation ends, so a second tap within the 300 ms starts from this
			// tab's offset rather than from where the cursor is drawn.
			currIndex = index;
			valueAnimator.setDuration(300);
			valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					int currentValue = (Integer) animation.getAnimatedValue();
					LinearLayout.LayoutParams lpCursor1= (LinearLayout.LayoutParams) Cursor1.getLayoutParams();
					// Both cursors get the same margin each frame, so the header bar and the
					// floating bar stay aligned while either is visible.
					lpCursor1.setMargins(currentValue, 0, 0, 0);
					Cursor1.setLayoutParams(lpCursor1);
					LinearLayout.LayoutParams lp= (LinearLayout.LayoutParams) Cursor.getLayoutParams();
					lp.setMargins(currentValue, 0, 0, 0);

					Cursor.setLayoutParams(lp);
				}
			});
			valueAnimator.start();
			int red = getResources().getColor(R.color.red);
			int dark = getResources().getColor(R.color.dark);
			switch (index) {
				case 0:
					tv_a.setTextColor(red);
					tv_b.setTextColor(dark);
					tv_c.setTextColor(dark);
					tv_d.setTextColor(dark);
					tv_a1.setTextColor(red);
					tv_b1.setTextColor(dark);
					tv_c1.setTextColor(dark);
					tv_d1.setTextColor(dark);
					lv.setAdapter(fragment_A_View1_Adapter2);
					type=1;

					break;
				case 1:
					tv_a.setTextColor(dark);
					tv_b.setTextColor(red);
					tv_c.setTextColor(dark);
					tv_d.setTextColor(dark);
					tv_a1.setTextColor(dark);
					tv_b1.setTextColor(red);
					tv_c1.setTextColor(dark);
					tv_d1.setTextColor(dark);
					lv.setAdapter(fragment_A_View2_Adapter2);
					type=2;
					break;
				case 2:
					tv_a.setTextColor(dark);
					tv_b.setTextColor(dark);
					tv_c.setTextColor(red);
					tv_d.setTextColor(dark);
					tv_a1.setTextColor(dark);
					tv_b1.setTextColor(dark);
					tv_c1.setTextColor(red);
					tv_d1.setTextColor(dark);
					lv.setAdapter(fragment_A_View3_Adapter2);
					type=3;
					break;
				case 3:
					tv_a.setTextColor(dark);
					tv_b.setTextColor(dark);
					tv_c.setTextColor(dark);
					tv_d.setTextColor(red);
					tv_a1.setTextColor(dark);
					tv_b1.setTextColor(dark);
					tv_c1.setTextColor(dark);
					tv_d1.setTextColor(red);
					lv.setAdapter(fragment_A_View4_Adapter2);
					type=4;
					break;
			}
			// Only when the list is scrolled past the slideshow, it jumps to position 1, the tab
			// header, so the new tab's items start just under the bar.
			if(mFirstVisibleItem!=0){
				lv.setSelection(1);
			}
		}
	}

	/**
	 * Reacts to a ViewPager page change by sliding only the floating bar's cursor and recolouring
	 * only tv_a..tv_d; it leaves type and the list adapter unchanged.
	 */
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {

			// TranslateAnimation moves only where the cursor is drawn, and setFillAfter keeps it
			// at the end position once the 300 ms run is over.
			Animation animation = new TranslateAnimation(screenW / 4 * currIndex,
					screenW / 4 * position, 0, 0);
			currIndex = position;
			animation.setFillAfter(true);
			animation.setDuration(300);
			Cursor.startAnimation(animation);
			int red = getResources().getColor(R.color.red);
			int dark = getResources().getColor(R.color.dark);

			switch (position) {
				case 0:
					tv_a.setTextColor(red);
					tv_b.setTextColor(dark);
					tv_c.setTextColor(dark);
					tv_d.setTextColor(dark);
					break;
				case 1:
					tv_a.setTextColor(dark);
					tv_b.setTextColor(red);
					tv_c.setTextColor(dark);
					tv_d.setTextColor(dark);
					break;
				case 2:
					tv_a.setTextColor(dark);
					tv_b.setTextColor(dark);
					tv_c.setTextColor(red);
					tv_d.setTextColor(dark);
					break;
				case 3:
					tv_a.setTextColor(dark);
					tv_b.setTextColor(dark);
					tv_c.setTextColor(dark);
					tv_d.setTextColor(red);
					break;
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	}
	/**
	 * Tab header view kept as a field because InitImageView1 and the click listener reach Cursor1
	 * through it after InitView has run.
	 */
	private View inflate1;
	private ArrayList<View> views;
	private ImageView iv01;
	/**
	 * One-based page number per tab, kept at the last page that loaded; load-more raises it first
	 * and the callbacks lower it again on failure or no data.
	 */
	private int  page4 = 1;
	private int  page3 = 1;
	private int  page2 = 1;
	private int  page1 = 1;
	/**
	 * Per-tab flags that are true while a retry started from a tip text is pending; the GetDataN
	 * callbacks reset them.
	 */
	private boolean firstClick = false;
	private boolean firstClick2 = false;
	private boolean firstClick3 = false;
	private boolean firstClick4 = false;
	/**
	 * Adapters for the per-tab lists inside view1 to view4, created by the InitDataN methods.
	 */
	private  Fragment_A_View1_Adapter fragment_a_view1_adapter;
	private Fragment_A_View2_Adapter fragment_a_view2_adapter;
	private Fragment_A_View3_Adapter fragment_a_view3_adapter;
	private Fragment_A_View3_Adapter fragment_a_view4_adapter;
	/**
	 * Adapters actually bound to the shared list lv; the GetDataN callbacks notify these, and the
	 * tab click listener switches between them.
	 */
	private Fragment_A_View1_Adapter fragment_A_View1_Adapter2 ;
	private Fragment_A_View2_Adapter fragment_A_View2_Adapter2 ;
	private Fragment_A_View3_Adapter fragment_A_View3_Adapter2 ;
	private Fragment_A_View3_Adapter fragment_A_View4_Adapter2 ;
}
