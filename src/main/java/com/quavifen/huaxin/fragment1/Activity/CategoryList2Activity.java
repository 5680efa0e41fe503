/*
 * Shows a titled screen for one of five categories picked by the "position" intent extra, with
 * LearnFragment pages in a ViewPager. init calls initTab to style the four bottom-bar icons, then
 * InitView, which reads the extra into tag, sets the title from Titles and builds the pages. For
 * tag 0 there is one page and the tab strip is hidden; otherwise there are three pages under a
 * MagicIndicator whose labels come from getTitleList. Bottom-bar taps post an EventBus message
 * with the tab index and close the activity, ll_right opens SearchActivity with the same tag, and
 * coming back to this activity posts a refresh message.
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
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.huaxin.Pub.BaseActivity;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment1.Fragment.LearnFragment;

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

import org.greenrobot.eventbus.EventBus;

import tool.PUB;

public class CategoryList2Activity extends BaseActivity {
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.magic_indicator_main) MagicIndicator magicIndicator;
    @BindView(R.id.viewpager_main) ViewPager viewpager;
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
    @BindView(R.id.rlay_title_bg) RelativeLayout titleBg;
    @BindView(R.id.ll_bottom) LinearLayout llBottom;

    /**
     * Indexed by tag, so the "position" extra must be 0 to 4, or InitView throws when it sets the
     * title.
     */
    private String[] Titles = {"学习", "培训", "直播", "闯关", "测评"};
    /**
     * Pages handed to the pager adapter. InitView fills it once, with one entry for tag 0 and
     * three otherwise.
     */
    private List<Fragment> mTabContents;
    /**
     * Tab labels for the indicator. It stays null when tag is 0, and in that case no navigator is
     * built.
     */
    private List<String> mDataLists;
    /**
     * Category index from the intent. onViewClicked reuses it when it opens SearchActivity.
     */
    private int tag;
    @Override
    public int setLayout() {
        return R.layout.fragment_main;
    }
    @Override
    public void initLoadStart() {

    }
    @Override
    public void init() {
        initTab();
        InitView();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Each time the activity returns from the stopped state, subscribers get EnumStatus.列表刷新
        // with value 0, so pages can reload after another screen, such as SearchActivity, closes.
        EventBus.getDefault().post(new EventBusMsgBean(EventBusMsgBean.EnumStatus.列表刷新, 0));

    }


    private FragmentPagerAdapter mAdapter1;
    private void InitView() {
        // Defaults to 0 when the extra is absent, which selects the single-page branch below.
        tag = getIntent().getIntExtra("position", 0);
        tvTitle.setText(Titles[tag]);
        mTabContents = new ArrayList<>();
        // Example: for tag 2, mDataLists holds the R.array.live strings shown as tabs, and the
        // pages are LearnFragments with arguments (2,0), (2,1) and (2,2).
        if (tag != 0) {
            mDataLists = getTitleList(tag);
            CommonNavigator commonNavigator = new CommonNavigator(activity);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // getTitleList never returns null, and an unknown tag yields an empty list,
                    // which gives no tabs.
                    return mDataLists == null ? 0 : mDataLists.size();
                }

                @SuppressLint("ResourceAsColor")
                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                    simplePagerTitleView.setText(mDataLists.get(index));
                    simplePagerTitleView.setNormalColor(Color.BLACK);
                    simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorPrimary));
                    simplePagerTitleView.setTextSize(16);
                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A title tap moves the pager. ViewPagerHelper.bind below keeps the
                            // indicator in step when the user swipes the pager instead.
                            viewpager.setCurrentItem(index);
                        }
                    });
                    return simplePagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setColors(getResources().getColor(R.color.colorPrimary));
                    // Converts 1 dp to pixels for the activity's display density.
                    indicator.setLineHeight(PUB.dip2Px(activity, 1.0F));
                    return indicator;
                }
            });
            // Adjust mode spreads the titles evenly across the strip's width instead of letting
            // them scroll.
            commonNavigator.setAdjustMode(true);
            magicIndicator.setNavigator(commonNavigator);
            // Page i gets type i, so each fragment knows which of the three sub-tabs it serves.
            for (int i = 0; i< 3;i++) {
                mTabContents.add(newfragment(tag,i));
            }
            ViewPagerHelper.bind(magicIndicator, viewpager);
        }else {
            // With no sub-tabs, the indicator is hidden and the only page gets tag 0 and type 0.
            magicIndicator.setVisibility(View.GONE);
            mTabContents.add(newfragment(0, 0));
        }

        //设置适配器
        mAdapter1 = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mTabContents.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mTabContents.get(position);
            }

        };
        viewpager.setAdapter(mAdapter1);
        // Keeps two pages on each side alive. With at most three pages, all of them stay created
        // once laid out.
        viewpager.setOffscreenPageLimit(2);
    }

    /**
     * Builds a LearnFragment whose arguments carry the category under "tag" and the sub-tab index
     * under "type".
     */
    Fragment newfragment(int tag, int type) {
        LearnFragment fragment = new LearnFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tag", tag);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Maps tags 1 to 4 to their string-array resources. Any other tag, including 0, gets a new
     * empty list.
     */
    List<String> getTitleList(int tag) {
            if (tag == 1) {
                return Arrays.asList(getResources().getStringArray(R.array.cultivate));
            }
            if (tag == 2) {
                return Arrays.asList(getResources().getStringArray(R.array.live));
            }
            if (tag == 3) {
                return Arrays.asList(getResources().getStringArray(R.array.ToConfirm));
            }

            if (tag == 4) {
                return Arrays.asList(getResources().getStringArray(R.array.appraisal));
            }
        return new ArrayList<>();
    }

    /**
     * Loads the icon font from assets and applies it at 26 sp to the four bottom-bar icon views.
     * createFromAsset throws if "iconfont/iconfont.ttf" is missing from assets.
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
        // Back finishes the activity with the custom transition, and the key event is still passed
        // to super afterward.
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
     * Every click, including llay_back, which has no case of its own, falls through to finish with
     * the exit animation.
     */
    @OnClick({R.id.ll_tab1, R.id.ll_tab2, R.id.ll_tab3, R.id.ll_tab4, R.id.ll_right, R.id.llay_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_right:
                // The current category goes to SearchActivity under the "tag" extra.
                Intent intent = new Intent(this, SearchActivity.class);
                intent.putExtra("tag",tag);
                startActivity(intent);
                break;
            case R.id.ll_tab1:
                // ll_tab1 to ll_tab4 post EnumStatus.底部导航 with index 0 to 3, so a subscriber can
                // switch its bottom tab before this activity closes.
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
}
