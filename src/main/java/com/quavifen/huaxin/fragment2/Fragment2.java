/*
 * Drives a two-pane category search screen: the left list picks one of seven categories, the right
 * list shows that category's filter groups, and the search button opens a results screen with the
 * keywords and the chosen filters. Groups that depend on server data use three menu lists fetched
 * in a chain: the reply for list 1 requests list 2, and the reply for list 2 fills the right pane
 * for the first category and requests list 4. Filter choices reach mSearchParameterseEntity
 * through the right adapter's callback. Reset starts a new entity and runs the fetch chain again,
 * and a sticky bus event can also switch the category.
 */
package com.quavifen.huaxin.fragment2;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.huaxin.Pub.BaseFragment;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment1.Activity.NormListActivity;
import com.quavifen.huaxin.fragment2.Activity.SearchResultActivity;
import com.quavifen.huaxin.fragment2.Adapter.LeftAdapter;
import com.quavifen.huaxin.fragment2.Adapter.RightAdapter;
import com.quavifen.huaxin.fragment2.Entity.LeftEntity;
import com.quavifen.huaxin.fragment2.Entity.RightEntity;
import com.quavifen.huaxin.fragment2.Entity.SearchParameterseEntity;
import com.orhanobut.logger.Logger;

import config.DataServer;

import java.util.ArrayList;
import java.util.List;

import open.dao.EventBusMsgBean;

import operation.CurrencyOP;
import operation.Helper.BindingViewBean;
import operation.ResultBean.GetMenuListBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Fragment2 extends BaseFragment {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.rv_right)
    RecyclerView rvRight;
    @BindView(R.id.ll_click_search)
    LinearLayout llClickSearch;
    @BindView(R.id.ll_reset)
    LinearLayout llReset;
    @BindView(R.id.img_clear)
    ImageView imgClear;
    private LeftAdapter mLiftAdapter;
    private List<LeftEntity> mList;
    private List<RightEntity> mRightList;
    private RightAdapter mRightAdapter;
    private CurrencyOP mCurrencyOP;
    /**
     * 1-based category number, always the selected left row's position plus one; it picks the
     * filter groups and the search target, while the row's own LeftEntity id plays no part.
     */
    private int iType = 1;
    private int iTypeListName = 1;//GetMenuList的请求类型
    private GetMenuListBean mSpecialtyList;//专业列表
    private GetMenuListBean mDepartmentList;//部门
    private GetMenuListBean mStandardList;//标准列表
    private Unbinder unbinder;
    /**
     * One parameter object shared by all categories. Switching category leaves earlier filter
     * choices in it; resetting starts a new one.
     */
    private SearchParameterseEntity mSearchParameterseEntity = new SearchParameterseEntity();
    /**
     * These local copies mirror some choices in mSearchParameterseEntity; reset replaces the
     * entity but leaves these values as they are.
     */
    private int ProfessionID=0;//专业ID
    private int KCType =0;//内容类型
    private int KCTypeShow =0;//展示板式
    private int OrderBy=0;//综合排序
    private int DepartID=0;//部门ID
    private int StatusID=0;//状态ID
    private int Type=0;//类别

    /**
     * The left pane is built before list 1 is requested; the right pane has no adapter until list
     * 2 arrives in initBindingView.
     */
    @Override
    public void init() {
        initLeft();
        LinearLayoutManager llmright = new LinearLayoutManager(getContext());
        rvRight.setLayoutManager(llmright);
        mCurrencyOP = new CurrencyOP(getActivity(), this);
        mCurrencyOP.GetMenuList(iTypeListName );

    }

    /**
     * Maps a category number to its filter groups in display order, for example a=3 gives the
     * live-status, category, specialty and department groups. A value outside 1..7 returns an
     * empty list. The specialty, department and standard groups read whatever mSpecialtyList,
     * mDepartmentList and mStandardList hold at call time, and each of these stays null until its
     * reply has arrived.
     */
    private List<RightEntity> initGetData(int a) {
        List<RightEntity> Entitys = new ArrayList<>();
        switch (a) {
            case 1:
                Entitys.add(DataServer.getSpecialtyList(mSpecialtyList));
                Entitys.add(DataServer.getContentList());
                Entitys.add(DataServer.getFormatList());
                Entitys.add(DataServer.getSynthesisList());
                break;
            case 2:
                Entitys.add(DataServer.getStatusList(DataServer.TYPENAME.培训));
                Entitys.add(DataServer.getSpecialtyList(mSpecialtyList));
                Entitys.add(DataServer.getDepartmentList(mDepartmentList));
                break;
            case 3:
                Entitys.add(DataServer.getStatusList(DataServer.TYPENAME.直播));
                Entitys.add(DataServer.getCategoryList());
                Entitys.add(DataServer.getSpecialtyList(mSpecialtyList));
                Entitys.add(DataServer.getDepartmentList(mDepartmentList));
                break;
            case 4:
                Entitys.add(DataServer.getStatusList(DataServer.TYPENAME.闯关));
                Entitys.add(DataServer.getSpecialtyList(mSpecialtyList));
                break;
            case 5:
                Entitys.add(DataServer.getStandardList(mStandardList));
                Entitys.add(DataServer.getStandardTypeList());
                Entitys.add(DataServer.getStatusList(DataServer.TYPENAME.标准));
                break;
            case 6:
                Entitys.add(DataServer.getStatusList(DataServer.TYPENAME.测评));
                Entitys.add(DataServer.getDepartmentList(mDepartmentList));
                break;
            case 7:
                Entitys.add(DataServer.getDepartmentList(mDepartmentList));
                break;
        }
        Logger.d("initGetData>>>mList数量=" + Entitys.size());
        return Entitys;
    }

    private void initLeft() {
        final LinearLayoutManager llmleft = new LinearLayoutManager(getActivity());
        llmleft.setOrientation(LinearLayoutManager.VERTICAL);       //  可以选择横向滑动还是竖向滑动
        llmleft.isAutoMeasureEnabled();
        rvLeft.setNestedScrollingEnabled(true);
        rvLeft.setLayoutManager(llmleft);
        rvLeft.setHasFixedSize(true);
        // The ids given here do not follow row order: the fifth row, 标准, carries id 7, but
        // selecting it yields iType 5, which initGetData and the search both handle as the
        // standards category.
        mList = new ArrayList<>();
        mList.add(new LeftEntity(1, "学习", true));
        mList.add(new LeftEntity(2, "培训", false));
        mList.add(new LeftEntity(3, "直播", false));
        mList.add(new LeftEntity(4, "闯关", false));
        mList.add(new LeftEntity(7, "标准", false));
        mList.add(new LeftEntity(5, "测评", false));
        mList.add(new LeftEntity(6, "找人", false));
        mLiftAdapter = new LeftAdapter(mList);
        rvLeft.setAdapter(mLiftAdapter);
        // The click passes the row position, not the entity id, on to initRefreshRightAdapter.
        mLiftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                initRefreshRightAdapter(position);
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is visible only while the field holds text.
                if (editable.length() > 0) {
                    imgClear.setVisibility(View.VISIBLE);
                } else {
                    imgClear.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Leaves exactly one left row checked and rebuilds the right pane for position + 1. position
     * must lie within mList (0..6), or mList.get throws.
     */
    private void initRefreshRightAdapter(int position) {
        iType = position + 1;
        for (LeftEntity leftEntity : mList) {
            leftEntity.setChecked(false);
        }
        (mList.get(position)).setChecked(true);
        mLiftAdapter.notifyDataSetChanged();
        mRightList = initGetData(iType);
        initRightList(mRightList);
    }

    private void initRightList(List<RightEntity> list) {
        // A new adapter is built on every category switch, while mSearchParameterseEntity keeps
        // the values chosen before the switch.
        mRightAdapter = new RightAdapter(list);
        rvRight.setAdapter(mRightAdapter);
        mRightAdapter.onCallback(new RightAdapter.CallBack() {
            @Override
            public void onChecked(String title, int id) {
                Logger.i("titlename=" + title + "  id=" + id);
                // The group title picks which field of mSearchParameterseEntity gets the chosen
                // id, and any title not listed is ignored. For example, choosing id 3 under 部门
                // sets both DepartID and the entity's department to 3.
                switch (title) {
                    case "专业":
                        ProfessionID=id;
                        mSearchParameterseEntity.setProfessionID(id);
                        break;
                    case "内容":
                        KCType=id;
                        mSearchParameterseEntity.setKCType(id);
                        break;
                    case "格式":
                        KCTypeShow=id;
                        mSearchParameterseEntity.setKCTypeShow(id);
                        break;
                    case "综合":
                        OrderBy=id;
                        mSearchParameterseEntity.setOrderBy(id);
                        break;
                    case "状态":
                        StatusID=id;
                        mSearchParameterseEntity.setStatusID(id);
                        break;
                    case "部门":
                        DepartID=id;
                        mSearchParameterseEntity.setDepartID(id);
                        break;
                    case "类别":
                        Type=id;
                        mSearchParameterseEntity.setType(id);
                        break;
                    // These last three groups update only the entity and have no local copy.
                    case "专业分类":
                        mSearchParameterseEntity.setMajor(id);
                        break;
                    case "标准状态":
                        mSearchParameterseEntity.setState(id);
                        break;
                    case "标准类型":
                        mSearchParameterseEntity.setpType(id);
                        break;
                }
            }
        });
    }


    @Override
    public void initBindingView(Object obj) {
        // The bean's id tells which menu list arrived; the cast expects every result delivered
        // here to wrap a GetMenuListBean.
        BindingViewBean mBindingViewBean = (BindingViewBean) obj;
        GetMenuListBean mGetMenuListBean = (GetMenuListBean) mBindingViewBean.getBean();
        if (mBindingViewBean.getId() == 1) {
            mSpecialtyList = mGetMenuListBean;
            // List 2 is requested only after list 1 arrives, so mSpecialtyList is already set when
            // the first right pane is built.
            mCurrencyOP.GetMenuList(2);
        }
        if (mBindingViewBean.getId() == 2) {
            mDepartmentList = mGetMenuListBean;
            // Both the specialty and the department lists are set at this point, which the first
            // category needs. The standard list comes last because only category 5 reads it. The
            // pane is built for category 1 whatever iType holds, which matches the reset path
            // setting iType to 1.
            mRightList = initGetData(1);
            initRightList(mRightList);
            mCurrencyOP.GetMenuList(4);
        }
        if (mBindingViewBean.getId() == 4) {
            mStandardList = mGetMenuListBean;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields and click handlers to the root view; the returned Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, root);
        return root;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views and listeners bound in onCreateView.
        unbinder.unbind();
    }

    @Override
    public int setLayout() {
        return R.layout.fragment2_layout;
    }

    @Override
    public void initLoadStart() {
    }

    @Override
    public void initLoadEnd() {
    }

    @OnClick({R.id.ll_click_search, R.id.ll_reset, R.id.img_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_click_search://搜索
                // Keywords are trimmed; an empty string is still sent.
                String keywords = etSearch.getEditableText().toString().trim();
                Logger.d("iType>>>" + iType);
                int type = iType;
                // Category 5 (standards) opens a different screen, with type fixed at 1.
                if (type == 5 ) {
                    // 标准 跳转
                    Intent intent = new Intent(getActivity(), NormListActivity.class);
                    intent.putExtra("type", 1 );
                    intent.putExtra("keywords", keywords);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", mSearchParameterseEntity);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    // Categories 6 and 7 shift down by one for the results screen, while 1 to 4
                    // pass unchanged. For example, the last left row gives iType 7 and sends type
                    // 6.
                    if (type == 6) {
                        type = 5;
                    } else if (type == 7) {
                        type = 6;
                    }
                    Intent intent = new Intent(getActivity(), SearchResultActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("keywords", keywords);
                    Bundle bundle = new Bundle();
                    // The entity is serialized into the intent as it stands at click time.
                    bundle.putSerializable("bean", mSearchParameterseEntity);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                break;
            case R.id.ll_reset://重置搜索
                // Clears the text, swaps in a new filter entity and reselects the first row. The
                // right pane is rebuilt only when the fetched list 2 comes back through
                // initBindingView.
                etSearch.setText(null);
                mSearchParameterseEntity = new SearchParameterseEntity();
                iType = 1 ;
                for (LeftEntity leftEntity : mList) {
                    leftEntity.setChecked(false);
                }
                mList.get(0).setChecked(true);
                mLiftAdapter.notifyDataSetChanged();
                mCurrencyOP.GetMenuList(iTypeListName);
                break;
            case R.id.img_clear://取消输入文字
                etSearch.setText("");
                imgClear.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans onCreate to onDestroy, not just the view's lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 订阅消息
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void EvenBus(EventBusMsgBean bean) {
        switch (bean.getmEnumStatus()) {
            case 分类检索刷新:
                Logger.i("分类检索刷新" + bean.getId());
                // The event id is used as a 0-based left row position, not as a category number,
                // so an id of 4 selects the fifth row and sets iType to 5.
                initRefreshRightAdapter(bean.getId());
                break;
        }
    }
}
