/*
 * Shows each Data1Bean entry as a row inflated from item_index_guifan, with only its title filled
 * in. The constructor's list becomes the adapter's backing data, and the base adapter treats a
 * null list as empty.
 */
package com.quavifen.huaxin.fragment1.Adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.huaxin.R;

import java.util.List;

import operation.ResultBean.GetIndexListBean;

public class IndexGuifanAdapter extends BaseQuickAdapter<GetIndexListBean.Data1Bean,BaseViewHolder>{

    public IndexGuifanAdapter(@Nullable List<GetIndexListBean.Data1Bean> data) {
        super(R.layout.item_index_guifan,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetIndexListBean.Data1Bean item) {
        // Rows are recycled, so the title is written on every bind, including when it is null.
        helper.setText(R.id.tv_title,item.getTitle());



    }

}
