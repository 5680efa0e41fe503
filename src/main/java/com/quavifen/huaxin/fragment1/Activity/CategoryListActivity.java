/*
 * Shows five MainFrangment pages in a CustomViewPager under a MagicIndicator tab strip labelled
 * from R.array.classification, and opens at the page given by the "position" extra. init styles
 * the bottom-bar icons and builds the navigator with a fixed-width rounded underline. It then
 * creates pages with tags 0 to 4, binds the indicator to the pager, sets the adapter and selects
 * the starting page. A tap on any of the four bottom-bar tabs posts an EventBus message with that
 * tab's index and closes the activity. Back also closes it with the same exit animation.
 */
package com.quavifen.huaxin.fragment1.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.huaxin.Pub.BaseActivity;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment1.Fragment.MainFrangment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import open.dao.EventBusMsgBean;

import org.greenrobot.eventbus.EventBus;

import tool.PUB;

import view.CustomViewPager;

public class CategoryListActivity extends BaseActivity {
    @BindView(R.id.tv_ico1) TextView tvIco1;
    @BindView(R.id.tv_name1) TextView tvName1;
    @BindView(R.id.ll_tab1) LinearLayout llTab1;
    @BindView(R.id.tv_ico2) TextView tvIco2;
    @BindView(R.id.tv_name2) TextView tvName2;
    @BindView(R.id.ll_tab2) LinearLayout llTab2;
    @BindView(R.id.tv_ico3) TextView tvIco3;
    @BindView(R.id.tv_name3) TextView tvName3;
    @BindView(R.id.ll_tab3) LinearLayout llTab3;
    @BindView(R.id.tv_ico4) TextView tvIco4;
    @BindView(R.id.tv_name4) TextView tvName4;
    @BindView(R.id.ll_tab4) LinearLayout llTab4;
    @BindView(R.id.magic_indicator) MagicIndicator magicIndicator;
    @BindView(R.id.viewpager) CustomViewPager viewpager;
    /**
     * init fills this once with five fragments, and the adapter reads pages straight from it.
     */
    private List<Fragment> mTabContents = new ArrayList<>();
    /**
     * Tab labels from R.array.classification. Tapping title i moves the pager to page i.
     */
    private List<String> mDataList;
    /**
     * Starting page from the intent, default 0. It is applied last in init, after the adapter is
     * set.
     */
    private int position;
    private FragmentPagerAdapter mAdapter;
    @Override
    public int setLayout() {
        return R.layout.activity_category_list;
    }


    @Override
    public void initLoadStart() {

    }

    @Override
    public void init() {
        initTab();
        position = getIntent().getIntExtra("position", 0);
        mDataList = Arrays.asList(getResources().getStringArray(R.array.classification));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @SuppressLint("ResourceAsColor")
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.BLACK);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorPrimary));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.colorPrimary));
                // The underline is 3 dp high, 20 dp wide and rounded by 2 dp. MODE_EXACTLY holds
                // the width at that value instead of matching the title text.
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(PUB.dip2Px(context, 20F));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // Accelerating the leading edge and decelerating the trailing edge makes the
                // underline stretch during a swipe and then catch up.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return indicator;
            }
        });
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Page i gets tag i, so the pages carry tags 0 to 4.
        for (int i = 0; i< 5;i++) {
            mTabContents.add(newfragment(i));
        }

        //设置适配器
        ViewPagerHelper.bind(magicIndicator, viewpager);
        // FragmentPagerAdapter asks getItem only for positions with no fragment in the manager, so
        // the list must be filled before setAdapter.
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
        // A limit of 5 keeps all five pages alive once created, so switching tabs does not rebuild
        // them.
        viewpager.setOffscreenPageLimit(5);
        // Must follow setAdapter, because before that the pager has no pages to select.
        viewpager.setCurrentItem(position);
    }

    /**
     * Creates a MainFrangment with the page index under the "tag" argument.
     */
    Fragment newfragment(int tag) {
        MainFrangment frangment = new MainFrangment();
        Bundle bundle = new Bundle();
        bundle.putInt("tag", tag);
        frangment.setArguments(bundle);
        return frangment;
    }

    /**
     * Applies the asset icon font at 26 sp to the four bottom-bar icons. createFromAsset throws if
     * the font file is missing.
     */
    public void initTab() {
        Typeface tf = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        tvIco1.setTypeface(tf);
        tvIco2.setTypeface(tf);
        tvIco3.setTypeface(tf);
        tvIco4.setTypeface(tf);
        tvIco1.setTextSize(26);
        tvIco2.setTextSize(26);
        tvIco3.setTextSize(26);
        tvIco4.setTextSize(26);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity with the custom transition, and the event still reaches super
        // afterward.
        if (keyCode==KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.activity_out,R.anim.activity_in);
        }
        return super.onKeyDown(keyCode,event);
    }

    @Override
    public void initBindingView(Object object) {

    }

    /**
     * Only the four bottom-bar tabs are wired here. Each posts EnumStatus.底部导航 with index 0 to 3
     * for ll_tab1 to ll_tab4, and every path then closes this activity with the exit animation.
     */
    @OnClick({R.id.ll_tab1, R.id.ll_tab2, R.id.ll_tab3, R.id.ll_tab4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_tab1:
                EventBus.getDefault().post(new EventBusMsgBean(EventBusMsgBean.EnumStatus.底部导航, 0));
                break;
            case R.id.ll_tab2:
                EventBus.getDefault().post(new EventBusMsgBean(EventBusMsgBean.EnumStatus.底部导航, 1));
                break;
            case R.id.ll_tab3:
                EventBus.getDefault().post(new EventBusMsgBean(EventBusMsgBean.EnumStatus.底部导航, 2));
                break;
            case R.id.ll_tab4:
                EventBus.getDefault().post(new EventBusMsgBean(EventBusMsgBean.EnumStatus.底部导航, 3));
                break;
        }
        finish();
        overridePendingTransition(R.anim.activity_out,R.anim.activity_in);
    }

    @Override
    public void initLoadEnd() {

    }

    @OnClick(2131296550)
    public void onViewClicked() {

    }
}
