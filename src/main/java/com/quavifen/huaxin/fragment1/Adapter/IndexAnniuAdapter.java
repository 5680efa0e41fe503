/*
 * Shows menu entries in which each Integer item is an index into two parallel arrays, one of
 * labels and one of icon resources.
 */
package com.quavifen.huaxin.fragment1.Adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.huaxin.R;

import java.util.List;

public class IndexAnniuAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    /**
     * Both arrays must keep the same length and order; an item outside 0 to 4 makes convert throw
     * ArrayIndexOutOfBoundsException.
     */
    String[] ItemName = {"学习", "培训", "直播", "闯关", "测评"};
    int[] Img = {R.mipmap.ico_03, R.mipmap.ico_04, R.mipmap.ico_05, R.mipmap.ico_06, R.mipmap.ico_07};

    public IndexAnniuAdapter(@Nullable List<Integer> data) {

        super(R.layout.item_index_anniu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setText(R.id.tv_item_name, ItemName[item]);
        helper.setImageResource(R.id.img_itmen_pic, Img[item]);
    }
}
