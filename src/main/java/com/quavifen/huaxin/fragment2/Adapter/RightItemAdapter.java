/*
 * Shows a grid of RightItemEntity options in which at most one is checked at a time. Each bind
 * styles the cell from the entity's checked flag and sets a click listener. The listener flips the
 * selection, redraws the grid and then reports the cell's position and entity to the CallBack set
 * by setOnCallBack.
 */
package com.quavifen.huaxin.fragment2.Adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment2.Entity.RightItemEntity;
import com.orhanobut.logger.Logger;

import java.util.List;

public class RightItemAdapter extends BaseQuickAdapter<RightItemEntity, BaseViewHolder> {
    private CallBack mCallBack;

    public RightItemAdapter(@Nullable List<RightItemEntity> data) {
        super(R.layout.item_right_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final RightItemEntity item) {
        ViewHolder viewHolder = new ViewHolder(helper.itemView);
        viewHolder.tvTitleName.setText(item.getTitle());
        // A checked cell gets accent text, the pressed background and a visible check image.
        // Otherwise GONE removes the image and its space.
        if (item.isChecked()) {
            viewHolder.tvTitleName.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            viewHolder.tvTitleName.setBackgroundResource(R.drawable.text_selector_pressed);
            viewHolder.imgChecked.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvTitleName.setTextColor(mContext.getResources().getColor(R.color.black));
            viewHolder.tvTitleName.setBackgroundResource(R.drawable.text_selector_normal);
            viewHolder.imgChecked.setVisibility(View.GONE);
        }
        viewHolder.tvTitleName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read before any change, so it holds the state at the moment of the click.
                boolean checked = item.isChecked();
                if (checked) {
                    mData.get(helper.getLayoutPosition()).setChecked(false);
                } else {
                    // Clearing every entry first keeps a single selection. Tapping C while A is
                    // checked unchecks A and then checks C, while tapping a checked cell only
                    // unchecks it and leaves none checked.
                    for (RightItemEntity mRightItemEntity : mData) {//初始化条目
                        mRightItemEntity.setChecked(false);
                    }
                    mData.get(helper.getLayoutPosition()).setChecked(!checked);
                }
                item.setChecked(!checked);
                Logger.d("isChecked=" + item.isChecked());
                // Redraws every cell, since clearing the others may have changed any of them.
                notifyDataSetChanged();
                if (mCallBack != null) {
                    // The flags are already updated, so entity.isChecked() in the listener gives
                    // the new state.
                    mCallBack.onCheckedClick(helper.getLayoutPosition(), item);
                }
            }
        });
    }

    public void setOnCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    static class ViewHolder {
        @BindView(R.id.tv_title_name)
        TextView tvTitleName;
        @BindView(R.id.img_checked)
        ImageView imgChecked;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface CallBack {
        void onCheckedClick(int position, RightItemEntity entity);
    }
}
