/*
 * Shows each KeChengListBean.DataBean as a course row, using BaseViewHolder setters instead of a
 * separate holder class. It sets the type, an author and department line, the stars, the study
 * count, the image and the title. The recommended mark uses setVisible, so a non-recommended row
 * keeps the mark's space as INVISIBLE.
 */
package com.quavifen.huaxin.fragment1.Adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import operation.ResultBean.KeChengListBean;

public class LearnAdapter extends BaseQuickAdapter<KeChengListBean.DataBean,BaseViewHolder> {



    public LearnAdapter(@Nullable List<KeChengListBean.DataBean> data) {
        super(R.layout.item_learn,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeChengListBean.DataBean item) {

        // All setters run on every bind because rows are recycled. A field left unset would show
        // the previous item's value.
        helper.setText(R.id.tv_type,item.getKCTypeName());


        helper.setText(R.id.tv_type_2,item.getUserName() + "  |  " + item.getDepartName());
        helper.setImageResource(R.id.img_stars, MainFragmentActivity.GetStars(item.getCommentScore()));
        helper.setText(R.id.tv_num, "" + item.getStudyNum());

        // The placeholder appears until the image from the fixed host plus the image path arrives,
        // or if the load fails.
        Picasso.with(mContext).load("https://study.example" + item.getImgPath())
                .placeholder(R.mipmap.icon_img_default_other)
                .into((ImageView) helper.getView(R.id.img_learn));

        helper.setText(R.id.tv_learn_title,item.getTitle());


        // 推荐标记
        helper.setVisible(R.id.img_is_commend,item.getIsCommend()==1);



    }


}
