/*
 * Shows each Data6Bean as a recommended-course card, built the same way as the other index course
 * cards. Each bind wraps itemView in a new ButterKnife ViewHolder, then sets the image, stars,
 * title, type label and study count. The info line and star visibility depend on whether the class
 * type equals "标准规范". The info text size drops to 9sp when its text is longer than ten characters.
 */
package com.quavifen.huaxin.fragment1.Adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import operation.ResultBean.GetIndexListBean;

public class IndexTuijianAdapter extends BaseQuickAdapter<GetIndexListBean.Data6Bean,BaseViewHolder>{

    public IndexTuijianAdapter(@Nullable List<GetIndexListBean.Data6Bean> data) {
        super(R.layout.item_index_tuijian,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetIndexListBean.Data6Bean item) {

        // A new holder per bind keeps its fields tied to the row currently being bound.
        ViewHolder viewHolder = new ViewHolder(helper.itemView);

        // 显示图片
        Picasso.with(mContext).load("https://study.example" + item.getImgPath())
                .placeholder(R.mipmap.icon_img_default_other)
                .into(viewHolder.imgPic);

        // GetStars turns the comment score into a drawable resource id. The stars may be hidden
        // again below for standard-specification items.
        viewHolder.imgStars.setImageResource(MainFragmentActivity.GetStars(item.getCommentScore()));

        // This must be non-null, because equals is called on it below.
        String classType = item.getClassType();

        viewHolder.tvTitle.setText(item.getTitle());
        viewHolder.tvTypename.setText(classType);

        viewHolder.tvNum.setText(""+item.getStudyNum());


        // The visibility is set in both branches because rows are recycled, and a GONE set by an
        // earlier item would otherwise stay.
        if (!classType.equals("标准规范"))
        {
            viewHolder.tvTypeinfo.setText(item.getUserName() + " | " + item.getDepartName());
            viewHolder.imgStars.setVisibility(View.VISIBLE);
        }
        else
        {
            viewHolder.tvTypeinfo.setText(item.getUserName());
            viewHolder.imgStars.setVisibility(View.GONE);
        }

        // The text is measured after it is set. An info line of 11 characters gets 9sp, and one of
        // 10 characters gets 12sp.
        if (viewHolder.tvTypeinfo.getText().toString().length() > 10) {
            viewHolder.tvTypeinfo.setTextSize(9);
        } else {
            viewHolder.tvTypeinfo.setTextSize(12);
        }

    }

    /**
     * The package-private fields are written by IndexTuijianAdapter$ViewHolder_ViewBinding. The
     * ids must be present in item_index_tuijian.
     */
    static class ViewHolder {
        @BindView(R.id.img_pic)
        ImageView imgPic;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_typename)
        TextView tvTypename;
        @BindView(R.id.img_stars)
        ImageView imgStars;
        @BindView(R.id.tv_typeinfo)
        TextView tvTypeinfo;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_text)
        TextView tvText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
