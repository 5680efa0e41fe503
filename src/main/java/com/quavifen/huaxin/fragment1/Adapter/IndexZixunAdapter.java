/*
 * Shows each Data4Bean entry as a row from item_index_zixun, with only its title.
 */
package com.quavifen.huaxin.fragment1.Adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.huaxin.R;

import java.util.List;

import operation.ResultBean.GetIndexListBean;

public class IndexZixunAdapter extends BaseQuickAdapter<GetIndexListBean.Data4Bean,BaseViewHolder>{

    public IndexZixunAdapter(@Nullable List<GetIndexListBean.Data4Bean> data) {
        super(R.layout.item_index_zixun,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetIndexListBean.Data4Bean item) {

        // This is the only data written per row. Any other views in the layout keep their inflated
        // content.
        helper.setText(R.id.tv_title,item.getTitle());


    }

}
