/*
 * Shows a paged list of KeChengListBean.DataBean items returned by GetKeChengExtendList for the
 * host LearnActivity's KCID. It pages the same way as ContentFragment. page starts at 1, and each
 * successful response replaces the list (page 1) or appends to it, then advances page. Fewer than
 * 10 items or a failed response ends load-more. Tapping an item opens that item's course through
 * JumpDetailsHelper.StartLearnActivity.
 */
package com.quavifen.huaxin.fragment1.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.huaxin.Pub.BaseFragment;
import com.quavifen.huaxin.Pub.JumpDetailsHelper;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment1.Activity.LearnActivity;
import com.quavifen.huaxin.fragment1.Adapter.DevelopAdapter;

import java.util.List;

import operation.GetKeChengOP;
import operation.ResultBean.KeChengListBean;

/**
 * Description:扩展资料
 */

public class DevelopFragment extends BaseFragment {
    @BindView(R.id.rv_develop)
    RecyclerView rvDevelop;

    private int tag;//tab标志位

    GetKeChengOP KeChengOP;
    LearnActivity activity;
    DevelopAdapter adapter;
    JumpDetailsHelper helper;
    private List<KeChengListBean.DataBean> mListkc;
    int page=1;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with int "tag" arguments, and its host must be a
        // LearnActivity or the cast below throws.
        tag = getArguments().getInt("tag");
        KeChengOP=new GetKeChengOP(getActivity(),this);
        activity=(LearnActivity)getActivity();
        helper =new JumpDetailsHelper(getActivity());
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_develop;
    }

    @Override
    public void init() {
        adapter=new DevelopAdapter(null);
        rvDevelop.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvDevelop.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initLoadStart();
            }
        },rvDevelop);
        // This is the same call initLoadStart makes, with page 1. Unlike CourseFragment, no
        // loading dialog is shown.
        KeChengOP.GetKeChengExtendList(activity.KCID,page);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // mListkc is set only from the page-1 response, so later pages must reach this
                // list through the adapter for positions to match.
                helper.StartLearnActivity(mListkc.get(position).getKCID());
            }
        });
    }

    @Override
    public void initLoadStart() {
        KeChengOP.GetKeChengExtendList(activity.KCID,page);
    }

    @Override
    public void initLoadEnd() {
        activity.selectorDialog.dismiss();
    }

    @Override
    public void initBindingView(Object object) {
        KeChengListBean bean = (KeChengListBean) object;
        if(bean.getMessage()==1){
            if(page==1){
                mListkc = bean.getData();
                adapter.setNewData(mListkc);
            }else {
                adapter.addData(bean.getData());
            }
            page++;
            adapter.loadMoreComplete();
            // Example: a first page of 10 items leaves load-more on with page at 2. A following
            // page of 7 is appended and ends load-more.
            if(bean.getData().size()<10){
                adapter.loadMoreEnd();
            }
        }else {
            // Any message other than 1 ends load-more and leaves page unchanged.
            adapter.loadMoreEnd();
        }
    }
}
