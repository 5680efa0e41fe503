/*
 * Fills challenge rows with a cover image, a deadline, the audience, the current step and the
 * total number of steps. The step number inside the current-step text is drawn in the primary
 * colour.
 */
package com.quavifen.huaxin.fragment1.Adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.huaxin.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import operation.ResultBean.ChuangGuanListBean;

import tool.PUB;

public class ToConfirmAdapter extends BaseQuickAdapter<ChuangGuanListBean.DataBean, BaseViewHolder> {
    public ToConfirmAdapter(@Nullable List<ChuangGuanListBean.DataBean> data) {
        super(R.layout.item_toconfirm, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChuangGuanListBean.DataBean item) {
        // Picasso shows the placeholder while it loads the cover from the fixed host prefix
        // followed by the item's relative image path.
        Picasso.with(mContext).load("https://study.example" + item.getImgPath()).placeholder(R.mipmap.icon_img_default_other)
                .into((ImageView) helper.getView(R.id.img_toconfirm));
        helper.setText(R.id.tv_time, "时间：截止" + item.getTimeEnd());
        helper.setText(R.id.tv_major, "人群：" + item.getUserFor());
        String pass = "目前所在关卡：第" + item.getStepNum() + "关";
        // With step 3 the text has 10 characters and 第 is at index 7, so setTextColor gets start 8
        // and end 9. These bracket the step digits between 第 and the final character, and a
        // two-digit step such as 12 gives start 8 and end 10.
        helper.setText(R.id.tv_pass, PUB.setTextColor(mContext, pass, R.color.colorPrimary, pass.indexOf("第") + 1, pass.length() - 1));
        // The newline puts the total count on one line and the fixed unit on the next.
        helper.setText(R.id.tv_checkpoint, item.getTotalNum() + "\n关");
        helper.setText(R.id.tv_toconfirm_title, item.getTitle());
    }
}
