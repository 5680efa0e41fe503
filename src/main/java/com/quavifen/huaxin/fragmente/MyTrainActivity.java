/*
 * Shows the user's training list in two swipeable pages. Each page is a pull-to-refresh list with
 * its own data list, page counter and adapter. onCreate sets up the header, then the tab labels,
 * the sliding cursor and the pager. Building the pager binds both lists and starts the first load
 * of each. Every load goes through InitData, which posts an asynchronous request for a page of ten
 * and, in its callback, appends to, replaces or leaves the matching list according to a mode code:
 * 1 for the first load, 2 for the next page, 3 for a refresh from page one.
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
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavifen.huaxin.MainActivity;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragmentb.TrainDetailActivity;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import dykj.adapter.MyTrainView1Adapter;
import dykj.adapter.MyTrainView2Adapter;
import dykj.data.DataManager;
import dykj.model.MyTrainViewModel;
import dykj.tool.MyLogger;
import dykj.tool.PUB;
import dykj.tool.ToastUtil;
import dykj.tool.getStatusHeight;
import dykj.util.OkHttpClientManager;
import dykj.util.PullToRefreshView;
import dykj.util.Xml2String;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的培训
 */
public class MyTrainActivity extends Activity {

    private static final MyLogger log = MyLogger.tlog();
    private ViewPager view_pager;
    private ArrayList<View> views;
    private View view1, view2, view3;

    private MyTrainView1Adapter adapter1;
    private MyTrainView2Adapter adapter2;
    /**
     * data1 and data2 are handed to the adapters by reference, so InitData changes these same
     * lists in place rather than replacing them; assigning new lists would leave the adapters
     * showing the old ones.
     */
    private List<MyTrainViewModel.MyTrainView> data1 = new ArrayList<MyTrainViewModel.MyTrainView>();
    private List<MyTrainViewModel.MyTrainView> data2 = new ArrayList<MyTrainViewModel.MyTrainView>();
    private PullToRefreshView mPullToRefreshView1;
    private PullToRefreshView mPullToRefreshView2;
    /**
     * Last page requested for each list. InitData overwrites it with the page it is asked for, and
     * a footer pull increments it first. A failed or empty next-page load steps it back, so the
     * next try asks for the same page again.
     */
    private int page1 = 1;
    private int page2 = 1;
    private TextView tv_a, tv_b, tv_c, Cursor;
    private RelativeLayout rlBack, rlHome;
    private TextView tvBack, tvTitle, tvHome;
    /**
     * screenW is the display width in pixels, used to size and slide the cursor; currIndex is the
     * page the cursor currently sits under, starting at 0.
     */
    int screenW, currIndex;
    /**
     * Mode code of the latest request: 1 initial load, 2 next page, 3 refresh. InitData takes it
     * as a final parameter, so each callback sees the mode its own request was made with even if
     * this field changes meanwhile.
     */
    private int set;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_train);
        // On API 19 and above the status bar is made translucent, so the header is padded by the
        // status bar height to keep its content below the bar.
        if (DataManager.version >= 19) {
            int sH = getStatusHeight.Do(this);
            findViewById(R.id.header).setPadding(0, sH, 0, 0);
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText("我的培训");

        rlBack = (RelativeLayout) findViewById(R.id.rlBack);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvBack = (TextView) findViewById(R.id.tvBack);
        tvBack.setBackground(getResources().getDrawable(R.drawable.top_left_2x));
        tvBack.setVisibility(View.VISIBLE);

        // InitView and InitImageView run before InitViewPager, so tv_a, tv_b, Cursor and screenW
        // are set before the page-change listener can use them.
        InitView();
        InitImageView();
        InitViewPager();

    }

    private void InitView() {
        tv_a = (TextView) findViewById(R.id.tv_a);
        tv_b = (TextView) findViewById(R.id.tv_b);
        // Tapping a tab label moves the pager to its page; the page-change listener then slides
        // the cursor and recolours the labels.
        tv_a.setOnClickListener(new ViewOnClickListener(0));
        tv_b.setOnClickListener(new ViewOnClickListener(1));

        // Only the home button is hidden here; the local variable leaves the tvHome field unset.
        TextView tvHome = (TextView) findViewById(R.id.tvHome);
        tvHome.setVisibility(View.GONE);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen reloads only the first list, from page 1 in refresh mode, so
        // data1 is cleared and replaced while the second list keeps its rows.
        InitData(1, 1, "1", 3);
    }

    private void InitViewPager() {
        view_pager = (ViewPager) findViewById(R.id.view_pager);
        views = new ArrayList<View>();

        LayoutInflater inflater = this.getLayoutInflater();
        // Both page layouts are inflated with no parent; FragViewAdapter attaches and detaches
        // them as the pager needs.
        view1 = inflater.inflate(R.layout.page_view_my_train1, null);
        view2 = inflater.inflate(R.layout.page_view_my_train2, null);


        views.add(view1);
        views.add(view2);

        view_pager.setAdapter(new FragViewAdapter(views));
        view_pager.setCurrentItem(0);
        view_pager.setOnPageChangeListener(new MyOnPageChangeListener());


        // The refresh views live inside the inflated pages, so they are looked up through view1
        // and view2 rather than through the activity.
        mPullToRefreshView1 = (PullToRefreshView) view1.findViewById(R.id.mPullToRefreshView1);
        mPullToRefreshView2 = (PullToRefreshView) view2.findViewById(R.id.mPullToRefreshView2);


        mPullToRefreshView1.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                // Header pull reloads page 1 in mode 3. Without a network the spinner is closed at
                // once, because no request is sent, and the network dialog is shown.
                if (PUB.checkNetwork(MyTrainActivity.this)) {
                    set = 3;
                    InitData(1, 1, "1", set);
                } else {
                    mPullToRefreshView1.onHeaderRefreshComplete();
                    PUB.SetNetDialogshow(MyTrainActivity.this);
                }
            }
        });
        mPullToRefreshView1.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                if (PUB.checkNetwork(MyTrainActivity.this)) {
                    // Footer pull advances page1 before requesting, for example from 2 to 3; if
                    // that load fails or comes back empty, the callback steps it back to 2.
                    page1++;
                    set = 2;
                    InitData(1, page1, "1", set);
                } else {
                    mPullToRefreshView1.onFooterRefreshComplete();
                    PUB.SetNetDialogshow(MyTrainActivity.this);
                }

            }
        });
        // Same handlers for the second list, with statusid "2" and page2.
        mPullToRefreshView2.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                if (PUB.checkNetwork(MyTrainActivity.this)) {
                    set = 3;
                    InitData(2, 1, "2", set);
                } else {
                    mPullToRefreshView2.onHeaderRefreshComplete();
                    PUB.SetNetDialogshow(MyTrainActivity.this);
                }
            }
        });
        mPullToRefreshView2.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                if (PUB.checkNetwork(MyTrainActivity.this)) {
                    page2++;
                    set = 2;
                    InitData(2, page2, "2", set);
                } else {
                    mPullToRefreshView2.onFooterRefreshComplete();
                    PUB.SetNetDialogshow(MyTrainActivity.this);
                }
            }
        });

        InitView1();
        InitView2();
    }

    private void InitView1() {
        set = 1;
        InitData(1, page1, "1", set);
        ListView mListView1 = (ListView) view1.findViewById(R.id.mListView1);
        adapter1 = new MyTrainView1Adapter(this);
        // The adapter is given data1 itself, which InitData later fills in place, so
        // notifyDataSetChanged is enough to show new rows.
        adapter1.setData(data1);
        mListView1.setAdapter(adapter1);
        adapter1.notifyDataSetChanged();

        mListView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opening a row passes its pcid along with T and statusid "1", the same status
                // this list was loaded with.
                Intent intent = new Intent(MyTrainActivity.this, TrainDetailActivity.class);
                intent.putExtra("T", "1");
                intent.putExtra("statusid", "1");
                intent.putExtra("pcid", data1.get(position).pcid);
                startActivity(intent);
            }
        });
    }

    private void InitView2() {
        set = 1;
        InitData(2, page2, "2", set);
        ListView mListView2 = (ListView) view2.findViewById(R.id.mListView2);
        adapter2 = new MyTrainView2Adapter(this);
        adapter2.setData(data2);
        mListView2.setAdapter(adapter2);
        adapter2.notifyDataSetChanged();

        mListView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows of the second list open the same detail screen with statusid "2".
                Intent intent = new Intent(MyTrainActivity.this, TrainDetailActivity.class);
                intent.putExtra("T", "1");
                intent.putExtra("statusid", "2");
                intent.putExtra("pcid", data2.get(position).pcid);
                startActivity(intent);
            }
        });
    }

    /**
     * type picks the list (1 or 2), page the page to fetch, statusid the status filter sent to the
     * server and set the mode code. Storing page here keeps the counter in step when a refresh
     * resets it to 1.
     */
    private void InitData(final int type, int page, String statusid, final int set) {
        if (type == 1) {
            page1 = page;
        }
        if (type == 2) {
            page2 = page;
        }

        try {
            String authkey = MainActivity.md.authkey;
            String uid = MainActivity.md.uid;

            String pagesize = "10";

            String url = "https://study.example/mapi/UserApi.asmx/GetUserPeiXunList";
            // Credentials are read from MainActivity.md when the request is built; pages hold ten
            // rows each.
            OkHttpClientManager.Param[] params = {
                    new OkHttpClientManager.Param("authkey", authkey)
                    , new OkHttpClientManager.Param("uid", uid)
                    , new OkHttpClientManager.Param("statusid", statusid)
                    , new OkHttpClientManager.Param("page", page + "")
                    , new OkHttpClientManager.Param("pagesize", pagesize)};
            OkHttpClientManager.postAsyn(url, params, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    // On failure both spinners of the list are stopped, and a next-page attempt
                    // undoes its increment (page1 goes from 3 back to 2, for example). The network
                    // dialog is shown for list 1 in every mode, but for list 2 only outside the
                    // initial load, so a failed startup load of the second page shows nothing.
                    if (type == 1) {
                        mPullToRefreshView1.onHeaderRefreshComplete();
                        mPullToRefreshView1.onFooterRefreshComplete();
                        if (set == 2) {
                            page1--;
                        }
                        PUB.SetNetDialogshow(MyTrainActivity.this);
                    }
                    if (type == 2) {
                        mPullToRefreshView2.onHeaderRefreshComplete();
                        mPullToRefreshView2.onFooterRefreshComplete();
                        if (set == 2) {
                            page2--;
                        }
                        if (set != 1) {
                            PUB.SetNetDialogshow(MyTrainActivity.this);
                        }
                    }
                }

                @Override
                public void onResponse(String res) {
                    try {
                        // The response body is unwrapped by Xml2String and then read as JSON into
                        // MyTrainViewModel.
                        final String s = Xml2String.Do(res);
                        log.d("res:" + s);
                        Gson gson = new Gson();
                        MyTrainViewModel sm;
                        sm = gson.fromJson(s, MyTrainViewModel.class);
                        // With message "1" and rows present, a refresh clears the list first so
                        // only page 1 remains. Initial and next-page loads append: 10 rows
                        // followed by a second page of 10 gives 20.
                        if (sm.message.equals("1") && sm.getData() != null) {
                            if (type == 1) {
                                if (set == 3) {
                                    data1.clear();
                                }
                                data1.addAll(sm.getData());
                                adapter1.notifyDataSetChanged();
                            }
                            if (type == 2) {
                                if (set == 3) {
                                    data2.clear();
                                }
                                data2.addAll(sm.getData());
                                adapter2.notifyDataSetChanged();
                            }

                        }
                        // Message "0" means no rows. A next-page load shows the no-more toast and
                        // steps its counter back. An initial load of list 1 shows the server's
                        // messagestr. A refresh empties the list.
                        if (sm.message.equals("0")) {
                            if (set == 2) {
                                ToastUtil.show(MyTrainActivity.this, "暂无更多记录啦\n(●-●)");
                                if (type == 1) page1--; else page2--;
                            }
                            if (set == 1 && type == 1) {
                                ToastUtil.show(MyTrainActivity.this, sm.messagestr);
                            }
                            if (type == 1) {
                                if (set == 3) {
                                    data1.clear();
                                }
                                adapter1.notifyDataSetChanged();
                            }
                            if (type == 2) {
                                if (set == 3) {
                                    data2.clear();
                                }
                                adapter2.notifyDataSetChanged();
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while unwrapping, parsing or applying the response,
                        // including a null message, ends here with a generic toast.
                        log.d("parse error:" + e);
                        ToastUtil.show(MyTrainActivity.this, "亲,抱歉!未加载到数据!");
                    }
                    // The spinners are closed after success, after an empty result and after a
                    // parse failure alike; both header and footer are closed, whichever one
                    // started the load.
                    if (type == 1) {
                        mPullToRefreshView1.onHeaderRefreshComplete();
                        mPullToRefreshView1.onFooterRefreshComplete();
                    }
                    if (type == 2) {
                        mPullToRefreshView2.onHeaderRefreshComplete();
                        mPullToRefreshView2.onFooterRefreshComplete();
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    private void InitImageView() {
        Cursor = (TextView) findViewById(R.id.Cursor);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenW = dm.widthPixels;
        android.view.ViewGroup.LayoutParams lp = Cursor.getLayoutParams();
        // The cursor spans half the screen because there are two tabs; on a 1080 px wide display
        // it is 540 px.
        lp.width = screenW / 2;
        Cursor.setLayoutParams(lp);
    }

    /**
     * Pager adapter over a fixed list of already inflated views. Each view is also the key object
     * returned by instantiateItem, which is why isViewFromObject compares by identity.
     */
    public class FragViewAdapter extends PagerAdapter {

        private List<View> mListViews;

        public FragViewAdapter(ArrayList<View> mListViews) {
            this.mListViews = mListViews;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)   //销毁Item
        {
            // Removes the same view that instantiateItem added, so it can be added again when the
            // page comes back.
            container.removeView(mListViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mListViews.get(position));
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

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            // Slides the cursor from the old tab's offset to the new one, each offset being
            // screenW / 2 times the index. With screenW 1080, going from page 0 to page 1 moves it
            // from 0 to 540 px. currIndex is updated only after the animation is built, so the
            // start point uses the previous page.
            Animation animation = new TranslateAnimation(screenW / 2 * currIndex, screenW / 2 * arg0, 0, 0);//平移动画
            currIndex = arg0;
            animation.setFillAfter(true);//动画终止时停留在最后一帧
            animation.setDuration(300);//动画持续时间0.3秒
            Cursor.startAnimation(animation);//执行动画
            int red = getResources().getColor(R.color.red);
            int dark = getResources().getColor(R.color.dark);
            // The selected tab label turns red and the other dark; any index other than 0 or 1
            // leaves the colours unchanged.
            switch (arg0) {
                case 0:
                    tv_a.setTextColor(red);
                    tv_b.setTextColor(dark);
                    break;
                case 1:
                    tv_a.setTextColor(dark);
                    tv_b.setTextColor(red);
                    break;
            }
        }
    }

    /**
     * Click handler bound to one fixed page index, used by the tab labels.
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


}
