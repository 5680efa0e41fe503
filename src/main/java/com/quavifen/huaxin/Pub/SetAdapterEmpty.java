/*
 * Gives a BaseQuickAdapter an empty view built from the item_empty_learn layout, with emptyMessage
 * as the tv_name text. All the work happens in the constructor, so creating an instance applies
 * it, and the object keeps no state.
 */
package com.quavifen.huaxin.Pub;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.huaxin.R;

/**
 * 设置没数据时的布局
 */
public class SetAdapterEmpty {

    public SetAdapterEmpty(Context context, BaseQuickAdapter adapter, String emptyMessage) {
        View emptyView = LayoutInflater.from(context).inflate(R.layout.item_empty_learn, null);
        TextView tvName = emptyView.findViewById(R.id.tv_name);
        tvName.setText(emptyMessage);
        adapter.setEmptyView(emptyView);
    }
}
