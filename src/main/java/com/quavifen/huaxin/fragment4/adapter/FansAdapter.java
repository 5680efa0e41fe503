/*
 * Shows follow records as item_fans rows, each with avatar, name with group, email and a follow
 * button. The button's text, colours, background and left icon all switch on the record's status.
 * Taps on the button and on the avatar are reported as child clicks through the adapter's
 * listener. A flag given at construction can hide the button.
 */
package com.quavifen.huaxin.fragment4.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.huaxin.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import operation.ResultBean.GetFollowListBean;

/**
 * 粉丝适配器
 */

public class FansAdapter extends BaseQuickAdapter<GetFollowListBean.DataBean,BaseViewHolder> {
    /**
     * Display mode fixed at construction; a value of 1 hides the follow button in every row.
     */
    private int iDoType;
    public FansAdapter(@Nullable List<GetFollowListBean.DataBean> data, int i) {
        super(R.layout.item_fans,data);
        iDoType = i;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetFollowListBean.DataBean bean) {
        SimpleDraweeView img_sdv_head = helper.getView(R.id.img_sdv_head);
        // The record's avatar path is appended to a fixed host to form the full image URL.
        img_sdv_head.setImageURI("https://study.example"+bean.getUserIcon());

        helper.setText(R.id.tv_nickname,bean.getRealName()+"["+bean.getGroupName()+"]");
        helper.setText(R.id.tv_typename,bean.getEmail());
        // Status 1 reads as a one-way follow and any other status as mutual; the colour,
        // background and icon below use the same test, so they stay consistent.
        helper.setText(R.id.tv_focus, bean.getStatusID()==1?"关注":"互相关注");
        helper.setTextColor(R.id.tv_focus,mContext.getResources().getColor(bean.getStatusID()==1?R.color.colorPrimary:R.color.white));
        helper.setBackgroundRes(R.id.ll_bnt,bean.getStatusID()==1?R.drawable.bg_white_red_5:R.drawable.bg_red_5);

        TextView tv_focus = helper.getView(R.id.tv_focus);
        setDrawable(tv_focus,bean.getStatusID()==1?true:false);

        helper.addOnClickListener(R.id.ll_bnt);
        helper.addOnClickListener(R.id.img_sdv_head);

        if(iDoType == 1){
            // setGone with false sets the view to GONE rather than toggling it.
            helper.setGone(R.id.ll_bnt,false);
        }

    }

    /**
     * Builds both icons on every call and sets each one's bounds to its minimum size, which
     * setCompoundDrawables needs in order to draw them. isAdd true picks ico_48, false picks
     * ico_49.
     */
    void setDrawable(TextView tv_focus,boolean isAdd){
        Drawable img_gz_yes = mContext.getResources().getDrawable(R.mipmap.ico_48);
        img_gz_yes.setBounds(0, 0, img_gz_yes.getMinimumWidth(), img_gz_yes.getMinimumHeight());
        Drawable img_gz_no = mContext.getResources().getDrawable(R.mipmap.ico_49);
        img_gz_no.setBounds(0, 0, img_gz_no.getMinimumWidth(), img_gz_no.getMinimumHeight());
        tv_focus.setCompoundDrawables(isAdd?img_gz_yes:img_gz_no,null,null,null); //设置左图标
    }
}
