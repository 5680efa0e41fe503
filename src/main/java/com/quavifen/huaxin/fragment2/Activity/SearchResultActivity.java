/*
 * Shows the results of one of six kinds of search in a paged list, and opens a matching detail
 * screen when a row is tapped. init reads the kind, the keyword and the parameter entity from the
 * intent. It then builds the request parameters for that kind, registers the tap and load-more
 * listeners, and sends the first page request through mGetSearchOP. initBindingView receives each
 * response as a BindingViewBean and wraps every returned item in a SearchResultEntity. It passes
 * the list to initLoadMore, which replaces or appends the adapter data depending on PageIndex.
 * PageIndex and the parameter beans are shared by the first request and every load-more request.
 */
package com.quavifen.huaxin.fragment2.Activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.Pub.BaseActivity;
import com.quavifen.huaxin.Pub.Dialog.PubDialogLoading;
import com.quavifen.huaxin.Pub.Enum.EnumPubDialogLoading;
import com.quavifen.huaxin.Pub.JumpDetailsHelper;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment2.Adapter.SearchResultAdapter;
import com.quavifen.huaxin.fragment2.Entity.SearchParameterseEntity;
import com.quavifen.huaxin.fragment2.Entity.SearchResultEntity;

import java.util.ArrayList;
import java.util.List;

import open.tbs.WebCoreAction;

import operation.GetSearchOP;
import operation.Helper.BindingViewBean;
import operation.ParameterBean.GetZhiBoListPrameterBean;
import operation.ParameterBean.KeChengBean;
import operation.ResultBean.CePingListBean;
import operation.ResultBean.ChuangGuanListBean;
import operation.ResultBean.GetSearchUserListBean;
import operation.ResultBean.GetZhiBoListBean;
import operation.ResultBean.KeChengListBean;
import operation.ResultBean.PeiXunListBean;

import tool.GridSpacingItemDecoration;

public class SearchResultActivity extends BaseActivity {
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    /**
     * The list starts hidden for each request and is shown again in initLoadEnd.
     */
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    //动态数据上拉加载更多
    private int PageIndex = 1;
    //网络数据
    private GetSearchOP mGetSearchOP;
    //搜索关键词
    private String Keywords;
    //搜索类型--
    private int iType = 1;
    //搜索的参数实体
    private SearchParameterseEntity mSearchParameterseEntity;
    //学习求之、跑冲关、测评的参数集合
    private KeChengBean mKeChengBean;
    //直播求情参数
    private GetZhiBoListPrameterBean mGetZhiBoListPrameterBean;
    //列表数据适配器
    private SearchResultAdapter mSearchResultAdapter;
    //加载中
    private PubDialogLoading mPubDialogLoading;
    //页面跳转辅助类
    JumpDetailsHelper helper;

    @Override
    public void init() {
        helper = new JumpDetailsHelper(this);
        // type selects the kind of search, 1 to 6, and defaults to 1. The same value drives the
        // tap, load-more and first-request switches, so any other value leads to no request at all
        // and taps that do nothing.
        iType = getIntent().getIntExtra("type", 1);
        Keywords = getIntent().getStringExtra("keywords");
        // The entity is used below without a null check, so a missing "bean" extra makes the
        // getter calls further down throw.
        mSearchParameterseEntity = (SearchParameterseEntity) getIntent().getSerializableExtra("bean");
        tvTitle.setText("检索结果");
        mPubDialogLoading = new PubDialogLoading(this, EnumPubDialogLoading.全屏显示);
        //网络数据请求辅助类
        mGetSearchOP = new GetSearchOP(this, this);
        //列表数据展示
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvMain.setLayoutManager(manager);
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(1, 3, false);
        rvMain.addItemDecoration(decoration);
        // The adapter starts with null data; setEmptyView shows the empty layout whenever it holds
        // no rows.
        mSearchResultAdapter = new SearchResultAdapter(null);
        mSearchResultAdapter.setEmptyView(R.layout.item_empty_learn, rvMain);
        rvMain.setAdapter(mSearchResultAdapter);
        mSearchResultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's item bean is cast according to iType. The cast therefore holds only
                // while the adapter contains beans of the kind requested in init. Type 5 rows open
                // nothing.
                SearchResultEntity entity = mSearchResultAdapter.getData().get(position);
                switch (iType) {
                    case 1:
                        KeChengListBean.DataBean itemBean1 = (KeChengListBean.DataBean) entity.getItemBean();
                        helper.StartLearnActivity(itemBean1.getKCID());
                        break;
                    case 2:
                        PeiXunListBean.DataBean itemBean2 = (PeiXunListBean.DataBean) entity.getItemBean();
                        helper.StartCultivateActivity(itemBean2.getPCID());
                        break;
                    case 3:
                        GetZhiBoListBean.DataBean itemBean3 = (GetZhiBoListBean.DataBean) entity.getItemBean();
                        helper.StartLiveActivity(itemBean3.getCID(), itemBean3.getMessageState());//传入直播课程ID和课程状态ID
                        break;
                    case 4:
                        ChuangGuanListBean.DataBean itemBean4 = (ChuangGuanListBean.DataBean) entity.getItemBean();
                        // Type 4 does not open a detail screen; it hands the item's URL to
                        // WebCoreAction.
                        new WebCoreAction(SearchResultActivity.this, itemBean4.getUrl());
                        break;
                    case 5:
                        break;
                    case 6:
                        GetSearchUserListBean.DataBean itemBean6 = (GetSearchUserListBean.DataBean) entity.getItemBean();
                        helper.StartPersonalActivity(itemBean6.getUID());
                        break;
                }
            }
        });
        //加载参数
        PageIndex = 1;
        String keywords = Keywords;
        int professionID = mSearchParameterseEntity.getProfessionID();
        int kcType = mSearchParameterseEntity.getKCType();
        // Numeric values are turned into text with + "" where the request beans below are given
        // strings.
        String kcTypeShow = mSearchParameterseEntity.getKCTypeShow() + "";
        String OrderBy = mSearchParameterseEntity.getOrderBy() + "";
        // Type 1 with order value 4 sends the same request but shows a different title.
        if (iType == 1 && mSearchParameterseEntity.getOrderBy() == 4) {
            tvTitle.setText("个性推荐");
        }
        String departid = mSearchParameterseEntity.getDepartID() + "";
        int statusID = mSearchParameterseEntity.getStatusID();
        //动态列表上拉加载更多请求数据
        mSearchResultAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // PageIndex is raised before the request, so initLoadMore sees a value above 1 and
                // appends. For example, the first scroll to the end asks for page 2, and its rows
                // are added after those of page 1.
                PageIndex++;
                switch (iType) {
                    case 1:
                        mGetSearchOP.GetKeChengList(mKeChengBean, PageIndex);
                        break;
                    case 2:
                        mGetSearchOP.GetPeiXunList(mKeChengBean, PageIndex);
                        break;
                    case 3:
                        // Type 3 carries its page number inside the shared parameter bean, so the
                        // bean has to be updated before each reuse.
                        mGetZhiBoListPrameterBean.setPageIndex(PageIndex);
                        mGetSearchOP.GetZhiBoList(mGetZhiBoListPrameterBean);
                        break;
                    case 4:
                        mGetSearchOP.GetChuangGuanList(mKeChengBean, PageIndex);
                        break;
                    case 5:
                        mGetSearchOP.GetCePingList(mKeChengBean, PageIndex);
                        break;
                    case 6:
                        int departID = mSearchParameterseEntity.getDepartID();
                        String keyword = Keywords;
                        // Page size 10 is the same as in the first request for this type.
                        mGetSearchOP.GetSearchUserList(PageIndex, departID, keyword, 10);
                        break;
                }
            }
        }, rvMain);
        //列表第一次请求数据并分拣
        switch (iType) {
            // Each kind builds its own parameter set, and the KeChengBean constructors take their
            // arguments in different orders. Type 4 passes the user ID first and the keyword
            // third, while types 1, 2 and 5 pass the keyword first.
            case 1:
                mKeChengBean = new KeChengBean(keywords, professionID + "", kcType + "", kcTypeShow, OrderBy);
                mGetSearchOP.GetKeChengList(mKeChengBean, PageIndex);
                break;
            case 2:
                // MainFragmentActivity.user is read directly, so it must be non-null whenever type
                // 2, 3, 4 or 5 is opened.
                mKeChengBean = new KeChengBean(keywords, professionID + "", MainFragmentActivity.user.getUID(), departid, statusID);
                mGetSearchOP.GetPeiXunList(mKeChengBean, PageIndex);
                break;
            case 3:
                mGetZhiBoListPrameterBean = new GetZhiBoListPrameterBean();
                mGetZhiBoListPrameterBean.setPageIndex(PageIndex);
                // Ten rows per page; this one bean object is kept and reused for every later page.
                mGetZhiBoListPrameterBean.setPageSize(10);
                mGetZhiBoListPrameterBean.setTitle(Keywords);
                mGetZhiBoListPrameterBean.setDepartID(mSearchParameterseEntity.getDepartID());
                mGetZhiBoListPrameterBean.setDoType(kcType);
                mGetZhiBoListPrameterBean.setStatusID(statusID);
                mGetZhiBoListPrameterBean.setUID(MainFragmentActivity.user.getUID());
                mGetZhiBoListPrameterBean.setProfessionID(professionID);
                mGetSearchOP.GetZhiBoList(mGetZhiBoListPrameterBean);
                break;
            case 4:
                mKeChengBean = new KeChengBean(MainFragmentActivity.user.getUID(), professionID + "", keywords, statusID);//传入用户的uid
                mGetSearchOP.GetChuangGuanList(mKeChengBean, PageIndex);
                break;
            case 5:
                mKeChengBean = new KeChengBean(keywords, MainFragmentActivity.user.getUID(), departid, statusID);//传入用户的uid
                mGetSearchOP.GetCePingList(mKeChengBean, PageIndex);
                break;
            case 6:
                int departID = mSearchParameterseEntity.getDepartID();
                String keyword = Keywords;
                mGetSearchOP.GetSearchUserList(PageIndex, departID, keyword, 10);
                break;
        }
    }

    @Override
    public void initLoadStart() {
        // Only the type 6 search shows the full-screen loading dialog, but every type hides the
        // list until initLoadEnd makes it visible again.
        if (iType == 6) {
            mPubDialogLoading.show();
        }
        rvMain.setVisibility(View.GONE);
    }

    @Override
    public void initLoadEnd() {
        if (iType == 6) {
            mPubDialogLoading.dismiss();
        }
        rvMain.setVisibility(View.VISIBLE);
    }

    @Override
    public void initBindingView(Object bindingObject) {
        // iMessage stays 0 when the status matches none of the cases, and initLoadMore treats that
        // as the end of the data.
        int iMessage = 0;
        List<SearchResultEntity> list = new ArrayList<SearchResultEntity>();
        BindingViewBean bindingViewBean = (BindingViewBean) bindingObject;
        // Each case casts the payload to the bean type for its status. Only when that bean's
        // message is 1 does it wrap every returned item with the matching SearchResultEntity type
        // constant.
        switch (bindingViewBean.getmEnumStatus()) {
            case 学习列表:
                KeChengListBean keChengListBean = (KeChengListBean) bindingViewBean.getBean();
                iMessage = keChengListBean.getMessage();
                if (iMessage == 1) {
                    List<KeChengListBean.DataBean> alData = keChengListBean.getData();
                    for (KeChengListBean.DataBean bean : alData) {
                        SearchResultEntity resultType = new SearchResultEntity(SearchResultEntity.TYPE_STUDY, bean);
                        list.add(resultType);
                    }
                }
                break;
            case 培训列表:
                PeiXunListBean peiXunListBean = (PeiXunListBean) bindingViewBean.getBean();
                iMessage = peiXunListBean.getMessage();
                if (iMessage == 1) {
                    List<PeiXunListBean.DataBean> alData = peiXunListBean.getData();
                    for (PeiXunListBean.DataBean bean : alData) {
                        SearchResultEntity resultType = new SearchResultEntity(SearchResultEntity.TYPE_TRAIN, bean);
                        list.add(resultType);
                    }
                }
                break;
            case 闯关列表:
                ChuangGuanListBean chuangGuanListBean = (ChuangGuanListBean) bindingViewBean.getBean();
                iMessage = chuangGuanListBean.getMessage();
                if (iMessage == 1) {
                    List<ChuangGuanListBean.DataBean> alData = chuangGuanListBean.getData();
                    for (ChuangGuanListBean.DataBean bean : alData) {
                        SearchResultEntity resultType = new SearchResultEntity(SearchResultEntity.TYPE_BREAKTHROUGH, bean);
                        list.add(resultType);
                    }
                }
                break;
            case 测评列表:
                CePingListBean cePingListBean = (CePingListBean) bindingViewBean.getBean();
                iMessage = cePingListBean.getMessage();
                if (iMessage == 1) {
                    List<CePingListBean.DataBean> alData = cePingListBean.getData();
                    for (CePingListBean.DataBean bean : alData) {
                        SearchResultEntity resultType = new SearchResultEntity(SearchResultEntity.TYPE_APPRAISAL, bean);
                        list.add(resultType);
                    }
                }
                break;
            case 找人列表:
                GetSearchUserListBean getSearchUserListBean = (GetSearchUserListBean) bindingViewBean.getBean();
                iMessage = getSearchUserListBean.getMessage();
                if (iMessage == 1) {
                    List<GetSearchUserListBean.DataBean> alData = getSearchUserListBean.getData();
                    for (GetSearchUserListBean.DataBean bean : alData) {
                        SearchResultEntity resultType = new SearchResultEntity(SearchResultEntity.TYPE_LOOK, bean);
                        list.add(resultType);
                    }
                }
                break;
            case 直播列表:
                GetZhiBoListBean getZhiBoListBean = (GetZhiBoListBean) bindingViewBean.getBean();
                iMessage = getZhiBoListBean.getMessage();
                if (iMessage == 1) {
                    List<GetZhiBoListBean.DataBean> alData = getZhiBoListBean.getData();
                    for (GetZhiBoListBean.DataBean bean : alData) {
                        SearchResultEntity resultType = new SearchResultEntity(SearchResultEntity.TYPE_LIVE, bean);
                        list.add(resultType);
                    }
                }
                break;
        }
        // The message value goes along with the list so that initLoadMore can decide between
        // showing rows and stopping paging.
        initLoadMore(list, iMessage);
    }

    /**
     * Any message other than 1 calls loadMoreEnd, which marks the list as having no more data.
     * With message 1, page 1 replaces the adapter data and later pages are appended. A successful
     * but empty page still calls loadMoreComplete, so the next scroll can request another page.
     */
    private void initLoadMore(List<SearchResultEntity> list, int iMessage) {
        if (iMessage == 1) {
            mSearchResultAdapter.loadMoreComplete();
            if (PageIndex == 1) {
                mSearchResultAdapter.setNewData(list);
            } else {
                mSearchResultAdapter.addData(list);
            }
        } else {
            mSearchResultAdapter.loadMoreEnd();
        }
    }

    @Override
    public int setLayout() {
        return R.layout.activity_search_result;
    }

    /**
     * A tap on the left header area closes the screen; the click is wired up in
     * SearchResultActivity_ViewBinding.
     */
    @OnClick(R.id.ll_left)
    public void onViewClicked() {
        finish();
    }
}
