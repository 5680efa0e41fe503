/*
 * Renders a feed of user activity records in which each record's item type selects one of seven
 * row layouts registered in the constructor. convert first fills the header views shared by all
 * layouts. A switch then fills the type-specific views and wires title taps to open a learning,
 * cultivation or live screen through JumpDetailsHelper. Remote images come from a fixed host
 * joined with the record's path, loaded through Fresco for avatars and Picasso for cover images.
 */
package com.quavifen.huaxin.fragment4.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.Pub.JumpDetailsHelper;
import com.quavifen.huaxin.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.picasso.Picasso;

import java.util.List;

import operation.GetKeChengOP;
import operation.ResultBean.UserDynamicsHistory;

import tool.PUB;

/**
 * 动态列表适配器
 */

public class FocusAdapter extends BaseMultiItemQuickAdapter<UserDynamicsHistory.DataBean,BaseViewHolder> {

    private JumpDetailsHelper mJumpDetailsHelper;
    private GetKeChengOP keChengOP;
    /**
     * Each record's getItemType must match one of the type constants mapped here so that a layout
     * is found for it.
     */
    public FocusAdapter(@Nullable List<UserDynamicsHistory.DataBean> data) {
        super(data);
        addItemType(UserDynamicsHistory.DataBean.TYPE_HDWT, R.layout.item_focus_hdwt);
        addItemType(UserDynamicsHistory.DataBean.TYPE_TCWT, R.layout.item_focus_tcwt);
        addItemType(UserDynamicsHistory.DataBean.TYPE_ZXXX, R.layout.item_focus_zxxx);
        addItemType(UserDynamicsHistory.DataBean.TYPE_CYPX, R.layout.item_focus_cypx);
        addItemType(UserDynamicsHistory.DataBean.TYPE_CYZB, R.layout.item_focus_cyzb);
        addItemType(UserDynamicsHistory.DataBean.TYPE_CYCP, R.layout.item_focus_cycp);
        addItemType(UserDynamicsHistory.DataBean.TYPE_FBLW, R.layout.item_focus_fblw);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserDynamicsHistory.DataBean bean) {
        // Header views are bound for every type before the switch, so every registered layout
        // needs the avatar, nickname, type name, time and title ids.
        SimpleDraweeView img_sdv_head = helper.getView(R.id.img_sdv_head);
        img_sdv_head.setImageURI("https://study.example"+bean.getUserIcon());

        helper.setText(R.id.tv_nickname,bean.getRealName());
        helper.setText(R.id.tv_typename,bean.getTypeName());
        helper.setText(R.id.tv_time,bean.getAddTime());
        helper.setText(R.id.tv_title,bean.getTitle());
        // The cases compare the item type with plain numbers rather than the TYPE_ constants, so
        // these numbers and the constants' values must stay in step.
        switch (bean.getItemType()){
            case 1:
                // The like icon and the colour of the like count both depend on getStudyNum being
                // above zero, while the count itself shows getGoodsNum.
                helper.setImageResource(R.id.img_love,bean.getStudyNum()>0?R.mipmap.ico_45:R.mipmap.ico_44);
                helper.setTextColor(R.id.tv_dz,mContext.getResources().getColor(bean.getStudyNum()>0?R.color.colorPrimary:R.color.text_default));
                helper.setText(R.id.tv_dz,bean.getGoodsNum()+"");
                helper.setText(R.id.tv_content,bean.getBody());
                helper.setText(R.id.tv_titleshort,bean.getTitleShort());
                helper.addOnClickListener(R.id.ll_love);
                helper.setOnClickListener(R.id.tv_titleshort, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The record is looked up by the holder's layout position at tap time
                        // rather than taken from the bound bean, so the click follows the row's
                        // current position. Types 1 and 2 open by getKCID, type 3 by getID.
                        new JumpDetailsHelper(mContext).StartLearnActivity(mData.get(helper.getLayoutPosition()).getKCID());
                    }
                });
                break;
            case 2:

                helper.setText(R.id.tv_titleshort,bean.getTitleShort());

                helper.addOnClickListener(R.id.tv_wyhd);
                helper.setOnClickListener(R.id.tv_titleshort, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new JumpDetailsHelper(mContext).StartLearnActivity(mData.get(helper.getLayoutPosition()).getKCID());
                    }
                });
                break;
            case 3:
                // Picasso shows the default placeholder until the cover at the fixed host plus
                // getImgPath has loaded.
                Picasso.with(mContext)
                        .load("https://study.example"+ bean.getImgPath())
                        .placeholder(R.mipmap.icon_img_default_other)
                        .into((ImageView) helper.getView(R.id.img_show));
                helper.setText(R.id.tv_body,bean.getBody());
                helper.setText(R.id.tv_titleshort,bean.getTitleShort());
                String num = bean.getStudyNum()+"人次学过";
                // Only the count is coloured. For a study number of 25 the text is 25人次学过 and the
                // first 人 sits at index 2, so the range 0 to 2, covering 25, is passed with
                // colorPrimary.
                helper.setText(R.id.tv_num, PUB.setTextColor(mContext,num,R.color.colorPrimary,0,num.indexOf("人")));
                helper.setImageResource(R.id.img_star, MainFragmentActivity.GetStars(bean.getCommentScore()));
                helper.setText(R.id.tv_titleshort,bean.getTitleShort());
                helper.setOnClickListener(R.id.tv_titleshort, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new JumpDetailsHelper(mContext).StartLearnActivity(mData.get(helper.getLayoutPosition()).getID());
                    }
                });
                break;
            case 4:
                Picasso.with(mContext)
                        .load("https://study.example"+ bean.getImgPath())
                        .placeholder(R.mipmap.icon_img_default_other)
                        .into((ImageView) helper.getView(R.id.img_show));
                helper.setText(R.id.tv_body,bean.getTitleShort());
                helper.setText(R.id.tv_timestart,bean.getTimeStart());
                helper.setText(R.id.tv_type,bean.getStatusName());
                helper.setText(R.id.tv_title,bean.getTitle());
                // In type 4 the title itself is the tap target and opens the cultivation screen
                // for the record's getID.
                helper.setOnClickListener(R.id.tv_title, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new JumpDetailsHelper(mContext).StartCultivateActivity(mData.get(helper.getLayoutPosition()).getID());
                    }
                });
                break;
            case 5:
                Picasso.with(mContext)
                        .load("https://study.example"+ bean.getImgPath())
                        .placeholder(R.mipmap.icon_img_default_other)
                        .into((ImageView) helper.getView(R.id.img_show));
                helper.setText(R.id.tv_body,bean.getBody());
                helper.setText(R.id.tv_timestart,bean.getTimeStart());
                // Joins status, a space, the study count, a slash and the goods count. For status
                // Open, 12 and 30 the text is Open 12/30, with the space at index 4 and the slash
                // at 7, so the range 4 to 7, covering the space and 12, is coloured.
                String num_str = bean.getStatusName()+" "+bean.getStudyNum()+"/"+bean.getGoodsNum();
                helper.setText(R.id.tv_num, PUB.setTextColor(mContext,num_str,R.color.colorPrimary,num_str.indexOf(" "),num_str.indexOf("/")));

                helper.setOnClickListener(R.id.tv_title, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The live screen gets both the record's ID and its status ID, each read
                        // at tap time by layout position.
                        new JumpDetailsHelper(mContext).StartLiveActivity(mData.get(helper.getLayoutPosition()).getID(),mData.get(helper.getLayoutPosition()).getStatusID());
                    }
                });
                break;
            case 6:
                // Types 6 and 7 only fill text and add no tap handling beyond the shared avatar
                // click.
                helper.setText(R.id.tv_timestart,bean.getTimeStart());
                helper.setText(R.id.tv_titleshort,bean.getTitleShort());
                break;
            case 7:
                helper.setText(R.id.tv_timestart,bean.getTitleShort());
                break;
            default:
                break;
        }
        // The avatar child click is registered after the switch for every type, so it reaches the
        // adapter's item-child click listener whatever the layout.
        helper.addOnClickListener(R.id.img_sdv_head);
    }
}
