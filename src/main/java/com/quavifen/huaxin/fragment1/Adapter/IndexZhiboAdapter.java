/*
 * Shows each Data3Bean as a live-session card. It builds a styled title with a red tag and a black
 * body, sets the time, and chooses between two count layouts based on the comment score. The image
 * is loaded last. Each bind wraps itemView in a fresh ButterKnife ViewHolder.
 */
package com.quavifen.huaxin.fragment1.Adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.huaxin.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import operation.ResultBean.GetIndexListBean;

public class IndexZhiboAdapter extends BaseQuickAdapter<GetIndexListBean.Data3Bean,BaseViewHolder> {

    public IndexZhiboAdapter(@Nullable List<GetIndexListBean.Data3Bean> data) {
        super(R.layout.item_index_zhibo,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetIndexListBean.Data3Bean item) {

        ViewHolder viewHolder = new ViewHolder(helper.itemView);


        // The prefix "[直播] " is five characters long, so indices 0 to 4 cover the bracketed tag
        // and the title starts at index 5. With a two-character title, the total length is 7.
        SpannableString ss1 = new SpannableString("[直播] " + item.getTitle());

        ss1.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置前景色为红色
        // With SPAN_EXCLUSIVE_EXCLUSIVE, the spans do not grow over text inserted at their edges.
        // In the 7-character example, red covers 0–4, this black span covers 5–7, and the space at
        // index 4 keeps only the size span.
        ss1.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 5, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置前景色为黑色
        ss1.setSpan(new AbsoluteSizeSpan(16, true), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置字体绝对大小 16sp


        viewHolder.tvZhiboTitle.setText(ss1);

        viewHolder.tvDatetime.setText(item.getAddTime());

        // A score of exactly 0 shows two views. For example, study count 12 shows "12", and the
        // user name appended after a slash goes in the sum view. Any other score hides the first
        // view and shows "12人".
        if (item.getCommentScore() == 0)
        {
            viewHolder.tvNumber.setVisibility(View.VISIBLE);
            viewHolder.tvNumber.setText("" + item.getStudyNum());
            viewHolder.tvNumberSum.setText("/" + item.getUserName() + "人");
        }
        else
        {
            viewHolder.tvNumber.setVisibility(View.GONE);
            viewHolder.tvNumberSum.setText(item.getStudyNum() + "人");
        }

        // 显示图片

        Picasso.with(mContext).load("https://study.example" + item.getImgPath())
                .placeholder(R.mipmap.icon_img_default_other)
                .into(viewHolder.imgPic);

    }

    /**
     * The field ids must exist in item_index_zhibo, because the binding class looks up every one
     * of them as required.
     */
    static class ViewHolder {
        @BindView(R.id.img_pic)
        ImageView imgPic;
        @BindView(R.id.tv_datetime)
        TextView tvDatetime;

        @BindView(R.id.tv_zhibo_title)
        TextView tvZhiboTitle;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_number_sum)
        TextView tvNumberSum;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
