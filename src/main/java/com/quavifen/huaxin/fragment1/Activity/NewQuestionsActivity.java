/*
 * Pages through the list that UserGetUserAskList returns for the current user's UID and page
 * number. Rows come from load-more, pull-to-refresh, and the first request made in init(). An
 * ignore button asks for confirmation, sends KeChengAskIgnore and removes the row at once, and
 * tapping a title opens the item's KCID through JumpDetailsHelper. The load-more and refresh
 * handlers set mPageRequesting before each request and skip the request while it is set.
 * initLoadEnd() clears the flag, and initBindingView() advances page after each successful reply.
 */
package com.quavifen.huaxin.fragment1.Activity;

import android.content.DialogInterface;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.Pub.BaseActivity;
import com.quavifen.huaxin.Pub.JumpDetailsHelper;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment1.Adapter.NewQuestionsAdapter;
import com.orhanobut.logger.Logger;

import java.util.List;

import operation.GetKeChengOP;
import operation.Helper.BindData;
import operation.ResultBean.NewQuestionsBean;

import tool.PUB;

public class NewQuestionsActivity extends BaseActivity {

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
    private NewQuestionsAdapter mNewQuestionsAdapter;
    private GetKeChengOP getKeChengOP;
    /**
     * The page number sent with the next request. It is reset to 1 on refresh and increased by 1
     * after each successful reply.
     */
    private int page = 1;
    /**
     * True from the moment the load-more or refresh handler sends a request until initLoadEnd()
     * runs. While it is true, both handlers do nothing beyond stopping their own indicator.
     */
    private boolean mPageRequesting = false;
    private List<NewQuestionsBean.DataBean> list;
    private JumpDetailsHelper helper;

    @Override
    public int setLayout() {
        return R.layout.activity_fans;
    }

    @Override
    public void init() {
        tvTitle.setText("请来解答");

        getKeChengOP = new GetKeChengOP(this, this);
        helper = new JumpDetailsHelper(this);

        mNewQuestionsAdapter = new NewQuestionsAdapter(list);
        rvFans.setLayoutManager(new LinearLayoutManager(this));
        rvFans.setAdapter(mNewQuestionsAdapter);
        // Requests page 1. The load-more listener below is passed rvFans so the adapter can detect
        // scrolling to the end.
        getKeChengOP.UserGetUserAskList(MainFragmentActivity.user.getUID(), page);
        mNewQuestionsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A request is already running, so the load-more indicator is closed and page
                // stays as it is.
                if (mPageRequesting) {
                    mNewQuestionsAdapter.loadMoreComplete();
                    return;
                }
                mPageRequesting = true;
                getKeChengOP.UserGetUserAskList(MainFragmentActivity.user.getUID(), page);
            }
        }, rvFans);
        mNewQuestionsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_ignore:
                        // Only the positive button sends the ignore; the null negative listener
                        // just closes the dialog.
                        PUB.showNormalDialogOne(NewQuestionsActivity.this, "温馨提示", "您确定要忽略么？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Logger.i("忽略回答");
                                // The AID is read from the adapter's current rows at the position
                                // given for this click.
                                int aid = mNewQuestionsAdapter.getData().get(position).getAID();
                                int uid = MainFragmentActivity.user.getUID();
                                getKeChengOP.KeChengAskIgnore(aid, uid);
                                // The row is removed locally right after the ignore request is
                                // sent, without waiting for its reply.
                                mNewQuestionsAdapter.remove(position);
                            }
                        }, null);
                        break;
                    case R.id.tv_title:
                    case R.id.tv_titleshort:
                        // Both title views open the same target. The KCID is read from list, the
                        // page-1 data, at the clicked position.
                        helper.StartLearnActivity(list.get(position).getKCID());
                        break;
                }
            }
        });
        srlFans.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mPageRequesting) {
                    srlFans.setRefreshing(false);
                    return;
                }
                mPageRequesting = true;
                // Resetting page makes the reply go through setNewData and replace all rows.
                page = 1;
                getKeChengOP.UserGetUserAskList(MainFragmentActivity.user.getUID(), page);
            }
        });
    }

    @Override
    public void initBindingView(Object object) {
        BindData bindData = (BindData) object;
        switch (bindData.getListName()) {
            case 基础数据:
                NewQuestionsBean model = (NewQuestionsBean) bindData.getBean();
                if (model.getMessage() == 1) {
                    // Example: page 2 returns 10 rows, which go through addData, and page becomes
                    // 3. Since 10 is not below 10, loadMoreEnd is skipped and scrolling down can
                    // request page 3.
                    if (page == 1) {
                        list = model.getData();
                        mNewQuestionsAdapter.setNewData(list);
                    } else {
                        mNewQuestionsAdapter.addData(model.getData());
                    }
                    page++;
                    mNewQuestionsAdapter.loadMoreComplete();
                    if (model.getData().size() < 10) {
                        mNewQuestionsAdapter.loadMoreEnd();
                    }
                } else {
                    // An empty view is shown only if the first page has no data. Later failures
                    // just end load-more.
                    if (page == 1) {
                        View emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty_learn, null);
                        mNewQuestionsAdapter.setEmptyView(emptyView);
                    }
                    mNewQuestionsAdapter.loadMoreEnd();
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
        // Cleared on every completion, so the next load-more or refresh can send a request.
        mPageRequesting = false;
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
