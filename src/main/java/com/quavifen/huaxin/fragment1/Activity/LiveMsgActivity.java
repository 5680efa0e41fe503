/*
 * Shows the list that GetZhiboUserPush returns for the current user's UID in a RecyclerView with
 * pull-to-refresh. init() sends the request, and the reply arrives in initBindingView(). That
 * method uses the page counter to decide whether to replace or append rows, and it also sets the
 * adapter's load-more state or its empty view. initLoadStart() and initLoadEnd() run around each
 * request: the first shows the progress dialog on the first load only, and the second dismisses it
 * and stops the refresh spinner.
 */
package com.quavifen.huaxin.fragment1.Activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.Pub.BaseActivity;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment1.Adapter.LiveMsgAdapter;

import java.util.List;

import operation.GetKeChengOP;
import operation.Helper.BindData;
import operation.ResultBean.GetZhiboUserPushBean;

public class LiveMsgActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.l_title)
    LinearLayout lTitle;
    @BindView(R.id.rv_fans)
    RecyclerView rvFans;
    @BindView(R.id.srl_fans)
    SwipeRefreshLayout srlFans;
    /**
     * Cleared after the first request, so only the first load shows the progress dialog.
     */
    boolean isFirst = true;
    private LiveMsgAdapter liveMsgAdapter;
    /**
     * Starts at 1 and is reset to 1 on refresh. Each successful reply adds 1, and the value
     * decides whether the next reply replaces the list or is appended to it.
     */
    private int page = 1;
    private GetKeChengOP getKeChengOP;
    /**
     * Null until the first successful reply at page 1. The adapter is created with this value
     * before any data has arrived.
     */
    private List<GetZhiboUserPushBean.DataBean> list;


    @Override
    public int setLayout() {
        return R.layout.activity_fans;
    }

    @Override
    public void init() {
        tvTitle.setText("直播消息");

        getKeChengOP = new GetKeChengOP(this, this);
        getKeChengOP.GetZhiboUserPush(MainFragmentActivity.user.getUID());

        liveMsgAdapter = new LiveMsgAdapter(list);
        rvFans.setLayoutManager(new LinearLayoutManager(this));
        rvFans.setAdapter(liveMsgAdapter);
        srlFans.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page makes the next reply replace the adapter data. The request itself
                // carries only the UID.
                page = 1;
                getKeChengOP.GetZhiboUserPush(MainFragmentActivity.user.getUID());
            }
        });
    }

    @Override
    public void initBindingView(Object object) {
        BindData bindData = (BindData) object;
        switch (bindData.getListName()) {
            case 直播消息:
                GetZhiboUserPushBean model = (GetZhiboUserPushBean) bindData.getBean();
                // A message value of 1 marks data as present; any other value goes to the
                // empty/end branch.
                if (model.getMessage() == 1) {
                    // Example: on page 1 a reply with 7 items goes through setNewData, and page
                    // becomes 2. loadMoreComplete runs, and then, since 7 < 10, loadMoreEnd marks
                    // that no more pages follow.
                    if (page == 1) {
                        list = model.getData();
                        liveMsgAdapter.setNewData(list);
                    } else {
                        liveMsgAdapter.addData(model.getData());
                    }
                    page++;
                    liveMsgAdapter.loadMoreComplete();
                    if (model.getData().size() < 10) {
                        liveMsgAdapter.loadMoreEnd();
                    }
                } else {
                    // The empty view is set only while on page 1; its tv_name text comes from the
                    // server's messagestr. Later pages only end load-more.
                    if (page == 1) {
                        View emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty_learn, null);
                        TextView empty = (TextView) emptyView.findViewById(R.id.tv_name);
                        empty.setText(model.getMessagestr());
                        liveMsgAdapter.setEmptyView(emptyView);
                    }
                    liveMsgAdapter.loadMoreEnd();
                }
                // The spinner is stopped here and again in initLoadEnd(). The null check guards
                // the field, which is cleared when the views are unbound.
                if (srlFans != null) {
                    srlFans.setRefreshing(false);
                }
                break;
        }
    }

    @Override
    public void initLoadStart() {
        if (isFirst) {
            showDialog();
            isFirst = false;
        }
    }

    @Override
    public void initLoadEnd() {
        // The progress dialog is dismissed after every request, including later ones that never
        // showed it.
        selectorDialog.dismiss();
        if (srlFans != null) {
            srlFans.setRefreshing(false);
        }
    }

    @OnClick(R.id.llay_back)
    public void onViewClicked() {
        finish();
    }
}
