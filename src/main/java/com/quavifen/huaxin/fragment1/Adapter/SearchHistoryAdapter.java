/*
 * Backs a list of Search records, one keyword per row. Rows are inflated only when no recycled
 * view is offered. The adapter keeps the caller's list reference, so later edits to that list
 * appear after notifyDataSetChanged.
 */
package com.quavifen.huaxin.fragment1.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavifen.huaxin.R;

import java.util.List;

import open.dao.Search;

/**
 * 搜索历史：每行显示一个关键字
 */
public class SearchHistoryAdapter extends BaseAdapter {
    private Context mContext;
    private List<Search> mList;

    public SearchHistoryAdapter(Context context, List<Search> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem and getView, which index the list directly, are
        // not reached for it.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its inflated layout; only the text is set again.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_history, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tv_name);
        tvName.setText(mList.get(position).getKeywords());
        return convertView;
    }
}
