/*
 * Renders course rows: type, teacher and department line, a star image from CommentScore, study
 * count, cover image and title.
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

public class DevelopAdapter extends BaseQuickAdapter<KeChengListBean.DataBean, BaseViewHolder> {

    public DevelopAdapter(@Nullable List<KeChengListBean.DataBean> data) {
        super(R.layout.item_develop, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, KeChengListBean.DataBean item) {
        holder.setText(R.id.tv_type, item.getKCTypeName());
        holder.setText(R.id.tv_type_2, item.getUserName() + "  |  " + item.getDepartName());
        // The star image is whatever drawable id MainFragmentActivity.GetStars returns for the
        // score.
        holder.setImageResource(R.id.img_stars, MainFragmentActivity.GetStars(item.getCommentScore()));
        // Appending "" makes the count text, so setText does not read it as a string resource id.
        holder.setText(R.id.tv_num, item.getStudyNum() + "");
        ImageView imageViewDevelop = (ImageView) holder.getView(R.id.img_develop);
        // Cover loads from the prefixed ImgPath, with the default placeholder shown until it
        // arrives.
        Picasso.with(mContext).load("https://study.example" + item.getImgPath()).placeholder(R.mipmap.icon_img_default_other).into(imageViewDevelop);
        holder.setText(R.id.tv_develop_title, item.getTitle());
    }

}
