/*
 * Lists either a user's fans or the accounts they follow, chosen by the "DoType" extra, with
 * paging, pull-to-refresh and per-row follow toggling. List loads go through GetFollowList, and
 * follow changes go through FollowAdd and FollowDelete, all on one GetUserOP. initBindingView
 * dispatches each result by its BindData list name. A list request is sent only when none is
 * pending, and page advances only after a successful list reply. Follow results change the row's
 * StatusID in mData and redraw that row.
 */
package com.quavifen.huaxin.fragment4.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
import com.quavifen.huaxin.fragment4.adapter.FansAdapter;

import es.dmoral.toasty.Toasty;

import java.util.List;

import operation.GetUserOP;
import operation.Helper.BindData;
import operation.ResultBean.GetFollowListBean;
import operation.ResultBean.PubGeneralBean;

public class FansActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_fans)
    RecyclerView rvFans;
    @BindView(R.id.srl_fans)
    SwipeRefreshLayout srlFans;

    private int page = 1;
    private boolean mPageRequesting = false;
    private GetUserOP userOP;
    private FansAdapter adapter;
    /**
     * The same list instance that page 1 hands to the adapter. Row taps and follow results index
     * into it, so it must be loaded before a row is tapped.
     */
    private List<GetFollowListBean.DataBean> mData;

    /**
     * 2, which is also the default when the extra is absent, shows fans; any other value shows
     * follows. It is passed to the adapter and to every GetFollowList call.
     */
    private int DoType;

    @Override
    public int setLayout() {
        return R.layout.activity_fans;
    }

    @Override
    public void init() {
        DoType = getIntent().getIntExtra("DoType", 2);

        tvTitle.setText(DoType == 2 ? "我的粉丝" : "我的关注");
        userOP = new GetUserOP(this, this);
        adapter = new FansAdapter(null, DoType);
        rvFans.setLayoutManager(new LinearLayoutManager(this));
        rvFans.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A request is already pending, so this load-more is completed without sending
                // another request.
                if (mPageRequesting) {
                    adapter.loadMoreComplete();
                    return;
                }
                mPageRequesting = true;
                userOP.GetFollowList(MainFragmentActivity.user.getUID(), page,DoType);
            }
        }, rvFans);
        srlFans.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mPageRequesting) {
                    srlFans.setRefreshing(false);
                    return;
                }
                mPageRequesting = true;
                // Reset first so that the reply replaces the list instead of appending to it.
                page = 1;
                userOP.GetFollowList(MainFragmentActivity.user.getUID(), page,DoType);
            }
        });
        userOP.GetFollowList(MainFragmentActivity.user.getUID(), page,DoType);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.ll_bnt://点击关注按钮
                        // StatusID 1 sends FollowAdd and any other value sends FollowDelete. The
                        // result cases below set StatusID to 2 or 1 to match.
                        if (mData.get(i).getStatusID() == 1) {
                            userOP.FollowAdd(mData.get(i).getUID(), MainFragmentActivity.user.getUID(), i + 1);
                        } else {
                            userOP.FollowDelete(mData.get(i).getUID(), MainFragmentActivity.user.getUID(), i + 1);
                        }
                        break;
                    case R.id.img_sdv_head:
                        // Starts the personal page for the tapped row's UID, using the application
                        // context.
                        new JumpDetailsHelper(getApplicationContext()).StartPersonalActivity(mData.get(i).getUID());
                        break;
                }
            }
        });
    }

    boolean isFirst = true;

    @Override
    public void initLoadStart() {
        // The progress dialog is shown only for the first request.
        if (isFirst) {
            showDialog();
            isFirst = false;
        }
    }

    @Override
    public void initLoadEnd() {
        // Clears the guard so the next load-more or refresh can send a request.
        mPageRequesting = false;
        selectorDialog.dismiss();
        if (srlFans != null) srlFans.setRefreshing(false);
    }

    @Override
    public void initBindingView(Object object) {
        BindData bindData = (BindData) object;
        // Each case casts getBean() to the bean type it expects for that list name.
        switch (bindData.getListName()) {
            case 粉丝列表:
                GetFollowListBean bean = (GetFollowListBean) bindData.getBean();
                if (bean.getMessage() == 1) {
                    if (page == 1) {
                        mData = bean.getData();
                        adapter.setNewData(mData);
                        if (srlFans != null) srlFans.setRefreshing(false);
                        if (mData == null || mData.size() == 0) {
                            new SetAdapterEmpty(this, adapter, bean.getMessagestr());
                        }
                    } else {
                        new SetAdapterEmpty(this, adapter, bean.getMessagestr());
                        if (bean.getData() != null) adapter.addData(bean.getData());
                    }
                    page++;
                    adapter.loadMoreComplete();
                    // The page size here is 10. A reply of 10 rows keeps load-more open, while a
                    // reply of 6 rows appends them and ends paging.
                    if (bean.getData() == null || bean.getData().size() < 10) adapter.loadMoreEnd();
                } else {
                    // A failed list reply leaves page unchanged. On page 1 the bean's message is
                    // shown as the empty view.
                    if (page == 1) {
                        View view = LayoutInflater.from(this).inflate(R.layout.item_empty_learn, null);
                        TextView tvName = view.findViewById(R.id.tv_name);
                        tvName.setText(bean.getMessagestr());
                        adapter.setEmptyView(view);
                    }
                    adapter.loadMoreEnd();
                }
                break;
            case 用户添加关注:
                PubGeneralBean addBean = (PubGeneralBean) bindData.getBean();
                if (addBean.getMessage() == 1) {
                    // A successful follow sets StatusID 2 on the row at getClick() and redraws
                    // only that row.
                    mData.get(addBean.getClick()).setStatusID(2);
                    adapter.notifyItemChanged(addBean.getClick());
                } else {
                    // On failure the row is left unchanged and the message is shown as a toast.
                    Toasty.normal(this, addBean.getMessagestr()).show();
                }
                break;

            case 用户取消关注:
                PubGeneralBean bnt = (PubGeneralBean) bindData.getBean();
                if (bnt.getMessage() == 1) {
                    // Setting StatusID back to 1 means the next tap on this row sends FollowAdd
                    // again.
                    mData.get(bnt.getClick()).setStatusID(1);
                    adapter.notifyItemChanged(bnt.getClick());
                } else {
                    Toasty.normal(this, bnt.getMessagestr()).show();
                }
                break;
        }
    }

    @OnClick(R.id.llay_back)
    public void onViewClicked() {
        finish();
    }
}
