/*
 * Shows a list of message entries. Each row gives the author's name, the time, the text body and a
 * round avatar loaded from a relative icon path.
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

import operation.ResultBean.StandardMessageGetListBean;

import view.CircleTransform;

public class MormDetailsAdapter extends BaseQuickAdapter<StandardMessageGetListBean.DataBean, BaseViewHolder> {

    public MormDetailsAdapter(@Nullable List<StandardMessageGetListBean.DataBean> data) {
        super(R.layout.item_norm_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StandardMessageGetListBean.DataBean item) {
        // A fresh holder is built on every bind, so ButterKnife looks up the four views in the
        // recycled item view each time instead of caching them.
        ViewHolder holder = new ViewHolder(helper.itemView);
        // Concatenating with an empty string turns a null name into the literal text "null" rather
        // than throwing. The same holds for the date and the body.
        holder.tvName.setText("" + item.getRealName());
        holder.tvDate.setText("" + item.getAddTime());
        holder.tvBody.setText("" + item.getBody());
        // The relative icon path is appended to a fixed host prefix, and the loaded image is
        // passed through CircleTransform before it fills imgHead.
        Picasso.with(mContext).load("https://study.example" + item.getUserIcon()).transform(new CircleTransform()).into(holder.imgHead);


    }

    static class ViewHolder {
        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_body)
        TextView tvBody;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
