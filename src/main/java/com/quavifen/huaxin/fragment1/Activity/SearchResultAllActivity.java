/*
 * Shows paged search results for a keyword taken from the launching intent and opens a detail
 * screen that matches each result's type. init sets up the list, the loading dialog and a
 * GetSearchOP built with this activity, and it requests page 1. Later pages are requested from the
 * adapter's load-more callback. initBindingView parses the data it receives as a SearchAllListBean
 * and then replaces, appends or ends the list. PageIndex and isLoadFinish carry the current page
 * and the in-flight guard between these methods.
 */
package com.quavifen.huaxin.fragment1.Activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.Pub.BaseActivity;
import com.quavifen.huaxin.Pub.Dialog.PubDialogLoading;
import com.quavifen.huaxin.Pub.Enum.EnumPubDialogLoading;
import com.quavifen.huaxin.Pub.JumpDetailsHelper;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment1.Adapter.SearchResultAllAdapter;
import com.orhanobut.logger.Logger;

import es.dmoral.toasty.Toasty;

import open.tbs.WebCoreAction;

import operation.GetSearchOP;
import operation.ResultBean.SearchAllListBean;

import tool.GridSpacingItemDecoration;
import tool.JsonTool;

public class SearchResultAllActivity extends BaseActivity {


    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    private SearchResultAllAdapter mSearchResultAllAdapter;
    private GetSearchOP mGetSearchOP;
    private PubDialogLoading mPubDialogLoading;
    /**
     * Comes from the "keywords" intent extra and is passed unchanged to every page request.
     */
    private String Keywords;
    /**
     * Page number of the latest request. When it is 1, the loading dialog shows, data is replaced
     * rather than appended, and an empty result shows the empty layout.
     */
    private int PageIndex = 1;
    private int PageSize = 10;
    /**
     * True while a load-more request is outstanding. initLoadMoreRequested sets it and
     * initBindingView clears it.
     */
    private boolean isLoadFinish;
    private JumpDetailsHelper mJumpDetailsHelper;

    @Override
    public void init() {
        tvTitle.setText("检索结果");
        Keywords = getIntent().getStringExtra("keywords");
        Logger.i("keywords=" + Keywords);
        mPubDialogLoading = new PubDialogLoading(SearchResultAllActivity.this, EnumPubDialogLoading.覆盖显示, false);
        mGetSearchOP = new GetSearchOP(SearchResultAllActivity.this, this);
        mJumpDetailsHelper = new JumpDetailsHelper(this);
        LinearLayoutManager manager = new LinearLayoutManager(SearchResultAllActivity.this);
        rvMain.setLayoutManager(manager);
        /**
         * 设置全局ITEM的间隙
         */
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(
                1,
                3,
                false);
        rvMain.addItemDecoration(itemDecoration);
        // Starts with no data; the first page is installed later by setNewData in initBindingView.
        mSearchResultAllAdapter = new SearchResultAllAdapter(null);
        rvMain.setAdapter(mSearchResultAllAdapter);
        // Requested while PageIndex is still 1, so the dialog and replace logic treat this as the
        // first page.
        mGetSearchOP.GetSearchAllList(Keywords, PageIndex, PageSize);
        mSearchResultAllAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position is used directly as the data index, with no header offset
                // subtracted.
                SearchAllListBean.DataBean bean = mSearchResultAllAdapter.getData().get(position - 0);
                int id = bean.getID();
                String url = bean.getUrl();
                // TypeID 1–3, 7 and 8 open native screens by ID, 4 and 6 open the result's url in
                // WebCoreAction, and 5 only shows a toast. Any other value does nothing.
                switch (bean.getTypeID()) {
                    case 1:
                        mJumpDetailsHelper.StartLearnActivity(id);
                        break;
                    case 2:
                        mJumpDetailsHelper.StartCultivateActivity(id);
                        break;
                    case 3:
                        mJumpDetailsHelper.StartLiveActivity(id);
                        break;
                    case 4:
                        // Type 4 appends the user's UID and d=1. For example, url "/a?id=9" with
                        // UID 12 ends in "/a?id=9&u=12&d=1".
                        String href = "https://study.example" + url + "&u=" + MainFragmentActivity.user.getUID()+"&d=1";
                        new WebCoreAction(getApplicationContext(),href);
                        break;
                    case 5:
                        Toasty.normal(getApplicationContext(), "测评不支持跳转").show();
                        break;
                    case 6:
                        // Type 6 opens the url without the user parameters.
                        String activityHref = "https://study.example" + url;
                        new WebCoreAction(getApplicationContext(),activityHref);
                        break;
                    case 7:
                        mJumpDetailsHelper.StartPersonalActivity(id);
                        break;
                    case 8:
                        mJumpDetailsHelper.StartNormDetailsActivity(id);
                        break;
                }
            }
        });
        mSearchResultAllAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                /**
                 * 滑动底部自动上拉
                 */
                initLoadMoreRequested();
            }
        }, rvMain);
    }

    /**
     * 优化上拉重复加载问题
     */

    private void initLoadMoreRequested() {
        // The guard stops repeated bottom callbacks from advancing PageIndex twice before a
        // response arrives. For example, two callbacks on page 1 produce one request, for page 2.
        if (!isLoadFinish) {
            PageIndex++;
            isLoadFinish = true;
            mGetSearchOP.GetSearchAllList(Keywords, PageIndex, PageSize);
        }
    }

    @Override
    public void initLoadStart() {
        // Only the first page blocks with the dialog; later pages rely on the adapter's load-more
        // footer.
        if (PageIndex == 1) mPubDialogLoading.show();
    }

    @Override
    public void initLoadEnd() {
        if (PageIndex == 1) mPubDialogLoading.dismiss();
    }

    @Override
    public void initBindingView(Object data) {
        // Cleared before parsing, so load-more is allowed again after any response, including a
        // failure.
        isLoadFinish = false;
        SearchAllListBean bean = JsonTool.parseObject(data.toString().trim(), SearchAllListBean.class);
        // A Message of 1 means success; any other value ends paging the same way an empty page
        // does.
        if (bean.getMessage() == 1) {
            if (bean.getData().size() > 0) {
                // Page 1 replaces the list. Later pages append and then call loadMoreComplete to
                // reopen the footer for the next page.
                if (PageIndex == 1) {
                    mSearchResultAllAdapter.setNewData(bean.getData());
                }
                else {
                    mSearchResultAllAdapter.addData(bean.getData());
                    mSearchResultAllAdapter.loadMoreComplete();
                }
            }
            else {
                // An empty page stops further load-more calls, and PageIndex stays at the empty
                // page's number. Only an empty first page shows the empty layout.
                mSearchResultAllAdapter.loadMoreEnd();
                if (PageIndex == 1) {
                    mSearchResultAllAdapter.setEmptyView(R.layout.item_empty_learn, rvMain);
                }
            }
        }
        else {
            mSearchResultAllAdapter.loadMoreEnd();
            if (PageIndex == 1) {
                mSearchResultAllAdapter.setEmptyView(R.layout.item_empty_learn, rvMain);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields and wires the ll_left tap through
        // SearchResultAllActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_search_all;
    }


    /**
     * The left header area closes this screen.
     */
    @OnClick({R.id.ll_left})
    public void onViewClicked() {
        finish();
    }
}
