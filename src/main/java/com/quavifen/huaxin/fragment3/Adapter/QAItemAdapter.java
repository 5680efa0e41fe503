/*
 * Binds the answer rows under one question. The avatar loads through Fresco from a fixed host
 * prefix plus the user's icon path, and the like count is colored from IsGood. Each bind styles
 * the ShineButton, sets its checked state from IsGood and registers a new listener. A toggle only
 * sends ReplyAddGoods with the user id, the reply's RID, 1 or 0, the outer position and the RID
 * again. convert never changes GoodsNum or IsGood itself, so the count and color change only when
 * the row is bound again with new data.
 */
package com.quavifen.huaxin.fragment3.Adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sackcentury.shinebuttonlib.ShineButton;

import java.util.List;

import operation.GetKeChengOP;
import operation.ResultBean.ListQABean;

/**
 * The answers nested in one row of QAAskAdapter or QAAnswerAdapter, each with a like toggle.
 * position is the outer row's layout position plus one; it goes with every like so the reply can
 * be matched to that row (getClick) and to this answer (getClickID = RID).
 */
public class QAItemAdapter extends BaseQuickAdapter<ListQABean, BaseViewHolder> {
    private GetKeChengOP keChengOP;
    /**
     * This is the outer row's position as passed in by the constructor; the same value goes with
     * every like sent from this adapter.
     */
    private int position;

    public QAItemAdapter(@Nullable List<ListQABean> data, GetKeChengOP keChengOP, int position) {
        super(R.layout.item_answer, data);
        this.keChengOP = keChengOP;
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ListQABean item) {
        SimpleDraweeView sdvHead = helper.getView(R.id.img_sdv_head);
        sdvHead.setImageURI("https://study.example" + item.getUserIcon());
        helper.setText(R.id.tv_content, item.getReplyContent());
        helper.setText(R.id.tv_nickname, item.getRealName());
        helper.setText(R.id.tv_time, item.getAddTime());
        helper.setText(R.id.tv_num, item.getGoodsNum() + "");
        // An IsGood of 0 shows the count in the default color; any nonzero value uses the primary
        // color.
        helper.setTextColor(R.id.tv_num, mContext.getResources().getColor(item.getIsGood() == 0 ? R.color.text_default : R.color.colorPrimary));
        // The delete action is hidden on every answer row here.
        helper.setGone(R.id.tv_del, false);
        ShineButton sbCollect = helper.getView(R.id.sb_collect);
        sbCollect.setBtnColor(Color.GRAY);
        sbCollect.setBtnFillColor(mContext.getResources().getColor(R.color.colorPrimary));
        sbCollect.setShapeResource(R.mipmap.ico_44);
        sbCollect.setAllowRandomColor(false);
        sbCollect.setShineSize(100);
        // Nonzero IsGood shows the button as already liked.
        sbCollect.setChecked(item.getIsGood() != 0);
        sbCollect.setOnCheckStateChangeListener(new ShineButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(View view, boolean checked) {
                // Checking sends 1 to like the answer and unchecking sends 0; the RID is passed
                // twice, as the target of the request and as its click id.
                keChengOP.ReplyAddGoods(MainFragmentActivity.user.getUID(), item.getRID(), checked ? 1 : 0, position, item.getRID());
            }
        });
    }
}
