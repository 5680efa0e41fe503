/*
 * Shows the signed-in user's challenge records on two swipeable pages. Each page holds a
 * pull-to-refresh list, and both lists come from the same list endpoint, with statusid 1 on the
 * first page and statusid 2 on the second. onCreate sets up the header and the tab cursor, then
 * builds the pager and starts the first load of both lists. GetData1 and GetData2 post
 * asynchronously. Their callbacks append to or clear the very list the adapter already holds, then
 * notify the adapter. The shared fields page1, page2 and set track the paging of each list and the
 * kind of load: 1 for the first load, 2 for load more, 3 for refresh.
 */
package com.quavifen.huaxin.fragmente;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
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
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavifen.huaxin.MainActivity;
import com.quavifen.huaxin.R;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import dykj.adapter.Fragment_c_Adapter;
import dykj.adapter.MyChechPointsAdapter2;
import dykj.data.DataManager;
import dykj.model.Fragment_c_Model;
import dykj.model.MyCheckPoints2Model;
import dykj.tool.PUB;
import dykj.tool.ToastUtil;
import dykj.tool.getStatusHeight;
import dykj.util.OkHttpClientManager;
import dykj.util.PullToRefreshView;
import dykj.util.Xml2String;
import dykj.web.WebCoreActivity;
import dykj.web.WebPlayVideoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的闯关
 */
public class MyCheckPointsActivity extends Activity {
    /**
     * The tab labels above the pager; onPageSelected colours the selected one red and the other
     * dark.
     */
    private TextView tv_a, tv_b,tv_c;

    /**
     * The two inflated page views, in pager order: index 0 lists statusid 1 records, index 1 lists
     * statusid 2 records.
     */
    private ArrayList<View> views;
    private ViewPager view_pager;
    private View view, view1,view2,view3;
    private TextView tvBack, tvTitle, tvHome;
    private RelativeLayout rlBack,rlHome;
    private ListView mListView,mListView2;
    /**
     * Each adapter is bound to data or data2. Those lists are only cleared and refilled, never
     * replaced, so the adapter's reference stays valid and notifyDataSetChanged is enough to
     * redraw.
     */
    private Fragment_c_Adapter adapter1;
    private MyChechPointsAdapter2 adapter2;
    //游标
    private TextView Cursor;
    //条目位置
    int currIndex;
    /**
     * Screen width in pixels, set in InitImageView; each tab slot, and the cursor, is half of it.
     */
    int screenW;
    private List<Fragment_c_Model.Model> data = new ArrayList<>();
    private List<MyCheckPoints2Model.MyCheckPoints2> data2 = new ArrayList<>();
    /**
     * The current page number of each list, starting at 1. A footer pull raises it before the
     * request, and it is rolled back on an error or an empty reply.
     */
    private int page1 = 1,page2 = 1;
    private String authkey, uid;
    private PullToRefreshView mPullToRefreshView1,mPullToRefreshView2;
    /**
     * Load mode of the latest request: 1 first load, 2 load more, 3 refresh. The callbacks use
     * their own final copy, not this field.
     */
    private int set;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_checkpoints);

        // Under a translucent status bar the content would start beneath it, so the header is
        // padded down by the status bar height.
        if (DataManager.version >= 19) {
            int top = getStatusHeight.Do(this);
            findViewById(R.id.header).setPadding(0, top, 0, 0);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // Credentials are read once at creation, and every request from this screen reuses them.
        authkey = MainActivity.md.authkey.toString().trim();
        uid = MainActivity.md.uid;

        // InitView must run before the pager so tv_a and tv_b exist for the page listener.
        // InitImageView must also come first, so Cursor and screenW are set before any page change
        // animates.
        InitView();
        InitImageView();
        InitViewPager();
    }

    @SuppressLint("NewApi")
    private void InitView() {
        tvHome = (TextView) findViewById(R.id.tvHome);
        tvHome.setText("说明");
        tvHome.setVisibility(View.VISIBLE);

        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText("我的闯关");

        rlBack = (RelativeLayout) findViewById(R.id.rlBack);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        
        rlHome =(RelativeLayout)findViewById(R.id.rlHome);
        rlHome.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("ShowToast")
			@Override
			public void onClick(View v) {
				String Url = "http://study.example/m/helpbody.aspx?id=7";
				Intent intent = new Intent(MyCheckPointsActivity.this,WebPlayVideoActivity.class);
				intent.putExtra("title", "闯关说明");
				intent.putExtra("url", Url);
				
				startActivity(intent);
			}
		});

        tvBack = (TextView) findViewById(R.id.tvBack);
        tvBack.setBackground(getResources().getDrawable(R.drawable.top_left_2x));
        tvBack.setVisibility(View.VISIBLE);

        tv_a = (TextView) findViewById(R.id.tv_a);
        tv_b = (TextView) findViewById(R.id.tv_b);
        
        // The indices match the pager positions, so tapping a label jumps to its page.
        tv_a.setOnClickListener(new ViewOnClickListener(0));
        tv_b.setOnClickListener(new ViewOnClickListener(1));
        
    }

    private void InitViewPager() {
        view_pager = (ViewPager) findViewById(R.id.view_pager);
        views = new ArrayList<View>();
        LayoutInflater inflater = getLayoutInflater();
        // The pages are inflated without a parent; FragViewAdapter attaches them to the pager.
        view1 = inflater.inflate(R.layout.page_my_check_points_1, null);
        view2 = inflater.inflate(R.layout.page_my_check_points_2, null);

        views.add(view1);
        views.add(view2);

        view_pager.setAdapter(new FragViewAdapter(views));
        view_pager.setCurrentItem(0);
        view_pager.setOnPageChangeListener(new MyOnPageChangeListener());

        mPullToRefreshView1 = (PullToRefreshView) view1.findViewById(R.id.mPullToRefreshView1);
        mPullToRefreshView2 = (PullToRefreshView) view2.findViewById(R.id.mPullToRefreshView2);

        // A header pull refreshes the list: page1 goes back to 1 and set becomes 3, so the
        // callback clears the list before adding page 1. When offline, the indicator is stopped
        // here, since no callback will arrive to stop it.
        mPullToRefreshView1.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {

            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                if (PUB.checkNetwork(MyCheckPointsActivity.this)) {
                    set = 3;
                    page1 = 1;
                    GetData1(page1, set);
                } else {
                    mPullToRefreshView1.onHeaderRefreshComplete();
                    PUB.SetNetDialogshow(MyCheckPointsActivity.this);
                }
            }
        });
        // A footer pull loads the next page. For example, page1 goes from 2 to 3; if the server
        // answers message "0", the callback decrements it back to 2, and the next pull asks for
        // page 3 again.
        mPullToRefreshView1.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {

            @Override
            public void onFooterRefresh(PullToRefreshView view) {

                if (PUB.checkNetwork(MyCheckPointsActivity.this)) {
                    page1 = page1 + 1;
                    set = 2;
                    GetData1(page1, set);
                } else {
                    mPullToRefreshView1.onFooterRefreshComplete();
                    PUB.SetNetDialogshow(MyCheckPointsActivity.this);
                }
            }
        });

        // Same refresh flow as the first page, but on page2 and data2.
        mPullToRefreshView2.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {

            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                if (PUB.checkNetwork(MyCheckPointsActivity.this)) {
                    set = 3;
                    page2 = 1;
                    GetData2(page2, set);
                } else {
                    mPullToRefreshView2.onHeaderRefreshComplete();
                    PUB.SetNetDialogshow(MyCheckPointsActivity.this);
                }
            }
        });
        mPullToRefreshView2.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {

            @Override
            public void onFooterRefresh(PullToRefreshView view) {

                if (PUB.checkNetwork(MyCheckPointsActivity.this)) {
                    page2 = page2 + 1;
                    set = 2;
                    GetData2(page2, set);
                } else {
                    mPullToRefreshView2.onFooterRefreshComplete();
                    PUB.SetNetDialogshow(MyCheckPointsActivity.this);
                }
            }
        });

        InitData1();
        InitData2();
    }

    private void InitData1() {
        mListView = (ListView) view1.findViewById(R.id.mListView);
        set = 1;
        // GetData1 returns data at once, before any reply arrives. The adapter is therefore built
        // around the same, still empty, list, which the callback fills later.
        data = GetData1(1,set);
        adapter1 = new Fragment_c_Adapter(MyCheckPointsActivity.this, data);
        mListView.setAdapter(adapter1);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The detail URL is built from the tapped record's cgid and the user's uid and
                // authkey. position indexes data, which is the adapter's own list, so the two stay
                // aligned.
                String Url = "https://study.example/m/PassBody.aspx?d=1&id="
                        + data.get(position).cgid + "&u="
                        + MainActivity.md.uid + "&k=" + MainActivity.md.authkey;
                Intent intent = new Intent(MyCheckPointsActivity.this,WebCoreActivity.class);
                intent.putExtra("sys", "");
                intent.putExtra("screen", "");
                intent.putExtra("title", "我的闯关");
                intent.putExtra("url", Url);
                startActivity(intent);
            }
        });
    }
    private void InitData2() {
        set = 1;
        // As in InitData1, data2 is the field itself, returned empty and filled by the callback.
        data2 = GetData2(1,set);
        mListView2 = (ListView) view2.findViewById(R.id.mListView2);
        adapter2 = new MyChechPointsAdapter2(data2,MyCheckPointsActivity.this);
        mListView2.setAdapter(adapter2);
        mListView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                String Url = "https://study.example/m/PassBody.aspx?d=1&id="
                        + data2.get(position).cgid + "&u="
                        + MainActivity.md.uid + "&k=" + MainActivity.md.authkey;
                Intent intent = new Intent(MyCheckPointsActivity.this,WebCoreActivity.class);
                intent.putExtra("sys", "");
                intent.putExtra("screen", "");
                intent.putExtra("title", "我的闯关");
                intent.putExtra("url", Url);
                startActivity(intent);
            }
        });
    }

    //取第一页卡的闯关列表(statusid=1)
    private List<Fragment_c_Model.Model> GetData1(final int page , final int set) {
        try {
            String url = "https://study.example/mapi/UserApi.asmx/GetUserChuangGuanList";
            OkHttpClientManager.Param[] params =
                    {
                            new OkHttpClientManager.Param("authkey", authkey),
                            new OkHttpClientManager.Param("uid", uid),
                            new OkHttpClientManager.Param("pagesize", "10"),
                            new OkHttpClientManager.Param("statusid", "1"),
                            new OkHttpClientManager.Param("page", page + "")
                    };
            OkHttpClientManager.postAsyn(url, params, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    // The page number is rolled back only when no newer load has moved page1 since
                    // this request. For example, a failed request for page 3 with page1 still 3
                    // sets page1 to 2.
                    if (set == 2 && page1 == page)
                        page1 = page - 1;
                    mPullToRefreshView1.onHeaderRefreshComplete();
                    mPullToRefreshView1.onFooterRefreshComplete();
                    PUB.SetNetDialogshow(MyCheckPointsActivity.this);
                }

                @Override
                public void onResponse(String response) {
                    try {
                        // The reply is unwrapped into a JSON string by Xml2String and then mapped
                        // onto Fragment_c_Model by Gson.
                        String str = Xml2String.Do(response);
                        PUB.wlog.e("response:" + str);
                        Gson gson = new Gson();
                        Fragment_c_Model fcm = gson.fromJson(str, Fragment_c_Model.class);
                        // Message "1" with data appends the records. For a refresh the old ones
                        // are dropped first, so page 1 replaces the list.
                        if (fcm.message.equals("1") && fcm.getData() != null) {
                            if (set == 3)
                                data.clear();
                            data.addAll(fcm.getData());
                            adapter1.notifyDataSetChanged();
                        }
                        // Message "0" means no records. For load more, the page counter is stepped
                        // back, so the same page can be asked for again.
                        if (fcm.message.equals("0")) {
                            if (set == 2) {
                                ToastUtil.show(MyCheckPointsActivity.this, "暂无更多记录啦\n(●-●)");
                                page1--;
                            }

                            // On the first load the server's own messagestr is shown instead of
                            // the fixed no-more text.
                            if (set == 1)
                                ToastUtil.show(MyCheckPointsActivity.this, fcm.messagestr);
                            if (set == 3)
                                data.clear();
                            adapter1.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        PUB.wlog.e("Error:" + e);
                    }
                    mPullToRefreshView1.onHeaderRefreshComplete();
                    mPullToRefreshView1.onFooterRefreshComplete();
                }
            });
        } catch (Exception e) {

        }
        // The list returned here is the field itself, not a copy of the reply.
        return this.data;
    }

    //取第二页卡的闯关列表(statusid=2)
    private List<MyCheckPoints2Model.MyCheckPoints2> GetData2(final int page, final int set) {
        try {
            String url = "https://study.example/mapi/UserApi.asmx/GetUserChuangGuanList";
            OkHttpClientManager.Param[] params =
                    {
                            new OkHttpClientManager.Param("authkey", authkey),
                            new OkHttpClientManager.Param("uid", uid),
                            new OkHttpClientManager.Param("pagesize", "10"),
                            new OkHttpClientManager.Param("statusid", "2"),
                            new OkHttpClientManager.Param("page", page + "")
                    };
            OkHttpClientManager.postAsyn(url, params, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    // Same rollback rule as GetData1, applied to page2.
                    if (set == 2 && page2 == page)
                        page2 = page - 1;
                    mPullToRefreshView2.onHeaderRefreshComplete();
                    mPullToRefreshView2.onFooterRefreshComplete();
                    // Unlike GetData1, a failed first load (set 1) shows no network dialog here;
                    // only refresh and load more do.
                    if (set != 1)
                        PUB.SetNetDialogshow(MyCheckPointsActivity.this);
                }

                @Override
                public void onResponse(String response) {
                    try {
                        String str = Xml2String.Do(response);
                        PUB.wlog.e("response:" + str);
                        Gson gson = new Gson();
                        MyCheckPoints2Model fcm = gson.fromJson(str, MyCheckPoints2Model.class);
                        // Same handling as the first page, using getData2 and data2. Here message
                        // "0" shows no text for a first load.
                        if (fcm.message.equals("1") && fcm.getData2() != null) {
                            if (set == 3)
                                data2.clear();
                            data2.addAll(fcm.getData2());
                            adapter2.notifyDataSetChanged();
                        }
                        if (fcm.message.equals("0")) {
                            if (set == 2) {
                                ToastUtil.show(MyCheckPointsActivity.this, "暂无更多记录啦\n(●-●)");
                                page2--;
                            }
                            if (set == 3)
                                data2.clear();
                            adapter2.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        PUB.wlog.e("response:" + e.toString());
                    }
                    mPullToRefreshView2.onHeaderRefreshComplete();
                    mPullToRefreshView2.onFooterRefreshComplete();
                }
            });
        } catch (Exception e) {

        }
        return this.data2;
    }

    //头标点击监听
    private class ViewOnClickListener implements View.OnClickListener {
        /**
         * The pager position to jump to, fixed when the listener is created.
         */
        private int index = 0;

        public ViewOnClickListener(int position) {
            index = position;
        }

        public void onClick(View v) {
            view_pager.setCurrentItem(index);

        }
    }

    //ViewPager适配器
    public class FragViewAdapter extends PagerAdapter {
        private List<View> mListViews;

        public FragViewAdapter(ArrayList<View> mListViews) {
            this.mListViews = mListViews;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view. The view stays in mListViews, so instantiateItem can attach
            // the same instance again with its list state intact.
            container.removeView(mListViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page view itself is returned as the key object, which is why isViewFromObject
            // can just compare identity.
            container.addView(mListViews.get(position), 0);
            return mListViews.get(position);
        }

        @Override
        public int getCount() {
            return mListViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    //页卡状态改变
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {

        }
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
        @Override
        public void onPageSelected(int position) {
            // The cursor slides from the old tab slot to the new one. currIndex is read before it
            // is updated. For example, with screenW 1080, moving from page 0 to page 1 animates x
            // from 0 to 540.
            Animation animation = new TranslateAnimation(screenW / 2 * currIndex, screenW / 2 * position, 0, 0);
            currIndex = position;
            // A TranslateAnimation moves only the drawing, not the layout, so fillAfter keeps the
            // cursor shown at the new slot.
            animation.setFillAfter(true);
            animation.setDuration(300);
            Cursor.startAnimation(animation);

            int red = getResources().getColor(R.color.red);
            int dark = getResources().getColor(R.color.dark);

            // Only positions 0 and 1 exist, matching the two views added in InitViewPager.
            switch (position) {
                case 0:
                    tv_a.setTextColor(red);
                    tv_b.setTextColor(dark);
                    break;
                case 1:
                    tv_a.setTextColor(dark);
                    tv_b.setTextColor(red);
                    break;
                default:
                    break;
            }
        }
    }

    //游标设置
    private void InitImageView() {
        // The cursor is made half the screen width, one slot per tab. For example, 1080 pixels
        // gives a width of 540, the same step onPageSelected uses.
        Cursor = (TextView) findViewById(R.id.Cursor);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenW = dm.widthPixels;
        ViewGroup.LayoutParams lp;
        lp = Cursor.getLayoutParams();
        lp.width = screenW / 2;
        Cursor.setLayoutParams(lp);

    }

}
