/*
 * Builds a tab page for one content category read from the "tag" argument. For any tag but 0 it
 * fills a MagicIndicator with titles from a string array and creates three LearnFragment pages
 * with type 0, 1 and 2; for tag 0 it hides the indicator and shows a single page. All pages are
 * created up front into mTabContents, then served by a FragmentPagerAdapter on the child fragment
 * manager. The view binding made in onCreateView is released in onDestroyView.
 */
package com.quavifen.huaxin.fragment1.Fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quavifen.huaxin.R;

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

import tool.PUB;

/**
 * 标签切换页
 */
public class MainFrangment extends Fragment {
    @BindView(R.id.magic_indicator_main)
    MagicIndicator magicIndicator;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.viewpager_main)
    ViewPager viewpager;

    FragmentPagerAdapter mAdapter1;
    /**
     * Passed unchanged to every page created by newfragment.
     */
    int tag;//0课程，1培训，2直播，3闯关，4测评
    /**
     * Tab titles; their count sets the number of indicator titles.
     */
    List<String> mDataLists;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, null);
        unbinder = ButterKnife.bind(this, view);
        InitView();
        return view;
    }

    private void InitView() {
        // Arguments must be set before the view is created; a missing "tag" reads as 0.
        tag = getArguments().getInt("tag");//0课程，1培训，2直播，3闯关，4测评
        mTabContents = new ArrayList<>();
        if (tag != 0) {
            mDataLists = getTitleList(tag);
            CommonNavigator commonNavigator = new CommonNavigator(getActivity());
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // Returns 0 while titles are null, so the navigator then shows no tabs.
                    return mDataLists == null ? 0 : mDataLists.size();
                }

                @Override
                @SuppressLint("ResourceAsColor")
                public IPagerTitleView getTitleView(Context context, final int i) {
                    SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                    simplePagerTitleView.setText(mDataLists.get(i));
                    simplePagerTitleView.setNormalColor(Color.BLACK);
                    simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorPrimary));
                    simplePagerTitleView.setTextSize(16);
                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            viewpager.setCurrentItem(i);
                        }
                    });
                    return simplePagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setColors(getResources().getColor(R.color.colorPrimary));
                    // PUB.dip2Px converts 1 dp to pixels for the underline height.
                    indicator.setLineHeight(PUB.dip2Px(getActivity(), 1));
                    return indicator;
                }
            });
            // Adjust mode spreads the titles evenly across the indicator width.
            commonNavigator.setAdjustMode(true);
            magicIndicator.setNavigator(commonNavigator);
            // Pages get type 0, 1 and 2, which LearnFragment reads as its sub-tab index.
            for (int i = 0; i < 3; i++) {
                mTabContents.add(newfragment(tag, i));
            }
            // Keeps indicator and pager in step, so swiping moves the underline and tapping a
            // title changes the page.
            ViewPagerHelper.bind(magicIndicator, viewpager);
        } else {
            magicIndicator.setVisibility(View.GONE);
            // Tag 0 has no tabs: one page with tag 0 and type 0.
            mTabContents.add(newfragment(0, 0));
        }

        /**
         * viewpager的fragment适配器
         */
        mAdapter1 = new FragmentPagerAdapter(getChildFragmentManager()) {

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
        // A limit of 2 keeps pages on either side of the current one alive, so with three pages
        // none is torn down while switching.
        viewpager.setOffscreenPageLimit(2);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Filled in InitView before the pager adapter reads it.
     */
    private List<Fragment> mTabContents;

    /**
     * The tag and type put in the bundle are the arguments LearnFragment.onCreate reads.
     */
    Fragment newfragment(int tag, int type) {
        Fragment fragment = new LearnFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tag", tag);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Tags 1 to 4 read their own string arrays; any other tag gets an empty list.
     */
    List<String> getTitleList(int tag) {
        if (tag == 1) {
            return Arrays.asList(getResources().getStringArray(R.array.cultivate));
        } else if (tag == 2) {
            return Arrays.asList(getResources().getStringArray(R.array.live));
        } else if (tag == 3) {
            return Arrays.asList(getResources().getStringArray(R.array.ToConfirm));
        } else if (tag == 4) {
            return Arrays.asList(getResources().getStringArray(R.array.appraisal));
        } else {
            return new ArrayList<>();
        }
    }
}
