/*
 * Shows the signed-in user's messages in two tabs, loaded from GetUserOP into a list adapter one
 * page at a time. init wires pull-to-refresh and opens tab 1, and each tab switch builds a fresh
 * adapter and asks for page 1. Refresh, load-more and tab requests all answer through
 * initBindingView, which fills or extends the list and advances page. initLoadEnd then clears
 * mPageRequesting and stops the refresh spinner. Refresh and load-more share the page counter and
 * the in-flight flag, and both back off while the flag is set.
 */
package com.quavifen.huaxin.fragment4.activity.Messages;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.Pub.BaseActivity;
import com.quavifen.huaxin.Pub.JumpDetailsHelper;
import com.quavifen.huaxin.Pub.SetAdapterEmpty;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment4.adapter.MessagesListAdapter;

import operation.GetUserOP;
import operation.ResultBean.GetUserMessageListBean;

/**
 * 消息中心：私信 (DoType 1, a row can be answered) and 系统消息 (DoType 2), a page at a time.
 */
public class MessageActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_letter)
    TextView tvLetter;
    @BindView(R.id.tv_system)
    TextView tvSystem;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.srl_main)
    SwipeRefreshLayout srlMain;

    private GetUserOP userOP;
    private MessagesListAdapter adapter;
    /**
     * Next page to request: on 1 the reply replaces the list, and on higher values it is appended.
     */
    private int page = 1;
    /**
     * Set by refresh and load-more just before they send a request, and cleared in initLoadEnd.
     */
    private boolean mPageRequesting = false;
    /**
     * 1 for private letters, 2 for system messages; it is sent as the list type and checked by
     * reply().
     */
    private int DoType = 1;

    @Override
    public int setLayout() {
        return R.layout.activity_message;
    }

    @Override
    public void init() {
        tvTitle.setText("消息");
        userOP = new GetUserOP(this, this);
        rvMain.setLayoutManager(new LinearLayoutManager(this));
        srlMain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A page is already loading, so the spinner is stopped and no second request is
                // sent.
                if (mPageRequesting) {
                    srlMain.setRefreshing(false);
                    return;
                }
                mPageRequesting = true;
                // A refresh always restarts at the first page, so the reply replaces the whole
                // list.
                page = 1;
                userOP.GetUserMessageList(MainFragmentActivity.user.getUID(), page, DoType);
            }
        });
        // Opens the letters tab, which also sends the first request.
        setType(1);
    }

    /**
     * The adapter fixes its type for life, so each tab gets a new one.
     */
    private void setType(int type) {
        DoType = type;
        tvLetter.setTextColor(getResources().getColor(type == 1 ? R.color.colorPrimary : R.color.text_default));
        tvSystem.setTextColor(getResources().getColor(type == 2 ? R.color.colorPrimary : R.color.text_default));
        // The adapter starts with no data and is filled when page 1 answers.
        adapter = new MessagesListAdapter(null, DoType);
        rvMain.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // While another page is loading, the load-more footer is released without sending
                // a request.
                if (mPageRequesting) {
                    adapter.loadMoreComplete();
                    return;
                }
                mPageRequesting = true;
                userOP.GetUserMessageList(MainFragmentActivity.user.getUID(), page, DoType);
            }
        }, rvMain);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                reply(position);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                reply(position);
            }
        });
        // The new adapter is empty, so numbering restarts at page 1.
        page = 1;
        userOP.GetUserMessageList(MainFragmentActivity.user.getUID(), page, DoType);
    }

    /**
     * A private letter is answered to its sender; system messages have no reply.
     */
    private void reply(int position) {
        if (DoType == 1) {
            new JumpDetailsHelper(this).StartPrivateLetterActivity(adapter.getData().get(position).getUID());
        }
    }

    @Override
    public void initLoadStart() {

    }

    @Override
    public void initLoadEnd() {
        mPageRequesting = false;
        if (srlMain != null) srlMain.setRefreshing(false);
    }

    @Override
    public void initBindingView(Object o) {
        GetUserMessageListBean bean = (GetUserMessageListBean) o;
        // Message 1 means success. Any other value shows the server's text as the empty state when
        // it answers a first page.
        if (bean.getMessage() == 1) {
            if (page == 1) {
                adapter.setNewData(bean.getData());
                if (bean.getData() == null || bean.getData().size() == 0) {
                    new SetAdapterEmpty(this, adapter, bean.getMessagestr());
                }
            } else {
                adapter.addData(bean.getData());
            }
            // page advances on every success. Example: page 1 returns 10 rows, so the list is
            // replaced, page becomes 2 and load-more stays open. Page 2 then returns 4 rows, which
            // are appended, page becomes 3, and because 4 < 10 loadMoreEnd stops further loading.
            page++;
            adapter.loadMoreComplete();
            // No rows, or fewer than 10, is taken as the last page.
            if (bean.getData() == null || bean.getData().size() < 10) adapter.loadMoreEnd();
        } else {
            // A failed first page clears the list. A failed later page keeps the rows already
            // shown and only stops load-more.
            if (page == 1) {
                adapter.setNewData(null);
                new SetAdapterEmpty(this, adapter, bean.getMessagestr());
            }
            adapter.loadMoreEnd();
        }
    }

    @OnClick({R.id.llay_back, R.id.tv_letter, R.id.tv_system})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llay_back:
                finish();
                break;
            case R.id.tv_letter:
                // Tapping the tab already shown does nothing, so the list is not reloaded.
                if (DoType != 1) setType(1);
                break;
            case R.id.tv_system:
                if (DoType != 2) setType(2);
                break;
        }
    }
}
