/*
 * Shows a paged list of a user's activity history inside PersonalActivity. The tag from the
 * arguments chooses which list is requested and also serves as the adapter's type. init wires the
 * list, load-more, pull-to-refresh and item clicks, then fires the first request. List replies
 * reach initBindingView, which fills or appends rows, and like and unlike results update rows by
 * index. mPageRequesting stays true from a load-more or refresh request until initLoadEnd, and an
 * EventBus subscription reloads the first page when tag is 1.
 */
package com.quavifen.huaxin.fragment4.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.Pub.BaseFragment;
import com.quavifen.huaxin.Pub.JumpDetailsHelper;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment4.activity.PersonalActivity;
import com.quavifen.huaxin.fragment4.adapter.PersonalAdapter;

import es.dmoral.toasty.Toasty;

import java.util.List;

import open.dao.EventBusMsgBean;

import operation.GetKeChengOP;
import operation.GetUserOP;
import operation.Helper.BindData;
import operation.ResultBean.PubGeneralBean;
import operation.ResultBean.UserDynamicsHistory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalFragment extends BaseFragment {
    @BindView(R.id.rv_personal)
    RecyclerView rvPersonal;
    @BindView(R.id.srl_personal)
    SwipeRefreshLayout srlPersonal;
    /**
     * Host activity, cast in onCreate; the fragment relies on its UID, showDialog and
     * selectorDialog, so it only works inside PersonalActivity.
     */
    PersonalActivity activity;
    /**
     * Next page to request, starting at 1; it rises by one after each successful list reply and
     * goes back to 1 on refresh.
     */
    int page = 1;
    /**
     * Set before each load-more or refresh request and cleared in initLoadEnd, so overlapping
     * requests are dropped.
     */
    private boolean mPageRequesting = false;
    GetUserOP userOP;
    /**
     * Lets only the first load show the host's dialog.
     */
    boolean isFirst = true;
    private int tag;
    private PersonalAdapter adapter;
    /**
     * Rows from the last first-page reply; item clicks and like replies read it by position, so it
     * is null until that reply arrives.
     */
    private List<UserDynamicsHistory.DataBean> data;
    JumpDetailsHelper helper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments holding an int under tag.
        tag = getArguments().getInt("tag");
        userOP = new GetUserOP(getActivity(), this);
        activity = (PersonalActivity) getActivity();
        helper= new JumpDetailsHelper(activity);
        // Registration comes last so userOP and activity are set before a sticky event, which is
        // delivered at registration, can trigger a reload.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_personal;
    }

    @Override
    public void init() {
        // The adapter starts with no rows and gets them from setNewData once the first reply
        // arrives.
        adapter = new PersonalAdapter(null, tag, new GetKeChengOP(getActivity(), this));
        rvPersonal.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPersonal.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A request is already in flight, so this load-more attempt is closed so that the
                // adapter can ask again later.
                if (mPageRequesting) {
                    adapter.loadMoreComplete();
                    return;
                }
                mPageRequesting = true;
                userOP.GetUserDynamics_History(activity.UID, MainFragmentActivity.user.getUID(), page, tag);
            }
        }, rvPersonal);
        srlPersonal.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mPageRequesting) {
                    srlPersonal.setRefreshing(false);
                    return;
                }
                mPageRequesting = true;
                // Refresh restarts at page 1, so the reply replaces the list rather than appending
                // to it.
                page = 1;
             userOP.GetUserDynamics_History(activity.UID, MainFragmentActivity.user.getUID(), page, tag);
            }
        });


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type IDs 1 and 2 open the course by KCID, 3 to 5 use the item's own ID, and
                // other type IDs do nothing.
                switch (data.get(position).getTypeID()){
                    case 1:
                          helper.StartLearnActivity(data.get(position).getKCID());
                        break;
                    case 2:
                          helper.StartLearnActivity(data.get(position).getKCID());
                        break;
                    case 3:
                         helper.StartLearnActivity(data.get(position).getID());
                        break;
                    case 4:
                         helper.StartCultivateActivity(data.get(position).getID());
                        break;
                    case 5:
                        helper.StartLiveActivity(data.get(position).getID(), data.get(position).getStatusID());
                        break;
                }


            }
        });

        // Loads page 1 as soon as the views are wired.
        userOP.GetUserDynamics_History(activity.UID, MainFragmentActivity.user.getUID(), page, tag);

    }

    @Override
    public void initLoadStart() {
        if (isFirst) {
            activity.showDialog();
            isFirst = false;
        }

    }

    @Override
    public void initLoadEnd() {
        mPageRequesting = false;
        // Clears the in-flight flag, hides the dialog and stops the refresh spinner; srlPersonal
        // may be null once the views are unbound.
        activity.selectorDialog.dismiss();
        if (srlPersonal != null)
            srlPersonal.setRefreshing(false);
    }

    @Override
    public void initBindingView(Object bindData) {
        BindData bindData1 = (BindData) bindData;
        switch (bindData1.getListName()) {
            case 我的列表:
                UserDynamicsHistory bean = (UserDynamicsHistory) bindData1.getBean();
                // Message 1 is success. Page 1 replaces the list and becomes data, and later pages
                // are appended. A reply with fewer than 10 rows, or none, ends load-more: with a
                // reply of 7 rows no further page is requested.
                if (bean.getMessage() == 1) {
                    if (page == 1) {
                        data = bean.getData();
                        adapter.setNewData(data);

                    } else {
                        if (bean.getData() != null) adapter.addData(bean.getData());
                    }
                    page++;
                    adapter.loadMoreComplete();
                    if (bean.getData() == null || bean.getData().size() < 10) {
                        adapter.loadMoreEnd();
                    }

                } else {
                    // On failure, page 1 empties the list so the empty view shows, and any page
                    // ends load-more without advancing page.
                    if (page == 1) {
                        if (data != null) {
                            data.clear();
                            adapter.setNewData(null);
                        }
                    }
                    adapter.loadMoreEnd();

                }
                set(bean.getMessagestr() + "");


                break;
            // getClick() indexes both data and the adapter. On failure the liked flag in
            // getStudyNum() goes back to 0 and an error is toasted; on success it becomes 1 and
            // the count rises by one.
            case 提问回答点赞:
                PubGeneralBean bean1 = (PubGeneralBean) bindData1.getBean();
                if (bean1.getMessage() != 1) {
                    data.get(bean1.getClick()).setStudyNum(0);
                    Toasty.error(getActivity(), bean1.getMessagestr()).show();
                } else {
                    data.get(bean1.getClick()).setStudyNum(1);
                    data.get(bean1.getClick()).setGoodsNum(data.get(bean1.getClick()).getGoodsNum() + 1);
                }
                adapter.notifyItemChanged(bean1.getClick());

                break;
            // Mirrors the like case: failure restores the flag to 1, while success clears it and
            // lowers the count by one.
            case 提问回答点赞取消:
                PubGeneralBean bean2 = (PubGeneralBean) bindData1.getBean();
                if (bean2.getMessage() != 1) {
                    data.get(bean2.getClick()).setStudyNum(1);
                    Toasty.error(getActivity(), bean2.getMessagestr()).show();
                } else {
                    data.get(bean2.getClick()).setStudyNum(0);
                    data.get(bean2.getClick()).setGoodsNum(data.get(bean2.getClick()).getGoodsNum() - 1);
                }
                adapter.notifyItemChanged(bean2.getClick());

                break;


        }
    }

    /**
     * Replaces the empty view with one showing the reply's message text; it is set on every list
     * reply, success or not.
     */
    private void set(String s) {
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.item_empty_learn, null);
        ((TextView) layout.findViewById(R.id.tv_name)).setText(s);
        adapter.setEmptyView(layout);
    }

    /**
     * Runs on the main thread; only tag 1 reloads, restarting at page 1 so the reply replaces the
     * list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void Event(EventBusMsgBean message) {
        switch (message.getmEnumStatus()) {

            case 关注取关刷新足迹:
                if (tag == 1) {
                    page = 1;
                    userOP.GetUserDynamics_History(activity.UID, MainFragmentActivity.user.getUID(), page, tag);
                }
                break;
        }
    }
}
