/*
 * Fills item_first_install rows from FirstInstallBean items for a BaseQuickAdapter list.
 */
package com.quavifen.huaxin.Pub.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.huaxin.R;

import java.util.List;

import operation.ParameterBean.FirstInstallBean;

public class FirstInstallAdapter extends BaseQuickAdapter<FirstInstallBean, BaseViewHolder> {
    public FirstInstallAdapter(@Nullable List<FirstInstallBean> data) {
        super(R.layout.item_first_install, data);
    }

    /**
     * Called once per row: it sets the name and info texts, and the picture from the item's
     * resource id.
     */
    @Override
    protected void convert(BaseViewHolder helper, FirstInstallBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_info, item.getInfo());
        // getRes_id must return a drawable resource id, because setImageResource loads it as one.
        helper.setImageResource(R.id.iv_picture, item.getRes_id());
    }
}
