/*
 * Shows a paged, pull-to-refresh list of a user's score records in one of two modes, picked by the
 * "type" extra, and links to a help web page. init sets up the list and sends the first
 * GetScoreList request. Load-more and swipe-refresh send further requests, guarded by
 * mPageRequesting so only one is pending at a time. initLoadEnd clears that guard and stops the
 * spinner. initBindingView either replaces the list or appends to it, then advances page, so page
 * both names the next page to ask for and decides replace versus append when a reply arrives.
 */
package com.quavifen.huaxin.fragment4.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.Pub.BaseActivity;
import com.quavifen.huaxin.Pub.SetAdapterEmpty;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment4.adapter.CreditsAdapter;

import java.util.List;

import open.tbs.WebCoreAction;

import operation.GetUserOP;
import operation.ResultBean.GetScoreListBean;

/**
 * 用户 学币 学分 页面
 */
public class CreditsActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_credits)
    RecyclerView rvCredits;
    @BindView(R.id.srl_credits)
    SwipeRefreshLayout srlCredits;
    @BindView(R.id.tv_r)
    TextView tvR;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.iv_r)
    ImageView ivR;
    CreditsAdapter adapter;
    /**
     * 2为学分 其他为学币
     */
    int type;
    GetUserOP userOP;
    /**
     * The next page to request. It starts at 1, refresh resets it, and it advances only after a
     * successful reply.
     */
    int page = 1;
    /**
     * True from sending a request until initLoadEnd. A load-more or refresh that fires in between
     * is dropped instead of sending a second request.
     */
    private boolean mPageRequesting = false;
    List<GetScoreListBean.DataBean> mData;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_credits;
    }

    @Override
    public void init() {
        // A missing extra gives 0, which takes the non-2 branch everywhere below.
        type = getIntent().getIntExtra("type", 0);
        userOP = new GetUserOP(this, this);
        ivR.setVisibility(View.GONE);
        llRight.setVisibility(View.VISIBLE);
        tvTitle.setText(type == 2 ? "我的学分" : "我的学币");
        tvR.setText(type == 2 ? "学分规则" : "学习等级");
        adapter = new CreditsAdapter(null);
        rvCredits.setLayoutManager(new LinearLayoutManager(this));
        rvCredits.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (mPageRequesting) {
                    // Completing the load-more lets the adapter ask again later instead of staying
                    // in its loading state.
                    adapter.loadMoreComplete();
                    return;
                }
                mPageRequesting = true;
                userOP.GetScoreList(type, MainFragmentActivity.user.getUID(), page);
            }
        }, rvCredits);
        srlCredits.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mPageRequesting) {
                    srlCredits.setRefreshing(false);
                    return;
                }
                mPageRequesting = true;
                // Reset before the request so initBindingView sees page 1 and replaces the list
                // rather than appending to it.
                page = 1;
                userOP.GetScoreList(type, MainFragmentActivity.user.getUID(), page);
            }
        });
        userOP.GetScoreList(type, MainFragmentActivity.user.getUID(), page);
    }

    boolean isFirst = true;

    @Override
    public void initLoadStart() {
        // The progress dialog appears only for the first request, while initLoadEnd dismisses it
        // after every request.
        if (isFirst) {
            showDialog();
            isFirst = false;
        }
    }

    @Override
    public void initLoadEnd() {
        mPageRequesting = false;
        selectorDialog.dismiss();
        if (srlCredits != null) srlCredits.setRefreshing(false);
    }

    @Override
    public void initBindingView(Object object) {
        // The object must be a GetScoreListBean, or the cast throws. A getMessage() of 1 takes the
        // success branch.
        GetScoreListBean bean = (GetScoreListBean) object;
        if (bean.getMessage() == 1) {
            if (page == 1) {
                mData = bean.getData();
                adapter.setNewData(mData);
                if (mData == null || mData.size() == 0) {
                    new SetAdapterEmpty(this, adapter, bean.getMessagestr());
                }
            } else {
                if (bean.getData() != null) adapter.addData(bean.getData());
            }
            page++;
            adapter.loadMoreComplete();
            // Fewer than 20 rows counts as the last page. For example, a page-1 reply of 20 rows
            // leaves page at 2 with load-more open, while a later reply of 7 rows appends them and
            // calls loadMoreEnd.
            if (bean.getData() == null || bean.getData().size() < 20) adapter.loadMoreEnd();
        } else {
            // On failure page is not advanced. A page-1 failure shows the bean's message in a
            // custom empty view, and load-more is closed in every failure case.
            if (page == 1) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_empty_learn, null);
                TextView tvName = view.findViewById(R.id.tv_name);
                tvName.setText(bean.getMessagestr());
                adapter.setEmptyView(view);
            }
            new SetAdapterEmpty(this, adapter, bean.getMessagestr());
            adapter.loadMoreEnd();
        }
    }

    @OnClick({R.id.llay_back, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llay_back:
                finish();
                break;
            case R.id.ll_right:
                // Opens the help page for the current mode through WebCoreAction. Type 2 and every
                // other type use different page ids.
                new WebCoreAction(this, "https://study.example" + (type == 2 ? "/m/HelpBody.aspx?id=3" : "/m/HelpBody.aspx?id=8"));
                break;
        }
    }
}
