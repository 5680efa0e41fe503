/*
 * Fills rows of newly raised questions with the asker's avatar, name, time, content and short
 * title, and wires the row's buttons. One button opens the answering screen directly. Taps on the
 * title, the short title and the ignore button are passed to whoever listens for the adapter's
 * child clicks.
 */
package com.quavifen.huaxin.fragment1.Adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.huaxin.Pub.JumpDetailsHelper;
import com.quavifen.huaxin.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import operation.ResultBean.NewQuestionsBean;

public class NewQuestionsAdapter extends BaseQuickAdapter<NewQuestionsBean.DataBean, BaseViewHolder> {
    public NewQuestionsAdapter(@Nullable List<NewQuestionsBean.DataBean> data) {
        super(R.layout.item_focus_tcwt, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewQuestionsBean.DataBean item) {
        SimpleDraweeView sdv_head = helper.getView(R.id.img_sdv_head);
        // SimpleDraweeView loads the avatar itself from the fixed host prefix followed by the
        // relative icon path.
        sdv_head.setImageURI("https://study.example" + item.getUserIcon());
        helper.setText(R.id.tv_nickname, item.getRealName());
        // The type label is one fixed text for every row; it is not read from the item.
        helper.setText(R.id.tv_typename, "提出问题");
        helper.setText(R.id.tv_time, item.getAddTime());
        helper.setText(R.id.tv_title, item.getContent());
        helper.setText(R.id.tv_titleshort, item.getTitle());

        // Opens the question screen with this item's KCID and AID, to answer it (type 0).
        helper.setOnClickListener(R.id.tv_wyhd, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener reads the item captured when it was set. Rebinding a recycled row
                // replaces the listener, so a click uses that row's current item.
                int CID = item.getKCID();
                int AID = item.getAID();
                JumpDetailsHelper Jump = new JumpDetailsHelper(mContext);
                Jump.StartQuestionsActivity(CID, 0, AID);
            }
        });
        // Registering these ids routes their taps to the item-child click listener that the caller
        // sets on the adapter; nothing handles them inside this class.
        helper.addOnClickListener(R.id.tv_title);
        helper.addOnClickListener(R.id.tv_titleshort);
        // The ignore button is shown on every bind, whatever visibility the layout declares for
        // it.
        helper.setVisible(R.id.tv_ignore, true);
        helper.addOnClickListener(R.id.tv_ignore);
    }


}
