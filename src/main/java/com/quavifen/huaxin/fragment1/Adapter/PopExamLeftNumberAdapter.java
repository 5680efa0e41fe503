package com.quavifen.huaxin.fragment1.Adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment1.Entity.PopExamLeftNumberEntity;

import java.util.List;

/**
 * The question numbers of one answer-sheet section. An answered question shows on a red circle,
 * an open one on a gray circle.
 */
public class PopExamLeftNumberAdapter extends BaseQuickAdapter<PopExamLeftNumberEntity, BaseViewHolder> {

    public PopExamLeftNumberAdapter(@Nullable List<PopExamLeftNumberEntity> data) {
        super(R.layout.item_exam_left_number, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PopExamLeftNumberEntity item) {
        helper.setText(R.id.tv_number, item.getNumber() + "");
        helper.setBackgroundRes(R.id.tv_number, item.isDo() ? R.drawable.bg_circle_red : R.drawable.bg_circle_gray);
    }
}
