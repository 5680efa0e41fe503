/*
 * Renders chapter rows: a node icon chosen by Status, the title, and a line with the duration and
 * the formatted file size.
 */
package com.quavifen.huaxin.fragment1.Adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.huaxin.R;

import java.util.List;

import operation.ResultBean.KeChengZhangJieBean;

import tool.PUB;

public class ContentAdapter extends BaseQuickAdapter<KeChengZhangJieBean.DataBean, BaseViewHolder> {

    public ContentAdapter(@Nullable List<KeChengZhangJieBean.DataBean> data) {
        super(R.layout.item_content, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, KeChengZhangJieBean.DataBean item) {
        // Status 1 shows ico_73; any other value shows ico_72.
        if (item.getStatus() == 1) {
            holder.setImageResource(R.id.img_node, R.mipmap.ico_73);
        }
        else {
            holder.setImageResource(R.id.img_node, R.mipmap.ico_72);
        }
        // String concatenation turns a null title into the text "null".
        holder.setText(R.id.tv_content_title, item.getTitle() + "");
        // Fixed spaces separate the duration from the size, and PUB.FormetFileSize formats LenFile
        // for display.
        holder.setText(R.id.tv_time_volume, item.getLongTime() + "         " + PUB.FormetFileSize(item.getLenFile()));
    }

}
