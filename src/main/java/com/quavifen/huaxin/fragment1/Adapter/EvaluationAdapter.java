/*
 * Binds AskListBean.DataBean records to item_evaluation rows through BaseQuickAdapter, showing
 * avatar, name, time, answer count and content. Taps on tv_wyhd go to the adapter's child-click
 * listener set by the owning screen, while tv_wyfx gets its own share handler built for each row.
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
import com.facebook.drawee.view.SimpleDraweeView;

import es.dmoral.toasty.Toasty;

import java.util.List;

import operation.ResultBean.AskListBean;

import tool.PUB;

public class EvaluationAdapter extends BaseQuickAdapter<AskListBean.DataBean, BaseViewHolder> {
    public EvaluationAdapter(@Nullable List<AskListBean.DataBean> data) {
        super(R.layout.item_evaluation, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, final AskListBean.DataBean item) {
        // The ButterKnife lookup on the row view is only used to reach tvWyfx; the other views are
        // set through helper.
        EvaluationAdapter.ViewHolder mViewHolder = new EvaluationAdapter.ViewHolder(helper.itemView);
        ((SimpleDraweeView) helper.getView(R.id.img_sdv_head)).setImageURI("https://study.example" + item.getUserIcon());
        helper.setText(R.id.tv_nickname, item.getRealName());
        helper.setText(R.id.tv_time, item.getAddTime());
        helper.setText(R.id.tv_answer, "回答  " + item.getUserNum());
        helper.setText(R.id.tv_title, item.getContent());
        // Registers tv_wyhd as a child view, so its clicks reach whatever OnItemChildClickListener
        // is set on this adapter.
        helper.addOnClickListener(R.id.tv_wyhd);
        // The listener captures this row's item and is replaced on every convert, so a recycled
        // row always shares its current record.
        mViewHolder.tvWyfx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String shareUrl = "https://study.example" + item.getShareUrl();
                String desc = item.getContent();
                // A null share path only shows a toast; otherwise the full link goes into both
                // link arguments of PUB.showShare, with the content as the description.
                if (item.getShareUrl() == null) {
                    Toasty.normal(mContext, "分享参数不能为空，请与后端工程师确认").show();
                } else {
                    PUB.showShare(mContext, "课后问答分享", shareUrl, desc, "", shareUrl, "");
                }
            }
        });
    }

    /**
     * Each field is filled from the row view by EvaluationAdapter$ViewHolder_ViewBinding when
     * ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.img_sdv_head)
        SimpleDraweeView imgSdvHead;
        @BindView(R.id.tv_nickname)
        TextView tvNickname;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_answer)
        TextView tvAnswer;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_wyfx)
        TextView tvWyfx;
        @BindView(R.id.tv_wyhd)
        TextView tvWyhd;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
