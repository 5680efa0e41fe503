/*
 * Shows the detail page of one live class, picked by the CID intent extra, and drives its sign-up
 * button from the state the server reports. GetSearchOP sends the requests, and every response
 * comes back through initBindingView, which branches on the response's list name. Details are
 * fetched from init, from onRestart, and again after a sign-up or cancel succeeds. LiveState turns
 * the message state into the button's colour, enabled flag and click target. A Handler loop
 * re-requests details every 10 s near the start time, and a sticky EventBus event can switch the
 * button to the enter-live dialog.
 */
package com.quavifen.huaxin.fragment1.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.Pub.BaseActivity;
import com.quavifen.huaxin.Pub.JumpDetailsHelper;
import com.quavifen.huaxin.Pub.LiveWebActivity;
import com.quavifen.huaxin.R;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import es.dmoral.toasty.Toasty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import open.dao.EventBusMsgBean;
import open.tbs.WebCoreAction;
import open.tbs.WebCoreJsInterface;

import operation.GetSearchOP;
import operation.Helper.BindData;
import operation.ResultBean.PubGeneralBean;
import operation.ResultBean.ZhiboClassGetDetailBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tool.PUB;

import view.GetBtnCodeView;

/**
 * The setLayout, init, initLoadStart, initLoadEnd and initBindingView overrides are the
 * BaseActivity hooks through which layout, setup, loading indicators and request results reach
 * this screen.
 */
public class LiveActivity extends BaseActivity {
    /**
     * Prefixed to every relative path the server returns: image, page, courseware, sign-up, test
     * and questionnaire URLs.
     */
    private static final String BASE_URL = "https://study.example";
    /**
     * Read from the intent with default 0 and passed to every detail, sign-up, cancel and login
     * request.
     */
    private int CID;
    /**
     * A value of -1 makes initBindingView retitle the page from the server's message state once
     * details arrive.
     */
    private int type;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_show)
    ImageView imgShow;
    @BindView(R.id.tv_wybm)
    TextView tvWybm;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.tv_author2)
    TextView tvAuthor2;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_live_title)
    TextView tvLiveTitle;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_kjll)
    LinearLayout llKjll;
    @BindView(R.id.pb_bar)
    ProgressBar pbBar;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_professional)
    TextView tvProfessional;
    @BindView(R.id.tbs_content)
    WebView tbsContent;
    /**
     * Latest detail response. It stays null until the first reply, so onViewClicked ignores every
     * click but back and the refresh runnable skips its work.
     */
    private ZhiboClassGetDetailBean bean;
    private GetSearchOP searchOP;//基础操作
    private AlertDialog dialog;//提示窗口
    private AlertDialog dialog2;//提示窗口
    /**
     * Set by LiveState in each branch and applied as the button background at its end.
     */
    int color;
    private View popupView;
    private PopupWindow popupWindow;
    private TranslateAnimation animation;
    private JumpDetailsHelper helper;
    /**
     * Countdown on the sign-up button, created at most once in state 5 and cancelled in onDestroy.
     */
    private GetBtnCodeView btnCodeView;

    @Override
    public int setLayout() {
        return R.layout.activity_live;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        searchOP.GetZhiboClassGetDetail(MainFragmentActivity.user.getUID(), CID);
    }

    @Override
    public void init() {
        helper = new JumpDetailsHelper(this);
        searchOP = new GetSearchOP(this, this);
        type = getIntent().getIntExtra("type", 0);
        CID = getIntent().getIntExtra("CID", 0);
        setTitleName(type);//设置标题
        popupView = View.inflate(this, R.layout.pop_live, null);
        // The popup is 320 dp wide, converted to pixels, with height following its content.
        popupWindow = new PopupWindow(popupView, PUB.dip2Px(this, 320), ViewGroup.LayoutParams.WRAP_CONTENT);
        pbBar.setMax(100);
        pbBar.setProgressDrawable(getResources().getDrawable(R.drawable.color_progressbar));
        WebSettings settings = tbsContent.getSettings();
        settings.setJavaScriptEnabled(true); //开启javascript
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); //不使用缓存
        // Exposes WebCoreJsInterface to page scripts under the name APP, which the resize call in
        // onPageFinished relies on.
        tbsContent.addJavascriptInterface(new WebCoreJsInterface(LiveActivity.this, tbsContent), "APP");

        tbsContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                //设置 webView 完成后执行 js 获取宽高
                tbsContent.loadUrl("javascript:APP.resize(document.body.getBoundingClientRect().height)");
                //必须执行，否则无法正常被调用
                super.onPageFinished(view, url);

            }

        });

        searchOP.GetZhiboClassGetDetail(MainFragmentActivity.user.getUID(), CID);//获取基础数据
        // First tick after 10 s; the runnable reposts itself after that.
        handler.postDelayed(runnable, 10 * 1000);//每隔10s执行
    }


    /**
     * Created as a field initializer, so it posts to the thread that builds the activity.
     */
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            update();
            // Reposting keeps the loop running until onDestroy removes the callbacks.
            handler.postDelayed(this, 10000);
        }

        // msub is the time in milliseconds until the start time in the bean. A negative value
        // means the class has already started.
        void update() {//更新UI
            try {
                if (bean != null) {
                    String mSBaseKeJianBean = bean.getData().getStartTime();//开课时间
                    long mStartTimeStamp = 0;
                    {
                        try {
                            // If parsing fails, the stamp stays 0 and msub is hugely negative, so
                            // no refresh happens.
                            mStartTimeStamp = PUB.dateToStamp(mSBaseKeJianBean);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    long mNowTimeStamp = new Date().getTime();
                    long msub = mStartTimeStamp - mNowTimeStamp;
                    Logger.d("请求了handler刷新,距离开播时间差  mStartTimeStamp - mNowTimeStamp = " + msub + " 毫秒");
                    // The window runs from 5 minutes before the start (300000 ms) to 2 minutes
                    // after (-120000 ms). With a 10:00 start, a tick at 9:57 gives msub = 180000
                    // and reloads, while a tick at 10:03 gives -180000 and does not.
                    if (msub < 300000 && msub > -120000) {
                        Logger.d("页面数据刷新中");
                        onRestart();
                    }
                }
            } catch (Exception e) {
                Logger.e(e.getMessage());
            }
        }


    };


    @Override
    public void initLoadStart() {
        if (isfirst) {
            loading.show();
            isfirst = false;
        } else {
            showDialog();
        }

    }

    /**
     * Cleared by the first initLoadStart call.
     */
    boolean isfirst = true;

    @Override
    public void initLoadEnd() {
        selectorDialog.dismiss();//取消
        loading.dismiss();
    }

    @Override
    public void initBindingView(Object object) {
        BindData data = (BindData) object;
        switch (data.getListName()) {
            case 直播课程详情:
                bean = (ZhiboClassGetDetailBean) data.getBean();
                // A message of 1 means success. Any other value only toasts the server's message
                // string and leaves the old bean in place.
                if (bean.getMessage() == 1) {
                    Picasso.with(this).load(BASE_URL + bean.getData().getImagePath()).placeholder(R.mipmap.icon_img_default_other).into(imgShow);
                    tvWybm.setText(bean.getData().getMessage());
                    tvTime.setText(bean.getData().getZhiboTime());
                    // Only one or two teacher slots are shown. An ID of 0 turns the name black,
                    // and onViewClicked then opens no profile for it.
                    if (bean.getData().getZhiboTeacher().size() > 0) {
                        tvAuthor.setText(bean.getData().getZhiboTeacher().get(0).getName());
                        if (bean.getData().getZhiboTeacher().get(0).getID() == 0) {
                            tvAuthor.setTextColor(getResources().getColor(R.color.black));
                        }
                    }
                    if (bean.getData().getZhiboTeacher().size() > 1) {
                        tvAuthor2.setText(bean.getData().getZhiboTeacher().get(1).getName());
                        if (bean.getData().getZhiboTeacher().get(1).getID() == 0) {
                            tvAuthor2.setTextColor(getResources().getColor(R.color.black));
                        }
                    }
                    // Only when the page opened with type -1 does the server state replace the
                    // initial title.
                    if (type == -1) {
                        setTitleName(bean.getData().getMessageState());
                    }

                    tvLiveTitle.setText(bean.getData().getCName());
                    // For example, 12 enrolled out of 30 places shows as "12 / 30人报名".
                    tvNum.setText(bean.getData().getClassNowNum() + " / " + bean.getData().getClassNum() + "人报名");
                    tvType.setText("类型：" + bean.getData().getMeetingName());
                    tvDate.setText("时间：" + bean.getData().getStartTime());
                    tvDepartment.setText("部门：" + bean.getData().getDepartName());
                    tvProfessional.setText("专业：" + bean.getData().getMajorName());
                    tbsContent.loadUrl(BASE_URL + bean.getData().getUrl());
                    // An IsOpen of 0 dims the courseware row to 40% opacity and disables it.
                    llKjll.setAlpha(bean.getData().getIsOpen() == 0 ? 0.4f : 1f);
                    llKjll.setEnabled(bean.getData().getIsOpen() == 0 ? false : true);
                    // Runs after the bean is stored, because state 5 reads the start time from it.
                    LiveState(bean.getData().getMessageState());
                    // An IsPass of 0 blocks the page with a dialog that can only close the
                    // activity.
                    if(bean.getData().getIsPass()==0){
                        initPassLook();
                    }
                } else {
                    Toasty.normal(this, bean.getMessagestr()).show();
                }
                break;
            // After a sign-up succeeds, the details are reloaded so the button moves to its new
            // state. The toast shows whether or not it succeeded.
            case 直播课程报名:
                PubGeneralBean bean2 = (PubGeneralBean) data.getBean();
                if (bean2.getMessage() == 1) {
                    searchOP.GetZhiboClassGetDetail(MainFragmentActivity.user.getUID(), CID);
                }
                Toasty.normal(this, bean2.getMessagestr()).show();
                break;
            // A successful cancel is handled the same way as a sign-up: reload, then toast the
            // server message.
            case 直播报名取消:
                PubGeneralBean mPubGeneralBeans = (PubGeneralBean) data.getBean();
                if (mPubGeneralBeans.getMessage() == 1) {
                    searchOP.GetZhiboClassGetDetail(MainFragmentActivity.user.getUID(), CID);
                }
                Toasty.normal(this, mPubGeneralBeans.getMessagestr()).show();
                break;
            // The login result is not checked for success. It opens LiveWebActivity with the
            // returned live URL and an empty title.
            case 登陆直播:
                PubGeneralBean mPubGeneralBean = (PubGeneralBean) data.getBean();
                Intent mIntent = new Intent(this, LiveWebActivity.class);
                mIntent.putExtra("inputurl", mPubGeneralBean.getData().getLiveUrl());
                mIntent.putExtra("titlename", "");
                startActivity(mIntent);
                break;
        }
    }

    /**
     * The dialog cannot be cancelled, so its only button, which finishes the activity, is the only
     * way out.
     */
    private void initPassLook() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle("温馨提醒");
        builder.setMessage("很抱歉，您没有权限暂时无法查看！");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
        builder.setCancelable(false);
        builder.show();

    }

    @OnClick({R.id.ll_kjll, R.id.llay_back, R.id.tv_wybm, R.id.tv_author, R.id.tv_author2, R.id.ll_right})
    public void onViewClicked(View view) {
        // Before the first detail response only back works, since every other branch dereferences
        // bean.
        if (bean == null && view.getId() != R.id.llay_back) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_kjll:
                // The row is also disabled when IsOpen is 0, so this toast guards any click that
                // still gets through.
                if (bean.getData().getIsOpen() == 0) {
                    Toasty.error(this, "该课件不支持手机浏览").show();
                    return;
                }
                // The non-Wi-Fi confirmation appears only when the WiFiTip setting is the string
                // "true"; otherwise the courseware opens directly.
                if (!PUB.isWifiConnected(this) && MainFragmentActivity.WiFiTip.equals("true")) {
                    PUB.showNormalDialogOne(this, "提醒", "当前为非WIFI状态是否查看课件", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PUB.openKeJian(LiveActivity.this, "", BASE_URL + bean.getData().getPptUrl(), bean.getData().getPptType(), bean.getData().getCName());
                        }
                    }, null);
                } else {
                    PUB.openKeJian(this, "", BASE_URL + bean.getData().getPptUrl(), bean.getData().getPptType(), bean.getData().getCName());
                }
                break;
            case R.id.llay_back:
                finish();
                break;
            case R.id.tv_wybm:
                // Dispatches on message state: 0 signs up, through the API when IsAutoSign is 1 or
                // through the H5 page otherwise; 2 cancels; 4 asks to enter the live room; 7 opens
                // the test; 8 opens the questionnaire. Any other state does nothing.
                switch (bean.getData().getMessageState()) {
                    case 0:
                        if (bean.getData().getIsAutoSign() == 1) {
                            searchOP.ZhiboClassUserSignUp(MainFragmentActivity.user.getUID(), CID);//报名
                        } else {
                            new WebCoreAction(this, BASE_URL + bean.getData().getSignUrl() + "&d=1");//H5报名页面
                        }
                        break;
                    case 2:
                        searchOP.ZhiboClassUserDeleteSignUp(MainFragmentActivity.user.getUID(), CID);//取消报名
                        break;
                    case 4:
                        initHintDialog2();
                        break;
                    case 7:
                        new WebCoreAction(this, BASE_URL + bean.getData().getTestUrl() + "&d=1");//试卷
                        break;
                    case 8:
                        new WebCoreAction(this, BASE_URL + bean.getData().getQAUrl() + "&d=1");//问卷
                        break;
                }
                break;
            case R.id.tv_author:
                if (bean.getData().getZhiboTeacher().size() > 0) {
                    if (bean.getData().getZhiboTeacher().get(0).getID() != 0)
                        helper.StartPersonalActivity(bean.getData().getZhiboTeacher().get(0).getID());
                }
                break;
            case R.id.tv_author2:
                if (bean.getData().getZhiboTeacher().size() > 1) {
                    if (bean.getData().getZhiboTeacher().get(1).getID() != 0)
                        helper.StartPersonalActivity(bean.getData().getZhiboTeacher().get(1).getID());
                }
                break;
            case R.id.ll_right:
                // Copies a share text built from the class name and CID to the clipboard.
                PUB.ClipboardContentSend(this, "【直播分享】", bean.getData().getCName(), bean.getData().getCID());//分享直播
                break;
        }
    }

    /**
     * Values below 3 mean sign-up, 3 to 5 mean live, and 6 or more mean ended. The -1 from the
     * intent therefore shows the sign-up title until details arrive.
     */
    void setTitleName(int type) {
        if (type < 3) {
            tvTitle.setText("直播报名");
        } else if (type > 2 && type < 6) {
            tvTitle.setText("直播中");
        } else {
            tvTitle.setText("直播结束");
        }
    }

    /**
     * 显示popupwindow
     */
    private void showPop() {
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PUB.lighton(LiveActivity.this);
            }
        });
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 1f,
                Animation.RELATIVE_TO_PARENT, 0f);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);
        popupView.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                PUB.lighton(LiveActivity.this);
            }
        });
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();//关闭
            PUB.lighton(this);
        }
        popupWindow.showAtLocation(tvWybm, Gravity.CENTER, 0, 0);//居中
        popupView.startAnimation(animation);
    }

    /**
     * 按直播状态设置报名按钮
     */
    void LiveState(int state) {
        switch (state) {
            case 1:
            case 3:
            case 6:
            case 9:
                color = Color.GRAY;
                tvWybm.setEnabled(false);
                break;
            case 5:
                color = Color.GRAY;
                tvWybm.setEnabled(false);

                //创建一个时间格式化对象,日期时间格式不能乱写
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    //获取当前日期(确保知道此日期所对应的毫秒值)
                    Date currentDate = sdf.parse(sdf.format(new Date()));
                    //String类型的日期格式,自定义的日期
                    Date myDate = sdf.parse(bean.getData().getStartTime());
                    //得到两个日期的差值(毫秒值)
                    long diff = currentDate.getTime() - myDate.getTime();

                    //自开课起经过的毫秒值
                    long elapsed = diff;
                    /**初始化起始和结束时间*/
                    if (elapsed < 5 * 60 * 1000) {//小于5分钟设置大于5分钟
                        // myDate becomes the start plus the time left in the first five minutes,
                        // so mEndTime minus the start is 300000 − elapsed. With a 10:00 start and
                        // a current time of 10:02, elapsed is 120000 and the countdown is 180000
                        // ms.
                        myDate = sdf.parse(bean.getData().getStartTime());
                        myDate = new Date(myDate.getTime() + (5 * 60 * 1000 - elapsed));

                        long mEndTime = dateToStamp(sdf.format(myDate));
                        color = Color.GRAY;
                        tvWybm.setEnabled(false);
                        // The countdown is created only once, so refreshes in state 5 do not
                        // restart it.
                        if (btnCodeView == null) {
                            btnCodeView = new GetBtnCodeView(tvWybm, friendly_time(mEndTime, dateToStamp(bean.getData().getStartTime())), 1000, 1);
                            btnCodeView.start();
                        }
                        // The notice appears at most once per activity, because initHintDialog
                        // builds it only while dialog is null.
                        initHintDialog();
                    } else {
                        color = getResources().getColor(R.color.colorPrimary);
                        tvWybm.setEnabled(true);
                        // This replaces the listener bound by @OnClick, because a view holds one
                        // click listener. Until the state moves to 7 or 8, tv_wybm opens the
                        // enter-live dialog instead of reaching onViewClicked.
                        tvWybm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                initHintDialog2();
                            }
                        });
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            case 7:
            case 8:
                // State 5 or the EventBus handler may have replaced the @OnClick listener, so this
                // routes tv_wybm back to onViewClicked for the test and questionnaire branches.
                tvWybm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onViewClicked(view);
                    }
                });
            default:
                color = getResources().getColor(R.color.colorPrimary);
                tvWybm.setEnabled(true);
                break;
        }
        // Applied after every branch, so the colour follows the state even when state 5 hits an
        // exception.
        tvWybm.setBackgroundColor(color);
    }

    /***
     * 日期转换成Long类型
     */
    public static long dateToStamp(String s) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = simpleDateFormat.parse(s);
        long ts = date.getTime();
        return ts;
    }

    /**
     * The string must hold epoch milliseconds; a non-numeric string throws NumberFormatException.
     */
    public static String stampToDate(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    /**
     * 提示弹窗
     */
    private void initHintDialog() {
        if (dialog == null) {
            View view = View.inflate(this, R.layout.pub_remind, null);
            dialog = new AlertDialog.Builder(this, R.style.AlertDialog).setView(view).setCancelable(
                    true).show();
            TextView btn_no = (TextView) view.findViewById(R.id.tv_click);
            ((TextView) view.findViewById(R.id.tv_cotent)).setText("未报名学员将在直播开始后\n延迟5分钟进入直播间");
            btn_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();//取消
                }
            });
            initSetWindow(dialog);
        }

    }


    /**
     * 提示弹窗
     */
    private void initHintDialog2() {
        if (dialog2 == null) {
            View view = View.inflate(this, R.layout.pub_remind, null);
            dialog2 = new AlertDialog.Builder(this, R.style.AlertDialog).setView(view).setCancelable(
                    true).show();
            TextView btn_no = (TextView) view.findViewById(R.id.tv_click);
            ((TextView) view.findViewById(R.id.tv_cotent)).setText("信趣邦将调起第三方直播服务，您确认要进入直播么？");
            btn_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog2.dismiss();//取消
                    searchOP.ZhiboClassUserLogin(MainFragmentActivity.user.getUID(), CID);//登录直播
                }
            });
            initSetWindow(dialog2);
        } else {
            dialog2.show();
        }

    }

    /**
     * Must run after show(), once the dialog has a window. It sets the width to 70% of the screen,
     * so a 1080 px wide screen gives 756 px.
     */
    private void initSetWindow(AlertDialog alertDialog) {
        Window dialogWindow = alertDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics d = this.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        int width = d.widthPixels, height = d.heightPixels, densityDpi = d.densityDpi;//屏幕宽  高  密度
        Log.i("PubDialog", "屏幕尺寸：宽度 = " + width + "高度 = " + height + "密度 = " + densityDpi);
        lp.width = (int) (width * 0.7); // 宽度设置为屏幕的0.7
        dialogWindow.setAttributes(lp);
    }

    /**
     * Unlike dateToStamp, this returns seconds, and it returns 0 instead of throwing when the text
     * does not parse.
     */
    public static long dateToTimestamp(String s) {
        long time = 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//日期格式
        try {
            time = format.parse(s).getTime() / 1000;//秒
        } catch (ParseException e) {
        }
        return time;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册事件总线
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(runnable);//关闭定时器
        if (btnCodeView != null) {
            btnCodeView.cancel();
        }
        super.onDestroy();
        //注销事件总线
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(EventBusMsgBean msgEvent) {
        switch (msgEvent.getmEnumStatus()) {
            case 登陆观看:
                tvWybm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                tvWybm.setEnabled(true);
                tvWybm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        initHintDialog2();
                    }
                });
                break;
            default:
                break;
        }


    }

    /**
     * 返回两个毫秒值之差，小于0时返回1
     */
    public static long friendly_time(long now, long time) {
        long ret = now - time;
        if (ret < 0) {
            return 1;
        } else {
            return ret;
        }

    }

}
