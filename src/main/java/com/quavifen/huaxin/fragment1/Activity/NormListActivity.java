/*
 * Shows a paged list of standards, either as a plain listing or, when started with type 1, as the
 * result of a keyword search whose keywords and serialized search parameters arrive in the intent.
 * init sets up the screen and the RecyclerView, sends the first page request through CurrencyOP,
 * and wires item clicks to the detail screen and end-of-list scrolling to further page requests.
 * Each response comes back through initBindingView, which replaces the data for a first page and
 * appends later pages. PageIndex and isLoad are shared by the load-more listener and the response
 * handler so that only one page request is pending at a time.
 */
package com.quavifen.huaxin.fragment1.Activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.huaxin.Pub.BaseActivity;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment1.Adapter.MormListAdapter;
import com.quavifen.huaxin.fragment2.Entity.SearchParameterseEntity;
import com.orhanobut.logger.Logger;

import operation.CurrencyOP;
import operation.Helper.BindingViewBean;
import operation.ResultBean.StandardGetListBean;

import tool.GridSpacingItemDecoration;

public class NormListActivity extends BaseActivity {
    private MormListAdapter mMormListAdapter;
    private CurrencyOP mCurrencyOP;
    /**
     * 1-based page number sent with each request; it advances by one only when a load-more trigger
     * is accepted.
     */
    private int PageIndex = 1;
    private int PageSize = 10;
    /**
     * True from the moment a page request is sent until its response reaches initBindingView;
     * while it is true, load-more triggers are ignored.
     */
    private boolean isLoad;
    //搜索内容
    private String Keywords;
    private SearchParameterseEntity mSearchParameterseEntity = new SearchParameterseEntity();
    private String code;
    private String name;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.llay_back)
    LinearLayout llayBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_r)
    ImageView ivR;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rlay_title_bg)
    RelativeLayout rlayTitleBg;
    @BindView(R.id.l_title)
    LinearLayout lTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_click_search)
    TextView tvClickSearch;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;

    @Override
    public int setLayout() {
        return R.layout.activity_norm_list;
    }

    @Override
    public void init() {
        tvTitle.setText("标准规范");
        int type = getIntent().getIntExtra("type", 0);
        // Type 1 means the screen was opened from a search (SearchActivity sends it for tag 5).
        // The keywords become the name filter, and the title bar switches to a light style with no
        // search button.
        if (type == 1) {//检索结果
            //搜索参数
            try {
                mSearchParameterseEntity = (SearchParameterseEntity) getIntent().getSerializableExtra("bean");
            } catch (Exception e) {
                Logger.i(e.getMessage());
            }
            //搜索关键字
            Keywords = getIntent().getStringExtra("keywords");
            name = Keywords;
            llRight.setVisibility(View.GONE);
            tvTitle.setText("检索结果");
            rlayTitleBg.setBackgroundColor(getResources().getColor(R.color.white));
            tvTitle.setTextColor(getResources().getColor(R.color.black));
            imgBack.setImageResource(R.mipmap.ico_left);
        }
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this);
        rvMain.setLayoutManager(gridLayoutManager);
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(1, 3, false);
        rvMain.addItemDecoration(itemDecoration);
        mCurrencyOP = new CurrencyOP(this, this);
        initGetData();
        mMormListAdapter = new MormListAdapter(null);
        rvMain.setAdapter(mMormListAdapter);
        mMormListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getApplicationContext(), NormDetailsActivity.class);
                // The ID is read from the adapter's current data at the clicked position and
                // passed as the id extra to the detail screen.
                intent.putExtra("id", mMormListAdapter.getData().get(position).getID());
                startActivity(intent);
            }
        });
        mMormListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Skipping while a request is pending keeps PageIndex from advancing twice for one
                // page. After page 1, the first trigger requests page 2, and any repeat before its
                // response is dropped.
                if (!isLoad) {
                    PageIndex++;
                    initGetData();
                }
            }
        });
    }

    private void initGetData() {
        isLoad = true;
        mCurrencyOP.StandardGetList(code, name, PageIndex, PageSize, mSearchParameterseEntity);
    }

    @Override
    public void initLoadStart() {

    }

    @Override
    public void initLoadEnd() {

    }

    @Override
    public void initBindingView(Object o) {
        // Clearing the flag first lets the next scroll to the end request another page.
        isLoad = false;
        BindingViewBean bindingViewBean = (BindingViewBean) o;
        StandardGetListBean standardGetListBean = (StandardGetListBean) bindingViewBean.getBean();
        // A first-page result replaces the list. A later non-empty page is appended and the footer
        // is told more may follow, while a null or empty page marks the end so load-more stops
        // firing.
        if (bindingViewBean.isFirst()) {
            mMormListAdapter.setNewData(standardGetListBean.getData());
        } else {
            if (standardGetListBean.getData() != null) {
                if (standardGetListBean.getData().size() > 0) {
                    mMormListAdapter.addData(standardGetListBean.getData());
                    mMormListAdapter.loadMoreComplete();
                } else {
                    mMormListAdapter.loadMoreEnd();
                }
            } else {
                mMormListAdapter.loadMoreEnd();
            }
        }
    }

    @OnClick({R.id.img_back, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_right:
                // Tag 5 makes SearchActivity reopen this screen in search-result mode with the
                // entered keywords.
                Intent intent = new Intent(this, SearchActivity.class);
                intent.putExtra("tag", 5);
                startActivity(intent);
                break;
        }
    }
}
