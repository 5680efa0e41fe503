/*
 * Renders training rows: a Picasso-loaded image, the start time, a state message colored by
 * MessageState, a department and user line, the title, and a recommend badge.
 */
package com.quavifen.huaxin.fragment1.Adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.huaxin.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import operation.ResultBean.PeiXunListBean;

public class CultivateAdapter extends BaseQuickAdapter<PeiXunListBean.DataBean, BaseViewHolder> {

    public CultivateAdapter(@Nullable List<PeiXunListBean.DataBean> data) {
        super(R.layout.item_cultivate, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PeiXunListBean.DataBean item) {
        ImageView imageViewCultivate = (ImageView) holder.getView(R.id.img_cultivate);
        // Picasso shows the default placeholder until the image at the prefixed ImgPath loads, or
        // keeps showing it if that load fails.
        Picasso.with(mContext).load("https://study.example" + item.getImgPath()).placeholder(R.mipmap.icon_img_default_other).into(imageViewCultivate);
        holder.setText(R.id.tv_time, item.getTimeStart());
        holder.setText(R.id.tv_state, item.getMessage());
        // MessageState 2 or 3 is highlighted in the primary color; every other value uses the
        // default text color.
        if (item.getMessageState() == 3 || item.getMessageState() == 2) {
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.colorPrimary));
        }
        else {
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.text_default));
        }
        holder.setText(R.id.tv_body, item.getDepartName() + "  |  " + item.getUserName());
        holder.setText(R.id.tv_recommend_title, item.getTitle());
        // BaseViewHolder.setGone treats true as visible, so the badge shows only when IsCommend is
        // 1 and is gone otherwise.
        holder.setGone(R.id.img_recommend, item.getIsCommend() == 1);
    }

}
