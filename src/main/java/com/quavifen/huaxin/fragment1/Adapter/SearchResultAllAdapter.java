/*
 * Renders mixed search results. Each row shows a type name, a title and three info lines taken
 * from the item, through a holder rebuilt on every bind.
 */
package com.quavifen.huaxin.fragment1.Adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.huaxin.R;

import java.util.List;

import operation.ResultBean.SearchAllListBean;

public class SearchResultAllAdapter extends BaseQuickAdapter<SearchAllListBean.DataBean, BaseViewHolder> {
    public SearchResultAllAdapter(@Nullable List<SearchAllListBean.DataBean> data) {
        super(R.layout.item_search_result_all, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchAllListBean.DataBean item) {
        ViewHolder holder = new ViewHolder(helper.itemView);
        holder.tvTypeName.setText(item.getName());
        holder.tvTitleName.setText(item.getTitle());
        holder.tvInfo1.setText(item.getLine1());
        // Only type 8 replaces the second line, putting a fixed label before the add time. Any
        // other type, such as 3, shows getLine2() unchanged.
        holder.tvInfo2.setText(item.getTypeID() == 8 ? "实施时间：" + item.getAddTime() : item.getLine2());
        // The third info line from the item goes into the status view, whatever the type.
        holder.tvStatusName.setText(item.getLine3());


    }

    static class ViewHolder {
        @BindView(R.id.tv_type_name)
        TextView tvTypeName;
        @BindView(R.id.tv_title_name)
        TextView tvTitleName;
        @BindView(R.id.tv_info1)
        TextView tvInfo1;
        @BindView(R.id.tv_info2)
        TextView tvInfo2;
        @BindView(R.id.tv_status_name)
        TextView tvStatusName;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
