/*
 * Builds the home screen: init() asks GetSearchOP for the index data, and the result comes back
 * through initBindingView. initBindingView fills the banner, two ranking panels and several list
 * sections. Their RecyclerViews and adapters were set up earlier in initDefualtView and initAnniu.
 * Clicks on items, the more links, search, scan and the message entry either open other activities
 * or switch the host's fragment through the static MainFragmentActivity.main. EventBus events
 * update the unread-message badge. When both ranking panels apply, a background thread and a
 * main-thread Handler swap the two panels with animations until onDestroy interrupts the thread.
 */
package com.quavifen.huaxin.fragment1;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.Pub.BannerAction;
import com.quavifen.huaxin.Pub.BaseFragment;
import com.quavifen.huaxin.Pub.JumpDetailsHelper;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment1.Activity.CategoryList2Activity;
import com.quavifen.huaxin.fragment1.Activity.NewsListActivity;
import com.quavifen.huaxin.fragment1.Activity.NormDetailsActivity;
import com.quavifen.huaxin.fragment1.Activity.NormListActivity;
import com.quavifen.huaxin.fragment1.Activity.SearchResultAllActivity;
import com.quavifen.huaxin.fragment1.Adapter.IndexAnniuAdapter;
import com.quavifen.huaxin.fragment1.Adapter.IndexGuifanAdapter;
import com.quavifen.huaxin.fragment1.Adapter.IndexPaihangAdapter;
import com.quavifen.huaxin.fragment1.Adapter.IndexPeixunAdapter;
import com.quavifen.huaxin.fragment1.Adapter.IndexShangxianAdapter;
import com.quavifen.huaxin.fragment1.Adapter.IndexTuijianAdapter;
import com.quavifen.huaxin.fragment1.Adapter.IndexZhiboAdapter;
import com.quavifen.huaxin.fragment1.Adapter.IndexZixunAdapter;
import com.quavifen.huaxin.fragment1.Adapter.WebBannerAdapter;
import com.quavifen.huaxin.fragment2.Activity.SearchResultActivity;
import com.quavifen.huaxin.fragment2.Entity.SearchParameterseEntity;
import com.quavifen.huaxin.fragment4.activity.Messages.MessageActivity;
import com.example.library.banner.BannerLayout;
import com.google.zxing.client.android.CaptureActivity2;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.orhanobut.logger.Logger;

import config.FinalParameter;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import open.dao.EventBusMsgBean;
import open.tbs.WebCoreAction;

import operation.GetSearchOP;
import operation.Helper.BindingViewBean;
import operation.ResultBean.GetIndexListBean;
import operation.ResultBean.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tool.CustomGridLayoutManager;

public class Fragment1 extends BaseFragment {
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    /**
     * Binding made in onCreateView; it is kept so onDestroyView can release the bound views.
     */
    private Unbinder unbinder;
    /**
     * Created in init; item clicks use it to open the learn, cultivate and live screens by index
     * id.
     */
    private JumpDetailsHelper helper;

    @BindView(R.id.recycler_banner)
    BannerLayout recyclerBanner;
    @BindView(R.id.rl_msg)
    RelativeLayout rlMsg;
    @BindView(R.id.tv_no_number)
    TextView tvNoNumber;
    @BindView(R.id.tv_no_info)
    TextView tvNoInfo;
    @BindView(R.id.tv_no_info2)
    TextView tvNoInfo2;
    @BindView(R.id.tv_no_number2)
    TextView tvNoNumber2;
    @BindView(R.id.img_no_rank)
    ImageView imgNoRank;
    @BindView(R.id.img_no_rank2)
    ImageView imgNoRank2;
    @BindView(R.id.rv_index_anniu)
    RecyclerView rvIndexAnniu;
    @BindView(R.id.rv_index_shangxian)
    RecyclerView rvIndexShangxian;
    @BindView(R.id.rv_index_tuijian)
    RecyclerView rvIndexTuijian;
    @BindView(R.id.rv_index_peixun)
    RecyclerView rvIndexPeixun;
    @BindView(R.id.rv_index_paihang)
    RecyclerView rvIndexPaihang;
    @BindView(R.id.rv_index_paihang2)
    RecyclerView rvIndexPaihang2;
    @BindView(R.id.rv_index_zixun)
    RecyclerView rvIndexZixun;
    @BindView(R.id.rv_index_zhibo)
    RecyclerView rvIndexZhibo;
    @BindView(R.id.rv_index_guifan)
    RecyclerView rvIndexGuifan;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_more_newest)
    TextView tvMoreNewest;
    @BindView(R.id.tv_more_news)
    TextView tvMoreNews;
    @BindView(R.id.tv_more_recommend)
    TextView tvMoreRecommend;
    @BindView(R.id.tv_more_train)
    TextView tvMoreTrain;
    @BindView(R.id.tv_more_guifan)
    TextView tvMoreGuifan;
    @BindView(R.id.ll_scan)
    LinearLayout llScan;
    @BindView(R.id.ll_paihang1)
    LinearLayout llPaihang1;
    @BindView(R.id.ll_paihang2)
    LinearLayout llPaihang2;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    /**
     * Unread-message badge. Its text is set both by the index result and by EventBus events, but
     * its visibility is changed only in the Event handler.
     */
    @BindView(R.id.tv_msg_num)
    TextView tvMsgNun;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    //二维码解码
    private static final int SCAN_REQUEST_CODE = 100;
    //相机权限
    private static final int CAMERA_PERMISSION = 110;
    /**
     * One instance is reused for every tap on the recommend more link. All four of its fields are
     * reset before it is serialized, so nothing carries over between taps.
     */
    private SearchParameterseEntity mSearchParameterseEntity = new SearchParameterseEntity();
    /**
     * Read once in init from the static user and reused by every pull-to-refresh request.
     */
    private int UID;
    private IndexShangxianAdapter mIndexShangxianAdapter;
    private IndexTuijianAdapter mIndexTuijianAdapter;
    private IndexZhiboAdapter mIndexZhiboAdapter;
    private IndexPeixunAdapter mIndexPeixunAdapter;
    private IndexZixunAdapter mIndexZixunAdapter;
    private IndexGuifanAdapter mIndexGuifanAdapter;
    private IndexPaihangAdapter mIndexPaihangAdapter;
    private IndexPaihangAdapter mIndexPaihangAdapter2;
    private IndexAnniuAdapter mIndexAnniuAdapter;
    private GetSearchOP mGetSearchOP;

    /**
     * Static, so every instance of this fragment shares the count. It is set from the index result
     * and incremented by push events.
     */
    public static int iMsgNum = 0;
    /**
     * Size of the ranking list from the last non-null index result. IsTeam uses it to choose
     * between starting the rotation and hiding both panels.
     */
    private int iPaihangSize;

    @Override
    public int setLayout() {
        return R.layout.fragment1_layout;
    }

    /**
     * Result callback for GetSearchOP. Only the 首页列表 status is handled; any other status leaves
     * the switch without effect.
     */
    @Override
    public void initBindingView(Object bean) {
        BindingViewBean mBindingViewBean = (BindingViewBean) bean;
        switch (mBindingViewBean.getmEnumStatus()) {
            case 首页列表:
                // Stops the spinner started by onRefresh. The null check guards against the bound
                // view being absent.
                if (srlRefresh != null && srlRefresh.isRefreshing()) {
                    srlRefresh.setRefreshing(false);
                }
                GetIndexListBean mIndexListBean = (GetIndexListBean) mBindingViewBean.getBean();
                // Only the badge text is set here; whether the badge is visible is left to the
                // Event handler.
                iMsgNum = mIndexListBean.getMsgNum();
                tvMsgNun.setText("" + iMsgNum);
                //处理Banner
                initBanner(mIndexListBean.getData1());
                //处理热榜
                initPaihang(mIndexListBean.getData2());
                // The getDataN numbers do not follow screen order: for example, Data7 feeds the
                // Shangxian list and Data3 the Zhibo grid.
                mIndexShangxianAdapter.setNewData(mIndexListBean.getData7());
                mIndexTuijianAdapter.setNewData(mIndexListBean.getData6());
                mIndexPeixunAdapter.setNewData(mIndexListBean.getData5());
                mIndexZixunAdapter.setNewData(mIndexListBean.getData4());
                mIndexZhiboAdapter.setNewData(mIndexListBean.getData3());
                mIndexGuifanAdapter.setNewData(mIndexListBean.getData8());
                // Must run after initPaihang so that iPaihangSize already reflects this result
                // when IsTeam picks the panels.
                IsTeam();
                break;
        }
    }

    @Override
    public void initLoadStart() {

    }

    @Override
    public void initLoadEnd() {

    }

    @Override
    public void init() {
        // Requires MainFragmentActivity.user to be set before this fragment initializes.
        UID = MainFragmentActivity.user.getUID();
        mGetSearchOP = new GetSearchOP(getActivity(), this);
        // initBindingView dereferences the adapters that are created later in this method, so the
        // result has to arrive after init returns.
        mGetSearchOP.GetIndexList(UID);
        helper = new JumpDetailsHelper(getActivity());
        initDefualtView();
        initAnniu();
        // Pull-to-refresh repeats the same request. The spinner is cleared when the result reaches
        // initBindingView.
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mGetSearchOP.GetIndexList(UID);
            }
        });
        //搜索框监听
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the IME send action or an Enter key event. The event is null for
                // plain IME actions, hence the check.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Reuses the search button's click handler, so keyboard and button searches
                    // share the empty-keyword check.
                    imgSearch.callOnClick();
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    /**
     * 处理图标
     */
    private void initDefualtView() {
        //“更多”文字加下划线
        tvMoreNewest.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvMoreNews.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvMoreRecommend.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvMoreTrain.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvMoreGuifan.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Paint.setFlags replaces the whole flag set, so the underline calls above cleared
        // antialiasing; it is switched back on here.
        tvMoreNewest.getPaint().setAntiAlias(true);
        tvMoreNews.getPaint().setAntiAlias(true);
        tvMoreRecommend.getPaint().setAntiAlias(true);
        tvMoreTrain.getPaint().setAntiAlias(true);
        tvMoreGuifan.getPaint().setAntiAlias(true);
        /*最新上线*/
        CustomGridLayoutManager mCustomGridLayoutManager = new CustomGridLayoutManager(getContext(), 1);
        // Scrolling is disabled on every section's layout manager. With a span count of 1, the
        // grid acts as a single-column list.
        mCustomGridLayoutManager.setScrollEnabled(false);
        // The decoration's span count matches the layout manager's. This list uses spacing 0,
        // while the recommend list below uses 10.
        GridSpacingItemDecoration mGridSpacingItemDecoration = new GridSpacingItemDecoration(1, 0, false);
        rvIndexShangxian.setLayoutManager(mCustomGridLayoutManager);
        rvIndexShangxian.addItemDecoration(mGridSpacingItemDecoration);
        rvIndexShangxian.setHasFixedSize(true);
        // Each adapter starts with null data and is filled by setNewData when initBindingView
        // runs.
        mIndexShangxianAdapter = new IndexShangxianAdapter(null);
        rvIndexShangxian.setAdapter(mIndexShangxianAdapter);
        //添加监听
        mIndexShangxianAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is looked up in the adapter's current data, so a click uses the
                // list from the latest refresh.
                helper.StartLearnActivity(mIndexShangxianAdapter.getData().get(position).getIndexId());
            }
        });
        /*热门推荐*/
        CustomGridLayoutManager mCustomGridLayoutManager2 = new CustomGridLayoutManager(getContext(), 1);
        mCustomGridLayoutManager2.setScrollEnabled(false);
        GridSpacingItemDecoration mGridSpacingItemDecoration2 = new GridSpacingItemDecoration(1, 10, false);
        rvIndexTuijian.setLayoutManager(mCustomGridLayoutManager2);
        rvIndexTuijian.addItemDecoration(mGridSpacingItemDecoration2);
        rvIndexTuijian.setHasFixedSize(true);
        mIndexTuijianAdapter = new IndexTuijianAdapter(null);
        rvIndexTuijian.setAdapter(mIndexTuijianAdapter);
        //添加监听
        mIndexTuijianAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                helper.StartLearnActivity(mIndexTuijianAdapter.getData().get(position).getIndexId());
            }
        });
        //培训推荐
        CustomGridLayoutManager mCustomGridLayoutManager3 = new CustomGridLayoutManager(getContext(), 1);
        mCustomGridLayoutManager3.setScrollEnabled(false);
        GridSpacingItemDecoration mGridSpacingItemDecoration3 = new GridSpacingItemDecoration(1, 0, false);
        rvIndexPeixun.setLayoutManager(mCustomGridLayoutManager3);
        rvIndexPeixun.addItemDecoration(mGridSpacingItemDecoration3);
        rvIndexPeixun.setHasFixedSize(true);
        mIndexPeixunAdapter = new IndexPeixunAdapter(null);
        rvIndexPeixun.setAdapter(mIndexPeixunAdapter);
        mIndexPeixunAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                helper.StartCultivateActivity(mIndexPeixunAdapter.getData().get(position).getIndexId());
            }
        });
        //资讯
        CustomGridLayoutManager mCustomGridLayoutManager5 = new CustomGridLayoutManager(getContext(), 1);
        mCustomGridLayoutManager5.setScrollEnabled(false);
        GridSpacingItemDecoration mGridSpacingItemDecoration5 = new GridSpacingItemDecoration(1, 0, false);
        rvIndexZixun.setLayoutManager(mCustomGridLayoutManager5);
        rvIndexZixun.addItemDecoration(mGridSpacingItemDecoration5);
        rvIndexZixun.setHasFixedSize(true);
        mIndexZixunAdapter = new IndexZixunAdapter(null);
        mIndexZixunAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // News urls are relative paths, so the site base URL is prefixed here. Scanned
                // urls, by contrast, are used whole.
                String url = "https://learning.example" + mIndexZixunAdapter.getData().get(position).getUrl();
                // Constructed only for its effect; the instance is not stored.
                new WebCoreAction(getContext(), url);
            }
        });
        rvIndexZixun.setAdapter(mIndexZixunAdapter);
        //直播
        CustomGridLayoutManager mCustomGridLayoutManager6 = new CustomGridLayoutManager(getContext(), 2);
        mCustomGridLayoutManager6.setScrollEnabled(false);
        GridSpacingItemDecoration mGridSpacingItemDecoration6 = new GridSpacingItemDecoration(2, 10, false);
        rvIndexZhibo.setLayoutManager(mCustomGridLayoutManager6);
        rvIndexZhibo.addItemDecoration(mGridSpacingItemDecoration6);
        rvIndexZhibo.setHasFixedSize(true);
        mIndexZhiboAdapter = new IndexZhiboAdapter(null);
        rvIndexZhibo.setAdapter(mIndexZhiboAdapter);
        mIndexZhiboAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the item's message state along with its index id to the live screen.
                helper.StartLiveActivity(mIndexZhiboAdapter.getData().get(position).getIndexId(), mIndexZhiboAdapter.getData().get(position).getMessageState());
            }
        });
        //团队排行
        CustomGridLayoutManager mCustomGridLayoutManager7 = new CustomGridLayoutManager(getContext(), 5);
        mCustomGridLayoutManager7.setScrollEnabled(false);
        GridSpacingItemDecoration mGridSpacingItemDecoration7 = new GridSpacingItemDecoration(5, 0, false);
        rvIndexPaihang.setLayoutManager(mCustomGridLayoutManager7);
        rvIndexPaihang.addItemDecoration(mGridSpacingItemDecoration7);
        rvIndexPaihang.setHasFixedSize(true);
        mIndexPaihangAdapter = new IndexPaihangAdapter(null);
        rvIndexPaihang.setAdapter(mIndexPaihangAdapter);
        CustomGridLayoutManager mCustomGridLayoutManager8 = new CustomGridLayoutManager(getContext(), 5);
        mCustomGridLayoutManager8.setScrollEnabled(false);
        GridSpacingItemDecoration mGridSpacingItemDecoration8 = new GridSpacingItemDecoration(5, 0, false);
        rvIndexPaihang2.setLayoutManager(mCustomGridLayoutManager8);
        rvIndexPaihang2.addItemDecoration(mGridSpacingItemDecoration8);
        rvIndexPaihang2.setHasFixedSize(true);
        mIndexPaihangAdapter2 = new IndexPaihangAdapter(null);
        rvIndexPaihang2.setAdapter(mIndexPaihangAdapter2);

        // Ranking clicks ignore the position. They switch the host to fragment index 3 and dismiss
        // the host's popup if one exists.
        mIndexPaihangAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MainFragmentActivity.main.showFragment(3);
                if (MainFragmentActivity.main.popupWindow != null) {
                    MainFragmentActivity.main.popupWindow.dismiss();
                }
            }
        });
        mIndexPaihangAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MainFragmentActivity.main.showFragment(3);
                if (MainFragmentActivity.main.popupWindow != null) {
                    MainFragmentActivity.main.popupWindow.dismiss();
                }
            }
        });
        //行业规范
        CustomGridLayoutManager mCustomGridLayoutManager9 = new CustomGridLayoutManager(getContext(), 1);
        mCustomGridLayoutManager9.setScrollEnabled(false);
        GridSpacingItemDecoration mGridSpacingItemDecoration9 = new GridSpacingItemDecoration(1, 0, false);
        rvIndexGuifan.setLayoutManager(mCustomGridLayoutManager9);
        rvIndexGuifan.addItemDecoration(mGridSpacingItemDecoration9);
        rvIndexGuifan.setHasFixedSize(true);
        mIndexGuifanAdapter = new IndexGuifanAdapter(null);
        // Norm items open NormDetailsActivity, passing the item's index id in the id extra.
        mIndexGuifanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent mIntent = new Intent(getActivity(), NormDetailsActivity.class);
                mIntent.putExtra("id", mIndexGuifanAdapter.getData().get(position).getIndexId());
                startActivity(mIntent);
            }
        });
        rvIndexGuifan.setAdapter(mIndexGuifanAdapter);

    }

    /**
     * 处理首页顶部按钮
     */
    private void initAnniu() {
        // The top buttons form a fixed five-cell grid.
        CustomGridLayoutManager mCustomGridLayoutManager4 = new CustomGridLayoutManager(getContext(), 5);
        mCustomGridLayoutManager4.setScrollEnabled(false);
        GridSpacingItemDecoration mGridSpacingItemDecoration4 = new GridSpacingItemDecoration(5, 0, false);
        rvIndexAnniu.setLayoutManager(mCustomGridLayoutManager4);
        rvIndexAnniu.addItemDecoration(mGridSpacingItemDecoration4);
        rvIndexAnniu.setHasFixedSize(true);
        // The adapter data is just the numbers 0 to 4, so the tapped position alone tells
        // CategoryList2Activity which category to open.
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            list.add(i);
        }
        mIndexAnniuAdapter = new IndexAnniuAdapter(list);
        mIndexAnniuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), CategoryList2Activity.class);
                // The same extra that the newest (0) and train (1) more links send in
                // onViewClicked.
                intent.putExtra("position", position);
                startActivity(intent);
                // Called right after startActivity, which is when overridePendingTransition
                // applies the custom enter and exit animations.
                getActivity().overridePendingTransition(R.anim.activity_out, R.anim.activity_in);
            }
        });
        rvIndexAnniu.setAdapter(mIndexAnniuAdapter);
    }

    /**
     * 处理首页Banner
     */
    private void initBanner(final List<GetIndexListBean.Data1Bean> images) {
        // Builds one URL per entry in list order, so a click's position indexes the matching
        // Data1Bean in images. An empty list gives the banner no images.
        List<String> srcList = new ArrayList<>();
        for (GetIndexListBean.Data1Bean images1 : images) {
            srcList.add("https://learning.example" + images1.getImgPath());
        }
        WebBannerAdapter bannerAdapter = new WebBannerAdapter(getActivity(), srcList);
        bannerAdapter.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Logger.d("点击了第  " + position + "  项");
                try {
                    // Any exception from BannerAction is caught and printed, so a bad banner entry
                    // does not end the click handler abnormally.
                    new BannerAction().DO(getActivity(), images.get(position));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // A new adapter is created for each index result, replacing the previous banner content.
        recyclerBanner.setAdapter(bannerAdapter);
    }

    /**
     * 行业排行
     */
    private void initPaihang(List<GetIndexListBean.Data2Bean> list) {
        // A null list changes nothing and keeps the previous panels and iPaihangSize. With one
        // ranking, only panel 1's image and texts are filled, but both grids get that same list.
        // With two or more, panel 1 shows item 0 and panel 2 shows item 1, and any further items
        // are ignored.
        if (list != null) {
            iPaihangSize = list.size();
            if (iPaihangSize == 1) {
                // GetRanks turns the rank type into a drawable resource id for the panel icon.
                int ranks = FinalParameter.GetRanks(list.get(0).getRankType());
                imgNoRank.setImageResource(ranks);
                // Concatenating with an empty string converts the rank number to a String for
                // setText.
                tvNoNumber.setText("" + list.get(0).getRankNo());
                tvNoInfo.setText(list.get(0).getCName());
                mIndexPaihangAdapter.setNewData(list.get(0).getRanklist());
                mIndexPaihangAdapter2.setNewData(list.get(0).getRanklist());
            } else if (iPaihangSize >= 2) {
                int ranks = FinalParameter.GetRanks(list.get(0).getRankType());
                imgNoRank.setImageResource(ranks);
                int ranks1 = FinalParameter.GetRanks(list.get(1).getRankType());
                imgNoRank2.setImageResource(ranks1);
                tvNoNumber.setText("" + list.get(0).getRankNo());
                tvNoNumber2.setText("" + list.get(1).getRankNo());
                tvNoInfo.setText(list.get(0).getCName());
                tvNoInfo2.setText(list.get(1).getCName());
                mIndexPaihangAdapter.setNewData(list.get(0).getRanklist());
                mIndexPaihangAdapter2.setNewData(list.get(1).getRanklist());
            }
        }
    }

    /**
     * One handler for all the click targets listed in the annotation. The CategoryList2Activity
     * intent built first is used only by the newest and train cases.
     */
    @OnClick({2131296414, 2131296604, 2131297046, 2131297048, 2131297047, 2131297045, 2131297044, 2131296602,
            2131296770, 2131296587, 2131296588, 2131296500})
    public void onViewClicked(View view) {
        Intent mIntent = new Intent(getActivity(), CategoryList2Activity.class);
        switch (view.getId()) {
            case R.id.rl_msg:
                //消息中心
                Intent msgIntent = new Intent(getActivity(), MessageActivity.class);
                startActivity(msgIntent);
                break;
            case R.id.img_search:
                // The keyword is trimmed before the empty check, so whitespace-only input shows
                // the error toast instead of searching.
                String keyWord = etSearch.getEditableText().toString().trim();
                if (TextUtils.isEmpty(keyWord)) {
                    Toasty.error(getActivity(), "搜索关键字不能为空").show();
                } else {
                    Intent intent = new Intent(getActivity(), SearchResultAllActivity.class);
                    intent.putExtra("keywords", keyWord);
                    startActivity(intent);
                }
                // The host popup is dismissed whether or not the search started.
                if (MainFragmentActivity.main.popupWindow != null) {
                    MainFragmentActivity.main.popupWindow.dismiss();
                }
                break;
            case R.id.ll_scan:
                // The camera permission is checked at runtime only above API 22; older versions
                // start the scan directly.
                if (Build.VERSION.SDK_INT > 22) {
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        // Requested with CAMERA_PERMISSION, the code that
                        // onRequestPermissionsResult handles.
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION);
                    } else {
                        startScanActivity();
                    }
                } else {
                    startScanActivity();
                }
                break;
            case R.id.tv_more_newest:
                mIntent.putExtra("position", 0);
                startActivity(mIntent);
                getActivity().overridePendingTransition(R.anim.activity_out, R.anim.activity_in);
                break;
            case R.id.tv_more_train:
                mIntent.putExtra("position", 1);
                startActivity(mIntent);
                getActivity().overridePendingTransition(R.anim.activity_out, R.anim.activity_in);
                break;
            case R.id.tv_more_news:
                //资讯
                Intent newsintent = new Intent(getActivity(), NewsListActivity.class);
                startActivity(newsintent);
                break;
            case R.id.tv_more_recommend:
                // Resets the shared entity on every tap: profession and both course-type fields to
                // 0 and order to 4. The result screen therefore always opens with these filters
                // and an empty keyword.
                mSearchParameterseEntity.setProfessionID(0);
                mSearchParameterseEntity.setKCType(0);
                mSearchParameterseEntity.setKCTypeShow(0);
                mSearchParameterseEntity.setOrderBy(4);
                Intent searchIntent = new Intent(getActivity(), SearchResultActivity.class);
                searchIntent.putExtra("type", 1);
                searchIntent.putExtra("keywords", "");
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("bean", mSearchParameterseEntity);
                searchIntent.putExtras(mBundle);
                startActivity(searchIntent);
                break;
            case R.id.tv_more_guifan:
                //全部规范
                Intent mIntent1 = new Intent(getActivity(), NormListActivity.class);
                startActivity(mIntent1);
                break;
            // Both ranking panels lead to the same place as a ranking item click.
            case R.id.ll_paihang1:
            case R.id.ll_paihang2:
                //排行
                MainFragmentActivity.main.showFragment(3);
                if (MainFragmentActivity.main.popupWindow != null) {
                    MainFragmentActivity.main.popupWindow.dismiss();
                }
                break;
        }
    }

    /**
     * 启动进入扫码界面
     */
    private void startScanActivity() {
        Intent intent = new Intent(getActivity(), CaptureActivity2.class);
        // CaptureActivity2 returns the decoded text in the CaptureIsbn extra that onActivityResult
        // reads.
        intent.putExtra("use_defualt_isbn_activity", true);
        startActivityForResult(intent, SCAN_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case CAMERA_PERMISSION:
                // An empty grantResults array, which the platform delivers when the request is
                // cancelled, counts as denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startScanActivity();
                } else {
                    Toasty.normal(getActivity(), "请手动打开摄像头权限").show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for SCAN_REQUEST_CODE are handled; cancelled scans and other
        // request codes do nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SCAN_REQUEST_CODE) {
                String result = data.getStringExtra("CaptureIsbn");
                if (!TextUtils.isEmpty(result)) {
                    // Links on the app's own site get the user id and a client marker appended;
                    // other links open unchanged. For example, a scanned url ending in ?id=5 with
                    // UID 42 ends in ?id=5&u=42&k=android.
                    if (isSiteUrl(result)) {
                        new WebCoreAction(getActivity(), result + "&u=" + MainFragmentActivity.user.getUID() + "&k=android");
                    } else {
                        new WebCoreAction(getActivity(), result);
                    }
                }
            }
        }

    }

    /**
     * Compares only scheme and host, ignoring case; port, path and query are not checked. Text
     * with no scheme or host gives null from Uri, and equalsIgnoreCase(null) returns false.
     */
    private boolean isSiteUrl(String url) {
        Uri uri = Uri.parse(url);
        Uri site = Uri.parse("https://learning.example");
        return site.getScheme().equalsIgnoreCase(uri.getScheme())
                && site.getHost().equalsIgnoreCase(uri.getHost());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy. Because the subscriber is sticky, the latest sticky
        // event is delivered as soon as it registers.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Interrupting the thread ends the rotation loop in runnable.
        if (paihangThread != null) {
            paihangThread.interrupt();
        }
    }

    /**
     * When true, the next tick shows panel 1. The handler flips the value after each switch.
     */
    private boolean isPaihangFirst = true;//控制两个排行榜的动画切换

    /**
     * Runs on the main thread, so it can update the badge directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(EventBusMsgBean msg) {
        switch (msg.getmEnumStatus()) {
            case 推送消息:
                // Each push adds one to the shared count, and the badge shows the new number.
                iMsgNum += 1;
                if (iMsgNum > 0) {
                    tvMsgNun.setText("" + iMsgNum);
                    tvMsgNun.setVisibility(View.VISIBLE);
                } else {
                    tvMsgNun.setVisibility(View.INVISIBLE);
                }
                break;
            case 用户数据:
                // Replaces the badge text with the user's unread count and hides the badge when
                // that count is 0 or less. iMsgNum itself is not updated here.
                UserInfo.DataBean userInfo = (UserInfo.DataBean) msg.getObject();
                if (userInfo.getNoReadNum() > 0) {
                    tvMsgNun.setVisibility(View.VISIBLE);
                } else {
                    tvMsgNun.setVisibility(View.INVISIBLE);
                }
                tvMsgNun.setText("" + userInfo.getNoReadNum());
                break;
        }
    }

    /**
     * Chooses the ranking panels from the IsXiong and IsZhong flags. 1/0 shows panel 1 only, 0/1
     * shows panel 2 only, and 1/1 shows both, or neither if no rankings arrived. Any other
     * combination hides both.
     */
    private void IsTeam() {
        if (MainFragmentActivity.user.getIsXiong() == 1 && MainFragmentActivity.user.getIsZhong() == 0) {
            llPaihang1.setVisibility(View.VISIBLE);
            llPaihang2.setVisibility(View.GONE);
        } else if (MainFragmentActivity.user.getIsXiong() == 0 && MainFragmentActivity.user.getIsZhong() == 1) {
            llPaihang1.setVisibility(View.GONE);
            llPaihang2.setVisibility(View.VISIBLE);
        } else if (MainFragmentActivity.user.getIsXiong() == 1 && MainFragmentActivity.user.getIsZhong() == 1) {
            llPaihang1.setVisibility(View.VISIBLE);
            llPaihang2.setVisibility(View.VISIBLE);
            // With two or more rankings, one rotation thread is started; the null check stops
            // later refreshes from starting a second one. With exactly one ranking, both panels
            // stay visible and nothing rotates.
            if (iPaihangSize > 1) {
                if (paihangThread != null) {
                    return;
                } else {
                    paihangThread = new Thread(runnable);
                    paihangThread.start();
                }
            } else if (iPaihangSize == 0) {
                llPaihang1.setVisibility(View.GONE);
                llPaihang2.setVisibility(View.GONE);
            }
        } else {
            llPaihang1.setVisibility(View.GONE);
            llPaihang2.setVisibility(View.GONE);
        }
    }

    /**
     * 处理响应式排行榜
     */
    private Thread paihangThread;

    /**
     * The default constructor binds this handler to the looper of the constructing thread. Message
     * 1 from runnable is processed there, so the panel changes run on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    try {
                        // Shows one panel, hides the other and gives them push-in and push-out
                        // animations, so each tick swaps which ranking is visible.
                        if (isPaihangFirst) {
                            llPaihang1.setVisibility(View.VISIBLE);
                            llPaihang2.setVisibility(View.GONE);
                            llPaihang1.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_in));
                            llPaihang2.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_out));
                        } else {
                            llPaihang1.setVisibility(View.GONE);
                            llPaihang2.setVisibility(View.VISIBLE);
                            llPaihang1.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_out));
                            llPaihang2.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_in));
                        }
                        // For example, true becomes false, so the next tick shows panel 2. A
                        // NullPointerException in this block skips the tick.
                        isPaihangFirst = isPaihangFirst ? false : true;
                    } catch (NullPointerException exception) {

                    }
                    break;
            }

        }
    };

    // 每8秒切换一次排行榜，线程被中断时结束
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Only the sleep notices an interrupt. An interrupt that arrives between sleep and
            // send is caught at the next sleep, which throws at once because the flag is still
            // set.
            while (true) {
                try {
                    Thread.sleep(8000);
                    handler.sendEmptyMessage(1);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // BaseFragment produces the view. Binding it here fills the @BindView fields used
        // throughout this class.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references bound in onCreateView.
        unbinder.unbind();
    }
}
