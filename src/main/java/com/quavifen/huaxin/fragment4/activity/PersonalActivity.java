/*
 * Shows one user's profile page: a header with name, department, email, fan and follow counts, a
 * follow button, and a tab strip with one PersonalFragment per title in R.array.personal. init
 * reads the viewed UID and the logged-in RequestUID, builds the tabs and pager, then requests the
 * profile. The reply lands in initBindingView, where setViewData stores the bean in infobean and
 * fills in the header. Follow and unfollow taps take effect only once infobean is set; a
 * successful reply updates infobean locally, redraws the header and posts an EventBus event
 * carrying 1 or 0.
 */
package com.quavifen.huaxin.fragment4.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.Pub.BaseActivity;
import com.quavifen.huaxin.Pub.JumpDetailsHelper;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment4.fragment.PersonalFragment;
import com.facebook.drawee.view.SimpleDraweeView;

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

import operation.GetUserOP;
import operation.Helper.BindData;
import operation.ResultBean.PubGeneralBean;
import operation.ResultBean.UserInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人主页
 */
public class PersonalActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.llay_back)
    LinearLayout llayBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.img_sdv_head)
    SimpleDraweeView imgSdvHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.ll_focus)
    LinearLayout llFocus;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.ll_usertype)
    LinearLayout llUsertype;
    private CommonNavigator commonNavigator;
    private List<Fragment> mTabContents = new ArrayList<>();
    private FragmentPagerAdapter mAdapter;
    private List<String> indicators;
    private GetUserOP userOP;
    /**
     * Profile currently shown; it is null until the first successful info reply, and the follow
     * and private-message clicks do nothing while it is null.
     */
    private UserInfo.DataBean infobean;
    public int usertype;
    //进行个人信息查询(第一个参数)
    public int UID;
    //当前登录用户
    public int RequestUID;
    private JumpDetailsHelper helper;

    @Override
    public int setLayout() {
        return R.layout.activity_personal;
    }

    @Override
    public void init() {
        userOP = new GetUserOP(this, this);
        usertype = getIntent().getIntExtra("type", 0);
        UID = getIntent().getIntExtra("UID", 0);
        if (MainFragmentActivity.user != null) {
            RequestUID = MainFragmentActivity.user.getUID();
        }
        helper = new JumpDetailsHelper(this);
        // When the intent carries this user's own UID, the ll_usertype row is hidden. With no UID
        // extra and no logged-in user, both values stay 0, so the row is hidden as well.
        if (UID == RequestUID) {
            //不显示发私信模块
            llUsertype.setVisibility(View.INVISIBLE);
        }
        tvTitle.setText(" ");
        //获取数据
        indicators = Arrays.asList(getResources().getStringArray(R.array.personal));
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 when there are no titles, so the navigator builds no tabs.
                return indicators == null ? 0 : indicators.size();
            }

            @SuppressLint("ResourceAsColor")
            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(indicators.get(i));
                simplePagerTitleView.setNormalColor(Color.BLACK);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorPrimary));
                simplePagerTitleView.setTextSize(14);
                // Tapping a title moves the pager to that tab; the final index i is captured for
                // the listener.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewpager.setCurrentItem(i);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.colorPrimary));
                indicator.setLineHeight(1.5f);
                indicator.setMode(LinePagerIndicator.MODE_NORMAL);
                return indicator;
            }
        });
        // Adjust mode spreads the titles across the full width of the strip.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // One fragment per title, numbered from 1 so that newfragment can single out the first
        // tab.
        for (int i = 0; i < indicators.size(); i++) {
            mTabContents.add(newfragment(i + 1));
        }
        // Fragments are created up front and kept in mTabContents; getItem returns those same
        // instances instead of building new ones.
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
        // Keeps the indicator's selection and line in step with pager scrolls and page changes.
        ViewPagerHelper.bind(magicIndicator, viewpager);
        // Requests the profile, passing the viewed UID and the logged-in RequestUID; the reply
        // arrives in initBindingView under 获取用户信息.
        userOP.GetInfo(UID, RequestUID);
    }


    @Override
    public void initLoadStart() {
        // Unlike the focus list, this screen shows the dialog for every request, including follow
        // and unfollow.
        showDialog();
    }

    @Override
    public void initLoadEnd() {
        selectorDialog.dismiss();
    }

    @Override
    public void initBindingView(Object o) {
        BindData bindData = (BindData) o;
        switch (bindData.getListName()) {
            case 用户添加关注:
                PubGeneralBean g = (PubGeneralBean) bindData.getBean();
                if (g.getMessage() == 1) {
                    //直接设置关注成功后的界面
                    infobean.setIsFollow(1);
                    infobean.setFanNum(infobean.getFanNum() + 1);
                    setViewData(infobean);
                    setDrawable(tvFocus, infobean.getIsFollow() == 0);
                    // Posted to the default EventBus; the second argument is 1 after a follow and
                    // 0 after an unfollow.
                    EventBus.getDefault().post(new EventBusMsgBean(EventBusMsgBean.EnumStatus.关注取关刷新足迹, 1));
                }
                break;
            case 获取用户信息:
                UserInfo userInfo = (UserInfo) bindData.getBean();
                if (userInfo.getMessage() == 1) {
                    // Only the first entry of the returned data list is used.
                    setViewData(userInfo.getData().get(0));
                } else {
                    // On failure, the server message is shown as a toast and infobean is left as
                    // it was.
                    Toasty.normal(this, userInfo.getMessagestr()).show();
                }
                break;
            case 用户取消关注:
                PubGeneralBean p = (PubGeneralBean) bindData.getBean();
                if (p.getMessage() == 1) {
                    // Mirror of the follow case: IsFollow becomes 0 and FanNum drops by one (13
                    // becomes 12).
                    infobean.setIsFollow(0);
                    infobean.setFanNum(infobean.getFanNum() - 1);
                    setViewData(infobean);
                    setDrawable(tvFocus, infobean.getIsFollow() == 0);
                    EventBus.getDefault().post(new EventBusMsgBean(EventBusMsgBean.EnumStatus.关注取关刷新足迹, 0));
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.llay_back, R.id.ll_focus, R.id.ll_private})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llay_back:
                finish();
                break;
            case R.id.ll_focus:
                if (infobean == null) {
                    break;
                }
                // An IsFollow of 0 means not yet followed, so the tap follows; any other value
                // unfollows. Both calls send the viewed user's UID and the logged-in UID.
                if (infobean.getIsFollow() == 0) {
                    userOP.FollowAdd(infobean.getUID(), MainFragmentActivity.user.getUID(), 0);
                } else {
                    userOP.FollowDelete(infobean.getUID(), MainFragmentActivity.user.getUID(), 0);
                }
                break;
            case R.id.ll_private:
                if (infobean != null) {
                    helper.StartPrivateLetterActivity(infobean.getUID());
                }
                break;
        }
    }

    private Fragment newfragment(int i) {
        PersonalFragment fragment = new PersonalFragment();
        // 创建bundle
        Bundle bundle = new Bundle();
        // The first tab (i == 1) gets tag 2 and every later tab gets tag 1; with three titles, for
        // example, the tags are 2, 1, 1.
        bundle.putInt("tag", i == 1 ? 2 : 1);
        // 设置参数
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setViewData(UserInfo.DataBean dataBean) {
        // This becomes the bean that later follow replies modify.
        this.infobean = dataBean;
        // Formats the name as RealName[GroupName] and puts department and email on two lines.
        tvNickname.setText(dataBean.getRealName() + "[" + dataBean.getGroupName() + "]");
        tvDepartment.setText(dataBean.getDepartName() + "\n" + dataBean.getEmail());
        tvFans.setText("粉丝  " + dataBean.getFanNum() + "  |  关注  " + dataBean.getFollowNum());
        // The server's icon path is appended to a fixed host prefix.
        imgSdvHead.setImageURI("https://study.example" + dataBean.getUserIcon());
        setDrawable(tvFocus, dataBean.getIsFollow() == 0);
    }

    /**
     * true (passed when getIsFollow() is 0) draws the not-followed button: label 关注, ico_48,
     * primary-colour text on bg_white_red_5. false draws 已关注 with ico_49 and white text on
     * bg_red_5.
     */
    private void setDrawable(TextView textView, boolean isFollow) {
        Drawable addfocus = getResources().getDrawable(R.mipmap.ico_48);//关注
        // setCompoundDrawables uses only the bounds already set, so each drawable is first sized
        // to its minimum width and height; without bounds it would draw nothing.
        addfocus.setBounds(0, 0, addfocus.getMinimumWidth(), addfocus.getMinimumHeight());
        Drawable cancelfocus = getResources().getDrawable(R.mipmap.ico_49);//取消关注
        cancelfocus.setBounds(0, 0, cancelfocus.getMinimumWidth(), cancelfocus.getMinimumHeight());
        textView.setTextColor(getResources().getColor(isFollow ? R.color.colorPrimary : R.color.white));
        textView.setCompoundDrawables(isFollow ? addfocus : cancelfocus, null, null, null);
        llFocus.setBackground(getResources().getDrawable(isFollow ? R.drawable.bg_white_red_5 : R.drawable.bg_red_5));
        textView.setText(isFollow ? "关注" : "已关注");
    }
}
