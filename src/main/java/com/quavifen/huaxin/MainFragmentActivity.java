/*
 * Hosts the app's four bottom-tab screens in one container and switches between them by hiding all
 * of them and showing one. onCreate binds the views, registers with EventBus and runs Init. Init
 * builds the fragments, styles the tab icons, shows tab 0, and then either requests permissions or
 * checks for updates. It also schedules the sign-in and topic popups through popupHandler. The
 * static fields main and user expose this activity and the current user to other code. init fills
 * user from UserComm.userInfo and sends the app to login when it is null. Each onResume restarts
 * push and scans the clipboard for share text that jumps straight to a detail screen.
 */
package com.quavifen.huaxin;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.quavifen.huaxin.Pub.BaseActivity;
import com.quavifen.huaxin.Pub.Interface.ViewInterface;
import com.quavifen.huaxin.Pub.JumpDetailsHelper;
import com.quavifen.huaxin.fragment1.Activity.LiveMsgActivity;
import com.quavifen.huaxin.fragment1.Fragment1;
import com.quavifen.huaxin.fragment2.Fragment2;
import com.quavifen.huaxin.fragment3.Fragment3;
import com.quavifen.huaxin.fragment4.Fragment4;
import com.quavifen.huaxin.loginAndRegister.LoginActivity;
import com.example.zhouwei.library.CustomPopWindow;
import com.orhanobut.logger.Logger;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import open.dao.EventBusMsgBean;

import operation.GetUserOP;
import operation.ResultBean.PubGeneralBean;
import operation.ResultBean.UserBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tool.AppUpdateManager;
import tool.PUB;
import tool.UserComm;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class MainFragmentActivity extends BaseActivity {

    /**
     * Set to the newest instance in onCreate and not reset here; onClick reads popupWindow through
     * it.
     */
    public static MainFragmentActivity main;
    public static UserBean user = null;  // 当前用户
    public static boolean isClipboardContent = false;  // 是否为剪贴板获取内容
    /**
     * Icon ids looked up by GetStars, so the valid indexes are 0..5; any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int[] ImgStars = new int[]{R.mipmap.ico_58, R.mipmap.ico_53, R.mipmap.ico_54, R.mipmap.ico_55, R.mipmap.ico_56, R.mipmap.ico_57};

    /**
     * Fixed order: index 0..3 matches tabs 1..4, so showFragment(p) and initTabColor(p) rely on
     * the same p meaning the same tab.
     */
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    private JumpDetailsHelper jumpHelper;
    private FragmentManager fragmentManager;

    @BindView(R.id.fl_main)
    FrameLayout flMain;
    @BindView(R.id.tv_ico1)
    TextView tvIco1;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.ll_tab1)
    LinearLayout llTab1;
    @BindView(R.id.tv_ico2)
    TextView tvIco2;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.ll_tab2)
    LinearLayout llTab2;
    @BindView(R.id.tv_ico3)
    TextView tvIco3;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.ll_tab3)
    LinearLayout llTab3;
    @BindView(R.id.tv_ico4)
    TextView tvIco4;
    @BindView(R.id.tv_name4)
    TextView tvName4;
    @BindView(R.id.ll_tab4)
    LinearLayout llTab4;
    @BindView(R.id.ll_main_fragmnt)
    LinearLayout llMain;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Stored as a string; Init turns an empty saved value into "true".
     */
    public static String WiFiTip;  // 无WiFi提示开关
    /**
     * Topic popup created by showPop; it stays null until showPop first runs, which is why every
     * dismiss checks for null.
     */
    public PopupWindow popupWindow;
    /**
     * Sign-in dialog, assigned only after the sign-in request reports back; onDestroy dismisses it
     * if it exists.
     */
    private CustomPopWindow mListPopWindow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode shifts the window to keep the focused field visible instead of resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(setLayout());
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        // Must run before Init, which uses the bound tab views.
        ButterKnife.bind(this);
        main = this;
        jumpHelper = new JumpDetailsHelper(this);
        // Reset so that the clipboard scan in onResume runs for this instance.
        isClipboardContent = false;  // 是否为剪贴板获取内容
        Init();
    }

    // 获取剪贴板文字
    private void getClipboardContent() {
        if (!isClipboardContent) {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = cmb.getPrimaryClip();
            if (clipData == null) {return;}
            // Only the first clip item is read.
            ClipData.Item item = clipData.getItemAt(0);
            if (item == null) {return;}
            String clipboardContent = item.getText().toString();
            Logger.i("剪贴板文字>>> " + clipboardContent);
            if (clipboardContent.length() > 0) {
                try {
                    // Share text is split on '#', and the second piece is the id; for example
                    // "【课程分享】x#42#y" gives arr[1] = "42" and objID 42. Text with no '#', or with a
                    // non-number there, throws, and the catch below only logs it.
                    String[] arr = clipboardContent.split("#");
                    int objID = Integer.parseInt(arr[1]);
                    // The markers are checked independently, so text that contains more than one
                    // marker opens each matching screen.
                    if (clipboardContent.contains("【课程分享】")) {
                        new JumpDetailsHelper(getApplicationContext()).StartLearnActivity(objID);
                    }
                    if (clipboardContent.contains("【培训分享】")) {
                        new JumpDetailsHelper(getApplicationContext()).StartCultivateActivity(objID);
                    }
                    if (clipboardContent.contains("【直播分享】")) {
                        new JumpDetailsHelper(getApplicationContext()).StartLiveActivity(objID, -1);
                    }
                    // Reached when the id parses and a share marker matched. Clearing the clipboard
                    // stops the same share from reopening on the next onResume.
                    if (clipboardContent.contains("【课程分享】") || clipboardContent.contains("【培训分享】") || clipboardContent.contains("【直播分享】")) {
                        Toasty.normal(getApplicationContext(),"已直接跳转到分享内容").show();
                        cmb.setText("");
                    }
                    isClipboardContent = false;
                }
                catch (Exception e){
                    Logger.e("剪贴板文字Exception>>>"+e.toString());
                }
            }
        }
    }

    /**
     * Copies the logged-in user into the static user field. With no user, the activity closes and
     * opens LoginActivity, so push tags and alias are set only for a logged-in user.
     */
    @Override
    public void init() {
        user = UserComm.userInfo;
        if (user == null) {
            finish();
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            return;
        } else {
            setTagsandLabel();
        }
    }

    /**
     * Called once from onCreate after binding; the popup checks below read user, which stays null
     * here unless init has already filled it.
     */
    @SuppressLint("WrongConstant")
    private void Init() {
        // 打开上一次关闭的WiFi提示
        WiFiTip = PUB.SharedPreferences(this, "WiFiTip", "#read");
        // An empty result is treated as unset, so the tip defaults to on.
        if (WiFiTip.equals("")) {
            WiFiTip = "true";
        }

        // Order matters: initFragment sets fragmentManager and fills fragmentList, and
        // showFragment needs both.
        initFragment();
        initTab();
        showFragment(0);

        // 获取存储权限
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.ACCESS_COARSE_LOCATION}, 999);
        } else {
            Logger.i("OK-获取存储权限");
            new AppUpdateManager(this, "https://update.example/appupdate/version.xml", false).checkUpdate();
        }

        // 用户签到弹窗
        if (user != null) {
            if (user.getIsComment() == 0) {  // 用户是否签到
                // Each popup is delayed by one second through popupHandler; message 0 opens the
                // sign-in dialog and message 1 opens the topic popup, so both can be queued.
                popupHandler.sendEmptyMessageDelayed(0, 1000);
            }
            // 右侧话题弹窗
            if (user.getIsNewAsk() == 1 || user.getIsNewZhibo() == 1) {
                popupHandler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    }

    /**
     * The handler is created during construction on the UI thread, so its messages run there.
     * onDestroy clears its queue so that a pending popup cannot run after the activity is
     * destroyed.
     */
    private Handler popupHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    initPopSingnIn();
                    break;
                case 1:
                    showPop();
                    break;
            }
        }
    };

    // 用户签到
    private void initPopSingnIn() {
        new GetUserOP(this, new ViewInterface() {
            @Override
            public void initLoadEnd() {}

            @Override
            public void initLoadStart() {}

            @Override
            public void initBindingView(Object data) {
                // The result is cast to PubGeneralBean; a result of any other type throws
                // ClassCastException.
                PubGeneralBean bean = (PubGeneralBean) data;
                View contentView = LayoutInflater.from(MainFragmentActivity.this).inflate(R.layout.pop_signin, null);
                TextView tvClick = contentView.findViewById(R.id.tv_click);
                TextView tvSigninInfo = contentView.findViewById(R.id.tv_signin_info);
                tvSigninInfo.setText(bean.getMessagestr());
                tvClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mListPopWindow is assigned just below, before the dialog is visible, so
                        // it is set by the time this click can happen.
                        mListPopWindow.dissmiss();
                    }
                });
                mListPopWindow = new CustomPopWindow.PopupWindowBuilder(MainFragmentActivity.this)
                        .setView(contentView)//显示的布局，还可以通过设置一个View
                        .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                        .setBgDarkAlpha(0.3f) // 控制亮度
                        .enableOutsideTouchableDissmiss(true) // 外部点击关闭
                        .setAnimationStyle(R.style.mypopwindow_anim_style) //设置动画
                        .size(WRAP_CONTENT, WRAP_CONTENT) //设置显示的大小，包裹内容
                        .create()//创建PopupWindow
                        .showAtLocation(llMain, Gravity.CENTER, 0, 0);
            }
        }).AddQianDao(user.getUID());
    }

    /**
     * Fragments that the system recreated into fl_main are removed first, so a restored activity
     * does not keep old copies under the four new ones. All four fragments are added hidden in a
     * single transaction, and showFragment then reveals one of them.
     */
    public void initFragment() {
        fragmentManager = getSupportFragmentManager();
        fragmentList.clear();
        fragmentList.add(new Fragment1());
        fragmentList.add(new Fragment2());
        fragmentList.add(new Fragment3());
        fragmentList.add(new Fragment4());
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        List<Fragment> restored = fragmentManager.getFragments();
        if (restored != null) {
            for (Fragment old : restored) {
                if (old != null && old.getId() == R.id.fl_main) {
                    transaction.remove(old);
                }
            }
        }
        for (Fragment fragment : fragmentList) {
            transaction.add(R.id.fl_main, fragment);
            transaction.hide(fragment);
        }
        // Allows the commit even after state was saved; in that case the change is not kept if the
        // activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * The tab icons are glyphs from the bundled icon font, so they only display correctly once
     * this typeface is set; the size 26 is in sp, the TextView default unit.
     */
    public void initTab() {
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        tvIco1.setTypeface(iconfont);
        tvIco2.setTypeface(iconfont);
        tvIco3.setTypeface(iconfont);
        tvIco4.setTypeface(iconfont);
        tvIco1.setTextSize(26);
        tvIco2.setTextSize(26);
        tvIco3.setTextSize(26);
        tvIco4.setTextSize(26);
    }

    /**
     * Resets all eight labels to the idle color, then highlights the pair for p. A p outside 0..3
     * leaves every tab idle.
     */
    public void initTabColor(int p) {
        tvIco1.setTextColor(ContextCompat.getColor(this, R.color.tab_text_color));
        tvIco2.setTextColor(ContextCompat.getColor(this, R.color.tab_text_color));
        tvIco3.setTextColor(ContextCompat.getColor(this, R.color.tab_text_color));
        tvIco4.setTextColor(ContextCompat.getColor(this, R.color.tab_text_color));
        tvName1.setTextColor(ContextCompat.getColor(this, R.color.tab_text_color));
        tvName2.setTextColor(ContextCompat.getColor(this, R.color.tab_text_color));
        tvName3.setTextColor(ContextCompat.getColor(this, R.color.tab_text_color));
        tvName4.setTextColor(ContextCompat.getColor(this, R.color.tab_text_color));
        if (p == 0) {
            tvIco1.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            tvName1.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        if (p == 1) {
            tvIco2.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            tvName2.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        if (p == 2) {
            tvIco3.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            tvName3.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        if (p == 3) {
            tvIco4.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            tvName4.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
    }

    /**
     * Hides every fragment and shows index p in one transaction. A p outside 0..3 throws
     * IndexOutOfBoundsException from fragmentList.get. The tab colors change immediately, while
     * the transaction is committed asynchronously.
     */
    public void showFragment(int p) {
        FragmentTransaction transaction1 = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentList) {
            transaction1.hide(fragment);
        }
        transaction1.show(fragmentList.get(p));
        transaction1.commitAllowingStateLoss();
        initTabColor(p);
    }

    /**
     * Tab 1 leaves the topic popup open; tabs 2 to 4 dismiss it through the static main.
     */
    @OnClick({R.id.ll_tab1, R.id.ll_tab2, R.id.ll_tab3, R.id.ll_tab4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_tab1:
                showFragment(0);
                break;
            case R.id.ll_tab2:
                showFragment(1);
                if (MainFragmentActivity.main.popupWindow!=null) {
                    MainFragmentActivity.main.popupWindow.dismiss();
                }
                break;
            case R.id.ll_tab3:
                showFragment(2);
                if (MainFragmentActivity.main.popupWindow!=null) {
                    MainFragmentActivity.main.popupWindow.dismiss();
                }
                break;
            case R.id.ll_tab4:
                showFragment(3);
                if (MainFragmentActivity.main.popupWindow!=null) {
                    MainFragmentActivity.main.popupWindow.dismiss();
                }
                break;
            default:
                Logger.i("default");
                break;
        }
    }

    @Override
    protected void onPause() {
        Logger.i("onPause");
        JPushInterface.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.i("onResume");
        JPushInterface.onResume(this);
        JPushInterface.resumePush(this);
        // getClipboardContent catches its own parse errors. This outer catch covers failures
        // before parsing, such as a clip item with no text, so a clipboard problem cannot break
        // onResume.
        try {
            getClipboardContent();  // 获取剪贴板文字
        }
        catch (Exception e){
            Logger.i(e.toString());
        }
    }

    // 监听双击退出程序
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every BACK event is consumed, both down and up, so the default back handling never runs.
        // Only the first down press (repeat count 0) counts toward the double-press exit.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                openQuitDialog();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Time of the last first BACK press. It starts at 0, so the first press always shows the
     * toast.
     */
    private long mExitTime;

    @SuppressLint("WrongConstant")
    private void openQuitDialog() {
        // Example: a press at t=10000 ms stores 10000. A second press at 11500 ms is 1500 ms
        // later, within the 2000 ms window, so the activity finishes. A press at 12500 ms would
        // instead show the toast again and restart the window.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toasty.normal(MainFragmentActivity.this, "再按一次退出程序").show();
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    // 获取星级图片资源
    public static int GetStars(int p) {
        return ImgStars[p];
    }

    // 打标签和别名
    private void setTagsandLabel() {
        JPushInterface.resumePush(this);
        String alias = user.getToken();
        Logger.i("JPush>>>调用 JPush 接口来设置别名,极光推送标签和别名同时设置");
        Set<String> tags=new HashSet<String>();
        tags.add(user.getUID()+"");

        JPushInterface.setAliasAndTags(this,alias,tags, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                Logger.d("status:" + i);
                Logger.d("tags:"+set.toString());
            }
        });
    }

    /**
     * Undoes the setup from onCreate and Init: unregisters from EventBus, drops pending popup
     * messages and closes the sign-in dialog. It then clears the push alias and tags, passing
     * sequence number 0, and stops push.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        popupHandler.removeCallbacksAndMessages(null);
        if (mListPopWindow != null) {
            mListPopWindow.dissmiss();
        }
        JPushInterface.deleteAlias(this, 0);
        JPushInterface.deleteTags(this, 0, null);
        JPushInterface.stopPush(this);
    }

    /**
     * Closes the topic popup whenever the activity leaves the screen; the sign-in dialog stays
     * until onDestroy.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }


    @Override
    public void initLoadStart() {

    }

    @Override
    public void initLoadEnd() {

    }

    /**
     * Supplies the layout used by setContentView in onCreate; the other base-class hooks here are
     * left empty.
     */
    @Override
    public int setLayout() {
        return R.layout.activity_main_fragment;
    }

    @Override
    public void initBindingView(Object data) {

    }

    /**
     * Sticky subscription, so the last 底部导航 message is delivered even if it was posted before
     * registration. Its object must be an Integer tab index from 0 to 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void Event(EventBusMsgBean msg) {
        switch (msg.getmEnumStatus()) {
            case 底部导航:
                showFragment((Integer) msg.getObject());
                break;
            default:
                break;
        }
    }

    /**
     * Builds the bottom topic popup and hides the ask row or the live row when the user has
     * nothing new there. It then shows the popup 90 dp above the bottom bar with a slide-up
     * animation.
     */
    private void showPop() {
        @SuppressLint("InflateParams") View view = View.inflate(this, R.layout.pop_botton_hint, null);
        //  参1 视图  参2 宽度  参3 高度
        popupWindow = new PopupWindow(view, MATCH_PARENT, WRAP_CONTENT);
        //   点击popwindow 之外的部分  popwindow  消失 是需要的条件
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // 从下方滑入的动画
        TranslateAnimation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0f
        );
        anim.setInterpolator(new AccelerateInterpolator());
        anim.setDuration(200);

        TextView tv_click_bo = view.findViewById(R.id.tv_click_bo);
        TextView tv_click_wen = view.findViewById(R.id.tv_click_wen);
        tv_click_wen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpHelper.StartNewQuestionsActivity();
                popupWindow.dismiss();
            }
        });
        tv_click_bo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, LiveMsgActivity.class);
                startActivity(intent);
                popupWindow.dismiss();

            }
        });
        LinearLayout ll_zhibo_kuang = view.findViewById(R.id.ll_zhibo_kuang);
        LinearLayout ll_tiwen_kuang = view.findViewById(R.id.ll_tiwen_kuang);

        // A row stays visible only when its flag is not 0; Init opens this popup only when at
        // least one flag is 1.
        if (user.getIsNewAsk()==0) {
            ll_tiwen_kuang.setVisibility(View.GONE);
        }
        if (user.getIsNewZhibo()==0){
            ll_zhibo_kuang.setVisibility(View.GONE);
        }

        //  显示在底部导航上方90dp处
        popupWindow.showAsDropDown(llBottom, 0, -PUB.dip2Px(this, 90));
        view.startAnimation(anim);

    }
}
