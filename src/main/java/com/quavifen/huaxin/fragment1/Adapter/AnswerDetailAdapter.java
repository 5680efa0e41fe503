/*
 * Renders answer rows with avatar, content, author, time and like count, and turns toggles of the
 * like button into ReplyAddGoods calls on the GetKeChengOP passed in. A row's liked look comes
 * from IsGood. The delete label is shown only for rows whose UID equals the logged-in user's. Its
 * taps are routed through the adapter's child-click mechanism to whoever owns the adapter.
 */
package com.quavifen.huaxin.fragment1.Adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.Pub.BaseActivity;
import com.quavifen.huaxin.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sackcentury.shinebuttonlib.ShineButton;

import java.util.List;

import operation.GetKeChengOP;
import operation.ResultBean.AskDetailListBean;

public class AnswerDetailAdapter extends BaseQuickAdapter<AskDetailListBean.DataBean, BaseViewHolder> {

    GetKeChengOP keChengOP;
    BaseActivity activity;
    int position;

    public AnswerDetailAdapter(@Nullable List<AskDetailListBean.DataBean> data, GetKeChengOP KeChengOP) {
        super(R.layout.item_answer, data);
        keChengOP = KeChengOP;
        activity = ((BaseActivity) mContext);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final AskDetailListBean.DataBean item) {
        final ShineButton sbCollect = (ShineButton) helper.getView(R.id.sb_collect);
        SimpleDraweeView sdvHead = (SimpleDraweeView) helper.getView(R.id.img_sdv_head);
        sdvHead.setImageURI("https://study.example" + item.getUserIcon());
        // Any IsGood other than 0 counts as liked.
        setShineButtonAttribute(sbCollect, item.getIsGood() == 0 ? false : true);
        sbCollect.setOnCheckStateChangeListener(new ShineButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(View view, boolean checked) {
                // Sends 1 when the button becomes checked and 0 when it is unchecked, together
                // with the row's layout position plus one; the third row sends 3.
                if (checked == false) keChengOP.ReplyAddGoods(MainFragmentActivity.user.getUID(), item.getRID(), 0, helper.getLayoutPosition() + 1);
                else keChengOP.ReplyAddGoods(MainFragmentActivity.user.getUID(), item.getRID(), 1, helper.getLayoutPosition() + 1);
            }
        });
        helper.setText(R.id.tv_content, item.getReplyContent());
        helper.setText(R.id.tv_nickname, item.getRealName());
        helper.setText(R.id.tv_time, item.getAddTime());
        // Appending "" passes text rather than an int, which setText would read as a string
        // resource id.
        helper.setText(R.id.tv_num, item.getGoodsNum() + "");
        // The count is colored primary when liked and default otherwise, matching the button
        // state.
        helper.setTextColor(R.id.tv_num, mContext.getResources().getColor(item.getIsGood() == 0 ? R.color.text_default : R.color.colorPrimary));
        TextView tvDel = helper.getView(R.id.tv_del);
        if (item.getUID() == MainFragmentActivity.user.getUID()) {
            tvDel.setVisibility(View.VISIBLE);
            // Registers tv_del as a child-click target, so taps reach the adapter's
            // OnItemChildClickListener; hidden rows are never registered.
            helper.addOnClickListener(R.id.tv_del);
        }
        else {
            tvDel.setVisibility(View.GONE);
        }

    }

    /**
     * Gives the button a gray outline, a primary-colored fill when checked, a fixed shape and a
     * fixed shine size, then applies the checked state. It returns the same button.
     */
    ShineButton setShineButtonAttribute(ShineButton sbCollect, boolean b) {
        sbCollect.setBtnColor(Color.GRAY);
        sbCollect.setBtnFillColor(mContext.getResources().getColor(R.color.colorPrimary));
        sbCollect.setShapeResource(R.mipmap.ico_44);
        sbCollect.setAllowRandomColor(false);
        sbCollect.setShineSize(100);
        sbCollect.setChecked(b);
        return sbCollect;
    }
}
