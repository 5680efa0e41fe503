/*
 * Lists standard documents, each row showing a code, a name and a start date. Whether sdState
 * equals 1 picks the row's icon, its text colours and whether the state name is shown. State 1
 * rows are plain black, and any other state is shown in the accent colour with its state name.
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

import java.util.List;

import operation.ResultBean.StandardGetListBean;

public class MormListAdapter extends BaseQuickAdapter<StandardGetListBean.DataBean, BaseViewHolder> {

    public MormListAdapter(@Nullable List<StandardGetListBean.DataBean> data) {
        super(R.layout.item_norm, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StandardGetListBean.DataBean item) {
        ViewHolder holder = new ViewHolder(helper.itemView);
        // For state 1 the text is the code plus two spaces and nothing more. Otherwise the state
        // name follows, so code "Q-12" with state 2 and state name "draft" gives "Q-12  draft".
        holder.tvNo.setText("" + item.getSdCode() + "  " + (item.getSdState() == 1 ? "" : item.getSdStateName()));
        holder.tvName.setText(item.getSdName());
        // The start date follows a fixed label, exactly as the bean returns it, with no formatting
        // here.
        holder.tvDate.setText("实施日期：" + item.getCommenceTimeName());
        // The same sdState test drives the icon here and both text colours below. A change to the
        // state rule has to be made in every place to keep a row consistent.
        holder.imgPic.setImageResource(item.getSdState() == 1 ? R.mipmap.ico_guifan_ok : R.mipmap.ico_guifan_no);
        holder.tvNo.setTextColor(item.getSdState() == 1 ? mContext.getResources().getColor(R.color.black) :
                mContext.getResources().getColor(R.color.colorAccent));
        holder.tvName.setTextColor(item.getSdState() == 1 ? mContext.getResources().getColor(R.color.black) :
                mContext.getResources().getColor(R.color.colorAccent));

    }


    static class ViewHolder {
        @BindView(R.id.img_pic)
        ImageView imgPic;
        @BindView(R.id.tv_no)
        TextView tvNo;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_date)
        TextView tvDate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
