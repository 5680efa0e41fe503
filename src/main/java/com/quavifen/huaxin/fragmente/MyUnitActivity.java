/*
 * Shows the user's credit totals and a paged list of credit records that can be pulled to refresh
 * or to load more. InitView binds the adapter to the shared data list and starts the first load.
 * Header and footer pulls call InitData again with pageNum and a mode code: 1 first load, 2 next
 * page, 3 refresh. InitData posts an asynchronous request for ten rows, and its callback fills the
 * three totals, updates the list in place and closes the refresh spinners.
 */
package com.quavifen.huaxin.fragmente;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavifen.huaxin.MainActivity;
import com.quavifen.huaxin.R;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import dykj.adapter.MyUnitAdapter;
import dykj.data.DataManager;
import dykj.model.MyUnitModel;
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
 * 我的学分
 */
public class MyUnitActivity extends Activity {
    private ListView mListView;
    private TextView tvNumber1,tvNumber2,tvNumber3;
    private MyUnitAdapter adapter;
    /**
     * The adapter holds this list itself. InitData's callback adds to it or clears it, and
     * InitData returns this same object.
     */
    private List<MyUnitModel.MyUnit> data = new ArrayList<MyUnitModel.MyUnit>();
    private PullToRefreshView mPullToRefreshView;
    /**
     * Page last requested; a failed or empty next-page load steps it back by one.
     */
    int pageNum;
    private int set;
    private RelativeLayout rlBack, rlHome;
    private TextView tvBack, tvTitle, tvHome;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_unit);
        // On API 19 and above the status bar is translucent, so the header is padded by its
        // height.
        if (DataManager.version >= 19) {
            int sH = getStatusHeight.Do(this);
            findViewById(R.id.header).setPadding(0, sH, 0, 0);
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        tvBack = (TextView) findViewById(R.id.tvBack);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvHome = (TextView) findViewById(R.id.tvHome);
        tvTitle.setText("我的学分");
        tvHome.setText("学分规则");
        tvHome.setTextSize(14);
        tvHome.setVisibility(View.VISIBLE);

        rlHome = (RelativeLayout) findViewById(R.id.rlHome);
        rlHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String Url = "http://study.example/m/helpbody.aspx?id=3";
                // The credit rules page opens in the in-app web view, with its title passed as an
                // extra.
                Intent intent = new Intent(MyUnitActivity.this, WebCoreActivity.class);
                intent.putExtra("title", "学分规则");
                intent.putExtra("url", Url);
                startActivity(intent);
            }
        });

        tvBack.setBackground(getResources().getDrawable(R.drawable.top_left_2x));
        tvBack.setVisibility(View.VISIBLE);
        rlBack = (RelativeLayout) findViewById(R.id.rlBack);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPullToRefreshView = (PullToRefreshView) findViewById(R.id.mPullToRefreshView);
        mPullToRefreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                // Header pull resets to page 1 in mode 3 so the list is replaced. Without a
                // network the spinner is closed here, since no request is sent.
                if (PUB.checkNetwork(MyUnitActivity.this)) {
                    pageNum = 1;
                    set = 3;
                    InitData(pageNum, set);
                } else {

                    mPullToRefreshView.onHeaderRefreshComplete();
                    PUB.SetNetDialogshow(MyUnitActivity.this);
                }
            }
        });
        mPullToRefreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                if (PUB.checkNetwork(MyUnitActivity.this)) {
                    // Footer pull asks for the next page in mode 2 so its rows are appended;
                    // pageNum 1 becomes 2, for example.
                    pageNum++;
                    set = 2;
                    InitData(pageNum, set);
                } else {
                    mPullToRefreshView.onFooterRefreshComplete();
                    PUB.SetNetDialogshow(MyUnitActivity.this);
                }
            }
        });
        InitView();

    }

    private void InitView() {
        tvNumber1=(TextView)findViewById(R.id.tvNumber1);
        tvNumber2=(TextView)findViewById(R.id.tvNumber2);
        tvNumber3=(TextView)findViewById(R.id.tvNumber3);
        mListView = (ListView) findViewById(R.id.mListView);
        adapter = new MyUnitAdapter(this);
        set = 1;
        // InitData returns data itself, the same list its callback fills later, so assigning it
        // back keeps the adapter and the callbacks on one list.
        data = InitData(1, set);
        adapter.setData(data);
        mListView.setAdapter(adapter);
    }

    private List<MyUnitModel.MyUnit> InitData(int page, final int set) {
        pageNum = page;
        try {
            String URL = "https://study.example/mapi/UserApi.asmx/GetUserScoreList";
            String uid = MainActivity.md.uid;
            String authkey = MainActivity.md.authkey;
            // sortid is fixed at "4", and ten rows are requested per page.
            OkHttpClientManager.Param[] param = {
                    new OkHttpClientManager.Param("uid", uid), new OkHttpClientManager.Param("authkey", authkey),
                    new OkHttpClientManager.Param("sortid", "4"),
                    new OkHttpClientManager.Param("pagesize","10"),
                    new OkHttpClientManager.Param("page", page+"")};
            OkHttpClientManager.postAsyn(URL, param, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    // A failed next-page load undoes its increment, so the same page is requested
                    // next time.
                    if (set == 2) pageNum--;
                    mPullToRefreshView.onHeaderRefreshComplete();
                    mPullToRefreshView.onFooterRefreshComplete();
                    PUB.SetNetDialogshow(MyUnitActivity.this);
                }

                @Override
                public void onResponse(String res) {
                    String s = Xml2String.Do(res);
                    PUB.wlog.d("res:"+s);
                    Gson gson = new Gson();
                    MyUnitModel u;
                    u = gson.fromJson(s, MyUnitModel.class);
                    // The totals are updated only when credits is above zero, so a zero total
                    // leaves the previous values on screen.
                    if(u.credits>0){
                        tvNumber1.setText(u.credits + "");
                        tvNumber2.setText(u.extcredits1 + "");
                        tvNumber3.setText(u.extcredits2 + "");
                    }
                    // With message "1", a refresh clears the list before appending; other modes
                    // append to the rows already shown.
                    if (u.message.equals("1")) {
                        try {
                            if (u.getData() != null) {
                                if (set == 3) {
                                    data.clear();
                                }
                                data.addAll(u.getData());
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            PUB.wlog.e("Error:" + e);
                        }
                    }
                    // With message "0", a refresh empties the list, a next-page load shows the
                    // no-more toast and steps pageNum back, and the first load shows the server's
                    // messagestr.
                    if (u.message.equals("0")) {
                        if (set == 3) {
                            data.clear();
                            adapter.notifyDataSetChanged();
                        }
                        if (set == 2) {
                            ToastUtil.show(MyUnitActivity.this, "暂无更多记录啦\n(●-●)");
                            pageNum--;
                        }
                        if (set == 1) {
                            ToastUtil.show(MyUnitActivity.this,u.messagestr);
                        }
                    }
                    // Both spinners are closed after every parsed response, whichever one started
                    // the load.
                    mPullToRefreshView.onHeaderRefreshComplete();
                    mPullToRefreshView.onFooterRefreshComplete();
                }
            });
        } catch (Exception e) {
            // If building or posting the request throws, the spinners are closed here as well.
            PUB.wlog.e("Error:" + e);
            mPullToRefreshView.onHeaderRefreshComplete();
            mPullToRefreshView.onFooterRefreshComplete();
        }

        // Returns the shared list as it stands; the rows for this request are added to it later by
        // the callback.
        return data;
    }
}
