/*
 * Shows each RanklistBean as a ranking row. The row holds the user's icon, loaded from the fixed
 * host plus the item's icon path, and a rank number taken from the row's position instead of from
 * the item. The constructor's list is passed unchanged to the base adapter as its data.
 */
package com.quavifen.huaxin.fragment1.Adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.huaxin.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

import operation.ResultBean.GetIndexListBean;

import view.CircleTransform;

public class IndexPaihangAdapter extends BaseQuickAdapter<GetIndexListBean.Data2Bean.RanklistBean,BaseViewHolder> {

    public IndexPaihangAdapter(@Nullable List<GetIndexListBean.Data2Bean.RanklistBean> data) {
        super(R.layout.item_index_paihang,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetIndexListBean.Data2Bean.RanklistBean item) {

        // Both memory and network caching are turned off, so every bind fetches the icon again.
        // The CircleTransform result goes straight into img_rank_pic.
        Picasso.with(mContext).load("https://study.example" + item.getUserIcon())
                .memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE)
                .transform(new CircleTransform())
                .into((ImageView) helper.getView(R.id.img_rank_pic));

        // The rank is the layout position plus one, so the first row (position 0) shows "1". It
        // therefore follows list order, not any field of the item.
        helper.setText(R.id.tv_rank_num, "" + (helper.getLayoutPosition() + 1));

    }

}
