/*
 * Shows each live-class DataBean as a card with a banner, start time, a status line, the meeting
 * name and the class name. The status line depends on the message state: counts below 6 show the
 * viewer number, and other states show the current and total seat counts. The text colour of that
 * line is restored from a cached ColorStateList, and setGone hides the recommend mark unless
 * IsCommon is 1.
 */
package com.quavifen.huaxin.fragment1.Adapter;

import android.content.res.ColorStateList;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.huaxin.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import operation.ResultBean.ZhiboClassGetListBean;

public class LiveAdapter extends BaseQuickAdapter<ZhiboClassGetListBean.DataBean,BaseViewHolder> {
    /**
     * This field is stored from the constructor and is not read by convert.
     */
    int type;
    /**
     * Captured once from the first bound row, before any colour change, and shared across all rows
     * afterwards.
     */
    private ColorStateList typeNameColors;

    public LiveAdapter(@Nullable List<ZhiboClassGetListBean.DataBean> data,int type) {
        super(R.layout.item_live,data);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhiboClassGetListBean.DataBean item) {

        Picasso.with(mContext).load("https://study.example" + item.getImageBanner())
                .placeholder(R.mipmap.icon_img_default_other).into((ImageView) helper.getView(R.id.img_live));



        helper.setText(R.id.tv_time,item.getStartTime());

        // For example, state 3 with 20 viewers gives the message followed by "  20人". State 6 with
        // now 5 and total 30 gives the message followed by "  5/30".
        if (item.getMessageState() < 4) {

            helper.setText(R.id.tv_typename,item.getMessage() + "  " + item.getZhiboNum() + "人");


        } else if (item.getMessageState() == 4 || item.getMessageState() == 5) {

            helper.setText(R.id.tv_typename,item.getMessage() + "  " + item.getZhiboNum() + "人");

        } else {

            helper.setText(R.id.tv_typename, item.getMessage() + "  " + item.getClassNowNum() + "/" + item.getClassNum());

        }

        // getMessage must not be null. Only "直播中" sets the primary colour; other states get the
        // layout's original colour back.
        TextView typeName = helper.getView(R.id.tv_typename);
        if (typeNameColors == null) {
            typeNameColors = typeName.getTextColors();
        }
        // The message text, not the numeric state, decides the colour. If the two disagree, the
        // text wins.
        if ((item.getMessage().equals("直播中")))
        {
            helper.setTextColor(R.id.tv_typename,mContext.getResources().getColor(R.color.colorPrimary));
        }
        else
        {
            typeName.setTextColor(typeNameColors);
        }


        helper.setText(R.id.tv_body,item.getMeetingName());


        // The class name goes in the title view, and the meeting name above it goes in the body.
        helper.setText(R.id.tv_item_title,item.getCName());

        // 推荐标记

        helper.setGone(R.id.img_recommend,item.getIsCommon()==1);


    }




}
