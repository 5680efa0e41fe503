/*
 * Shows a paged list of KeChengZhangJieBean.DataBean chapters for the course whose KCID and UID
 * are read from the host LearnActivity. init builds the adapter and requests page 1. Each response
 * goes through initBindingView, which replaces or appends items and advances page. Opening a
 * chapter, by tap or by the 去学习 event, records it with UserZhangJieAdd and posts 课程内容刷新. That
 * event resets paging, reloads the list and posts 课程详情刷新 so CourseFragment refetches its detail.
 * Events are received only between onStart and onStop.
 */
package com.quavifen.huaxin.fragment1.Fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.Pub.BaseFragment;
import com.quavifen.huaxin.Pub.LiveWebActivity;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment1.Activity.LearnActivity;
import com.quavifen.huaxin.fragment1.Adapter.ContentAdapter;

import java.util.List;

import open.dao.EventBusMsgBean;

import operation.GetKeChengOP;
import operation.ResultBean.KeChengZhangJieBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tool.PUB;

/**
 * Description:课程内容
 */

public class ContentFragment extends BaseFragment {

    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    private int tag;//tab标志位
    /**
     * Next page to request. It starts at 1, goes up after each successful response and is set back
     * to 1 by 课程内容刷新.
     */
    private int page = 1;

    private LearnActivity activity;
    private GetKeChengOP keChengOP;
    private ContentAdapter adapter;
    /**
     * Set only from a page-1 response and handed to the adapter. Later pages go through addData.
     * Item clicks and 去学习 read entries from it by position.
     */
    private List<KeChengZhangJieBean.DataBean> datas;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keChengOP = new GetKeChengOP(getActivity(), this);
        // The fragment must be created with arguments holding an int "tag"; with no arguments this
        // throws NullPointerException.
        tag = getArguments().getInt("tag");
        // The host must be a LearnActivity, or the cast throws ClassCastException; KCID, UID and
        // selectorDialog are read from it later.
        activity = (LearnActivity) getActivity();
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_content;
    }

    @Override
    public void init() {
        // The adapter starts with no data; the first successful response fills it through
        // setNewData.
        adapter = new ContentAdapter(null);
        rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvContent.setAdapter(adapter);
        // Load-more asks for the next page (page). initBindingView uses page to choose between
        // replacing and appending.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initLoadStart();
            }
        }, rvContent);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //Source为0时打开课件，否则在网页中打开
                if (datas.get(position).getSource()==0) {
                    OpenKeJian(getActivity(), datas.get(position).getKCID(), datas.get(position).getID(), datas.get(position).getFileLink(), datas.get(position).getKCTypeShow(), datas.get(position).getTitle());
                }else {
                    // The web branch records the chapter before opening LiveWebActivity with
                    // FileLink as inputurl and an empty title. It then posts 课程内容刷新 so the list
                    // reloads.
                    keChengOP.UserZhangJieAdd(datas.get(position).getKCID(), datas.get(position).getID(), MainFragmentActivity.user.getUID());
                    Intent intent = new Intent(getContext(), LiveWebActivity.class);
                    intent.putExtra("inputurl", datas.get(position).getFileLink());
                    intent.putExtra("titlename", "");
                    startActivity(intent);
                    EventBus.getDefault().post(new EventBusMsgBean(EventBusMsgBean.EnumStatus.课程内容刷新, null));
                }
            }
        });
        // page is still 1 here, so the first response replaces the adapter data.
        initLoadStart();
    }

    @Override
    public void initLoadStart() {
        // Sends the course, the user and the current page; the response is cast as a
        // KeChengZhangJieBean in initBindingView.
        keChengOP.GetKeChengZhangJie(activity.KCID, activity.UID, page);
    }

    @Override
    public void initLoadEnd() {
        // When loading ends, the host's selector dialog is closed.
        activity.selectorDialog.dismiss();
    }

    @Override
    public void initBindingView(Object object) {
        // Any other response type throws ClassCastException here.
        KeChengZhangJieBean bean = (KeChengZhangJieBean) object;
        if (bean.getMessage() == 1) {
            if (page==1){
                datas = bean.getData();
                adapter.setNewData(datas);
            }else {
                adapter.addData(bean.getData());
            }
            page++;
            adapter.loadMoreComplete();
            // Fewer than 10 items is read as the last page. Example: page 1 returns 10 items, so
            // the list is replaced, page becomes 2 and load-more stays on. Page 2 then returns 4
            // items, so they are appended, page becomes 3 and loadMoreEnd stops further requests.
            if (bean.getData().size() < 10) {
                adapter.loadMoreEnd();
            }
        } else {
            // A message other than 1 ends load-more and leaves page unchanged, so no further page
            // is asked for.
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // This guard matters because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handlers run on the main thread. Because the subscription is sticky, a sticky event the bus
     * already holds is delivered as soon as onStart registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(EventBusMsgBean eventBusMsgBean) {
        switch (eventBusMsgBean.getmEnumStatus()) {
            case 去学习:
                // 去学习 opens the first chapter, so nothing happens until datas holds at least one item.
                if (datas == null || datas.isEmpty()) {
                    break;
                }
                if (datas.get(0).getSource()==0) {
                    OpenKeJian(getActivity(), datas.get(0).getKCID(), datas.get(0).getID(), datas.get(0).getFileLink(), datas.get(0).getKCTypeShow(), datas.get(0).getTitle());
                }else {
                    keChengOP.UserZhangJieAdd(datas.get(0).getKCID(), datas.get(0).getID(), MainFragmentActivity.user.getUID());
                    Intent intent = new Intent(getContext(), LiveWebActivity.class);
                    intent.putExtra("inputurl", datas.get(0).getFileLink());
                    intent.putExtra("titlename", "");
                    startActivity(intent);
                    EventBus.getDefault().post(new EventBusMsgBean(EventBusMsgBean.EnumStatus.课程内容刷新, null));
                }

                break;
            case 课程内容刷新:
                // Paging restarts, and the old rows are cleared at once so stale chapters are not
                // shown while page 1 is fetched again.
                page = 1;
                if (datas != null && datas.size() > 0) {
                    datas.clear();
                    adapter.notifyDataSetChanged();
                }
                initLoadStart();
                // CourseFragment answers 课程详情刷新 by fetching the course detail again.
                EventBus.getDefault().post(new EventBusMsgBean(EventBusMsgBean.EnumStatus.课程详情刷新, 1));
                break;
        }
    }

    private void OpenKeJian(Context Mcontext, final int KCID, final int ZJID, final String FileLink, final int type, final String title) {
        // The chapter opens at once when WiFi is connected or WiFiTip is not "true". Example: on
        // mobile data with WiFiTip "true", the dialog below asks first.
        if ((PUB.isWifiConnected(Mcontext)) || !MainFragmentActivity.WiFiTip.equals("true")) {
            keChengOP.UserZhangJieAdd(KCID, ZJID, MainFragmentActivity.user.getUID());
            EventBus.getDefault().post(new EventBusMsgBean(EventBusMsgBean.EnumStatus.课程内容刷新, null));
            // Both branches pass the chapter title. FileLink is appended to the fixed host.
            PUB.openKeJian(getActivity(), String.valueOf(KCID), "https://courses.example" + FileLink, type, title);
        } else {
            // Only the dialog's confirm button records the chapter, posts the refresh and opens
            // the courseware. No listener is passed for the other choice, so nothing is recorded.
            PUB.showNormalDialogOne(Mcontext, "提醒", "当前为非WIFI状态是否查看课件", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    keChengOP.UserZhangJieAdd(KCID, ZJID, MainFragmentActivity.user.getUID());
                    EventBus.getDefault().post(new EventBusMsgBean(EventBusMsgBean.EnumStatus.课程内容刷新, null));
                    PUB.openKeJian(getActivity(), String.valueOf(KCID), "https://courses.example" + FileLink, type, title);
                }
            }, null);
        }
    }
}
