/*
 * Binds CommentListBean.DataBean comments to item_evaluation2 rows, showing avatar, name, time, a
 * star image for the rating and the content. The delete control reports taps through the adapter's
 * child-click listener and is shown only on comments whose UID matches the signed-in user.
 */
package com.quavifen.huaxin.fragment1.Adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import operation.ResultBean.CommentListBean;

public class EvaluationAdapter2 extends BaseQuickAdapter<CommentListBean.DataBean, BaseViewHolder> {
    public EvaluationAdapter2(@Nullable List<CommentListBean.DataBean> data) {
        super(R.layout.item_evaluation2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListBean.DataBean item) {
        ((SimpleDraweeView) helper.getView(R.id.img_sdv_head)).setImageURI("https://study.example" + item.getUserIcon());
        helper.setText(R.id.tv_nickname, item.getRealName());
        helper.setText(R.id.tv_time, item.getAddTime());
        // MainFragmentActivity.GetStars maps the rating to a drawable resource id.
        helper.setImageResource(R.id.img_star, MainFragmentActivity.GetStars(item.getRateStar()));
        helper.setText(R.id.tv_title, item.getContent());
        helper.addOnClickListener(R.id.tv_del);
        // With no signed-in user, tv_del visibility is not touched, so it keeps whatever the
        // layout or an earlier bind set.
        if (MainFragmentActivity.user != null) {
            helper.setVisible(R.id.tv_del, item.getUID() == MainFragmentActivity.user.getUID());
        }

    }

}
