/*
 * Shows exam sections as rows, each with a title, a count and a nested six-column grid of numbered
 * question cells. Every bind rebuilds the cell list and its own PopExamLeftNumberAdapter from the
 * section's data. A view tag keeps exactly one spacing decoration on each nested grid across
 * recycling. Tapping a cell sends that question's STID to the callback given to setCallBack.
 */
package com.quavifen.huaxin.fragment1.Adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment1.Entity.PopExamLeftEntity;
import com.quavifen.huaxin.fragment1.Entity.PopExamLeftNumberEntity;

import java.util.ArrayList;
import java.util.List;

import operation.ResultBean.GetKaoShiItemBean;

import tool.CustomGridLayoutManager;
import tool.GridSpacingItemDecoration;

public class PopExamLeftAdapter extends BaseQuickAdapter<PopExamLeftEntity, BaseViewHolder> {

    public PopExamLeftAdapter(@Nullable List<PopExamLeftEntity> data) {
        super(R.layout.item_exam_popexamleft, data);
    }


    //监听
    public void setCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    public interface CallBack {
        void setOnItemClickListener(int stid);
    }

    /**
     * One callback serves all rows. Nested listeners read this field at click time, so replacing
     * it redirects clicks from every grid already bound.
     */
    private PopExamLeftAdapter.CallBack mCallBack;

    @Override
    protected void convert(BaseViewHolder helper, PopExamLeftEntity item) {
        ViewHolder holder = new ViewHolder(helper.itemView);

        holder.tvTitle.setText(item.getTitle());
        // The count string from the section's bean is shown as is, with no parsing.
        String number = item.getDataBean().getCount();//个数
        holder.tvNumber.setText(number);

        // A new six-column manager with scrolling switched off is installed on every bind,
        // replacing the one left by any earlier item.
        CustomGridLayoutManager manager = new CustomGridLayoutManager(mContext, 6);
        manager.setScrollEnabled(false);
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(6, 1, false);
        holder.rvMain.setLayoutManager(manager);
        // Recycled rows keep their decorations, so without this tag check each bind would add
        // another spacing decoration and the gaps would keep growing. When the tag is already
        // present, the decoration built above is simply dropped.
        if (holder.rvMain.getTag(R.id.rv_main) == null) {
            holder.rvMain.addItemDecoration(itemDecoration);
            holder.rvMain.setTag(R.id.rv_main, itemDecoration);
        }
        final List<PopExamLeftNumberEntity> mList = new ArrayList<>();

        for (int i = 0; i < item.getDataBean().getLists().size(); i++) {
            GetKaoShiItemBean.DataBean.ListsBean listsBean = item.getDataBean().getLists().get(i);
            // Cells are numbered from 1, so index 0 shows as 1 and index 5 shows as 6, the last
            // cell of the first grid row. Each cell also keeps its checked flag and its source
            // bean.
            mList.add(new PopExamLeftNumberEntity((i + 1), listsBean.isIsCheck(), listsBean));
        }
        PopExamLeftNumberAdapter mExamLeftNumberAdapter = new PopExamLeftNumberAdapter(mList);
        holder.rvMain.setAdapter(mExamLeftNumberAdapter);

        mExamLeftNumberAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mCallBack != null) {
                    // position indexes the mList built for this row, which is the same list handed
                    // to the nested adapter, so cell positions and list entries match one to one.
                    int listsBean = mList.get(position).getListsBean().getSTID();
                    mCallBack.setOnItemClickListener(listsBean);

                }
            }
        });


    }

    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.rv_main)
        RecyclerView rvMain;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
