/*
 * Shows one item_recommend row per string in the list. convert sets nothing, so every row shows
 * the layout as declared and the strings only set the row count.
 */
package com.quavifen.huaxin.fragment1.Adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.huaxin.R;

import java.util.List;

public class RecommendListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public RecommendListAdapter(@Nullable List<String> data) {
        super(R.layout.item_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
