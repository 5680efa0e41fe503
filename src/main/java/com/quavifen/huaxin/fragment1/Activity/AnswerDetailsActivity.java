/*
 * Shows one question and its answers. The question header comes from a serialized bean passed in
 * the launching intent, and the answers are fetched page by page through GetKeChengOP, whose
 * results come back in initBindingView keyed by list name. init fills the header, wires the
 * adapter's delete, load-more and pull-to-refresh callbacks, and starts the first fetch;
 * initLoadEnd clears the pageRequesting guard and the refresh spinner. Every path that fetches
 * shares the page, OrderBy and pageRequesting fields. Answer-count changes travel as EventBus
 * messages, which this activity both posts and receives while it is registered between onCreate
 * and onDestroy.
 */
package com.quavifen.huaxin.fragment1.Activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.Pub.BaseActivity;
import com.quavifen.huaxin.Pub.JumpDetailsHelper;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment1.Adapter.AnswerDetailAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

import es.dmoral.toasty.Toasty;

import java.util.List;

import open.dao.EventBusMsgBean;

import operation.GetKeChengOP;
import operation.Helper.BindData;
import operation.ResultBean.AskDetailListBean;
import operation.ResultBean.AskListBean;
import operation.ResultBean.GetUserAskListBean;
import operation.ResultBean.PubGeneralBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tool.PUB;

public class AnswerDetailsActivity extends BaseActivity {
    @BindView(R.id.llay_back)
    LinearLayout llayBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_sdv_head)
    SimpleDraweeView imgSdvHead;
    @BindView(R.id.tv_wyfx)
    TextView tvWyfx;
    @BindView(R.id.tv_wyhd)
    TextView tvWyhd;
    @BindView(R.id.tv_px)
    TextView tvPx;
    @BindView(R.id.rv_answer)
    RecyclerView rvAnswer;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.srl_hd)
    SwipeRefreshLayout srlHd;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.iv_r)
    ImageView ivR;
    @BindView(R.id.tv_r)
    TextView tvR;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rlay_title_bg)
    RelativeLayout rlayTitleBg;
    @BindView(R.id.l_title)
    LinearLayout lTitle;
    @BindView(R.id.tv_del)
    TextView tvDel;

    private GetKeChengOP keChengOP;
    private AnswerDetailAdapter adapter;
    /**
     * Next page to request, starting at 1. Each successful 课程提问详情 result advances it by one, and a
     * refresh, sort toggle or refetch event resets it to 1 so the next result replaces the list
     * instead of appending to it.
     */
    private int page = 1;
    /**
     * Set while a load-more or refresh request is in flight so a second scroll or swipe is
     * ignored, and cleared only in initLoadEnd. The first load and the sort toggle do not set it.
     */
    private boolean pageRequesting = false;
    /**
     * Sort order sent with every list request: 0 (the default) or 1, flipped by the tv_px click.
     */
    private int OrderBy;
    /**
     * Only one of mData and mData2 is filled in init, chosen by the intent's tag extra. Every
     * later AID lookup tests mData for null first and falls back to mData2.
     */
    private AskListBean.DataBean mData;
    private GetUserAskListBean.DataBean mData2;
    /**
     * Holds the list from the latest page-1 result. Like and unlike results index into it by the
     * position that PubGeneralBean.getClick() reports.
     */
    private List<AskDetailListBean.DataBean> datas;
    JumpDetailsHelper helper;
    /**
     * ReplyPosition records which adapter row a pending reply deletion targets, so that row can be
     * removed when the 课程提问回答删除 result arrives.
     */
    private int tag, KCID,ReplyPosition;
    /**
     * Label for tv_px. Depending on OrderBy, the part before or after '/' is passed to
     * PUB.setTextColor with colorPrimary. Here indexOf("/") is 5, so OrderBy 0 passes the range 0
     * to 5 and OrderBy 1 passes 6 to the length, 11.
     */
    private String px = "时间排序 / 热度排序";

    @Override
    public int setLayout() {
        return R.layout.activity_answerdetails;
    }

    @Override
    public void init() {
        tvTitle.setText("课后问答");
        keChengOP = new GetKeChengOP(this, this);
        helper = new JumpDetailsHelper(this);
        Bundle bundle = getIntent().getExtras();
        // tag defaults to 0, meaning the extra holds an AskListBean.DataBean; any other value
        // means it holds a GetUserAskListBean.DataBean.
        tag = bundle.getInt("tag", 0);
        if (tag == 0) {
            mData = (AskListBean.DataBean) bundle.getSerializable("Data");
        } else {
            mData2 = (GetUserAskListBean.DataBean) bundle.getSerializable("Data");
        }
        String Wyfx = bundle.getString("Wyfx");
        KCID = bundle.getInt("KCID");
        tvWyfx.setText(Wyfx);
        // The two beans expose the answer count under different getters. In the mData2 branch, the
        // author name and avatar come from the logged-in user rather than from the bean.
        if (mData != null) {
            tvNum.setText("回答  " + mData.getUserNum());
            tvPx.setText(PUB.setTextColor(this, px, R.color.colorPrimary, 0, px.indexOf("/")));
            tvContent.setText(mData.getContent());
            tvNickname.setText(mData.getRealName());
            tvTime.setText(mData.getAddTime());
            imgSdvHead.setImageURI("https://media.example" + mData.getUserIcon());
            // The delete control appears only when the question's UID equals the logged-in user's
            // UID.
            if (mData.getUID() == MainFragmentActivity.user.getUID()) {
                tvDel.setVisibility(View.VISIBLE);
            } else {
                tvDel.setVisibility(View.GONE);
            }
        } else {
            tvNum.setText("回答  " + mData2.getReplyNum());
            tvPx.setText(PUB.setTextColor(this, px, R.color.colorPrimary, 0, px.indexOf("/")));
            tvContent.setText(mData2.getContent());
            tvNickname.setText(MainFragmentActivity.user.getRealName());
            tvTime.setText(mData2.getAddTime());
            imgSdvHead.setImageURI("https://media.example" + MainFragmentActivity.user.getUserIcon());
            if (mData2.getUID() == MainFragmentActivity.user.getUID()) {
                tvDel.setVisibility(View.VISIBLE);
            } else {
                tvDel.setVisibility(View.GONE);
            }
        }
        // The adapter starts with no data; the first page arrives through initBindingView.
        adapter = new AnswerDetailAdapter(null, keChengOP);
        rvAnswer.setLayoutManager(new LinearLayoutManager(this));
        rvAnswer.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_del:
                        // The clicked row's bean is read from the adapter's current data at that
                        // position and passed on together with the position.
                        initDelReply(position, (AskDetailListBean.DataBean) adapter.getData().get(position));
                        break;
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // While another request is pending, the load-more indicator is closed at once so
                // the adapter does not stay in its loading state.
                if (pageRequesting) {
                    adapter.loadMoreComplete();
                    return;
                }
                pageRequesting = true;
                initLoadStart();
            }
        }, rvAnswer);
        srlHd.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (pageRequesting) {
                    srlHd.setRefreshing(false);
                    return;
                }
                pageRequesting = true;
                // Refresh restarts from page 1 and calls the operation directly, bypassing
                // initLoadStart and its first-load dialog.
                page = 1;
                keChengOP.GetAskDetailList(mData != null ? mData.getAID() : mData2.getAID(), MainFragmentActivity.user.getUID(), page, OrderBy);
            }
        });
        initLoadStart();
    }

    /**
     * Asks for confirmation first. Only when the positive button is pressed is the position saved
     * and the delete request sent with the reply's RID; the saved position is read back when the
     * 课程提问回答删除 result arrives.
     */
    private void initDelReply(int position, AskDetailListBean.DataBean o) {
        PUB.showNormalDialogOne(this, "温馨提醒", "是否删除？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ReplyPosition=position;
                keChengOP.KeChengReplyDel(MainFragmentActivity.user.getUID(), o.getRID());
            }
        }, null);
    }

    /**
     * Confirms, then requests deletion of the whole question by its AID; the 删除 result closes this
     * screen.
     */
    private void initDel() {
        PUB.showNormalDialogOne(this, "温馨提醒", "是否删除？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                keChengOP.KeChengAskDel(MainFragmentActivity.user.getUID(), mData != null ? mData.getAID() : mData2.getAID());
            }
        }, null);
    }

    /**
     * Limits the loading dialog to the first fetch; later fetches rely on the list's own refresh
     * and load-more indicators.
     */
    boolean isfirst = true;

    @Override
    public void initLoadStart() {
        if (isfirst) {
            showDialog();
            isfirst = false;
        }
        // The current page and OrderBy go with the request, so a caller must set page before
        // calling; the sort toggle sets it to 1.
        keChengOP.GetAskDetailList(mData != null ? mData.getAID() : mData2.getAID(), MainFragmentActivity.user.getUID(), page, OrderBy);
    }

    @Override
    public void initLoadEnd() {
        pageRequesting = false;
        if (srlHd != null) {
            srlHd.setRefreshing(false);
        }
        // selectorDialog is dismissed at every load end, whether or not this fetch showed it.
        selectorDialog.dismiss();
    }

    @Override
    public void initBindingView(Object o) {
        BindData bind = (BindData) o;
        switch (bind.getListName()) {
            case 课程提问详情:
                AskDetailListBean ald = (AskDetailListBean) bind.getBean();
                // A message of 1 marks success. For example, a first page of 6 answers replaces
                // the list and page becomes 2; a later page of 4 is appended, page becomes 3, and
                // because 4 < 6 load-more is ended. A failed result also ends load-more but leaves
                // page unchanged.
                if (ald.getMessage() == 1) {
                    if (page == 1) {
                        datas = ald.getData();
                        adapter.setNewData(datas);
                    } else {
                        adapter.addData(ald.getData());
                    }
                    page += 1;
                    adapter.loadMoreComplete();
                    if (ald.getData().size() < 6)
                        adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreEnd();
                }
                break;
            // The question was deleted: this screen closes and an 回答发布成功 event carrying 1 is
            // posted to subscribers.
            case 删除:
                finish();
                EventBus.getDefault().post(new EventBusMsgBean(EventBusMsgBean.EnumStatus.回答发布成功, 1));
                break;
            case 课程提问回答删除:
                // Posting -1 makes this activity's own Event handler lower the count and refetch
                // from page 1. Before that, the row stored in ReplyPosition is dropped locally.
                EventBus.getDefault().post(new EventBusMsgBean(EventBusMsgBean.EnumStatus.回答发布成功, -1));
                 adapter.getData().remove(ReplyPosition);
                 adapter.notifyDataSetChanged();
                break;
            case 提问回答点赞:
                PubGeneralBean pub = (PubGeneralBean) bind.getBean();
                // A failed like sets the row's flag back to 0 and shows the server message; only a
                // success also raises the like count by one. The row index comes from the result's
                // getClick().
                if (pub.getMessage() != 1) {
                    datas.get(pub.getClick()).setIsGood(0);
                    Toasty.error(this, pub.getMessagestr()).show();
                } else {
                    datas.get(pub.getClick()).setIsGood(1);
                    datas.get(pub.getClick()).setGoodsNum(datas.get(pub.getClick()).getGoodsNum() + 1);
                }
                adapter.notifyItemChanged(pub.getClick());
                break;
            case 提问回答点赞取消:
                PubGeneralBean pub1 = (PubGeneralBean) bind.getBean();
                // Mirrors the like case: failure restores the flag to 1, while success clears it
                // and lowers the count by one.
                if (pub1.getMessage() != 1) {
                    datas.get(pub1.getClick()).setIsGood(1);
                    Toasty.error(this, pub1.getMessagestr()).show();
                } else {
                    datas.get(pub1.getClick()).setIsGood(0);
                    datas.get(pub1.getClick()).setGoodsNum(datas.get(pub1.getClick()).getGoodsNum() - 1);
                }
                adapter.notifyItemChanged(pub1.getClick());
                break;
        }
    }

    /**
     * Routes clicks from the five views listed in the annotation by their view ID.
     */
    @OnClick({R.id.llay_back, R.id.tv_wyfx, R.id.tv_wyhd, R.id.tv_px,R.id.tv_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llay_back:
                finish();
                break;
            case R.id.tv_wyfx:
                break;
            case R.id.tv_wyhd:
                helper.StartQuestionsActivity(KCID, 0,mData != null ? mData.getAID() : mData2.getAID());
                break;
            case R.id.tv_px:
                SpannableString spValue;
                // Flips OrderBy between 0 and 1 and highlights the matching half of the label.
                // page goes back to 1 so the new order replaces the list.
                if (OrderBy == 0) {
                    OrderBy = 1;
                    spValue = PUB.setTextColor(this, px, R.color.colorPrimary, px.indexOf("/") + 1, px.length());
                } else {
                    OrderBy = 0;
                    spValue = PUB.setTextColor(this, px, R.color.colorPrimary, 0, px.indexOf("/"));
                }
                tvPx.setText(spValue);
                page = 1;
                initLoadStart();
                break;
            case R.id.tv_del:
                initDel();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy, so the activity keeps receiving events even after
        // finish() has been called.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //接收事件
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(EventBusMsgBean mEvent) {
        // The subscription is sticky, so a 回答发布成功 posted before registration is still delivered
        // once this activity registers. Either bean's answer count is lowered by one for -1 (an
        // answer deleted) and raised by one for any other value.
        switch (mEvent.getmEnumStatus()) {
            case 回答发布成功:
                // getObject() must hold an Integer because it is cast and unboxed. A value of -1
                // gives a change of -1; any other value, such as 1, gives +1.
                int change = (int) mEvent.getObject() == -1 ? -1 : 1;
                if (mData != null) {
                    mData.setUserNum(mData.getUserNum() + change);
                    tvNum.setText("回答  " + mData.getUserNum());
                } else {
                    mData2.setReplyNum(mData2.getReplyNum() + change);
                    tvNum.setText("回答  " + mData2.getReplyNum());
                }

                // Only a value of 1 leaves the list as it is. A value of -1, or any value other
                // than 1, resets page to 1 and refetches in the current OrderBy.
                if ((int) mEvent.getObject() != 1) {
                    page = 1;
                    keChengOP.GetAskDetailList(mData != null ? mData.getAID() : mData2.getAID(), MainFragmentActivity.user.getUID(), page, OrderBy);
                }
                break;
        }
    }
}
