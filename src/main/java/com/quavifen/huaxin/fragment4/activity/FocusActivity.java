/*
 * Shows a paged list of followed users' activity for the logged-in user, with pull-to-refresh,
 * load-more, and per-row like, question and profile actions. init sets up the list, its listeners
 * and the first request. Every list request goes through userOP, and its reply comes back to
 * initBindingView, routed by list name; there, page decides whether the rows replace the adapter's
 * data or are appended to it. mPageRequesting is set before each list request and cleared in
 * initLoadEnd, so refresh and load-more never overlap. A like tap stores its row in ZanPosition so
 * the like reply can update only that row's counters.
 */
package com.quavifen.huaxin.fragment4.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.Pub.BaseActivity;
import com.quavifen.huaxin.Pub.JumpDetailsHelper;
import com.quavifen.huaxin.Pub.SetAdapterEmpty;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment4.adapter.FocusAdapter;

import java.util.List;

import operation.GetKeChengOP;
import operation.GetUserOP;
import operation.Helper.BindData;
import operation.ResultBean.UserDynamicsHistory;

/**
 * 关注动态
 */
public class FocusActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_focus)
    RecyclerView rvFocus;
    @BindView(R.id.srl_focus)
    SwipeRefreshLayout srlFocus;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.llay_back)
    LinearLayout llayBack;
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
    private GetUserOP userOP;
    private FocusAdapter adapter;
    /**
     * Next page to request. It starts at 1, pull-to-refresh resets it to 1, and it advances only
     * after a reply whose message is 1, so a failed reply leaves it unchanged.
     */
    private int page = 1;
    /**
     * True from the moment a list request is sent until initLoadEnd clears it; while it is true,
     * further refresh and load-more gestures are dropped.
     */
    private boolean mPageRequesting = false;
    /**
     * Rows from the last page-1 reply; item clicks and like replies index into it by adapter
     * position.
     */
    private List<UserDynamicsHistory.DataBean> mData;
    private JumpDetailsHelper helper;
    private GetKeChengOP keChengOP;
    //定义ZanPosition 用来记住点赞的位置 在点赞接口返回的时候 不刷新列表
    private int ZanPosition;
    /**
     * Limits the loading dialog to the first request; later requests show no dialog.
     */
    boolean isFirst = true;

    @Override
    public int setLayout() {
        return R.layout.activity_focus;
    }

    @Override
    public void init() {
        tvTitle.setText("关注动态");
        ivR.setVisibility(View.GONE);
        llRight.setVisibility(View.VISIBLE);
        tvR.setText("我的关注");
        userOP = new GetUserOP(this, this);
        keChengOP =new GetKeChengOP(this,this);
        helper = new JumpDetailsHelper(this);
        // Starts empty; the first page arrives through initBindingView.
        adapter = new FocusAdapter(null);
        rvFocus.setLayoutManager(new LinearLayoutManager(this));
        rvFocus.setAdapter(adapter);
        //上拉加载
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A request is already in flight, so this call only stops the load-more spinner
                // instead of asking for the same page a second time.
                if (mPageRequesting) {
                    adapter.loadMoreComplete();
                    return;
                }
                mPageRequesting = true;
                userOP.GetUserDynamics_History(MainFragmentActivity.user.getUID(), MainFragmentActivity.user.getUID(), page, 3);
            }
        }, rvFocus);
        // Initial load of page 1.
        userOP.GetUserDynamics_History(MainFragmentActivity.user.getUID(), MainFragmentActivity.user.getUID(), page, 3);
        //下拉刷新
        srlFocus.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh is ignored while another request runs, and the indicator is switched off
                // at once.
                if (mPageRequesting) {
                    srlFocus.setRefreshing(false);
                    return;
                }
                mPageRequesting = true;
                // Back to page 1 so the reply replaces the list instead of being appended.
                page = 1;
                userOP.GetUserDynamics_History(MainFragmentActivity.user.getUID(), MainFragmentActivity.user.getUID(), page, 3);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // tv_wyhd opens the questions screen with the row's KCID and ID, and img_sdv_head
                // opens the row author's profile.
                switch (view.getId()) {
                    case R.id.tv_wyhd:
                        helper.StartQuestionsActivity(mData.get(position).getKCID(),0,mData.get(position).getID());
                        break;
                    case R.id.ll_love:
                        //记住当前的位置
                        ZanPosition = position;
                        // A StudyNum above 0 marks the row as already liked, so the tap sends 0 to
                        // undo; otherwise it sends 1. Both calls also pass the 1-based row number.
                        if(mData.get(position).getStudyNum()>0){
                            //取消点赞
                            keChengOP.ReplyAddGoods(MainFragmentActivity.user.getUID(),mData.get(position).getID(),0,position+1);
                        }else{
                            //点赞
                            keChengOP.ReplyAddGoods(MainFragmentActivity.user.getUID(),mData.get(position).getID(),1,position+1);
                        }
                        break;
                    case R.id.img_sdv_head:
                        helper.StartPersonalActivity(mData.get(position).getUID());
                        break;
                }
            }
        });
    }

    @Override
    public void initLoadStart() {
        if(isFirst){
            showDialog();
            isFirst=false;
        }
    }

    @Override
    public void initLoadEnd() {
        mPageRequesting = false;
        selectorDialog.dismiss();
        if (srlFocus != null) {
            srlFocus.setRefreshing(false);
        }
    }

    @Override
    public void initBindingView(Object o) {
        BindData bindData = (BindData) o;
        switch (bindData.getListName()) {
            case 提问回答点赞:
                //点赞成功之后
                int num = mData.get(ZanPosition).getGoodsNum();
                num++;
                //数据更新
                mData.get(ZanPosition).setGoodsNum(num);
                //设置状态为点赞状态
                mData.get(ZanPosition).setStudyNum(1);
                //显示
                adapter.getData().get(ZanPosition).setGoodsNum(num);
                //适配器样式的修改
                adapter.getData().get(ZanPosition).setStudyNum(1);
                adapter.notifyDataSetChanged();
                break;
            case 提问回答点赞取消:
                //取消点赞成功之后
                int num2 = mData.get(ZanPosition).getGoodsNum();
                num2--;
                //数据更新
                mData.get(ZanPosition).setGoodsNum(num2);
                //设置状态为未点赞状态
                mData.get(ZanPosition).setStudyNum(0);
                //显示
                adapter.getData().get(ZanPosition).setGoodsNum(num2);
                //适配器样式的修改
                adapter.getData().get(ZanPosition).setStudyNum(0);
                adapter.notifyDataSetChanged();
                break;
            case 我的列表:
                UserDynamicsHistory userDynamicsHistory = (UserDynamicsHistory) bindData.getBean();
                if (userDynamicsHistory.getMessage() == 1) {
                    // page is 1 here only for the initial load or a refresh, so the reply replaces
                    // both mData and the adapter's list.
                    if (page == 1) {
                        //下拉刷新
                        mData = userDynamicsHistory.getData();
                        adapter.setNewData(mData);
                        if (mData == null || mData.size() == 0) {
                            new SetAdapterEmpty(this, adapter, userDynamicsHistory.getMessagestr());
                        }
                    } else {
                        //上拉加载
                        new SetAdapterEmpty(this, adapter, userDynamicsHistory.getMessagestr());
                        if (userDynamicsHistory.getData() != null) adapter.addData(userDynamicsHistory.getData());
                    }
                    // Advances only after a successful reply; for example, after page 1 loads, the
                    // next load-more asks for page 2.
                    page++;
                    adapter.loadMoreComplete();
                    // Null data or fewer than 10 rows counts as the last page, which stops
                    // load-more. For example, 7 rows end paging, while 10 rows allow another
                    // request.
                    if (userDynamicsHistory.getData() == null || userDynamicsHistory.getData().size() < 10) {
                        adapter.loadMoreEnd();
                    }
                } else {
                    // When the message is not 1, the first page shows item_empty_learn with the
                    // server's message text; on any page, load-more is switched off.
                    if (page == 1) {
                        //当第一次就没数据
                        View view = LayoutInflater.from(this).inflate(R.layout.item_empty_learn, null);
                        TextView textView = view.findViewById(R.id.tv_name);
                        textView.setText(userDynamicsHistory.getMessagestr());
                        adapter.setEmptyView(view);
                    }
                    adapter.loadMoreEnd();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Back closes the screen; the right-hand title button opens FansActivity.
     */
    @OnClick({R.id.llay_back, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llay_back:
                finish();
                break;
            case R.id.ll_right:
                Intent intent = new Intent(new Intent(getApplicationContext(), FansActivity.class));
                //用户关注  1 标识
                intent.putExtra("DoType", 1);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
