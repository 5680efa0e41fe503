/*
 * Shows each Data7Bean as a course card. Every bind wraps the row's itemView in a new ViewHolder,
 * which ButterKnife fills through the matching _ViewBinding class. The card gets the image, star
 * rating, title, type, study count and an info line. Items whose class type is "标准规范" hide the
 * stars and show only the user name. The info text shrinks when it is longer than ten characters.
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

public class IndexShangxianAdapter extends BaseQuickAdapter<GetIndexListBean.Data7Bean,BaseViewHolder>{

    public IndexShangxianAdapter(@Nullable List<GetIndexListBean.Data7Bean> data) {
        super(R.layout.item_index_shangxian,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetIndexListBean.Data7Bean item) {
        // The holder is built fresh on each bind, so its fields always point at the views of the
        // row being bound.
        ViewHolder viewHolder = new ViewHolder(helper.itemView);

        // 显示图片

        Picasso.with(mContext).load("https://study.example" + item.getImgPath())
                .placeholder(R.mipmap.icon_img_default_other)
                .into(viewHolder.imgPic);

        // 星星显示


        viewHolder.imgStars.setImageResource(MainFragmentActivity.GetStars(item.getCommentScore()));

        // The class type must be non-null because equals is called on it below. The same value is
        // also shown as the type label.
        String classType = item.getClassType();

        viewHolder.tvTitle.setText(item.getTitle());
        viewHolder.tvTypename.setText(classType);

        viewHolder.tvNum.setText(""+item.getStudyNum());


        // Both branches set the info text and the star visibility, so a recycled row never keeps
        // the state of an earlier item.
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

        // The length is read back from the view after the branch above. For example, "Wang | Dept"
        // has 11 characters and gets 9sp, while ten characters or fewer get 12sp.
        if (viewHolder.tvTypeinfo.getText().toString().length() > 10) {
            viewHolder.tvTypeinfo.setTextSize(9);
        } else {
            viewHolder.tvTypeinfo.setTextSize(12);
        }

    }

    /**
     * The view fields are package-private so that the binding class can assign them directly. The
     * ids must exist in item_index_shangxian, or binding throws.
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
