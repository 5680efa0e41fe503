/*
 * Shows each Data5Bean as a row from item_index_peixun, with the add time and the title in two
 * text views.
 */
package com.quavifen.huaxin.fragment1.Adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.huaxin.R;

import java.util.List;

import operation.ResultBean.GetIndexListBean;

public class IndexPeixunAdapter extends BaseQuickAdapter<GetIndexListBean.Data5Bean,BaseViewHolder>{

    public IndexPeixunAdapter(@Nullable List<GetIndexListBean.Data5Bean> data) {
        super(R.layout.item_index_peixun,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetIndexListBean.Data5Bean item) {

        // A fixed separator is appended to the time so that date and title read as one line. With
        // an add time of "X", the view shows "X  |   ".
        helper.setText(R.id.tv_date,item.getAddTime()+"  |   ");
        helper.setText(R.id.tv_title,item.getTitle());


    }

}
