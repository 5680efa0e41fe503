/*
 * Renders news rows with a cover picture, title, menu name, author, check-in time and view count.
 * A fresh holder resolves the views on every bind.
 */
package com.quavifen.huaxin.fragment1.Adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.huaxin.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import operation.ResultBean.GetNewsListBean;

public class NewsListAdapter extends BaseQuickAdapter<GetNewsListBean.DataBean, BaseViewHolder> {
    public NewsListAdapter(@Nullable List<GetNewsListBean.DataBean> data) {
        super(R.layout.item_news, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetNewsListBean.DataBean item) {
        ViewHolder holder = new ViewHolder(helper.itemView);
        // Picasso shows the placeholder in imgPic while it loads the image from the fixed host
        // prefix followed by the item's relative image path.
        Picasso.with(mContext).load("https://study.example" + item.getImgPath()).placeholder(R.mipmap.icon_img_default_other).into(holder.imgPic);
        holder.tvName.setText(item.getTitle());
        // tvNickname carries the menu name and tvRealname carries the author, so the view names do
        // not describe what they display.
        holder.tvNickname.setText(item.getMenuName());
        holder.tvRealname.setText(item.getAuthor());
        holder.tvTime.setText(item.getCheckInTime());
        // The click count is followed by a fixed suffix; for example, a count of 25 shows as "25"
        // directly followed by that suffix.
        holder.tvPv.setText(item.getClick() + "人看过");


    }


    static class ViewHolder {
        @BindView(R.id.img_pic)
        ImageView imgPic;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_nickname)
        TextView tvNickname;
        @BindView(R.id.tv_pv)
        TextView tvPv;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_realname)
        TextView tvRealname;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
