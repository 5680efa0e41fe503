/*
 * Shows a paged news list with pull-to-refresh, and opens the tapped item's page through
 * WebCoreAction. init sets up the list and sends the first page request through CurrencyOP.
 * Swipe-to-refresh resets PageIndex to 1 and load-more increases it by one, and both are blocked
 * by mPageRequesting while a page request is in flight. initBindingView replaces the adapter data
 * when PageIndex is 1 and appends it otherwise. initLoadEnd then clears the guard, stops the
 * refresh spinner and hides the loading dialog.
 */
package com.quavifen.huaxin.fragment1.Activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.huaxin.Pub.BaseActivity;
import com.quavifen.huaxin.Pub.Dialog.PubDialogLoading;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment1.Adapter.NewsListAdapter;

import java.util.ArrayList;
import java.util.List;

import open.tbs.WebCoreAction;

import operation.CurrencyOP;
import operation.Helper.BindingViewBean;
import operation.ResultBean.GetNewsListBean;

import tool.GridSpacingItemDecoration;

public class NewsListActivity extends BaseActivity {
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.srl_main)
    SwipeRefreshLayout srlMain;
    /**
     * One-based page number of the latest request; the value 1 makes the next result replace the
     * list instead of extending it.
     */
    private int PageIndex = 1;
    private int PageSize = 10;
    private int NewsType = 0;
    private int MenuID = 1;
    /**
     * Set by the refresh and load-more listeners when they send a request, and cleared only in
     * initLoadEnd.
     */
    private boolean mPageRequesting = false;
    private PubDialogLoading mPubDialogLoading;
    private CurrencyOP mCurrencyOP;
    private NewsListAdapter mAdapter;
    /**
     * Holds the list from the most recent first-page result.
     */
    List<GetNewsListBean.DataBean> getData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void init() {
        tvTitle.setText("行业资讯");
        //设置布局管理器
        LinearLayoutManager llManager = new LinearLayoutManager(this);
        rvMain.setLayoutManager(llManager);
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(1

                , 3, false);
        rvMain.addItemDecoration(itemDecoration);
        //加载框
        mPubDialogLoading = new PubDialogLoading(this);
        mCurrencyOP = new CurrencyOP(this, this);
        mCurrencyOP.GetNewsList(NewsType, MenuID, PageIndex, PageSize);
        mAdapter = new NewsListAdapter(null);
        rvMain.setAdapter(mAdapter);
        srlMain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A request is already running, so the spinner is stopped and this refresh is
                // dropped rather than sending an overlapping request.
                if (mPageRequesting) {
                    srlMain.setRefreshing(false);
                    return;
                }
                mPageRequesting = true;
                PageIndex = 1;
                mCurrencyOP.GetNewsList(NewsType, MenuID, PageIndex, PageSize);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Same guard for load-more; loadMoreComplete resets the adapter's footer so that
                // scrolling can trigger it again later.
                if (mPageRequesting) {
                    mAdapter.loadMoreComplete();
                    return;
                }
                mPageRequesting = true;
                // Page advances before the request, so after pages 1 and 2 have loaded the next
                // request asks for page 3.
                PageIndex++;
                mCurrencyOP.GetNewsList(NewsType, MenuID, PageIndex, PageSize);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item's news path is appended to a fixed base address to form the page opened
                // for this row.
                String NewsUrl = "https://study.example" + mAdapter.getData().get(position).getNewsurl();
                new WebCoreAction(getApplicationContext(), NewsUrl);
            }
        });
    }

    @Override
    public int setLayout() {
        return R.layout.activity_news_list;
    }

    @Override
    public void initLoadStart() {
        mPubDialogLoading.show();
    }

    @Override
    public void initLoadEnd() {
        // Clearing the guard here lets the next refresh or load-more go ahead; srlMain is checked
        // because it may already be unbound.
        mPageRequesting = false;
        if (srlMain != null) {
            srlMain.setRefreshing(false);
        }
        mPubDialogLoading.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is created in init, so it may be null here; dismissing it keeps it from
        // showing after the activity is gone.
        if (mPubDialogLoading != null) {
            mPubDialogLoading.dismiss();
        }
    }

    @Override
    public void initBindingView(Object bean) {
        BindingViewBean bindingViewBean = (BindingViewBean) bean;
        GetNewsListBean getNewsListBean = (GetNewsListBean) bindingViewBean.getBean();
        // Message 1 marks a successful result, and PageIndex then decides between replacing the
        // rows (first page) and appending them.
        if (getNewsListBean.getMessage() == 1) {
            if (PageIndex == 1) {
                getData = getNewsListBean.getData();
                mAdapter.setNewData(getData);
            } else {
                mAdapter.addData(getNewsListBean.getData());
            }
            mAdapter.loadMoreComplete();
            // A page shorter than 10 items, the PageSize, is treated as the last one; for example,
            // 7 items on page 3 disables further load-more.
            if (getNewsListBean.getData().size() < 10) {
                mAdapter.loadMoreEnd();
            }
        } else {
            // Any other message clears the list when it was a first-page request, and paging ends
            // in both cases.
            if (PageIndex == 1) {
                mAdapter.setNewData(null);
            }
            mAdapter.loadMoreEnd();
        }
    }


    @OnClick(R.id.ll_left)
    public void onViewClicked() {
        finish();
    }
}
