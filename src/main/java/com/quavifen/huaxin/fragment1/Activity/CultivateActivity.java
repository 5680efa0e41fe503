/*
 * Shows the detail page of one training item, identified by the PXID intent extra, and lets the
 * user act on it through the main button, open the courseware, open author pages or share it. init
 * sets up the embedded web view and asks GetSearchOP for the detail. Results come back through
 * initBindingView, which stores the bean and either fills the views with setViewData or shows a
 * blocking no-permission dialog. onViewClicked reads that stored bean, so only the back row
 * responds until a detail has arrived. initLoadStart and initLoadEnd show and hide the loading
 * indicators around each request.
 */
package com.quavifen.huaxin.fragment1.Activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.Pub.BaseActivity;
import com.quavifen.huaxin.Pub.JumpDetailsHelper;
import com.quavifen.huaxin.R;
import com.squareup.picasso.Picasso;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import es.dmoral.toasty.Toasty;

import open.tbs.WebCoreAction;
import open.tbs.WebCoreJsInterface;

import operation.GetSearchOP;
import operation.Helper.BindData;
import operation.ResultBean.GetPeiXunDetailBean;
import operation.ResultBean.PubGeneralBean;

import tool.PUB;

public class CultivateActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_show)
    ImageView imgShow;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.tv_author2)
    TextView tvAuthor2;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_professional)
    TextView tvProfessional;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_place)
    TextView tvPlace;
    @BindView(R.id.pb_bar)
    ProgressBar pbBar;
    @BindView(R.id.tbs_content)
    WebView tbsContent;
    @BindView(R.id.tv_wybm)
    TextView tvWybm;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_bt)
    TextView tvBt;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_kjll)
    LinearLayout llKjll;

    /**
     * Latest detail result; it stays null until the first response arrives, and while it is null
     * every click except back is ignored.
     */
    private GetPeiXunDetailBean bean;
    private JumpDetailsHelper helper;
    private GetSearchOP searchOP;
    /**
     * 0 when the intent carries no PXID extra.
     */
    private int PXID;
    /**
     * True only until the first initLoadStart call, so the first request uses the loading view and
     * later ones use the dialog.
     */
    boolean isfirst = true;

    @Override
    protected void onRestart() {
        super.onRestart();
        // Fetches the detail again each time the activity restarts, so the shown state is
        // refreshed after returning from another screen. This relies on init having created
        // searchOP, and no request is made without a logged-in user.
        if (MainFragmentActivity.user != null) {
            searchOP.GetPeiXunDetail(PXID, MainFragmentActivity.user.getUID());
        }
    }

    @Override
    public void init() {
        helper = new JumpDetailsHelper(this);
        PXID = getIntent().getIntExtra("PXID", 0);
        tvTitle.setText("培训报名");
        searchOP = new GetSearchOP(this, this);
        pbBar.setMax(100);
        pbBar.setProgressDrawable(getResources().getDrawable(R.drawable.color_progressbar));
        // Loads the page body for this id at once; setViewData later replaces it with the detail's
        // own URL.
        tbsContent.loadUrl("https://training.example/m/TrainBody.aspx?id=" + PXID);
        WebSettings webSettings = tbsContent.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //设置不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置js接口
        tbsContent.addJavascriptInterface(new WebCoreJsInterface(CultivateActivity.this, tbsContent), "APP");
        // 获取网页高度
        tbsContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                // After each page load, the page body's height is passed to the APP object's
                // resize method; this runs for both the first load and the one from setViewData.
                tbsContent.loadUrl("javascript:APP.resize(document.body.getBoundingClientRect().height)");
                super.onPageFinished(webView, s);
            }
        });
        // Without a logged-in user no request is made, so bean stays null and only back responds
        // to clicks.
        if (MainFragmentActivity.user != null) {
            searchOP.GetPeiXunDetail(PXID, MainFragmentActivity.user.getUID());
        }
    }

    @Override
    public void initLoadStart() {
        if (isfirst) {
            loading.show();
            isfirst = !isfirst;
        } else {
            showDialog();
        }
    }

    @Override
    public void initLoadEnd() {
        // Both indicators are dismissed because this method cannot tell which one initLoadStart
        // showed.
        loading.dismiss();
        selectorDialog.dismiss();
    }

    @Override
    public void initBindingView(Object bindData) {
        BindData bd = (BindData) bindData;
        // Responses are told apart by their list name, and any other name is ignored.
        switch (bd.getListName()) {
            case 培训详情://获取详情
                bean = (GetPeiXunDetailBean) bd.getBean();
                // The permission check runs before the message check. isPass 0 shows the blocking
                // dialog and leaves the views unfilled, although bean has already been stored.
                if (bean.getData().getIsPass() == 0) {
                    initPassLook();
                    return;
                }
                // Message 1 fills the views; any other value shows messagestr as a toast instead.
                if (bean.getMessage() == 1) {
                    setViewData(bean.getData());
                } else {
                    Toasty.normal(CultivateActivity.this, bean.getMessagestr()).show();
                }
                break;
            case 培训报名取消://报名or取消
                PubGeneralBean pbean = (PubGeneralBean) bd.getBean();
                // After a successful action the detail is fetched again, so the button text and
                // state follow the server; the server message is shown as a toast either way.
                if (pbean.getMessage() == 1) {
                    searchOP.GetPeiXunDetail(PXID, MainFragmentActivity.user.getUID());
                }
                Toasty.normal(CultivateActivity.this, pbean.getMessagestr()).show();
                break;
        }
    }

    private void initPassLook() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提醒");
        builder.setMessage("很抱歉，您没有权限暂时无法查看！");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        // The dialog cannot be cancelled, so its button, which finishes the activity, is the only
        // way out.
        builder.setCancelable(false);
        builder.show();
    }

    @OnClick({R.id.ll_kjll, R.id.llay_back,
            R.id.tv_wybm, R.id.tv_author, R.id.tv_author2, R.id.ll_right})
    public void onViewClicked(View view) {
        // This guard runs before the switch because every branch except back reads bean.
        if (bean == null && view.getId() != R.id.llay_back) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_author:
                // An author link opens only when an entry exists at that index and its ID is
                // non-zero, the same ID 0 case that setViewData draws in black. Example: a list
                // with one entry of ID 7 makes tv_author open person 7, while tv_author2 does
                // nothing.
                if (bean.getData().getUserName().size() > 0) {
                    if (bean.getData().getUserName().get(0).getID() != 0) {
                        helper.StartPersonalActivity(bean.getData().getUserName().get(0).getID());
                    }
                }
                break;
            case R.id.tv_author2:
                if (bean.getData().getUserName().size() > 1) {
                    if (bean.getData().getUserName().get(1).getID() != 0) {
                        helper.StartPersonalActivity(bean.getData().getUserName().get(1).getID());
                    }
                }
                break;
            case R.id.tv_wybm:
                // Only states 1, 2 and 5 act. States 1 and 5 open a page built from the base
                // address, the relative URL and a trailing &d=1, and state 2 calls PXUserDelete;
                // any other state does nothing.
                switch (bean.getData().getMessageState()) {
                    case 1://调研
                        new WebCoreAction(CultivateActivity.this, "https://training.example" + bean.getData().getUrlDiaoYan() + "&d=1");
                        break;
                    case 2:
                        searchOP.PXUserDelete(PXID, MainFragmentActivity.user.getUID());
                        break;
                    case 5:
                        new WebCoreAction(CultivateActivity.this, "https://training.example" + bean.getData().getUrlManYi() + "&d=1");
                        break;
                }
                break;
            case R.id.ll_kjll:
                // This repeats the isOpen check that dimmed and disabled the row in setViewData,
                // adding an error toast.
                if (bean.getData().getIsOpen() == 0) {
                    Toasty.error(CultivateActivity.this, "该课件不支持手机浏览").show();
                    return;
                }
                // The confirmation appears only when the device is off Wi-Fi and WiFiTip is the
                // string true; otherwise the courseware opens directly with the same arguments.
                if (!PUB.isWifiConnected(this) && MainFragmentActivity.WiFiTip.equals("true")) {
                    PUB.showNormalDialogOne(CultivateActivity.this, "提醒", "当前为非WIFI状态是否查看课件",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    PUB.openKeJian(CultivateActivity.this, "",
                                            "https://training.example" + bean.getData().getFilePath(), 0,
                                            bean.getData().getTitle());
                                }
                            }, null);
                } else {
                    PUB.openKeJian(CultivateActivity.this, "",
                            "https://training.example" + bean.getData().getFilePath(), 0, bean.getData().getTitle());
                }
                break;
            case R.id.llay_back:
                finish();
                break;
            case R.id.ll_right://分享
                PUB.ClipboardContentSend(CultivateActivity.this, "【培训分享】", bean.getData().getTitle(), bean.getData().getPCID());
                break;
        }
    }


    private void setViewData(GetPeiXunDetailBean.DataBean dataBean) {
        // Picasso shows the default image both while loading and when loading fails.
        Picasso.with(CultivateActivity.this)
                .load("https://training.example" + dataBean.getImgPath())//图片URL
                .placeholder(R.mipmap.icon_img_default_other)
                .error(R.mipmap.icon_img_default_other)
                .into(imgShow);

        tbsContent.loadUrl("https://training.example" + dataBean.getUrl());
        tvTime.setText(dataBean.getXueShi() + "h时长");
        tvBt.setText(dataBean.getTitle());
        tvNum.setText(dataBean.getUserNum() + " 人参与");
        tvTitle.setText(dataBean.getAppTitle());
        // Each author slot is filled only if the list is long enough, so with an empty list both
        // labels keep their layout text.
        if (dataBean.getUserName().size() > 0) {
            tvAuthor.setText(dataBean.getUserName().get(0).getName());
            if (dataBean.getUserName().get(0).getID() == 0) {
                tvAuthor.setTextColor(getResources().getColor(R.color.black));
            }
        }

        if (dataBean.getUserName().size() > 1) {
            tvAuthor2.setText(dataBean.getUserName().get(1).getName());
            if (dataBean.getUserName().get(1).getID() == 0) {
                tvAuthor2.setTextColor(getResources().getColor(R.color.black));
            }
        }
        // isOpen 0 dims the courseware row to 40% opacity and disables it; any other value gives
        // full opacity and enables it.
        llKjll.setAlpha(dataBean.getIsOpen() == 0 ? 0.4f : 1);
        llKjll.setEnabled(dataBean.getIsOpen() == 0 ? false : true);
        tvProfessional.setText("专业：" + dataBean.getProfessionIDName());
        tvDepartment.setText("部门：" + dataBean.getDepartName());
        tvDate.setText("时间：" + dataBean.getTimeOpen());
        tvPlace.setText("地点：" + dataBean.getAddr());
        tvWybm.setText(dataBean.getMessage());
        // States 3, 4, 6 and 7 give a grey button and the rest the primary colour. For example,
        // state 2 is shown in the primary colour and its click calls PXUserDelete, while state 3
        // is grey and its click does nothing.
        if (dataBean.getMessageState() == 3 || dataBean.getMessageState() == 4 ||
                dataBean.getMessageState() == 6 ||
                dataBean.getMessageState() == 7) {
            tvWybm.setBackgroundColor(Color.GRAY);
        } else {
            tvWybm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
    }


    @Override
    public int setLayout() {
        return R.layout.activity_cultivate;
    }
}
