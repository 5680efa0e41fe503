/*
 * Shows one standard's details and a paged list of messages about it, and lets the user post a
 * message or open the standard's attached file. init reads the standard's id from the intent and
 * the signed-in user's UID, then sends the detail request and the first message-page request
 * through CurrencyOP. initBindingView switches on the result's status enum: detail data fills the
 * text views, list data replaces or appends adapter rows, and a successful submit reloads page 1
 * and empties the input. isLoad is set when a page request starts and cleared when a list result
 * arrives, so load-more does nothing while a request is pending.
 */
package com.quavifen.huaxin.fragment1.Activity;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.Pub.BaseActivity;
import com.quavifen.huaxin.Pub.Dialog.PubDialogLoading;
import com.quavifen.huaxin.Pub.Enum.EnumPubDialogLoading;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment1.Adapter.MormDetailsAdapter;

import es.dmoral.toasty.Toasty;

import operation.CurrencyOP;
import operation.Helper.BindingViewBean;
import operation.ResultBean.PubGeneralBean;
import operation.ResultBean.StandardGetDetailBean;
import operation.ResultBean.StandardMessageGetListBean;

import tool.GridSpacingItemDecoration;
import tool.PUB;

public class NormDetailsActivity extends BaseActivity {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_bzh)
    TextView tvBzh;
    @BindView(R.id.tv_fbsj)
    TextView tvFbsj;
    @BindView(R.id.tv_sssj)
    TextView tvSssj;
    @BindView(R.id.tv_bzzt)
    TextView tvBzzt;
    @BindView(R.id.tv_qcdw)
    TextView tvQcdw;
    @BindView(R.id.tv_gkdw)
    TextView tvGkdw;
    @BindView(R.id.tv_bzzy)
    TextView tvBzzy;
    @BindView(R.id.tv_click)
    TextView tvClick;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;

    private CurrencyOP mCurrencyOP;
    private PubDialogLoading mPubDialogLoading;
    private MormDetailsAdapter mMormDetailsAdapter;
    /**
     * One-based index of the message page last requested; load-more increases it, and a successful
     * submit sets it back to 1.
     */
    private int PageIndex = 1;
    private int PageSize = 10;
    /**
     * True from the start of a message-page request until initBindingView handles its list result.
     */
    private boolean isLoad;
    /**
     * ID identifies the standard on screen; UID stays 0 when no user is signed in.
     */
    private int ID, UID;

    @Override
    public int setLayout() {
        return R.layout.activity_norm_details;
    }

    @Override
    public void init() {
        tvTitle.setText("标准规范");
        tvFbsj.setVisibility(View.GONE);
        tvGkdw.setVisibility(View.GONE);
        mPubDialogLoading = new PubDialogLoading(this, EnumPubDialogLoading.覆盖显示, true);

        // If the intent has no "id" extra, 0 is used and still sent to both requests.
        ID = getIntent().getIntExtra("id", 0);
        // The user is read from a static field of the main activity and may be null, in which case
        // UID keeps its default.
        if (MainFragmentActivity.user != null) {
            UID = MainFragmentActivity.user.getUID();
        }
        mCurrencyOP = new CurrencyOP(this, this);
        mCurrencyOP.StandardGetDetail(ID, UID);
        //设置布局管理器
        LinearLayoutManager llManager = new LinearLayoutManager(this);
        rvMain.setLayoutManager(llManager);
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(1, 0, false);
        rvMain.addItemDecoration(itemDecoration);
        // Requests the first page of messages with PageIndex 1 before the adapter is attached.
        initGetData();
        mMormDetailsAdapter = new MormDetailsAdapter(null);
        rvMain.setAdapter(mMormDetailsAdapter);


        mMormDetailsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page only advances when no request is pending; otherwise the callback is
                // ignored and PageIndex stays the same.
                if (!isLoad) {
                    PageIndex++;
                    initGetData();
                }
            }
        }, rvMain);

    }

    private void initGetData() {
        // Set before the request is sent, so a load-more fired in the meantime is ignored.
        isLoad = true;
        mCurrencyOP.StandardMessageGetList(ID, PageIndex, PageSize);
    }

    @Override
    public void initLoadStart() {
        mPubDialogLoading.show();
    }

    @Override
    public void initLoadEnd() {
        mPubDialogLoading.dismiss();
    }

    /**
     * Detail of the standard on screen; it stays null until the detail result arrives, so a tap on
     * the file link before then does nothing.
     */
    private StandardGetDetailBean.DataBean mData;

    /**
     * 异步请求结束后
     *
     * @param bean
     */
    @Override
    public void initBindingView(Object bean) {
        BindingViewBean bindingViewBean = (BindingViewBean) bean;
        // The status enum tells which of the three requests (detail, message list or submit) this
        // result belongs to.
        switch (bindingViewBean.getmEnumStatus()) {
            case 加载基础数据:
                StandardGetDetailBean standardGetDetailBean = (StandardGetDetailBean) bindingViewBean.getBean();
                mData = standardGetDetailBean.getData();
                tvTitleName.setText(mData.getSdName());
                tvBzh.setText("标准号：" + mData.getSdCode());
                tvSssj.setText("实施时间：" + mData.getCommenceTimeName());
                tvBzzt.setText("标准状态：" + mData.getSdStateName());
                tvQcdw.setText("起草单位：" + mData.getDraftingUnit());
                tvBzzy.setText(mData.getDetail() + "");
                break;
            case 加载列表数据:
                isLoad = false;
                StandardMessageGetListBean standardMessageGetListBean = (StandardMessageGetListBean) bindingViewBean.getBean();
                // A first-page result replaces all rows, even when its data is null; later pages
                // are appended only when they are non-empty.
                if (bindingViewBean.isFirst()) {
                    mMormDetailsAdapter.setNewData(standardMessageGetListBean.getData());
                } else {
                    if (standardMessageGetListBean.getData() != null) {
                        if (standardMessageGetListBean.getData().size() > 0) {
                            mMormDetailsAdapter.addData(standardMessageGetListBean.getData());
                            mMormDetailsAdapter.loadMoreComplete();
                        } else {
                            // An empty later page is taken as the end of the list and turns off
                            // further load-more.
                            mMormDetailsAdapter.loadMoreEnd();
                        }
                    } else {
                        // Null data on a later page also ends paging.
                        mMormDetailsAdapter.loadMoreEnd();
                    }
                }
                break;
            case 提交:
                PubGeneralBean pubGeneralBean = (PubGeneralBean) bindingViewBean.getBean();
                // Message 1 marks success; the list then reloads from page 1 so the new message is
                // included, and the input is cleared.
                if (pubGeneralBean.getMessage() == 1) {
                    PageIndex = 1;
                    mCurrencyOP.StandardMessageGetList(ID, PageIndex, PageSize);
                    etInput.setText(null);
                }
                break;
        }
    }


    @OnClick({R.id.ll_left, R.id.tv_add, R.id.tv_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.tv_click:
                // Ignored until the detail has loaded, because the file path comes from mData.
                if (mData != null) {
                    String url = mData.getFileLinkAllPath();
                    // An empty path shows an error toast instead of trying to open the file.
                    if (!url.isEmpty()) {
                        PUB.UseWpsOpenFile(activity, url);
                    } else {
                        Toasty.error(activity, "无文件无法打开").show();
                    }
                }
                break;
            case R.id.tv_add:
                // Trimmed so that input made only of whitespace counts as empty and is rejected
                // with a prompt instead of being submitted.
                String Content = etInput.getEditableText().toString().trim();
                if (Content.length() > 0) {
                    mCurrencyOP.SubmitStandardMessage(ID, UID, Content);
                } else {
                    Toasty.info(this, "请输入留言内容").show();
                }
                break;
        }
    }


    /**
     * 键盘弹起或收回时调整底部内边距并切换控件显示
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                //获取当前界面可视部分
                decorView.getWindowVisibleDisplayFrame(rect);
                //获取屏幕的高度
                int screenHeight = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
                //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
                int heightDifference = screenHeight - rect.bottom;
                if (heightDifference != 0) {
                    if (contentView.getPaddingBottom() != heightDifference) {
                        //键盘弹出的时候
                        contentView.setPadding(0, 0, 0, heightDifference);
                    }
                    tvClick.setVisibility(View.GONE);
                    rvMain.setVisibility(View.GONE);
                } else {
                    if (contentView.getPaddingBottom() != 0) {
                        //键盘收回的时候
                        contentView.setPadding(0, 0, 0, 0);
                    }
                    tvClick.setVisibility(View.VISIBLE);
                    rvMain.setVisibility(View.VISIBLE);
                }
            }
        };
    }

}
