/*
 * Binds each score record to an item_credits row in a BaseQuickAdapter list, filling the title,
 * score and time text views from the record's getters.
 */
package com.quavifen.huaxin.fragment4.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.huaxin.R;

import java.util.List;

import operation.ResultBean.GetScoreListBean;

public class CreditsAdapter extends BaseQuickAdapter<GetScoreListBean.DataBean,BaseViewHolder> {
    public CreditsAdapter(@Nullable List<GetScoreListBean.DataBean> data) {
        // Every row inflates item_credits, so that layout must hold the tv_title, tv_score and
        // tv_time ids that convert writes to.
        super(R.layout.item_credits,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetScoreListBean.DataBean bean) {
        helper.setText(R.id.tv_title,bean.getTitle());
        helper.setText(R.id.tv_score,bean.getScore());
        helper.setText(R.id.tv_time,bean.getAddTime());
    }
}
