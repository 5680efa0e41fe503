/*
 * Shows four paged lists in a ViewPager under a row of four tab labels with a sliding cursor, plus
 * a collapsible slide-show area and a filter bar. onActivityCreated wires everything in a fixed
 * order: InitView, then InitImageView, then InitViewPager, which inflates the four pages, attaches
 * pull-to-refresh listeners and starts the first load of each list through InitData1 to InitData4.
 * Each GetData method posts an asynchronous request with a page number and a mode: 1 for first
 * load, 2 for load more, 3 for refresh. Its callback runs the reply through Xml2String.Do, parses
 * it with Gson, and then appends to or clears the matching data list before notifying that list's
 * adapter. Page counters, in-flight flags and the shared set field are fragment state that both
 * the listeners and the callbacks read and change.
 */
package com.quavifen.huaxin.fragmenta;

import android.annotation.SuppressLint;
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
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavifen.huaxin.MainActivity;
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
import dykj.model.MsgModel;
import dykj.tool.MyLogger;
import dykj.tool.PUB;
import dykj.tool.ToastUtil;
import dykj.tool.getStatusHeight;
import dykj.util.OkHttpClientManager;
import dykj.util.PullToRefreshView;
import dykj.util.Xml2String;
import dykj.web.WebCoreActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the single click handler for the filter field, the filter bar, the collapse icon and the
 * four retry tips; the tab labels use ViewOnClickListener instead, so their clicks never reach
 * onClick below.
 */
public class Fragment_a extends Fragment implements View.OnClickListener
{
    //view1代表行业资讯 view2代表在线课程 view3代表精品案例 view4代表标准规范
    public static final MyLogger log = MyLogger.tlog();
    /**
     * The four pager pages, inflated once in InitViewPager; their index order 0 to 3 matches the
     * tab labels tv_a to tv_d and the cursor positions.
     */
    private View view1, view2, view3, view4;
    private PullToRefreshView mPullToRefreshView1, mPullToRefreshView2, mPullToRefreshView3,mPullToRefreshView4;
    private ImageView iv01,retract;
    private RelativeLayout rl01, progressBar, progressBar2, progressBar3,progressBar4, rlNoNetwork1, rlNoNetwork2, rlNoNetwork3,rlNoNetwork4;
    private ListView mListView1, mListView2, mListView3,mListView4;
    /**
     * Filled in place by the GetData1 callbacks; InitData1 assigns GetData1's return value back to
     * this field, and that value is this same list object, so the list handed to the adapter keeps
     * its identity.
     */
    private List<FragmentAViewModel1.FragmentAView1> data1 = new ArrayList<FragmentAViewModel1.FragmentAView1>();
    private List<FragmentAViewModel2.FragmentAView2> data2 = new ArrayList<FragmentAViewModel2.FragmentAView2>();
    private List<FragmentAViewModel3.FragmentAView3> data3 = new ArrayList<FragmentAViewModel3.FragmentAView3>();
    /**
     * Uses the same element type and adapter class as data3, since both lists come from the same
     * endpoint with a different kctype.
     */
    private List<FragmentAViewModel3.FragmentAView3> data4 = new ArrayList<FragmentAViewModel3.FragmentAView3>();
    private Fragment_A_View1_Adapter fragment_a_view1_adapter;
    private Fragment_A_View2_Adapter fragment_a_view2_adapter;
    private Fragment_A_View3_Adapter fragment_a_view3_adapter;
    private Fragment_A_View3_Adapter fragment_a_view4_adapter;
    private LinearLayout llSlideShowView,llFilter,header;
    private TextView tv_a, tv_b, tv_c, tv_d,Cursor,tvFilter;
    private TextView tvTip1, tvTip2, tvTip3,tvTip4;
    private EditText etFilter;
    private ArrayList<View> views;
    private ViewPager view_pager;

    /**
     * Last requested page per tab, 1-based. A footer pull increments it before the request, a
     * header pull resets it to 1, and the callbacks step it back by one when a load-more fails or
     * returns no rows.
     */
    private int page1 = 1;
    private int page2 = 1;
    private int page3 = 1;
    private int page4 = 1;
    /**
     * Set to true only when a retry tip starts a request, and cleared by both callbacks, so
     * repeated taps on the tip while that request is pending start no second one.
     */
    private boolean firstClick = false;
    private boolean firstClick2 = false;
    private boolean firstClick3 = false;
    private boolean firstClick4 = false;
    /**
     * True means the slide-show area is currently hidden and the collapse icon shows ico_main2.
     */
    private boolean isOpen = false;

    /**
     * Mode written just before each GetData call. The callbacks read the method parameter of the
     * same name, not this field, so later writes here do not change how an earlier reply is
     * handled.
     */
    private int set;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_a, container, false);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // On the translucent-status branch, the header is padded down by the status bar height so
        // its content is not drawn under the now see-through status bar.
        if (DataManager.version>=19)
        {
            int top = getStatusHeight.Do(getActivity());
            getActivity().findViewById(R.id.header).setPadding(0,top,0,0);
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // The order is required: InitView finds llSlideShowView, which InitImageView resizes, and
        // InitImageView sets Cursor and screenW, which the page-change listener installed by
        // InitViewPager uses.
        InitView();
        InitImageView();
        InitViewPager();
    }



    private void InitView()
    {
        tv_a = (TextView) getView().findViewById(R.id.tv_a);
        tv_b = (TextView) getView().findViewById(R.id.tv_b);
        tv_c = (TextView) getView().findViewById(R.id.tv_c);
        tv_d = (TextView) getView().findViewById(R.id.tv_d);
        retract= (ImageView) getView().findViewById(R.id.iv_retract);
        etFilter = (EditText) getView().findViewById(R.id.etFilter);
        rl01 = (RelativeLayout) getView().findViewById(R.id.rl01);
        llFilter= (LinearLayout) getView().findViewById(R.id.llFilter);
        // The filter bar is hidden when the user model's iscomment is "1" and shown for any other
        // value.
        if (MainActivity.md.iscomment.equals("1")){
        	llFilter.setVisibility(View.GONE);
        } else { llFilter.setVisibility(View.VISIBLE); }
        llSlideShowView= (LinearLayout) getView().findViewById(R.id.llSlideShowView);
        // Each label carries the page index it selects: 0 to 3 from left to right.
        tv_a.setOnClickListener(new ViewOnClickListener(0));
        tv_b.setOnClickListener(new ViewOnClickListener(1));
        tv_c.setOnClickListener(new ViewOnClickListener(2));
        tv_d.setOnClickListener(new ViewOnClickListener(3));
        etFilter.setOnClickListener(this);
        llFilter.setOnClickListener(this);
        retract.setOnClickListener(this);
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // Tapping the search field only opens the filter screen, passing its title in the "T"
            // extra; the field itself is not read here.
            case R.id.etFilter:
                Intent intent = new Intent(getActivity(), PublicFilterActivity.class);
                intent.putExtra("T", "学习筛选");
                startActivity(intent);
                break;
            case R.id.llFilter:
                log.d("llFilter");
            	// Posts the current user id; the reply decides whether the bar stays visible.
            	String uid=MainActivity.md.uid;
            	OkHttpClientManager.Param[] params ={
            			new OkHttpClientManager.Param("u",uid)
            	};
            	OkHttpClientManager.postAsyn("http://study.example/mapi/UserApi.asmx/AddQianDao", params,new OkHttpClientManager.ResultCallback<String>()
                        {
                            @Override
                            public void onError(Request request, Exception e)
                            {
                            	PUB.tlog.e(e);
                            }
                            @Override
                            public void onResponse(String response)
                            {
                            	// The reply is passed through Xml2String.Do before Gson parses it
                            	// as a MsgModel. A message of "1" hides the bar, and the toast
                            	// shows messagestr whatever the outcome.
                            	String s= Xml2String.Do(response);
                            	PUB.wlog.d("res:"+s);
                            	Gson gson = new Gson();
                            	MsgModel u = gson.fromJson(s, MsgModel.class);
                            	if(u.message.equals("1")){
                            		llFilter.setVisibility(View.GONE);
                            	}
                            	ToastUtil.show(getContext(),u.messagestr);
                            }
                        });
                break;
            case R.id.iv_retract:
                // Toggles the slide-show area and swaps the icon so it reflects the next action:
                // ico_main1 while shown, ico_main2 while hidden.
                if (isOpen){
                    llSlideShowView.setVisibility(View.VISIBLE);
                    retract.setBackground(getResources().getDrawable(R.drawable.ico_main1));
                    isOpen=false;
                }
                else{
                    llSlideShowView.setVisibility(View.GONE);
                    retract.setBackground(getResources().getDrawable(R.drawable.ico_main2));
                    isOpen=true;
                }
                break;
            // Retry tip on the first page. With a network it reloads page1 in mode 1. Without one
            // it only shows the network dialog.
            case R.id.tvTip1:
                if (PUB.checkNetwork(getActivity()))
                {
                    // Skips the request while a previous retry is still pending; the callbacks
                    // reset the flag.
                    if (!firstClick)
                    {
                        GetData1(page1, 1);
                        firstClick = true;
                        // Swaps the retry overlay for the progress overlay. Both callbacks hide
                        // the progress overlay again, and a mode-1 failure shows the overlay
                        // again.
                        rlNoNetwork1.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
                else
                {
                    PUB.SetNetDialogshow(getActivity());
                }
                break;
            case R.id.tvTip2:
                if (PUB.checkNetwork(getActivity()))
                {
                    if (!firstClick2)
                    {
                        GetData2(page2, 1);
                        firstClick2 = true;
                        rlNoNetwork2.setVisibility(View.GONE);
                        progressBar2.setVisibility(View.VISIBLE);
                    }
                }
                else
                {
                    PUB.SetNetDialogshow(getActivity());
                }
                break;
            case R.id.tvTip3:
                if (PUB.checkNetwork(getActivity()))
                {
                    if (!firstClick3)
                    {
                        GetData3(page3, 1);
                        firstClick3 = true;
                        rlNoNetwork3.setVisibility(View.GONE);
                        progressBar3.setVisibility(View.VISIBLE);
                    }
                }
                else
                {
                    PUB.SetNetDialogshow(getActivity());
                }
                break;
            case R.id.tvTip4:
                if (PUB.checkNetwork(getActivity()))
                {
                    if (!firstClick4)
                    {
                        GetData4(page4, 1);
                        firstClick4 = true;
                        rlNoNetwork4.setVisibility(View.GONE);
                        progressBar4.setVisibility(View.VISIBLE);
                    }
                }
                else
                {
                    PUB.SetNetDialogshow(getActivity());
                }
                break;
            default:
                break;
        }
    }

    private void InitImageView()
    {
        // The cursor is one quarter of the screen wide so that it covers exactly one of the four
        // tabs.
        Cursor = (TextView) getView().findViewById(R.id.Cursor);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // screenW is kept in a field because onPageSelected computes cursor offsets from it.
        screenW = dm.widthPixels;
       //动画图片宽度
        ViewGroup.LayoutParams lp = Cursor.getLayoutParams();
        lp.width = screenW / 4;
        Cursor.setLayoutParams(lp);

        LinearLayout.LayoutParams lprlSlideShowView = (LinearLayout.LayoutParams) llSlideShowView.getLayoutParams();
        lprlSlideShowView.width=screenW;
        // The slide-show height is screenW / 2.25 truncated to int. For example, a 1080-pixel-wide
        // screen gives 480 pixels.
        lprlSlideShowView.height = (int) (screenW/2.25);
        llSlideShowView.setLayoutParams(lprlSlideShowView);
        PUB.wlog.e("轮播图宽高比："+(float) screenW/(int) (screenW/2.25)+"宽："+screenW+"高："+screenW/2.25);
    }
    /**
     * Index of the page the cursor currently sits under. It starts at 0 to match setCurrentItem(0)
     * below.
     */
    int currIndex;
    int screenW;
    int screenH;

    private void InitViewPager()
    {
        view_pager = (ViewPager) getView().findViewById(R.id.view_pager);
        views = new ArrayList<View>();
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated without a parent because FragViewAdapter adds and removes these views from the
        // pager itself.
        view1 = inflater.inflate(R.layout.fragment_a_view1, null);
        view2 = inflater.inflate(R.layout.fragment_a_view2, null);
        view3 = inflater.inflate(R.layout.fragment_a_view3, null);
        view4 = inflater.inflate(R.layout.fragment_a_view4, null);
        views.add(view1);
        views.add(view2);
        views.add(view3);
        views.add(view4);
        // The same four View objects stay in views for the fragment's life, and the adapter hands
        // them out by position.
        view_pager.setAdapter(new FragViewAdapter(views));
        view_pager.setCurrentItem(0);
        view_pager.setOnPageChangeListener(new MyOnPageChangeListener());
        // Retry overlays, tip texts and progress overlays are looked up inside each page's own
        // view, not in the fragment layout, because they live in the page layouts.
        rlNoNetwork1 = (RelativeLayout) view1.findViewById(R.id.rlNoNetwork1);
        rlNoNetwork2 = (RelativeLayout) view2.findViewById(R.id.rlNoNetwork2);
        rlNoNetwork3 = (RelativeLayout) view3.findViewById(R.id.rlNoNetwork3);
        rlNoNetwork4 = (RelativeLayout) view4.findViewById(R.id.rlNoNetwork4);
        tvTip1 = (TextView) view1.findViewById(R.id.tvTip1);
        tvTip2 = (TextView) view2.findViewById(R.id.tvTip2);
        tvTip3 = (TextView) view3.findViewById(R.id.tvTip3);
        tvTip4= (TextView) view4.findViewById(R.id.tvTip4);
        progressBar = (RelativeLayout) view1.findViewById(R.id.pb1);
        progressBar2 = (RelativeLayout) view2.findViewById(R.id.pb2);
        progressBar3 = (RelativeLayout) view3.findViewById(R.id.pb3);
        progressBar4 = (RelativeLayout) view4.findViewById(R.id.pb4);
        rlNoNetwork1.setOnClickListener(this);
        rlNoNetwork2.setOnClickListener(this);
        rlNoNetwork3.setOnClickListener(this);
        rlNoNetwork4.setOnClickListener(this);
        tvTip1.setOnClickListener(this);
        tvTip2.setOnClickListener(this);
        tvTip3.setOnClickListener(this);
        tvTip4.setOnClickListener(this);
        mPullToRefreshView1 = (PullToRefreshView) view1.findViewById(R.id.mPullToRefreshView1);
        mPullToRefreshView2 = (PullToRefreshView) view2.findViewById(R.id.mPullToRefreshView2);
        mPullToRefreshView3 = (PullToRefreshView) view3.findViewById(R.id.mPullToRefreshView3);
        mPullToRefreshView4= (PullToRefreshView) view4.findViewById(R.id.mPullToRefreshView4);
        // Header pull on page one. It restarts from page 1 in mode 3, so on success the callback
        // clears data1 before adding the fresh rows.
        mPullToRefreshView1.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener()
        {
            @Override
            public void onHeaderRefresh(PullToRefreshView view)
            {
                if (PUB.checkNetwork(getActivity()))
                {
                    page1 = 1;
                    set = 3;
                    GetData1(page1, set);
                }
                else
                {
                    // When offline no request is sent, so no callback will end the refresh. It is
                    // ended here instead, or the header spinner would stay visible.
                    mPullToRefreshView1.onHeaderRefreshComplete();
                    PUB.SetNetDialogshow(getActivity());
                }
            }
        });
        // Footer pull. It asks for the next page in mode 2, and the callback appends the rows or
        // rolls page1 back.
        mPullToRefreshView1.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener()
        {
            @Override
            public void onFooterRefresh(PullToRefreshView view)
            {
                if (PUB.checkNetwork(getActivity()))
                {
                    // The counter is raised before the request. For example, with page1 at 2 it
                    // becomes 3 and page 3 is requested, and the callback undoes the increment on
                    // failure or an empty reply.
                    page1 += 1;
                    set = 2;
                    GetData1(page1, set);
                }
                else
                {
                    mPullToRefreshView1.onFooterRefreshComplete();
                    PUB.SetNetDialogshow(getActivity());
                }
            }
        });
        mPullToRefreshView2.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener()
        {
            @Override
            public void onHeaderRefresh(PullToRefreshView view)
            {
                if (PUB.checkNetwork(getActivity()))
                {
                    page2 = 1;
                    set = 3;
                    GetData2(page2, set);
                    // The adapter is set again right after the request starts. Setting a
                    // ListView's adapter rebuilds the list and returns it to the top before the
                    // fresh rows arrive.
                    mListView2.setAdapter(fragment_a_view2_adapter);
                }
                else
                {
                    mPullToRefreshView2.onHeaderRefreshComplete();
                    PUB.SetNetDialogshow(getActivity());
                }
            }
        });
        mPullToRefreshView2.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener()
        {
            @Override
            public void onFooterRefresh(PullToRefreshView view)
            {
                if (PUB.checkNetwork(getActivity()))
                {
                    page2 += 1;
                    set = 2;
                    GetData2(page2, set);
                }
                else
                {
                    mPullToRefreshView2.onFooterRefreshComplete();
                    PUB.SetNetDialogshow(getActivity());
                }
            }
        });
        mPullToRefreshView3.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener()
        {
            @Override
            public void onHeaderRefresh(PullToRefreshView view)
            {
                if (PUB.checkNetwork(getActivity()))
                {
                    page3 = 1;
                    set = 3;
                    GetData3(page3, set);
                    // Same pattern as page two: start the mode-3 request, then set the adapter
                    // again so the list starts from the top.
                    mListView3.setAdapter(fragment_a_view3_adapter);
                }
                else
                {
                    mPullToRefreshView3.onHeaderRefreshComplete();
                    PUB.SetNetDialogshow(getActivity());
                }
            }
        });
        mPullToRefreshView3.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener()
        {
            @Override
            public void onFooterRefresh(PullToRefreshView view)
            {
                if (PUB.checkNetwork(getActivity()))
                {
                    page3 += 1;
                    set = 2;
                    GetData3(page3, set);
                }
                else
                {
                    mPullToRefreshView3.onFooterRefreshComplete();
                    PUB.SetNetDialogshow(getActivity());
                }
            }
        });
        mPullToRefreshView4.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener()
        {
            @Override
            public void onHeaderRefresh(PullToRefreshView view)
            {
                if (PUB.checkNetwork(getActivity()))
                {
                    page4 = 1;
                    set = 3;
                    GetData4(page4, set);
                    // Same pattern as pages two and three, using the data4 adapter.
                    mListView4.setAdapter(fragment_a_view4_adapter);
                }
                else
                {
                    mPullToRefreshView4.onHeaderRefreshComplete();
                    PUB.SetNetDialogshow(getActivity());
                }
            }
        });
        mPullToRefreshView4.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener()
        {
            @Override
            public void onFooterRefresh(PullToRefreshView view)
            {
                if (PUB.checkNetwork(getActivity()))
                {
                    page4 += 1;
                    set = 2;
                    GetData4(page4, set);
                }
                else
                {
                    mPullToRefreshView4.onFooterRefreshComplete();
                    PUB.SetNetDialogshow(getActivity());
                }
            }
        });


        // Starts the first load of every list as soon as the pager is built. Each InitData method
        // uses mode 1, so failures or empty replies show that page's retry overlay.
        InitData1();
        InitData2();
        InitData3();
        InitData4();
    }
    private void InitData1()//行业资讯
    {
        set = 1;
        // GetData1 returns at once with data1 unchanged. The rows are added later by the callback,
        // which also uses mListView1 and the adapter assigned just below, so it depends on the
        // reply being delivered after this method returns.
        data1 = GetData1(page1, set);
        mListView1 = (ListView) view1.findViewById(R.id.mListView1);
        fragment_a_view1_adapter = new Fragment_A_View1_Adapter(getActivity(), data1);
        mListView1.setAdapter(fragment_a_view1_adapter);
        mListView1.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Builds the detail page address from the tapped row's newsid and the current uid,
                // and opens it in WebCoreActivity with the title in the "title" extra.
                String TmpUrl = "http://study.example/m/news.aspx?id=" + data1.get(position).newsid + "&u=" + MainActivity.md.uid;
                Intent intent = new Intent(getActivity(), WebCoreActivity.class);
                intent.putExtra("sys", "");
                intent.putExtra("screen", "");
                intent.putExtra("title", "行业资讯");
                intent.putExtra("url", TmpUrl);
                startActivity(intent);
            }
        });
    }

    /**
     * Requests one page of 10 rows for the first list. The page and set parameters are captured by
     * the callback, so each reply is handled with the values it was sent with. The method returns
     * data1 immediately; the callback fills it later.
     */
    private List<FragmentAViewModel1.FragmentAView1> GetData1(int page, int set)//行业资讯
    {
        try
        {
            OkHttpClientManager.Param[] params ={
                    new OkHttpClientManager.Param("newstype", "0"),
                    new OkHttpClientManager.Param("menuid", "1"),
                    new OkHttpClientManager.Param("page", page + ""),
                    new OkHttpClientManager.Param("pagesize", "10")
            };
            OkHttpClientManager.postAsyn("http://study.example/mapi/StudyApi.asmx/GetNewsList", params,new OkHttpClientManager.ResultCallback<String>()
            {
                @Override
                public void onError(Request request, Exception e)
                {
                    // Both refresh states are ended because the same callback serves header,
                    // footer and first-load requests.
                    mPullToRefreshView1.onHeaderRefreshComplete();
                    mPullToRefreshView1.onFooterRefreshComplete();
                    firstClick = false;
                    progressBar.setVisibility(View.GONE);
                    // A failed load-more is rolled back only if no newer request moved the
                    // counter. For example, with page=3 and page1 still 3, page1 becomes 2; if a
                    // header pull had already reset page1 to 1, it stays 1.
                    if (set == 2 && page1 == page)
                    {
                        page1 -= 1;
                    }
                    // For this list the network dialog is shown on every failure, including the
                    // first load.
                    PUB.SetNetDialogshow(getActivity());
                    // Only a failed first load shows the retry overlay; a failed refresh or
                    // load-more keeps the rows already shown.
                    if (set == 1)
                    {
                        rlNoNetwork1.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onResponse(String response)
                {
                	String s= Xml2String.Do(response);
                	log.d("response:"+s);
                    // The flag and progress overlay are reset before parsing, so they are cleared
                    // even when the parse throws.
                    firstClick = false;
                    progressBar.setVisibility(View.GONE);
                    try
                    {
                    Gson gson = new Gson();
                    FragmentAViewModel1 fcm = gson.fromJson(s, FragmentAViewModel1.class);
                    // A message of "1" means rows were returned. The two checks are independent,
                    // so any other message value changes no list and only ends the refresh below.
                    if (fcm.message.equals("1"))
                    {
                        rlNoNetwork1.setVisibility(View.GONE);
                        try
                        {
                            if (fcm.getData() != null)
                            {
                                // A refresh replaces the list, while a first load or load-more
                                // appends to it.
                                if (set == 3)
                                {
                                    data1.clear();
                                }
                                // The old size is the index of the first new row. For example,
                                // with 10 rows shown and 10 added, the list jumps to row 10. After
                                // a refresh the size is 0, so there is no jump.
                                int size = data1.size();
                                data1.addAll(fcm.getData());
                                fragment_a_view1_adapter.notifyDataSetChanged();
                                if (size > 0)
                                {
                                    mListView1.setSelection(size);
                                }
                            }
                        }
                        catch (Exception ex)
                        {
                            // The row-copy error is written to the log only when page1 is above 1;
                            // on the first page it is dropped silently.
                            if (page1 > 1)
                            {
                                PUB.wlog.e("Error:" + ex);
                            }
                        }
                    }

                    // A message of "0" means the server had no rows for this request.
                    if (fcm.message.equals("0"))
                    {
                        if (set == 2)
                        {
                            // An empty load-more also steps the counter back, so the next footer
                            // pull asks for the same page again instead of skipping it.
                            if (page1 == page)
                            {
                                page1 -= 1;
                            }
                            ToastUtil.show(getActivity(), "暂无更多行业资讯啦\n(●-●)");
                        }
                        // An empty first load shows the overlay with a no-content text in place of
                        // the retry tip.
                        if (set == 1)
                        {
                            rlNoNetwork1.setVisibility(View.VISIBLE);
                            tvTip1.setText("亲，暂时没有行业资讯哦\n(●-●)");
                        }
                        if (set == 3)
                        {
                            rlNoNetwork1.setVisibility(View.VISIBLE);
                            tvTip1.setText("亲，暂时没有行业资讯哦\n(●-●)");
                            // An empty refresh clears the old rows so the overlay is not drawn
                            // over stale content.
                            data1.clear();
                        }
                        fragment_a_view1_adapter.notifyDataSetChanged();
                    }
                    }
                    catch (Exception e)
                    {
                        // Any parse or handling exception is logged, and execution still reaches
                        // the refresh-complete calls below.
                        log.e(e);
                    }
                    // These run after every reply, so the pull-to-refresh spinners always stop
                    // once a response arrives.
                    mPullToRefreshView1.onHeaderRefreshComplete();
                    mPullToRefreshView1.onFooterRefreshComplete();
                }
            });
        }
        catch (Exception e)
        {

        }
        // This is the list as it stands at call time, before the reply has arrived.
        return data1;
    }

    private void InitData2()//在线课程
    {
        set = 1;
        data2 = GetData2(page2, set);
        mListView2 = (ListView) view2.findViewById(R.id.mListView2);
        fragment_a_view2_adapter = new Fragment_A_View2_Adapter(getActivity(), data2);
        mListView2.setAdapter(fragment_a_view2_adapter);
        mListView2.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Opens the course detail screen with "t" set to "1" and the tapped row's kcid.
                Intent intent = new Intent(getActivity(), LearnDetailActivity.class);
                intent.putExtra("t", "1");
                intent.putExtra("kcid", data2.get(position).kcid);
                startActivity(intent);
            }
        });
    }

    /**
     * Same flow as GetData1, but it calls GetKeChengList with kctype "1". GetData3 and GetData4
     * call the same endpoint with kctype "2" and "3".
     */
    private List<FragmentAViewModel2.FragmentAView2> GetData2(int page, int set)//在线课程
    {
        try
        {
            OkHttpClientManager.Param[] params ={
                    new OkHttpClientManager.Param("kctype", "1"),
                    new OkHttpClientManager.Param("kctypeshow", "0"),
                    new OkHttpClientManager.Param("professionid", "0"),
                    new OkHttpClientManager.Param("title", ""),
                    new OkHttpClientManager.Param("pagesize", "10"),
                    new OkHttpClientManager.Param("page", page + "")
            };
            OkHttpClientManager.postAsyn("http://study.example/mapi/StudyApi.asmx/GetKeChengList", params,new OkHttpClientManager.ResultCallback<String>()
            {
                @Override
                public void onError(Request request, Exception e)
                {
                    mPullToRefreshView2.onHeaderRefreshComplete();
                    mPullToRefreshView2.onFooterRefreshComplete();
                    firstClick2 = false;
                    progressBar2.setVisibility(View.GONE);
                    if (set == 2 && page2 == page)
                    {
                        page2 -= 1;
                    }
                    // Unlike the first list, a failed first load here shows only the retry overlay
                    // and no network dialog.
                    if (set == 2 || set == 3)

                    {
                        PUB.SetNetDialogshow(getActivity());
                    }
                    if (set == 1)
                    {
                        rlNoNetwork2.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onResponse(String response)
                {
                	String s= Xml2String.Do(response);
                    log.e("response>>>"+s);
                    firstClick2 = false;
                    progressBar2.setVisibility(View.GONE);
                    try
                    {
                        Gson gson = new Gson();
                        FragmentAViewModel2 fcm = gson.fromJson(s, FragmentAViewModel2.class);

                        if (fcm.message.equals("1"))
                        {

                            rlNoNetwork2.setVisibility(View.GONE);
                            try
                            {
                                if (fcm.getData() != null)
                                {
                                    if (set == 3)
                                    {
                                        data2.clear();
                                    }
                                    int size = data2.size();
                                    data2.addAll(fcm.getData());
                                    fragment_a_view2_adapter.notifyDataSetChanged();
                                    if (size > 0)
                                    {
                                        mListView2.setSelection(size);
                                    }
                                }
                            }
                            catch (Exception ex)
                            {
                                // Here a row-copy error is logged for any page, not only for pages
                                // above 1.
                                PUB.wlog.e("Error:" + ex);
                            }
                        }

                        if (fcm.message.equals("0"))
                        {
                            if (set == 2)
                            {
                                if (page2 == page)
                                {
                                    page2 -= 1;
                                }
                                ToastUtil.show(getActivity(), "暂无更多在线课程啦\n(●-●)");
                            }
                            if (set == 1)
                            {
                                rlNoNetwork2.setVisibility(View.VISIBLE);
                                tvTip2.setText("亲，暂时没有在线课程哦\n(●-●)");
                            }
                            if (set == 3)
                            {
                                rlNoNetwork2.setVisibility(View.VISIBLE);
                                tvTip2.setText("亲，暂时没有在线课程哦\n(●-●)");
                                data2.clear();
                            }
                            fragment_a_view2_adapter.notifyDataSetChanged();
                        }
                    }
                    catch (Exception e)
                    {
                        log.e(e);
                    }
                    mPullToRefreshView2.onHeaderRefreshComplete();
                    mPullToRefreshView2.onFooterRefreshComplete();
                }
            });
        }
        catch (Exception e)
        {

        }
        return data2;
    }

    private void InitData3()//精品案例
    {
        set = 1;
        data3 = GetData3(page3, set);
        mListView3 = (ListView) view3.findViewById(R.id.mListView3);
        fragment_a_view3_adapter = new Fragment_A_View3_Adapter(getActivity(), data3);
        mListView3.setAdapter(fragment_a_view3_adapter);
        mListView3.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Opens the same detail screen as the course list, but with "t" set to "2".
                Intent intent = new Intent(getActivity(), LearnDetailActivity.class);
                intent.putExtra("t", "2");
                intent.putExtra("kcid", data3.get(position).kcid);
                startActivity(intent);
            }
        });
    }

    /**
     * Same flow as GetData2 with kctype "2". Its results fill data3 and its adapter.
     */
    private List<FragmentAViewModel3.FragmentAView3> GetData3(int page, int set)//精品案例
    {
        try
        {
            OkHttpClientManager.Param[] params ={
                    new OkHttpClientManager.Param("kctype", "2"),
                    new OkHttpClientManager.Param("kctypeshow", "0"),
                    new OkHttpClientManager.Param("professionid", "0"),
                    new OkHttpClientManager.Param("title", ""),
                    new OkHttpClientManager.Param("pagesize", "10"),
                    new OkHttpClientManager.Param("page", page + "")
            };
            OkHttpClientManager.postAsyn("http://study.example/mapi/StudyApi.asmx/GetKeChengList", params,new OkHttpClientManager.ResultCallback<String>()
            {
                @Override
                public void onError(Request request, Exception e)
                {
                    mPullToRefreshView3.onHeaderRefreshComplete();
                    mPullToRefreshView3.onFooterRefreshComplete();
                    firstClick3 = false;
                    progressBar3.setVisibility(View.GONE);
                    if (set == 2 && page3 == page)
                    {
                        page3 -= 1;
                    }
                    // For this list the network dialog appears only when a load-more fails. A
                    // failed refresh just stops the spinner and keeps the current rows.
                    if (set == 2)
                    {
                        PUB.SetNetDialogshow(getActivity());
                    }
                    if (set == 1)
                    {
                        rlNoNetwork3.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onResponse(String response)
                {
                	String s= Xml2String.Do(response);
                	log.e("response:"+s);
                    firstClick3 = false;
                    progressBar3.setVisibility(View.GONE);
                    try
                    {
                    Gson gson = new Gson();
                    FragmentAViewModel3 fcm = gson.fromJson(s, FragmentAViewModel3.class);

                    if (fcm.message.equals("1"))
                    {
                        rlNoNetwork3.setVisibility(View.GONE);
                        try
                        {
                            if (fcm.getData() != null)
                            {
                                if (set == 3)
                                {
                                    data3.clear();
                                }
                                int size = data3.size();
                                data3.addAll(fcm.getData());
                                fragment_a_view3_adapter.notifyDataSetChanged();
                                if (size > 0)
                                {
                                    mListView3.setSelection(size);
                                }
                            }
                        }
                        catch (Exception ex)
                        {
                            PUB.wlog.e("Error:" + ex);
                        }
                    }

                    if (fcm.message.equals("0"))
                    {
                        if (set == 2)
                        {
                            if (page3 == page)
                            {
                                page3 -= 1;
                            }
                            ToastUtil.show(getActivity(), "暂无更多精品案例啦\n(●-●)");
                        }
                        if (set == 1)
                        {
                            rlNoNetwork3.setVisibility(View.VISIBLE);
                            tvTip3.setText("亲，暂时没有精品案例哦\n(●-●)");
                        }
                        if (set == 3)
                        {
                            rlNoNetwork3.setVisibility(View.VISIBLE);
                            tvTip3.setText("亲，暂时没有精品案例哦\n(●-●)");
                            data3.clear();
                        }
                        fragment_a_view3_adapter.notifyDataSetChanged();
                    }
                    }
                    catch (Exception e)
                    {
                        log.e(e);
                    }
                    mPullToRefreshView3.onHeaderRefreshComplete();
                    mPullToRefreshView3.onFooterRefreshComplete();
                }
            });
        }
        catch (Exception e)
        {

        }
        return data3;
    }


    private void InitData4()//标准规范
    {
        set = 1;
        data4 = GetData4(page4, set);
        mListView4 = (ListView) view4.findViewById(R.id.mListView4);
        // Reuses the adapter class of the third list, because data4 holds the same row type.
        fragment_a_view4_adapter = new Fragment_A_View3_Adapter(getActivity(), data4);
        mListView4.setAdapter(fragment_a_view4_adapter);
        mListView4.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Opens a separate detail screen and passes only kcid, with no "t" extra.
                Intent intent = new Intent(getActivity(), LearnDetailNormActivity.class);
                intent.putExtra("kcid", data4.get(position).kcid);
                startActivity(intent);
            }
        });
    }

    /**
     * Same flow as GetData3 with kctype "3". Its results fill data4 and its adapter.
     */
    private List<FragmentAViewModel3.FragmentAView3> GetData4(int page, int set)//标准规范
    {
        try
        {
            OkHttpClientManager.Param[] params ={
                    new OkHttpClientManager.Param("kctype", "3"),
                    new OkHttpClientManager.Param("kctypeshow", "0"),
                    new OkHttpClientManager.Param("professionid", "0"),
                    new OkHttpClientManager.Param("title", ""),
                    new OkHttpClientManager.Param("pagesize", "10"),
                    new OkHttpClientManager.Param("page", page + "")
            };
            OkHttpClientManager.postAsyn("http://study.example/mapi/StudyApi.asmx/GetKeChengList", params,new OkHttpClientManager.ResultCallback<String>()
            {
                @Override
                public void onError(Request request, Exception e)
                {
                    mPullToRefreshView4.onHeaderRefreshComplete();
                    mPullToRefreshView4.onFooterRefreshComplete();
                    firstClick4 = false;
                    progressBar4.setVisibility(View.GONE);
                    if (set == 2 && page4 == page)
                    {
                        page4 -= 1;
                    }
                    // As on the third list, only a failed load-more shows the network dialog here.
                    if (set == 2)
                    {
                        PUB.SetNetDialogshow(getActivity());
                    }
                    if (set == 1)
                    {
                        rlNoNetwork4.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onResponse(String response)
                {
                	String s= Xml2String.Do(response);
                	log.e("response:"+s);
                    firstClick4 = false;
                    progressBar4.setVisibility(View.GONE);
                    try
                    {
                    Gson gson = new Gson();
                    FragmentAViewModel3 fcm = gson.fromJson(s, FragmentAViewModel3.class);

                    if (fcm.message.equals("1"))
                    {
                        rlNoNetwork4.setVisibility(View.GONE);
                        try
                        {
                            if (fcm.getData() != null)
                            {
                                if (set == 3)
                                {
                                    data4.clear();
                                }
                                int size = data4.size();
                                data4.addAll(fcm.getData());
                                fragment_a_view4_adapter.notifyDataSetChanged();
                                if (size > 0)
                                {
                                    mListView4.setSelection(size);
                                }
                            }
                        }
                        catch (Exception ex)
                        {
                            PUB.wlog.e("Error:" + ex);
                        }
                    }

                    if (fcm.message.equals("0"))
                    {
                        if (set == 2)
                        {
                            if (page4 == page)
                            {
                                page4 -= 1;
                            }
                            ToastUtil.show(getActivity(), "暂无更多标准规范啦 \n(●-●)");
                        }
                        if (set == 1)
                        {
                            rlNoNetwork4.setVisibility(View.VISIBLE);
                            tvTip4.setText("亲，暂时没有标准规范哦\n(●-●)");
                        }
						if (set == 3) {
							rlNoNetwork4.setVisibility(View.VISIBLE);
							tvTip4.setText("亲，暂时没有标准规范哦\n(●-●)");
							data4.clear();
						}
						fragment_a_view4_adapter.notifyDataSetChanged();
					}
                    }
                    catch (Exception e)
                    {
                        log.e(e);
                    }
                	mPullToRefreshView4.onHeaderRefreshComplete();
                	mPullToRefreshView4.onFooterRefreshComplete();
                }
            });
        }
        catch (Exception e)
        {

        }
        return data4;
    }

    /**
     * 头标点击监听
     */
    private class ViewOnClickListener implements View.OnClickListener
    {
        /**
         * Page index to select, fixed when the listener is created.
         */
        private int index = 0;

        public ViewOnClickListener(int tabIndex)
        {
            index = tabIndex;
        }

        @Override
        public void onClick(View v)
        {
            // Selecting the page triggers onPageSelected, which moves the cursor and recolours the
            // labels. A tap and a swipe therefore lead to the same visual update.
            view_pager.setCurrentItem(index);
        }
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener
    {
        @Override
        public void onPageScrollStateChanged(int state)
        {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        {

        }

        @Override
        public void onPageSelected(int position)
        {
            // Moves the cursor from the old tab's x offset to the new one. screenW / 4 uses
            // integer division before the multiply. For example, with screenW 1080 each step is
            // 270, so going from page 0 to page 2 animates x from 0 to 540.
            Animation animation = new TranslateAnimation(screenW / 4 * currIndex, screenW / 4 * position, 0, 0);
            // The index is updated only after the animation is built, because its start offset
            // must use the previous page.
            currIndex = position;
            // Keeps the cursor at the end position after the animation finishes. Otherwise it
            // would jump back to its laid-out position under the first tab.
            animation.setFillAfter(true);
            animation.setDuration(300);
            Cursor.startAnimation(animation);

            // Exactly one label turns red, the one at the selected position, and the other three
            // become dark.
            int red = getResources().getColor(R.color.red);
            int dark = getResources().getColor(R.color.dark);
            switch (position)
            {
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
                default:
                    break;
            }
        }
    }

    /**
     * Pages through a fixed list of already-inflated views, using each view itself as the page
     * key.
     */
    public class FragViewAdapter extends PagerAdapter
    {
        private List<View> mListViews;

        public FragViewAdapter(ArrayList<View> mListViews)
        {
            this.mListViews = mListViews;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            // Only detaches the view from the pager. It stays in mListViews, so the same instance
            // is added back the next time the page is created.
            container.removeView(mListViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            // Inserts the page view at child index 0 of the container. The position argument
            // selects which view to add, not where it goes among the children.
            container.addView(mListViews.get(position), 0);
            // Returns the view itself as the page key, which is what isViewFromObject compares
            // against.
            return mListViews.get(position);
        }

        @Override
        public int getCount()
        {
            return mListViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object)
        {
            // Uses reference identity, which works because instantiateItem returns the same view
            // it added.
            return view == object;
        }
    }
}
