/*
 * Builds a tabbed history screen in init, which BaseFragment calls after the views are bound. A
 * CommonNavigator draws one title per entry of indicators, with a line indicator, and a tap on a
 * title moves the ViewPager to that page. The pager's FragmentStatePagerAdapter on the child
 * fragment manager creates a HistoryGatherItemFragment whose "tag" argument is the page position.
 * Both adapters take their count from the same list, so title i and page i always match.
 * ViewPagerHelper.bind then keeps the indicator in step with paging.
 */
package com.quavifen.huaxin.fragment3;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.quavifen.huaxin.Pub.BaseFragment;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment3.Fragment.HistoryGatherItemFragment;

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

/**
 * 足迹：one HistoryGatherItemFragment page per tab. The tab position is the page's tag, 0 to 7.
 */
public class Fragment3 extends BaseFragment {
    /**
     * Both fields are set by BaseFragment.onCreateView before init runs, so init can use them
     * directly.
     */
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    // tag 0：学习，1：培训，2：直播，3：闯关，4：测评，5：收藏，6：提问，7：回答
    private List<String> indicators = Arrays.asList("学习", "培训", "直播", "闯关", "测评", "收藏", "提问", "回答");

    @Override
    public int setLayout() {
        return R.layout.fragment3_layout;
    }

    @Override
    public void init() {
        // The activity is used as context; init runs from onCreateView, when the fragment is
        // attached.
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return indicators.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(indicators.get(i));
                simplePagerTitleView.setNormalColor(Color.BLACK);
                // The title is black until its page is selected, then it takes the primary color.
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorPrimary));
                simplePagerTitleView.setTextSize(14);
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
                // The indicator line uses the primary color, the same as a selected title.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.colorPrimary));
                indicator.setLineHeight(1.5f);
                indicator.setMode(LinePagerIndicator.MODE_NORMAL);
                return indicator;
            }
        });
        // Eight titles do not fit side by side, so the bar scrolls.
        commonNavigator.setAdjustMode(false);
        magicIndicator.setNavigator(commonNavigator);
        // The child fragment manager ties the pages to this fragment. The state adapter destroys
        // pages that leave the offscreen range and keeps only their saved state.
        viewpager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return indicators.size();
            }

            // A page made again gets a new fragment: the one whose view went keeps its adapter on that view.
            @Override
            public Fragment getItem(int position) {
                return newfragment(position);
            }
        });
        // Binding runs last, after both the navigator and the pager adapter are set, so paging and
        // title selection stay in step.
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }

    /**
     * Example: newfragment(2) gives a page whose "tag" argument is 2, which is the "直播" tab.
     */
    private Fragment newfragment(int tag) {
        HistoryGatherItemFragment fragment = new HistoryGatherItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Required by ViewInterface; this screen does no loading of its own, so the three callbacks
     * are empty.
     */
    @Override
    public void initLoadStart() {

    }

    @Override
    public void initLoadEnd() {

    }

    @Override
    public void initBindingView(Object OBJ) {

    }
}
