/*
 * Shows one of eight paged lists for the user, chosen by the integer "tag" argument: five history
 * kinds, favourites, questions asked and replies given. Requests go out through HistoryOP from
 * initLoadMore. Replies come back through initBindingView, which stores the page's rows in the
 * matching getData field and calls initAdapterSet, which routes by tag to one builder per list.
 * PageIndex, PageSize and the mPageRequesting guard are shared by pull-to-refresh, the adapters'
 * load-more listeners and the EventBus refresh event; a page-1 reply fills or replaces the list,
 * and a later page appends. Favourites use a CollectAdapter with a swipe-to-delete menu and
 * scroll-triggered paging driven by bFavMore, while the question and reply lists receive like and
 * unlike results through their own GetKeChengOP callback that edits rows in place.
 */
package com.quavifen.huaxin.fragment3.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.Pub.BaseFragment;
import com.quavifen.huaxin.Pub.Dialog.PubDialogLoading;
import com.quavifen.huaxin.Pub.Enum.EnumPubDialogLoading;
import com.quavifen.huaxin.Pub.Interface.ViewInterface;
import com.quavifen.huaxin.Pub.JumpDetailsHelper;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment3.Adapter.CollectAdapter;
import com.quavifen.huaxin.fragment3.Adapter.HistoryAdapter;
import com.quavifen.huaxin.fragment3.Adapter.QAAnswerAdapter;
import com.quavifen.huaxin.fragment3.Adapter.QAAskAdapter;
import com.quavifen.huaxin.fragment3.Entity.HistoryEntity;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import open.dao.EventBusMsgBean;
import open.tbs.WebCoreAction;

import operation.GetKeChengOP;
import operation.Helper.BindData;
import operation.Helper.BindingViewBean;
import operation.HistoryOP;
import operation.ResultBean.GetFavListBean;
import operation.ResultBean.GetHistoryListAppraisalBean;
import operation.ResultBean.GetHistoryListBreakthroughBean;
import operation.ResultBean.GetHistoryListLiveBean;
import operation.ResultBean.GetHistoryListStudyBean;
import operation.ResultBean.GetHistoryListTrainBean;
import operation.ResultBean.GetUserAskListBean;
import operation.ResultBean.GetUserReplyListBean;
import operation.ResultBean.ListQABean;
import operation.ResultBean.PubGeneralBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Overrides the base fragment's layout, init and load callbacks; onCreate passes this fragment to
 * both HistoryOP and GetKeChengOP, so their results arrive in initLoadStart, initLoadEnd and
 * initBindingView.
 */
public class HistoryGatherItemFragment extends BaseFragment {

    /**
     * One list view serves every tag; on the favourites tag it also carries the swipe menu, the
     * scroll listener and the CollectAdapter.
     */
    @BindView(R.id.rv_main)
    SwipeMenuRecyclerView rvMain;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    /**
     * Holds the favourites empty message while the list is hidden; the other tags put their
     * message in an inflated empty view instead.
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Pull-to-refresh container; its spinner stops in initLoadEnd, or at once when a refresh is
     * refused because a page is pending.
     */
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;

    /**
     * Set once in onCreate from the arguments; it picks both the request in initLoadMore and the
     * builder in initAdapterSet.
     */
    private int tag;
    /**
     * Sent with every request; stays 0 when no user object exists at onCreate.
     */
    private int UID;
    /**
     * Opens detail screens for tapped history rows and is also handed to the question and reply
     * adapters.
     */
    private JumpDetailsHelper helper;

    /**
     * For tags 0 to 5, each flag stays true until that tag's first page-1 reply creates the
     * adapter and its listeners; later page-1 replies reuse them, so listeners are not attached
     * twice. The ask and reply builders create a new adapter on every page-1 reply instead.
     */
    private boolean bTag0 = true;
    private boolean bTag1 = true;
    private boolean bTag2 = true;
    private boolean bTag3 = true;
    private boolean bTag4 = true;
    private boolean bTag5 = true;
    private boolean bTag6 = true;
    private boolean bTag7 = true;
    /**
     * Rows per request; a later page with fewer rows than this is taken as the last one. Example:
     * replies of 10, 10 and 4 rows give 24 rows and end load-more.
     */
    private int PageSize = 10;
    /**
     * One-based page number shared by every path: refresh and the refresh event reset it to 1,
     * load-more increments it before requesting, and the builders read it to choose between
     * replacing the list (1) and appending (above 1).
     */
    private int PageIndex = 1;
    /**
     * Set by the refresh and load-more listeners before they request and cleared in initLoadEnd,
     * so a second refresh or load-more while one is pending is refused instead of sending a
     * duplicate page.
     */
    private boolean mPageRequesting = false;
    /**
     * Each of these holds only the rows of the latest reply of its kind, overwritten in
     * initBindingView; the builders turn them into adapter rows.
     */
    private List<GetHistoryListStudyBean.DataBean> getDataStudy;//学习历史
    private List<GetHistoryListTrainBean.DataBean> getDataTrain;//培训历史
    private List<GetHistoryListLiveBean.DataBean> getDataLive;//直播历史
    private List<GetHistoryListBreakthroughBean.DataBean> getDataBreakthrough;//闯关历史
    private List<GetHistoryListAppraisalBean.DataBean> getDataAppraisal;//测评历史
    private List<GetFavListBean.DataBean> getDataFav;//收藏列表
    private List<GetUserAskListBean.DataBean> getDataAsk;//用户提问列表
    private List<GetUserReplyListBean.DataBean> getDataReply;//用户回答列表

    /**
     * History kind sent to GetHistoryList, set in initLoadMore to tag plus one for tags 0 to 4;
     * tags 5 to 7 use their own requests and leave it as it is.
     */
    private int DoType = 0;

    /**
     * Issues every list request; created in onCreate with this fragment as its result callback.
     */
    private HistoryOP mHistoryOP;
    /**
     * Adapter for every tag except favourites; shared by the builders, the load-more listeners and
     * the item click handler.
     */
    private BaseQuickAdapter adapter = null;

    /**
     * Favourites rows, fed from mDataFavList through setData instead of through BaseQuickAdapter
     * paging.
     */
    private CollectAdapter mCollectAdapter = null;//收藏适配器
    /**
     * Sends favourite deletions; the reply reaches initBindingView under the delete status.
     */
    private GetKeChengOP mGetKeChengOP;
    /**
     * Favourites accumulated over all loaded pages; swipe-menu positions index into it, so it must
     * stay in the same order as mCollectAdapter's rows.
     */
    private List<GetFavListBean.DataBean> mDataFavList;//收藏列表
    /**
     * True when the last favourites reply was a full page and no later page is pending.
     */
    private boolean bFavMore = false;

    private PubDialogLoading mPubDialogLoading;

    @Override
    public int setLayout() {
        return R.layout.fragment_history_gather ;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "tag" key reads as 0, which selects the study history.
        tag = getArguments().getInt("tag");
        helper = new JumpDetailsHelper(getActivity());
        mHistoryOP = new HistoryOP(getActivity(), this);
        mGetKeChengOP = new GetKeChengOP(getActivity(), this);
        if (MainFragmentActivity.user != null) {
            UID = MainFragmentActivity.user.getUID();
        }

    }

    /**
     * The isRegistered check avoids registering the same subscriber twice, which EventBus rejects.
     * Because the subscription is sticky, registering at once delivers the last posted sticky
     * EventBusMsgBean, so if that message is a favourites refresh, page 1 reloads on each start.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Paired with onStart, so events posted while stopped are not handled here; sticky ones are
     * delivered again on the next start.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 处理订阅事件
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(EventBusMsgBean mEventBusMsgBean) {
        switch (mEventBusMsgBean.getmEnumStatus()) {
            case 刷新收藏:
                //页面刷新
                PageIndex = 1;
                Logger.d("setOnRefreshListener>>>PageIndex=" + PageIndex);
                initLoadMore(tag, PageIndex);
                break;
        }
    }


    @Override
    public void init() {
        mPubDialogLoading = new PubDialogLoading(getActivity(), EnumPubDialogLoading.覆盖显示, true);
        rvMain.setLayoutManager(new LinearLayoutManager(getActivity()));
        PageIndex = 1;
        initLoadMore(tag, PageIndex);

        //设置下拉刷新监听
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mPageRequesting) {
                    srlRefresh.setRefreshing(false);
                    return;
                }
                mPageRequesting = true;
                //页面刷新
                PageIndex = 1;
                Logger.d("setOnRefreshListener>>>PageIndex=" + PageIndex);
                initLoadMore(tag, PageIndex);
            }
        });
    }

    /**
     * The parameters shadow the fields of the same names, and every caller passes those fields.
     * Tags 0 to 4 share GetHistoryList and differ only by DoType: tag 3, for example, sends DoType
     * 4. Tags 5, 6 and 7 have their own calls, and any other tag sends nothing.
     */
    private void initLoadMore(int tag, int PageIndex) {
        switch (tag) {
            case 0:
                DoType = 1;
                mHistoryOP.GetHistoryList(UID, PageSize, PageIndex, DoType);
                break;
            case 1:
                DoType = 2;
                mHistoryOP.GetHistoryList(UID, PageSize, PageIndex, DoType);
                break;
            case 2:
                DoType = 3;
                mHistoryOP.GetHistoryList(UID, PageSize, PageIndex, DoType);
                break;
            case 3:
                DoType = 4;
                mHistoryOP.GetHistoryList(UID, PageSize, PageIndex, DoType);
                break;
            case 4:
                DoType = 5;
                mHistoryOP.GetHistoryList(UID, PageSize, PageIndex, DoType);
                break;
            case 5:
                mHistoryOP.GetFavList(UID, PageSize, PageIndex);
                break;
            case 6:
                mHistoryOP.GetUserAskList(UID, PageSize, PageIndex);
                break;
            case 7:
                mHistoryOP.GetUserReplyList(UID, PageSize, PageIndex);
                break;
        }
    }

    @Override
    public void initLoadStart() {

    }

    /**
     * Clears the pending flag so refresh and load-more work again, and stops the refresh spinner
     * if it is showing; the null check covers a call when the bound view field is not set.
     */
    @Override
    public void initLoadEnd() {
        mPageRequesting = false;
        if (srlRefresh != null && srlRefresh.isRefreshing())
            srlRefresh.setRefreshing(false);
    }

    @Override
    public void initBindingView(Object OBJ) {
        BindingViewBean mBindingViewBean = (BindingViewBean) OBJ;

        // Server message from the reply, shown as the empty-list text when a page-1 reply has no
        // rows.
        String menssageStr = "";
        switch (mBindingViewBean.getmEnumStatus()) {
            case 闯关列表:
                GetHistoryListBreakthroughBean mGetHistoryListBreakthroughBean = (GetHistoryListBreakthroughBean) mBindingViewBean.getBean();
                getDataBreakthrough = mGetHistoryListBreakthroughBean.getData();
                menssageStr = mGetHistoryListBreakthroughBean.getMessagestr();
                break;
            case 测评列表:
                GetHistoryListAppraisalBean mGetHistoryListAppraisalBean = (GetHistoryListAppraisalBean) mBindingViewBean.getBean();
                getDataAppraisal = mGetHistoryListAppraisalBean.getData();
                menssageStr = mGetHistoryListAppraisalBean.getMessagestr();
                break;
            case 培训列表:
                GetHistoryListTrainBean mGetHistoryListTrainBean = (GetHistoryListTrainBean) mBindingViewBean.getBean();
                getDataTrain = mGetHistoryListTrainBean.getData();
                menssageStr = mGetHistoryListTrainBean.getMessagestr();
                break;
            case 学习列表:
                GetHistoryListStudyBean mGetHistoryListStudyBean = (GetHistoryListStudyBean) mBindingViewBean.getBean();
                getDataStudy = mGetHistoryListStudyBean.getData();
                menssageStr = mGetHistoryListStudyBean.getMessagestr();
                break;
            case 用户回答列表:
                GetUserReplyListBean mGetUserReplyListBean = (GetUserReplyListBean) mBindingViewBean.getBean();
                getDataReply = mGetUserReplyListBean.getData();
                menssageStr = mGetUserReplyListBean.getMessagestr();
                break;
            case 用户提问列表:
                GetUserAskListBean mGetUserAskListBean = (GetUserAskListBean) mBindingViewBean.getBean();
                getDataAsk = mGetUserAskListBean.getData();
                menssageStr = mGetUserAskListBean.getMessagestr();
                break;
            case 收藏列表:
                GetFavListBean mGetFavListBean = (GetFavListBean) mBindingViewBean.getBean();

                getDataFav = mGetFavListBean.getData();
                menssageStr = mGetFavListBean.getMessagestr();

                break;
            case 直播列表:
                GetHistoryListLiveBean mGetHistoryListLiveBean = (GetHistoryListLiveBean) mBindingViewBean.getBean();
                getDataLive = mGetHistoryListLiveBean.getData();
                menssageStr = mGetHistoryListLiveBean.getMessagestr();
                break;
            case 收藏删除:
                PubGeneralBean mPubGeneralBean = (PubGeneralBean) mBindingViewBean.getBean();
                Toasty.normal(getActivity(), mPubGeneralBean.getMessagestr()).show();
                break;
            default:
                break;
        }
        // The delete reply only shows its toast, because initDelCollect has already removed the
        // row locally; rebuilding here would run the favourites builder again with the last loaded
        // page.
        if (!mBindingViewBean.getmEnumStatus().equals(BindingViewBean.EnumStatus.收藏删除)) {
            initAdapterSet(menssageStr);
        }
    }

    /**
     * After the builder runs, a click listener is attached to the shared adapter;
     * setOnItemClickListener replaces the previous one, so repeated replies do not stack handlers.
     */
    private void initAdapterSet(String menssageStr) {
        Logger.d("getMessagestr>>>" + menssageStr);
        // tag 0：学习，1：培训，2：直播，3：闯关，4：测评，5：收藏，6：提问，7：回答
        switch (tag) {
            case 0:
                initAdapterSetStudy(menssageStr);
                break;
            case 1:
                initAdapterSetTrain(menssageStr);
                break;
            case 2:
                initAdapterSetLive(menssageStr);
                break;
            case 3:
                initAdapterSetBreakthrough(menssageStr);
                break;
            case 4:
                initAdapterSetAppraisal(menssageStr);
                break;
            case 5:
                initAdapterSetFav(menssageStr);
                break;
            case 6:
                initAdapterSetAsk(menssageStr);
                break;
            case 7:
                initAdapterReply(menssageStr);
                break;
        }
        // Skipped while adapter is null; the favourites builder never assigns it, because its rows
        // live in mCollectAdapter.
        if (adapter != null) {//设置点击事件
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    HistoryEntity mHistoryEntity = null;
                    // Rows of tags 5 to 7 are not HistoryEntity wrappers, so only the history tags
                    // cast the row and unwrap it with getItemBean.
                    if (tag == 5 || tag == 6 || tag == 7) {

                    } else {
                        mHistoryEntity = (HistoryEntity) adapter.getData().get(position);
                    }
                    // Tags with no case here, such as 4, 6 and 7, do nothing on tap.
                    switch (tag) {
                        case 0:
                            helper.StartLearnActivity(((GetHistoryListStudyBean.DataBean) mHistoryEntity.getItemBean()).getKCID());
                            break;
                        case 1:
                            helper.StartCultivateActivity(((GetHistoryListTrainBean.DataBean) mHistoryEntity.getItemBean()).getPCID());
                            break;
                        case 2:
                            helper.StartLiveActivity(((GetHistoryListLiveBean.DataBean) mHistoryEntity.getItemBean()).getCId(), ((GetHistoryListLiveBean.DataBean) mHistoryEntity.getItemBean()).getMessageState());
                            break;
                        case 3:
                            // Opens the row's url, placed after a fixed base address and followed
                            // by the d=1 parameter, through the web view action.
                            new WebCoreAction(getActivity(), "https://study.example" + ((GetHistoryListBreakthroughBean.DataBean) mHistoryEntity.getItemBean()).getUrl()+"&d=1");
                            break;
                        case 5:
                            helper.StartLearnActivity(((GetFavListBean.DataBean) adapter.getData().get(position)).getKCID());
                            break;

                    }
                }
            });
        }

    }

    /**
     * Live history (tag 2), with rows wrapped as HistoryEntity type 3. On a later page, a reply of
     * at least PageSize rows is appended and loading goes on; a shorter, empty or null reply appends
     * what it has and calls loadMoreEnd. Example: with PageSize 10, a page of 10 rows is appended,
     * while a page of 7 is appended and ends load-more.
     */
    private void initAdapterSetLive(String menssageStr) {
        // Stays null when the reply had no data list, which makes the paging branch below append
        // nothing.
        List<HistoryEntity> HistoryEntityList = null;
        if (getDataLive != null) {
            HistoryEntityList = new ArrayList<>();
            for (GetHistoryListLiveBean.DataBean itemdataBean : getDataLive) {
                HistoryEntityList.add(new HistoryEntity(3, itemdataBean));
            }
        }
        if (PageIndex == 1) {
            // The first page-1 reply creates the adapter and its only load-more listener; later
            // refreshes swap the rows with setNewData and keep that listener.
            if (bTag2) {
                bTag2 = false;
                adapter = new HistoryAdapter(HistoryEntityList);
                rvMain.setAdapter(adapter);
                // Load-more asks for the next page, for example 2 after the first one; if a page
                // is already pending, it only calls loadMoreComplete so the footer resets and can
                // trigger again later.
                adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        if (mPageRequesting) {
                            adapter.loadMoreComplete();
                            return;
                        }
                        mPageRequesting = true;
                        PageIndex++;
                        initLoadMore(tag, PageIndex);
                    }
                }, rvMain);
            } else {
                adapter.setNewData(HistoryEntityList);
            }
            //初始化 无数据
            if (getDataLive == null || getDataLive.size() == 0) {
                View view = getLayoutInflater().inflate(R.layout.item_empty_search, null);
                TextView tv_name =  view.findViewById(R.id.tv_name);
                tv_name.setText(menssageStr);
                adapter.setEmptyView(view);
            }
        } else {
            if (HistoryEntityList != null && HistoryEntityList.size() >= PageSize) {
                adapter.loadMoreComplete();
                adapter.addData(HistoryEntityList);
                adapter.notifyDataSetChanged();
            } else {
                if (HistoryEntityList != null) adapter.addData(HistoryEntityList);
                adapter.loadMoreEnd();
            }
        }
    }

    /**
     * bFavMore is computed first so the scroll listener sees the newest reply: 10 rows give true,
     * and the next scroll to the bottom asks for another page; 4 rows give false and stop paging
     * until a refresh brings a full page.
     */
    private void initAdapterSetFav(String menssageStr) {
        bFavMore = getDataFav != null && getDataFav.size() >= PageSize;
        if (PageIndex == 1) {
            // Swipe menu, click listener, adapter and scroll listener are set up only once;
            // addOnScrollListener adds rather than replaces, so repeating it would request several
            // pages per scroll.
            if (bTag5) {
                bTag5 = false;

                //创建Adapter
                mCollectAdapter = new CollectAdapter(getActivity()) ;
                //创建菜单
                SwipeMenuCreator mMenuCreator = new SwipeMenuCreator() {
                    @Override
                    public void onCreateMenu(SwipeMenu menu, SwipeMenu swipeRightMenu, int position) {
                        // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
                        // 2. 指定具体的高，比如80;
                        // 3. WRAP_CONTENT，自身高度，不推荐;
                        // 各种文字和图标属性设置。
                        SwipeMenuItem mDeleteItem = new SwipeMenuItem(getContext()).
                                setBackgroundColor(getResources().getColor(R.color.colorAccent)).
                                setText("删除").setTextColor(getResources().getColor(R.color.white)).
                                setImage(R.mipmap.ico_46).
                                setWidth(150).
                                setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                        swipeRightMenu.addMenuItem(mDeleteItem);
                    }
                };
                rvMain.setSwipeMenuCreator(mMenuCreator);
                //菜单点击监听
                SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
                    @Override
                    public void onItemClick(SwipeMenuBridge menuBridge) {
                        // 任何操作必须先关闭菜单
                        menuBridge.closeMenu();
                        // 左侧还是右侧菜单：
                        int direction = menuBridge.getDirection();
                        // 菜单在Item的Position
                        int adapterPosition = menuBridge.getAdapterPosition();
                        // Only a right-side item deletes; the adapter position indexes
                        // mDataFavList, so the KCID comes from the row that was swiped.
                        if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                            //初始化删除收藏
                            int kcid = mDataFavList.get(adapterPosition).getKCID();
                            initDelCollect(kcid, adapterPosition);
                        }
                    }
                };
                rvMain.setSwipeMenuItemClickListener(mMenuItemClickListener);//菜单点击监听
                rvMain.setAdapter(mCollectAdapter);
                // 设置滚动监听
                rvMain.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // Requests the next page when a scroll leaves the list unable to scroll
                        // further down, unless a page is pending or the last reply was short.
                        if (bFavMore && !recyclerView.canScrollVertically(1)) {// 手指不能向上滑动了
                            // Cleared before requesting, so further scroll events do not ask for
                            // the same page again until the reply recomputes it.
                            bFavMore = false;
                            PageIndex++;
                            initLoadMore(tag, PageIndex);
                        }
                    }
                });
            }

            // Page 1 replaces the accumulated list with the reply's own list object, and later
            // pages append into that object.
            mDataFavList = getDataFav;
            mCollectAdapter.setData(mDataFavList);
            mCollectAdapter.notifyDataSetChanged();//刷新适配器
            //初始化 无数据
            if (getDataFav == null || getDataFav.size() == 0) {
                 // An empty first page hides the list and shows the server message in tvName.
                 tvName.setText(menssageStr);
                rvMain.setVisibility(View.GONE);
            } else {
                // Shows the list again in case an earlier empty reply or deletion hid it.
                rvMain.setVisibility(View.VISIBLE);
            }
        } else {
            if (getDataFav != null && getDataFav.size() >= PageSize) {

            }
            // Later pages append, creating the list first if page 1 had none. Example: 10 rows
            // then 10 more give 20 rows in mCollectAdapter.
            if (getDataFav != null) {
                if (mDataFavList == null) mDataFavList = new ArrayList<>();
                mDataFavList.addAll(getDataFav);
            }
            mCollectAdapter.setData(mDataFavList);
            mCollectAdapter.notifyDataSetChanged();//刷新适配器
        }
    }

    /**
     * Sends the deletion and removes the row at once without waiting for the reply, whose message
     * initBindingView later shows as a toast. The position must be valid in mDataFavList; when the
     * last row goes, the list is hidden and a fixed no-data text is shown.
     */
    private void initDelCollect(int kcid, int adapterPosition) {
        mGetKeChengOP.FavDelete(2, UID, kcid);
        //更新界面
        mDataFavList.remove(adapterPosition);
        mCollectAdapter.setData(mDataFavList);
        mCollectAdapter.notifyDataSetChanged();
        //初始化 无数据
        if (mDataFavList == null || mDataFavList.size() == 0) {
            tvName.setText("暂无数据");
            rvMain.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the rows into mData, which is never null, so the paging branch always appends,
     * possibly nothing. Each page-1 reply builds a new QAAnswerAdapter with its own GetKeChengOP,
     * whose callback edits rows of the mData captured at that point and refreshes the row at
     * getClick.
     */
    private void initAdapterReply(String menssageStr) {
        List<GetUserReplyListBean.DataBean> mData = new ArrayList<>();
        if (getDataReply != null) {
            for (GetUserReplyListBean.DataBean itemdataBean : getDataReply) {
                mData.add(itemdataBean);
            }
        }
        if (PageIndex == 1) {
            adapter = new QAAnswerAdapter(mData, new GetKeChengOP(getActivity(), new ViewInterface() {
                @Override
                public void initLoadStart() {

                }

                @Override
                public void initLoadEnd() {

                }

                @Override
                public void initBindingView(Object OBJ) {
                    BindData mBindData = (BindData) OBJ;
                    switch (mBindData.getListName()) {
                        case 提问回答点赞:
                            PubGeneralBean mPubGeneralBean = (PubGeneralBean) mBindData.getBean();
                            // Like result: getMessage 1 without getIsClickChange gives the row at
                            // getClick isGood 1 and one more like. getMessage 1 with
                            // getIsClickChange sets the nested entries matching getClickID to the
                            // user's UID plus one like. Otherwise getIsClickChange resets those
                            // entries to 0 with the count unchanged, and its absence resets the
                            // row's isGood to 0; both show the server message as an error.
                            if (mPubGeneralBean.getMessage() == 1 || mPubGeneralBean.getIsClickChange()) {//需要修改状态
                                //更新adapter里面的数据
                                if (mPubGeneralBean.getMessage() == 1 && !mPubGeneralBean.getIsClickChange()) {
                                    mData.get(mPubGeneralBean.getClick()).setIsGood(1);
                                    mData.get(mPubGeneralBean.getClick()).setGoodsNum(mData.get(mPubGeneralBean.getClick()).getGoodsNum()+1);
                                } else if (mPubGeneralBean.getMessage() != 1 && mPubGeneralBean.getIsClickChange()) {
                                    //更改
                                    ItemDZ(mData.get(mPubGeneralBean.getClick()).getListdate(), mPubGeneralBean.getClickID(), 0, 0);
                                    ItemDZ(mData.get(mPubGeneralBean.getClick()).getListgood(), mPubGeneralBean.getClickID(), 0, 0);
                                    Toasty.error(getActivity(), mPubGeneralBean.getMessagestr()).show();
                                } else {
                                    //更改
                                    ItemDZ(mData.get(mPubGeneralBean.getClick()).getListdate(), mPubGeneralBean.getClickID(), MainFragmentActivity.user.getUID(), 1);
                                    ItemDZ(mData.get(mPubGeneralBean.getClick()).getListgood(), mPubGeneralBean.getClickID(), MainFragmentActivity.user.getUID(), 1);
                                }

                            } else {
                                mData.get(mPubGeneralBean.getClick()).setIsGood(0);
                                Toasty.error(getActivity(), mPubGeneralBean.getMessagestr()).show();
                            }
                            //刷新状态
                            adapter.notifyItemChanged(mPubGeneralBean.getClick());
                            break;
                        case 提问回答点赞取消:
                            PubGeneralBean mPubGeneralBeangood = (PubGeneralBean) mBindData.getBean();
                            // Unlike result: getMessage 1 sets the row, or the matching nested
                            // entries when getIsClickChange is set, to isGood 0 with one like
                            // fewer. Otherwise the nested entries get the user's UID back with no
                            // count change, or the row gets isGood 1; either way, with an error
                            // toast.
                            if (mPubGeneralBeangood.getMessage() == 1 || mPubGeneralBeangood.getIsClickChange()) {//需要修改状态
                                //更新adapter里面的数据
                                if (mPubGeneralBeangood.getMessage() == 1 && !mPubGeneralBeangood.getIsClickChange()) {
                                    mData.get(mPubGeneralBeangood.getClick()).setIsGood(0);
                                    mData.get(mPubGeneralBeangood.getClick()).setGoodsNum(mData.get(mPubGeneralBeangood.getClick()).getGoodsNum()-1);
                                } else if (mPubGeneralBeangood.getMessage() != 1 && mPubGeneralBeangood.getIsClickChange()) {
                                    //更改
                                    ItemDZ(mData.get(mPubGeneralBeangood.getClick()).getListdate(), mPubGeneralBeangood.getClickID(), MainFragmentActivity.user.getUID(), 0);
                                    ItemDZ(mData.get(mPubGeneralBeangood.getClick()).getListgood(), mPubGeneralBeangood.getClickID(), MainFragmentActivity.user.getUID(), 0);
                                    Toasty.error(getActivity(), mPubGeneralBeangood.getMessagestr()).show();
                                } else {
                                    //更改
                                    ItemDZ(mData.get(mPubGeneralBeangood.getClick()).getListdate(), mPubGeneralBeangood.getClickID(), 0, -1);
                                    ItemDZ(mData.get(mPubGeneralBeangood.getClick()).getListgood(), mPubGeneralBeangood.getClickID(), 0, -1);
                                }

                            } else {
                                mData.get(mPubGeneralBeangood.getClick()).setIsGood(1);
                                Toasty.error(getActivity(), mPubGeneralBeangood.getMessagestr()).show();
                            }
                            //刷新状态
                            adapter.notifyItemChanged(mPubGeneralBeangood.getClick());
                            break;
                    }
                }
            }), helper);
            rvMain.setAdapter(adapter);
            // Same pending guard as the other lists; it is registered again on each page-1 reply
            // because the adapter is new.
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    if (mPageRequesting) {
                        adapter.loadMoreComplete();
                        return;
                    }
                    mPageRequesting = true;
                    PageIndex++;
                    initLoadMore(tag, PageIndex);
                }
            }, rvMain);
            //初始化 无数据
            if (getDataReply == null || getDataReply.size() == 0) {
                View view = getLayoutInflater().inflate(R.layout.item_empty_search, null);
                TextView tv_name =  view.findViewById(R.id.tv_name);
                tv_name.setText(menssageStr);
                adapter.setEmptyView(view);
            }
        } else {
            // Example: with PageSize 10, a second page of 10 replies is appended and load-more
            // continues, while a page of 3 is appended and load-more ends.
            if (getDataReply != null && getDataReply.size() >= PageSize) {
                adapter.loadMoreComplete();
                adapter.addData(mData);
                adapter.notifyDataSetChanged();
            } else {
                adapter.addData(mData);
                adapter.loadMoreEnd();
            }
        }
    }

    //点赞修改状态
    private void ItemDZ(List<ListQABean> list, int rId, int uId, int counts) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getRID() == rId) {
                list.get(i).setIsGood(uId);
                list.get(i).setGoodsNum(list.get(i).getGoodsNum()+counts);
            }
        }
    }

    /**
     * Ask-list builder with the same flow as the reply list, using a QAAskAdapter; bTag6 is
     * cleared, but a new adapter is still built on every page-1 reply, and its like callback only
     * reads getMessage, not getIsClickChange.
     */
    private void initAdapterSetAsk(String menssageStr) {
        List<GetUserAskListBean.DataBean> mData = new ArrayList<>();
        if (getDataAsk != null) {
            for (GetUserAskListBean.DataBean itemdataBean : getDataAsk) {
                mData.add(itemdataBean);
            }
        }
        if (PageIndex == 1) {
            bTag6 = false;
            adapter = new QAAskAdapter(mData, new GetKeChengOP(getActivity(), new ViewInterface() {
                @Override
                public void initLoadStart() {

                }

                @Override
                public void initLoadEnd() {

                }

                @Override
                public void initBindingView(Object OBJ) {
                    BindData mBindData = (BindData) OBJ;
                    switch (mBindData.getListName()) {
                        case 提问回答点赞:
                            PubGeneralBean mPubGeneralBean = (PubGeneralBean) mBindData.getBean();
                            // With getMessage 1, a like sets the matching nested entries to the
                            // user's UID and adds one like; otherwise they are reset to 0 with the
                            // count unchanged, and the server message is shown as an error.
                            if (mPubGeneralBean.getMessage() == 1) {//需要修改状态
                                //更新adapter里面的数据
                                //更改
                                ItemDZ(mData.get(mPubGeneralBean.getClick()).getListdate(), mPubGeneralBean.getClickID(), MainFragmentActivity.user.getUID(), 1);
                                ItemDZ(mData.get(mPubGeneralBean.getClick()).getListgood(), mPubGeneralBean.getClickID(), MainFragmentActivity.user.getUID(), 1);
                            } else {
                                //更改
                                ItemDZ(mData.get(mPubGeneralBean.getClick()).getListdate(), mPubGeneralBean.getClickID(), 0, 0);
                                ItemDZ(mData.get(mPubGeneralBean.getClick()).getListgood(), mPubGeneralBean.getClickID(), 0, 0);
                                Toasty.error(getActivity(), mPubGeneralBean.getMessagestr()).show();
                            }
                            //刷新状态
                            adapter.notifyItemChanged(mPubGeneralBean.getClick());
                            break;
                        case 提问回答点赞取消:
                            PubGeneralBean mPubGeneralBeangood = (PubGeneralBean) mBindData.getBean();
                            // With getMessage 1, an unlike resets the matching entries to 0 and
                            // removes one like; otherwise they get the user's UID back with the
                            // count unchanged, plus an error toast.
                            if (mPubGeneralBeangood.getMessage() == 1) {//需要修改状态
                                //更新adapter里面的数据
                                //更改
                                ItemDZ(mData.get(mPubGeneralBeangood.getClick()).getListdate(), mPubGeneralBeangood.getClickID(), 0, -1);
                                ItemDZ(mData.get(mPubGeneralBeangood.getClick()).getListgood(), mPubGeneralBeangood.getClickID(), 0, -1);
                            } else {
                                //更改
                                ItemDZ(mData.get(mPubGeneralBeangood.getClick()).getListdate(), mPubGeneralBeangood.getClickID(), MainFragmentActivity.user.getUID(), 0);
                                ItemDZ(mData.get(mPubGeneralBeangood.getClick()).getListgood(), mPubGeneralBeangood.getClickID(), MainFragmentActivity.user.getUID(), 0);
                                Toasty.error(getActivity(), mPubGeneralBeangood.getMessagestr()).show();
                            }
                            //刷新状态
                            adapter.notifyItemChanged(mPubGeneralBeangood.getClick());
                            break;
                    }
                }
            }), helper);
            rvMain.setAdapter(adapter);
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    if (mPageRequesting) {
                        adapter.loadMoreComplete();
                        return;
                    }
                    mPageRequesting = true;
                    PageIndex++;
                    initLoadMore(tag, PageIndex);
                }
            }, rvMain);

            //初始化 无数据
            if (getDataAsk == null || getDataAsk.size() == 0) {
                View view = getLayoutInflater().inflate(R.layout.item_empty_search, null);
                TextView tv_name =  view.findViewById(R.id.tv_name);
                tv_name.setText(menssageStr);
                adapter.setEmptyView(view);
            }
        } else {
            // mData is never null here, so a null reply appends nothing and ends load-more.
            if (getDataAsk != null && getDataAsk.size() >= PageSize) {
                adapter.loadMoreComplete();
                adapter.addData(mData);
                adapter.notifyDataSetChanged();
            } else {
                adapter.addData(mData);
                adapter.loadMoreEnd();
            }
        }
    }

    /**
     * Appraisal history (tag 4), with rows wrapped as HistoryEntity type 5 and paged as in the
     * live list: page 1 builds or refreshes the adapter and shows the server message when empty,
     * and a later page shorter than PageSize ends load-more.
     */
    private void initAdapterSetAppraisal(String menssageStr) {
        List<HistoryEntity> HistoryEntityList = null;
        if (getDataAppraisal != null) {
            HistoryEntityList = new ArrayList<>();
            for (GetHistoryListAppraisalBean.DataBean itemdataBean : getDataAppraisal) {
                HistoryEntityList.add(new HistoryEntity(5, itemdataBean));
            }
        }

        if (PageIndex == 1) {
            // Only the first page-1 reply creates the adapter; a refresh reuses it through
            // setNewData.
            if (bTag4) {
                bTag4 = false;
                adapter = new HistoryAdapter(HistoryEntityList);
                rvMain.setAdapter(adapter);
                adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        if (mPageRequesting) {
                            adapter.loadMoreComplete();
                            return;
                        }
                        mPageRequesting = true;
                        PageIndex++;
                        initLoadMore(tag, PageIndex);
                    }
                }, rvMain);
            } else {
                adapter.setNewData(HistoryEntityList);
            }

            //初始化 无数据
            if (getDataAppraisal == null || getDataAppraisal.size() == 0) {
                View view = getLayoutInflater().inflate(R.layout.item_empty_search, null);
                TextView tv_name =  view.findViewById(R.id.tv_name);
                tv_name.setText(menssageStr);
                adapter.setEmptyView(view);
            }
        } else {
            // Example: a later page of 12 rows is appended and load-more stays open; a page of 9
            // is appended and load-more ends.
            if (HistoryEntityList != null && HistoryEntityList.size() >= PageSize) {
                adapter.loadMoreComplete();
                adapter.addData(HistoryEntityList);
                adapter.notifyDataSetChanged();
            } else {
                if (HistoryEntityList != null) adapter.addData(HistoryEntityList);
                adapter.loadMoreEnd();
            }
        }
    }

    /**
     * Breakthrough history (tag 3), with rows wrapped as HistoryEntity type 4; tapping a row opens
     * its url page through the click handler in initAdapterSet.
     */
    private void initAdapterSetBreakthrough(String menssageStr) {
        List<HistoryEntity> HistoryEntityList = null;
        if (getDataBreakthrough != null) {
            HistoryEntityList = new ArrayList<>();
            for (GetHistoryListBreakthroughBean.DataBean itemdataBean : getDataBreakthrough) {
                HistoryEntityList.add(new HistoryEntity(4, itemdataBean));
            }
        }

        if (PageIndex == 1) {
            if (bTag3) {
                bTag3 = false;
                adapter = new HistoryAdapter(HistoryEntityList);
                rvMain.setAdapter(adapter);
                adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        if (mPageRequesting) {
                            adapter.loadMoreComplete();
                            return;
                        }
                        mPageRequesting = true;
                        PageIndex++;
                        initLoadMore(tag, PageIndex);
                    }
                }, rvMain);

            } else {
                // A refresh after the first load swaps in the new rows without adding another
                // load-more listener.
                adapter.setNewData(HistoryEntityList);
            }
            //初始化 无数据
            if (getDataBreakthrough == null || getDataBreakthrough.size() == 0) {
                View view = getLayoutInflater().inflate(R.layout.item_empty_search, null);
                TextView tv_name =  view.findViewById(R.id.tv_name);
                tv_name.setText(menssageStr);
                adapter.setEmptyView(view);
            }
        } else {
            // Example: a null reply on page 3 leaves the list null, so nothing is appended and
            // loadMoreEnd is called.
            if (HistoryEntityList != null && HistoryEntityList.size() >= PageSize) {
                adapter.loadMoreComplete();
                adapter.addData(HistoryEntityList);
                adapter.notifyDataSetChanged();
            } else {
                if (HistoryEntityList != null) adapter.addData(HistoryEntityList);
                adapter.loadMoreEnd();
            }
        }
    }

    /**
     * Training history (tag 1), with rows wrapped as HistoryEntity type 2; tapping a row opens it
     * by PCID.
     */
    private void initAdapterSetTrain(String menssageStr) {
        List<HistoryEntity> HistoryEntityList = null;
        if (getDataTrain != null) {
            HistoryEntityList = new ArrayList<>();
            for (GetHistoryListTrainBean.DataBean itemdataBean : getDataTrain) {
                HistoryEntityList.add(new HistoryEntity(2, itemdataBean));
            }
        }

        if (PageIndex == 1) {
            if (bTag1) {
                bTag1 = false;
                adapter = new HistoryAdapter(HistoryEntityList);
                rvMain.setAdapter(adapter);
                adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        if (mPageRequesting) {
                            adapter.loadMoreComplete();
                            return;
                        }
                        mPageRequesting = true;
                        PageIndex++;
                        initLoadMore(tag, PageIndex);
                    }
                }, rvMain);

            } else {
                adapter.setNewData(HistoryEntityList);
            }

            //初始化 无数据
            if (getDataTrain == null || getDataTrain.size() == 0) {
                View view = getLayoutInflater().inflate(R.layout.item_empty_search, null);
                TextView tv_name =  view.findViewById(R.id.tv_name);
                tv_name.setText(menssageStr);
                adapter.setEmptyView(view);
            }
        } else {
            // Example: 10 rows on page 2 are appended and page 3 can load; 6 rows are appended and
            // paging stops.
            if (HistoryEntityList != null && HistoryEntityList.size() >= PageSize) {
                adapter.loadMoreComplete();
                adapter.addData(HistoryEntityList);
                adapter.notifyDataSetChanged();
            } else {
                if (HistoryEntityList != null) adapter.addData(HistoryEntityList);
                adapter.loadMoreEnd();
            }
        }
    }

    /**
     * Study history (tag 0), with rows wrapped as HistoryEntity type 1, requested with DoType 1;
     * tapping a row opens it by KCID. Trace: init asks for page 1, a reply of 10 rows creates the
     * adapter, load-more then asks for page 2, and a reply of 4 rows is appended and ends
     * load-more.
     */
    private void initAdapterSetStudy(String menssageStr) {
        List<HistoryEntity> HistoryEntityList = null;
        if (getDataStudy != null) {
            HistoryEntityList = new ArrayList<>();
            for (GetHistoryListStudyBean.DataBean itemdataBean : getDataStudy) {
                HistoryEntityList.add(new HistoryEntity(1, itemdataBean));
            }
        }

        if (PageIndex == 1) {
            if (bTag0) {
                bTag0 = false;
                adapter = new HistoryAdapter(HistoryEntityList);
                rvMain.setAdapter(adapter);
                // Runs only on the first page-1 reply, so one listener drives every later page of
                // this list.
                adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        if (mPageRequesting) {
                            adapter.loadMoreComplete();
                            return;
                        }
                        mPageRequesting = true;
                        PageIndex++;
                        initLoadMore(tag, PageIndex);
                    }
                }, rvMain);

            } else {
                adapter.setNewData(HistoryEntityList);
            }

            //初始化 无数据
            if (getDataStudy == null || getDataStudy.size() == 0) {
                View view = getLayoutInflater().inflate(R.layout.item_empty_search, null);
                TextView tv_name =  view.findViewById(R.id.tv_name);
                tv_name.setText(menssageStr);
                adapter.setEmptyView(view);
            }
        } else {
            // A reply of exactly PageSize rows keeps load-more open even if the next page comes
            // back empty, which then ends it.
            if (HistoryEntityList != null && HistoryEntityList.size() >= PageSize) {
                adapter.loadMoreComplete();
                adapter.addData(HistoryEntityList);
                adapter.notifyDataSetChanged();
            } else {
                if (HistoryEntityList != null) adapter.addData(HistoryEntityList);
                adapter.loadMoreEnd();
            }
        }
    }

}
