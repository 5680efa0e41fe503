/*
 * Shows a course's questions and comments as two paged lists and lets the user post a rated
 * comment, ask or answer a question, or delete a comment. Requests go out through GetKeChengOP
 * from initLoadStart, the question footer, the comment load-more listener and the comment popup.
 * Their answers come back through initBindingView, which dispatches on the list name to the bind
 * methods. The page counters and data lists are the state that requests and answers share. A
 * sticky EventBus subscription supplies the course details used by the header and by item clicks,
 * and reloads the questions after an answer is published.
 */
package com.quavifen.huaxin.fragment1.Fragment;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.Pub.BaseFragment;
import com.quavifen.huaxin.Pub.JumpDetailsHelper;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment1.Activity.LearnActivity;
import com.quavifen.huaxin.fragment1.Adapter.EvaluationAdapter;
import com.quavifen.huaxin.fragment1.Adapter.EvaluationAdapter2;

import es.dmoral.toasty.Toasty;

import java.util.List;

import open.dao.EventBusMsgBean;

import operation.GetKeChengOP;
import operation.Helper.BindData;
import operation.ResultBean.AskListBean;
import operation.ResultBean.CommentListBean;
import operation.ResultBean.KeChengDetailBean;
import operation.ResultBean.PubGeneralBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tool.PUB;

import view.StarBar;

/**
 * 评论提问
 */

public class EvaluationFragment extends BaseFragment {
    private EvaluationAdapter adapter;
    private EvaluationAdapter2 adapter2;
    private JumpDetailsHelper helper;
    /**
     * Next page of questions to request: starts at 1, is reset to 1 to reload from scratch, and
     * moves on by one after each successful answer.
     */
    private int page = 1;
    /**
     * Next page of comments to request, kept the same way as page.
     */
    private int page2 = 1;
    private LearnActivity activity;
    /**
     * Filled only by the 课程详情 event; question item clicks read it, so they assume that event has
     * already arrived.
     */
    private KeChengDetailBean DetailBean;
    private GetKeChengOP keChengOP;
    private PopupWindow popupWindow;
    private View popupView;
    private TranslateAnimation animation;
    private int tag;
    /**
     * Question rows from the latest first page; the row click listeners index into it by position.
     */
    private List<AskListBean.DataBean> datas;
    /**
     * Row to remove when the 删除 answer arrives; set in the delete confirmation.
     */
    private int DelPosition;
    private List<CommentListBean.DataBean> datas2;
    /**
     * Footer on the question list, tapped to fetch the next page; shown only while the last page
     * came back full.
     */
    View footerview;
    View head1;
    View head2;
    @BindView(R.id.rv_number)
    TextView rvNumber;
    @BindView(R.id.tv_wypj)
    TextView tvWypj;
    @BindView(R.id.rv_evaluation)
    RecyclerView rvEvaluation;
    @BindView(R.id.rv_evaluation2)
    RecyclerView rvEvaluation2;
    @BindView(R.id.img_star)
    ImageView imgStar;
    @BindView(R.id.tv_wytw)
    TextView tvWytw;
    /**
     * The operation object used for every request here; its answers arrive in initBindingView.
     */
    private GetKeChengOP KeChengOP;

    @Override
    public int setLayout() {
        return R.layout.fragment_evaluation;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The fragment must be created with an arguments bundle.
        tag = getArguments().getInt("tag");
        KeChengOP = new GetKeChengOP(getActivity(), this);
        // The host must be a LearnActivity; its KCID and UID identify the course and user in the
        // requests.
        activity = (LearnActivity) getActivity();
        helper = new JumpDetailsHelper(getActivity());
    }

    @Override
    public void init() {
        // The adapters and footer must exist before initLoadStart, because the answers are bound
        // into them.
        InitViewHead();
        InitViewTail();
        initLoadStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void initLoadStart() {
        // Both first pages are requested together; their answers may return in either order, and
        // each one updates only its own list.
        KeChengOP.GetAskList(activity.KCID, page);
        KeChengOP.GetCommentList(activity.KCID, page2);
    }

    @Override
    public void initLoadEnd() {
        activity.selectorDialog.dismiss();

    }

    @Override
    public void initBindingView(Object object) {
        // Each answer arrives wrapped in BindData; the list name tells which request it answers
        // and which bean type to cast to.
        BindData data = (BindData) object;
        switch (data.getListName()) {
            case 课程提问列表:
                BindAskListBean((AskListBean) data.getBean());
                break;
            case 课程评论列表:
                BindCommentList((CommentListBean) data.getBean());
                break;
            case 评论添加:
                PubGeneralBean bean = (PubGeneralBean) data.getBean();
                // A successful post closes the popup, relights the screen, reloads comments from
                // page 1 and posts a 课程详情刷新 event; the message toast shows whether or not it
                // succeeded.
                if (bean.getMessage() == 1) {
                    popupWindow.dismiss();
                    PUB.lighton(getActivity());
                    page2 = 1;
                    KeChengOP.GetCommentList(activity.KCID, page2);
                    EventBus.getDefault().post(new EventBusMsgBean(EventBusMsgBean.EnumStatus.课程详情刷新, 1));
                }
                Toasty.normal(getActivity(), bean.getMessagestr()).show();
                break;
            case 删除:
                // Removes the row chosen in initDel, using the stored DelPosition.
                adapter2.getData().remove(DelPosition);
                adapter2.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Page 1 replaces the list and later pages append. A page with fewer than 3 items counts as
     * the last one, so load-more ends and the footer hides. Example: page 1 returns 3 items, page
     * becomes 2 and the footer shows. Tapping it requests page 2, which returns 1 item, so that
     * item is appended and the footer hides. A failed message also ends loading.
     */
    private void BindAskListBean(AskListBean bean) {
        if (bean.getMessage() == 1) {
            if (page == 1) {
                datas = bean.getData();
                adapter.setNewData(datas);
            } else {
                adapter.addData(bean.getData());
            }
            page++;
            adapter.loadMoreComplete();
            if (bean.getData().size() < 3) {
                adapter.loadMoreEnd();
                footerview.setVisibility(View.GONE);
            } else {
                adapter.loadMoreComplete();
                footerview.setVisibility(View.VISIBLE);
            }
        } else {
            adapter.loadMoreEnd();
            footerview.setVisibility(View.GONE);
        }
    }

    /**
     * Paged like the question list but with a threshold of 6 and no footer, since more pages load
     * through the adapter's listener. Example: page 1 returns 6 items, page2 becomes 2 and
     * scrolling to the end requests page 2. That page returns 4 items, which are appended, and
     * load-more ends.
     */
    private void BindCommentList(CommentListBean bean) {
        if (bean.getMessage() == 1) {
            if (page2 == 1) {
                datas2 = bean.getData();
                adapter2.setNewData(datas2);
            } else {
                adapter2.addData(bean.getData());
            }
            page2++;
            adapter2.loadMoreComplete();
            if (bean.getData().size() < 6) {
                adapter2.loadMoreEnd();
            }
        } else {
            adapter2.loadMoreEnd();
        }
    }

    /**
     * Sticky, so a 课程详情 event posted before this fragment registered is still delivered; the main
     * thread mode lets it touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void Event(EventBusMsgBean msg) {
        switch (msg.getmEnumStatus()) {
            case 课程详情:
                DetailBean = (KeChengDetailBean) msg.getObject();
                // GetStars maps the course's comment score to a star image resource.
                imgStar.setImageResource(MainFragmentActivity.GetStars(DetailBean.getData().getCommentScore()));
                rvNumber.setText(DetailBean.getData().getCommentNum() + "人评论");
                break;
            case 回答发布成功:
                // datas stays null until the first page of questions arrives.
                if (datas != null) {
                    datas.clear();
                    adapter.notifyDataSetChanged();
                }
                page = 1;
                KeChengOP.GetAskList(activity.KCID, page);
                break;
        }
    }

    @OnClick({R.id.rv_number, R.id.tv_wypj, R.id.tv_wytw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wypj:
                changeIcon();
                // The screen is dimmed after the popup is built; the popup's dismiss listener
                // relights it.
                PUB.lightoff(getActivity());
                break;
            case R.id.tv_wytw:
                // Passes 1 and 0, whereas each row's answer button passes 0 and the question's
                // AID.
                helper.StartQuestionsActivity(activity.KCID, 1, 0);
                break;
        }
    }


    private void InitViewHead() {
        adapter = new EvaluationAdapter(null);
        rvEvaluation.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvEvaluation.setAdapter(adapter);
        footerview = LayoutInflater.from(getActivity()).inflate(R.layout.rv_evaluation_footer, null);
        footerview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The footer stays hidden until the answer decides whether another page remains.
                footerview.setVisibility(View.GONE);
                KeChengOP.GetAskList(activity.KCID, page);
                adapter.loadMoreComplete();
            }
        });
        adapter.addFooterView(footerview);
        head1 = LayoutInflater.from(getActivity()).inflate(R.layout.rv_evaluation_head, null);
        adapter.setHeaderView(head1);
        rvEvaluation.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The title is built as "[type name]title" from DetailBean, so type A and title B
                // give "[A]B"; DetailBean must already be set.
                helper.StartAnswerDetailsActivity(datas.get(position), "[" + DetailBean.getData().getKCTypeName() + "]" + DetailBean.getData().getTitle(), activity.KCID);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_wyhd:
                        helper.StartQuestionsActivity(activity.KCID, 0, datas.get(position).getAID());
                        break;
                }
            }
        });
    }

    private void InitViewTail() {
        adapter2 = new EvaluationAdapter2(null);
        rvEvaluation2.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvEvaluation2.setAdapter(adapter2);
        head2 = LayoutInflater.from(getActivity()).inflate(R.layout.rv_evaluation_head2, null);
        adapter2.setHeaderView(head2);
        // Fires as rvEvaluation2 reaches its end and requests page2; BindCommentList then moves
        // page2 on.
        adapter2.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                KeChengOP.GetCommentList(activity.KCID, page2);
            }
        }, rvEvaluation2);


        rvEvaluation2.setNestedScrollingEnabled(false);
        adapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_del:
                        // The row's bean is read from the adapter's current data at the clicked
                        // position.
                        initDel(position, (CommentListBean.DataBean) adapter.getData().get(position));
                        break;
                }
            }
        });
    }

    private void initDel(final int position, final CommentListBean.DataBean dataBean) {
        PUB.showNormalDialogOne(getActivity(), "温馨提醒", "是否删除？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // DelPosition is set only on confirmation, so cancelling the dialog leaves it
                // unchanged; the 删除 answer later removes this row.
                DelPosition = position;
                KeChengOP.KeChengCommentDel(MainFragmentActivity.user.getUID(), dataBean.getID());
            }
        }, null);
    }

    private void changeIcon() {
        // Each call inflates a new popup and view, replacing the ones held in the fields.
        popupView = View.inflate(getActivity(), R.layout.pop_evaluate, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final StarBar starBar = (StarBar) popupView.findViewById(R.id.starBar);
        final EditText content = (EditText) popupView.findViewById(R.id.et_content);
        starBar.setIntegerMark(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PUB.lighton(getActivity());
            }
        });
        // A background is set so outside touches can dismiss the focusable popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Slides the view up from one parent height below its place (Y from 1 to 0 relative to the
        // parent), accelerating over 200 ms.
        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f
                , Animation.RELATIVE_TO_PARENT, 0f
                , Animation.RELATIVE_TO_PARENT, 1f
                , Animation.RELATIVE_TO_PARENT, 0f);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);
        popupView.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                PUB.lighton(getActivity());
            }
        });
        popupView.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty comment or a star mark below 1 is rejected before the confirmation
                // dialog.
                if (content.getText().toString().equals("") || starBar.getStarMark() < 1) {
                    Toasty.normal(getActivity(), "请先选择分数和填写评论").show();
                    return;
                }
                PUB.showNormalDialogOne(getActivity(), "", "发布评论", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        activity.showDialog();
                        // The star mark is cast to int, so any fraction is dropped; the answer
                        // returns as 评论添加.
                        KeChengOP.CommentAdd(activity.UID, activity.KCID, content.getText().toString(), (int) starBar.getStarMark());
                    }
                }, null);
            }
        });
        // tvWypj only supplies the window; the popup sits at the bottom center of it.
        popupWindow.showAtLocation(tvWypj, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupView.startAnimation(animation);
    }
}
