/*
 * Shows one course's detail as a tabbed pager with a bottom action bar for courseware, sharing,
 * quizzes, enrolling and favourites. init reads the user and course ids, then initSetView builds
 * the tab navigator, the fragment pages and the favourite button. The course data arrives later
 * through a sticky EventBus event, which fills mBean and sets the header, button states and
 * enabled actions. Join and favourite requests go out through KeChengOP, and their results come
 * back in initBindingView, which updates mBean, the pager and the buttons. The bottom actions that
 * read mBean do nothing until the detail event has arrived.
 */
package com.quavifen.huaxin.fragment1.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.Pub.BaseActivity;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment1.Fragment.ContentFragment;
import com.quavifen.huaxin.fragment1.Fragment.CourseFragment;
import com.quavifen.huaxin.fragment1.Fragment.DevelopFragment;
import com.quavifen.huaxin.fragment1.Fragment.EvaluationFragment;
import com.orhanobut.logger.Logger;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.squareup.picasso.Picasso;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import open.dao.EventBusMsgBean;
import open.tbs.WebCoreAction;

import operation.GetKeChengOP;
import operation.Helper.BindData;
import operation.ResultBean.KeChengDetailBean;
import operation.ResultBean.PubGeneralBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tool.PUB;

/**
 * Course detail screen with four tabs and bottom actions. mBean arrives through a sticky EventBus
 * event; the bottom actions that read it do nothing until it has arrived.
 */
public class LearnActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.llay_back)
    LinearLayout llayBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.iv_r)
    ImageView ivR;
    @BindView(R.id.img_show)
    ImageView imgShow;
    @BindView(R.id.rlay_title_bg)
    RelativeLayout rlayTitleBg;
    @BindView(R.id.magic_indicator_learn)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ll_kjll)
    LinearLayout llKjll;
    @BindView(R.id.sb_collect)
    ShineButton sbCollect;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.ll_stxc)
    LinearLayout llStxc;
    @BindView(R.id.tv_ksxx)
    TextView tvKsxx;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Tab titles read from the R.array.course resource; their count sets both the number of
     * navigator tabs and the number of fragment pages.
     */
    private List<String> indicators;
    private CommonNavigator commonNavigator;
    /**
     * Filled once in initSetView, so the tab index, the list index and the pager page are the same
     * number.
     */
    private List<Fragment> mTabContents = new ArrayList<Fragment>();
    private FragmentPagerAdapter mAdapter;

    /**
     * Stays 0 when no user is signed in at init time, and that 0 is then sent with join and
     * favourite requests.
     */
    public int UID;
    /**
     * 0 when the starting intent carries no KCID extra.
     */
    public int KCID;
    private GetKeChengOP KeChengOP;
    /**
     * Null until the sticky 课程详情 event arrives; after a successful join its UStatusID is also
     * changed locally to 1.
     */
    public KeChengDetailBean mBean;

    @Override
    public int setLayout() {
        return R.layout.activity_learn;
    }

    @Override
    public void init() {
        if (MainFragmentActivity.user != null) {
            UID = MainFragmentActivity.user.getUID();
        }
        // The right-hand header area is hidden on this screen, even though its icon is still set
        // below.
        llRight.setVisibility(View.GONE);
        KCID = getIntent().getIntExtra("KCID", 0);

        tvTitle.setText("线上课程");
        ivR.setImageResource(R.mipmap.ico_25);

        // The join and favourite requests sent through this object match the cases handled in
        // initBindingView.
        KeChengOP = new GetKeChengOP(this, this);
        initSetView();
    }

    /**
     * 切换课程tab
     */
    private void initSetView() {
        indicators = Arrays.asList(getResources().getStringArray(R.array.course));
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            //点击tab的个数
            @Override
            public int getCount() {
                // Guards against a null list; initSetView assigns indicators before this adapter
                // is used.
                return indicators == null ? 0 : indicators.size();
            }

            //设置tab的外观
            @SuppressLint("ResourceAsColor")
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(indicators.get(index));
                simplePagerTitleView.setNormalColor(Color.BLACK);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorPrimary));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Logger.d("i>>>" + index);
                        //进入学习页面时判断是否可学
                        if (index == 1 && mBean != null) {
                            // For these four course types the study tab acts on the courseware
                            // itself; every other type just switches page.
                            if (mBean.getData().getKCTypeName().equals("精品案例") || mBean.getData().getKCTypeName().equals("标准规范") || mBean.getData().getKCTypeName().equals("软课题") || mBean.getData().getKCTypeName().equals("创新成果")) {
                                Logger.d("当前课程是>>>" + mBean.getData().getKCTypeName());
                                // A UStatusID of -1 means not joined: a join request is sent and
                                // the tab does not change, because a successful join result
                                // switches to page 1 later.
                                if (mBean.getData().getUStatusID() == -1) {
                                    KeChengOP.KeChengUserAdd(UID, KCID);
                                    return;
                                }
                                // An enrolled user gets the courseware opened when IsOpen is 1,
                                // and also falls through to the tab switch.
                                if (mBean.getData().getIsOpen() == 1) {
                                    // Opening the courseware does not block the page switch below.
                                    initKjll();
                                }
                            }
                        }

                        // Also reached for every other tab, and for page 1 before mBean has
                        // arrived.
                        viewpager.setCurrentItem(index);
                    }

                });
                return simplePagerTitleView;
            }

            //底部缩动条
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.colorPrimary));
                // dip2Px converts 1 dp to pixels for the current screen density, so the line keeps
                // the same physical thickness.
                indicator.setLineHeight(PUB.dip2Px(LearnActivity.this, 1));
                indicator.setMode(LinePagerIndicator.MODE_NORMAL);
                return indicator;
            }

        });

        // Adjust mode spreads the tabs evenly across the indicator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);

        //课程tab
        for (int i = 0; i < indicators.size(); i++) {
            Fragment fragment = newfragment(i);
            // newfragment maps the indexes 0 to 2 to their own fragments and any higher index to
            // DevelopFragment, so a longer title array would repeat that fragment.
            mTabContents.add(fragment);
        }

        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mTabContents.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mTabContents.get(position);
            }
        };
        viewpager.setAdapter(mAdapter);
        // Keeps up to three pages on each side alive, so with four tabs no page is destroyed while
        // swiping.
        viewpager.setOffscreenPageLimit(3);
        // Links the indicator and the pager, so a swipe moves the highlighted tab and a tab click
        // moves the pager.
        ViewPagerHelper.bind(magicIndicator, viewpager);

        // Starts unchecked; the detail event calls this again with the course's real favourite
        // state.
        setShineButtonAttribute(sbCollect, false);
    }


    @Override
    public void initLoadStart() {
        activity.showDialog();
    }

    @Override
    public void initLoadEnd() {
        activity.selectorDialog.dismiss();
    }

    @Override
    public void initBindingView(Object result) {
        // Each result carries a list name naming the request and a PubGeneralBean whose message 1
        // means success.
        BindData bindData = (BindData) result;
        PubGeneralBean bean = (PubGeneralBean) bindData.getBean();
        switch (bindData.getListName()) {

            //课程收藏
            case 课程收藏:
                // The button already shows the state the user chose; a failed add sets it back to
                // unchecked so it matches the server.
                if (bean.getMessage() != 1) {
                    sbCollect.setChecked(false);
                }
                break;

            //删除课程收藏
            case 课程收藏删除:
                // Likewise, a failed delete sets the button back to checked.
                if (bean.getMessage() != 1) {
                    sbCollect.setChecked(true);
                }
                break;

            //课程学习记录添加
            case 课程学习记录添加:
                if (bean.getMessage() != 1) {
                    // On a failed join the error text is shown and nothing else changes, so the
                    // user stays not joined.
                    Toasty.normal(this, bean.getMessagestr()).show();
                    return;
                }
                // Updates the cached detail so later clicks skip the join request and switch pages
                // directly.
                mBean.getData().setUStatusID(1);
                viewpager.setCurrentItem(1);
                tvKsxx.setText("继续学习");
                // Ordinary courses post 去学习 for other subscribers to act on; the four special
                // types instead open the courseware, or warn when IsOpen is not 1.
                if (!mBean.getData().getKCTypeName().equals("精品案例") && !mBean.getData().getKCTypeName().equals("标准规范") && !mBean.getData().getKCTypeName().equals("软课题") && !mBean.getData().getKCTypeName().equals("创新成果")) {
                    EventBus.getDefault().post(new EventBusMsgBean(EventBusMsgBean.EnumStatus.去学习, null));
                } else {
                    if (mBean.getData().getIsOpen() == 1) {
                        initKjll();
                    } else {
                        Toasty.info(this, "当前课件无效，无法打开").show();
                    }
                }
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Guarded because onStart runs again each time the activity returns to the foreground, and
        // registering the same subscriber twice is an error.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Since the detail event is sticky, the next onStart registration delivers it again and
        // Event reruns with the same data.
        EventBus.getDefault().unregister(this);
    }


    @OnClick({R.id.llay_back, R.id.ll_kjll, R.id.ll_link, R.id.ll_stxc, R.id.tv_ksxx, R.id.llay_back_tab})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            //课件浏览
            case R.id.ll_kjll:
                if (mBean != null) {
                    initKjll();
                }
                break;

            //分享
            case R.id.ll_link:
                // Does nothing until the detail event has set mBean.
                if (this.mBean != null) {
                    // Sends the course title and id to PUB.ClipboardContentSend under the share
                    // label.
                    PUB.ClipboardContentSend(this, "【课程分享】", this.mBean.getData().getTitle(), this.mBean.getData().getKCID());
                }
                break;

            //开始测验
            case R.id.ll_stxc:
                if (mBean != null) {
                    // A positive TestDjs blocks the quiz with a message that study time is too
                    // short; zero or below opens it.
                    if (mBean.getData().getTestDjs() > 0) {
                        Toasty.normal(this, "学习时长不够，请继续学习").show();
                    } else {
                        // The test page address is the site base plus TestUrl, with a d=1
                        // parameter appended.
                        new WebCoreAction(this, "https://study.example" + mBean.getData().getTestUrl() + "&d=1");
                    }
                }
                break;

            //开始学习
            case R.id.tv_ksxx:
                //判断是否可学
                if (mBean == null) {
                    break;
                }
                // UStatusID of -1 means not joined, so a join request is sent; its success result
                // then switches to page 1 and relabels this button.
                if (mBean.getData().getUStatusID() == -1) {
                    // A UStatusID of -1 means not yet joined, so this sends a join request instead
                    // of switching pages.
                    KeChengOP.KeChengUserAdd(UID, KCID);
                } else {
                    viewpager.setCurrentItem(1);
                }
                break;

            // Other ids in the annotation, such as llay_back_tab, reach the default branch and do
            // nothing.
            case R.id.llay_back:
                this.finish();
                break;

            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Posts 课程详情刷新 with 1 after any returned activity, whatever the request or result code.
        EventBus.getDefault().post(new EventBusMsgBean(EventBusMsgBean.EnumStatus.课程详情刷新, 1));  //刷新课程详情
    }

    boolean flag = false;

    /**
     * 课件浏览判断是否是wifi
     */
    private void initKjll() {
        // The cellular warning appears only when WiFi is off and the WiFiTip setting is the string
        // "true"; otherwise the courseware opens at once.
        if (!PUB.isWifiConnected(this) && MainFragmentActivity.WiFiTip.equals("true")) {
            PUB.showNormalDialogOne(this, "提醒", "当前为非WIFI状态是否查看课件", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Runs only when the user confirms; the dialog's other button is given no
                    // listener.
                    PUB.openKeJian(LearnActivity.this, String.valueOf(KCID), "https://study.example" + mBean.getData().getFilePath(), 0, mBean.getData().getTitle());
                }
            }, null);
        } else {
            PUB.openKeJian(LearnActivity.this, String.valueOf(KCID), "https://study.example" + mBean.getData().getFilePath(), 0, mBean.getData().getTitle());
        }
    }

    /**
     * 切换课程tab页面
     */
    Fragment newfragment(int tag) {
        Fragment fragment = null;
        // Tag 0 is the course page, 1 the content page, 2 the evaluation page, and any other value
        // the develop page.
        if (tag == 0) {
            fragment = new CourseFragment();
        } else if (tag == 1) {
            fragment = new ContentFragment();
        } else if (tag == 2) {
            fragment = new EvaluationFragment();
        } else {
            fragment = new DevelopFragment();
        }
        Bundle mBundle = new Bundle();
        // The tag is also handed to the fragment in its arguments under the key "tag".
        mBundle.putInt("tag", tag);
        fragment.setArguments(mBundle);
        return fragment;
    }


    /**
     * 设置收藏按钮动画基础属性
     */
    void setShineButtonAttribute(ShineButton shineButton, boolean checked) {
        // Sets the look and the checked state, then installs the click listener; a later call
        // replaces the earlier listener.
        shineButton.setBtnColor(Color.BLACK);
        shineButton.setBtnFillColor(getResources().getColor(R.color.colorPrimary));
        shineButton.setShapeResource(R.mipmap.ico_31);
        shineButton.setAllowRandomColor(false);
        shineButton.setShineSize(100);
        shineButton.setChecked(checked);
        shineButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Reads the checked state as it is when the click handler runs: checked sends an
                // add request, unchecked a delete with type 1.
                if (shineButton.isChecked()) {
                    KeChengOP.FavAdd(UID, KCID);
                } else {
                    KeChengOP.FavDelete(1, UID, KCID);
                }
            }
        });

    }

    /**
     * Sticky delivery means a detail posted before this activity registered still arrives on the
     * main thread as soon as it registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(EventBusMsgBean mEventBusMsgBean) {
        switch (mEventBusMsgBean.getmEnumStatus()) {

            //课程详情 -- 显示信息
            case 课程详情:
                mBean = (KeChengDetailBean) mEventBusMsgBean.getObject();
                // An IsPass of 0 shows only the no-permission dialog; the image, title, buttons
                // and loading dismissal below are skipped.
                if (mBean.getData().getIsPass() == 0) {//无查看权限
                    initPassLook();
                } else {
                    // Loads the course image from the site base plus ImgPath, showing the default
                    // image until it arrives.
                    Picasso.with(this).load("https://study.example" + mBean.getData().getImgPath())
                            .placeholder(R.mipmap.icon_img_default_other)
                            .into(imgShow);
                    //已学则显示继续学习
                    if (mBean.getData().getUStatusID() != -1) {
                        tvKsxx.setText("继续学习");
                    }
                    //设置全局标题
                    tvTitle.setText(mBean.getData().getKCTypeName());
                    //设置是否收藏
                    setShineButtonAttribute(sbCollect, mBean.getData().getIsFav() == 1 ? true : false);

                    // The loading dialog is dismissed only on the permitted path.
                    loading.dismiss();

                    //这些类型的课程隐藏学习测验
                    if (mBean.getData().getKCTypeName().equals("精品案例") || mBean.getData().getKCTypeName().equals("标准规范") || mBean.getData().getKCTypeName().equals("软课题") || mBean.getData().getKCTypeName().equals("创新成果")) {
                        // These four course types have no quiz entry, so the quiz action is
                        // hidden.
                        llStxc.setVisibility(View.GONE);
                    }

                    //判断是否有课件
                    if (mBean.getData().getIsOpen() == 0) {
                        // Without courseware the entry is dimmed to 40% opacity and stops taking
                        // clicks.
                        llKjll.setAlpha(0.4f);
                        llKjll.setEnabled(false);
                    }

                    //判断有无课件测验
                    if (mBean.getData().getIsHaveTest() == 0) {
                        // Without a quiz the entry is dimmed and disabled the same way.
                        llStxc.setAlpha(0.4f);
                        llStxc.setEnabled(false);
                    }
                }
                break;
        }
    }

    /**
     * Tells the user they lack permission to view this course and closes the screen once they
     * confirm.
     */
    private void initPassLook() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        mBuilder.setTitle("温馨提醒");
        mBuilder.setMessage("很抱歉，您没有权限暂时无法查看！");
        mBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LearnActivity.this.finish();
            }
        });
        // Not cancelable, so back or an outside tap cannot close it; the only way out is the
        // button that finishes the activity.
        mBuilder.setCancelable(false);
        mBuilder.show();
    }

    @Override
    protected void onRestart() {
        // Adds nothing to the base behaviour; the detail is shown again through the sticky event
        // that onStart re-registers for.
        super.onRestart();

    }
}
