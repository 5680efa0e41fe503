/*
 * Shows a list of LeftEntity rows in the item_left layout and styles each row by the entity's
 * checked flag. On every bind, convert wraps the row view in a new ViewHolder, and its ButterKnife
 * binding fills the three view fields before they are used.
 */
package com.quavifen.huaxin.fragment2.Adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment2.Entity.LeftEntity;

import java.util.List;

public class LeftAdapter extends BaseQuickAdapter<LeftEntity, BaseViewHolder> {

    public LeftAdapter(@Nullable List<LeftEntity> data) {
        super(R.layout.item_left, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeftEntity item) {
        ViewHolder viewHolder = new ViewHolder(helper.itemView);
        viewHolder.tvName.setText(item.getTitle());
        // A checked row shows the line, a white background and red text. Other rows get the
        // whitesmoke background and gray text.
        if (item.isChecked()) {
            viewHolder.viewLine.setVisibility(View.VISIBLE);
            viewHolder.llMain.setBackgroundColor(Color.WHITE);
            viewHolder.tvName.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            // INVISIBLE rather than GONE keeps the line's space, so the text does not shift when
            // the checked state changes.
            viewHolder.viewLine.setVisibility(View.INVISIBLE);
            viewHolder.llMain.setBackgroundColor(ContextCompat.getColor(mContext,R.color.whitesmoke));
            viewHolder.tvName.setTextColor(mContext.getResources().getColor(R.color.gray));
        }
    }

    static class ViewHolder {
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_main)
        LinearLayout llMain;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
