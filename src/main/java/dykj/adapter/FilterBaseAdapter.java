/*
 * Renders a list of maps as text cells, one cell per map; getView reads the label and the
 * selection from the map on every call, so nothing about selection is cached in the views.
 */
package dykj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavifen.huaxin.R;

import java.util.List;
import java.util.Map;

/**
 * 筛选条件格子：显示 sysmenuname，status 为 "b" 的一项是选中的
 */
public class FilterBaseAdapter extends BaseAdapter {

    private Context mContext;
    private List<Map<String, Object>> data;

    public FilterBaseAdapter(Context mContext, List<Map<String, Object>> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_filter, null);
        }
        TextView itemName = (TextView) convertView.findViewById(R.id.itemName);
        itemName.setText(String.valueOf(data.get(position).get("sysmenuname")));
        // Values go through String.valueOf, so a missing key reads as "null": a missing label
        // shows the text null, and a missing status means not selected.
        boolean selected = "b".equals(String.valueOf(data.get(position).get("status")));
        // Both the background and the text colour are set on every call, because a recycled cell
        // may still carry the other state.
        itemName.setBackgroundResource(selected ? R.color.colorPrimary : R.color.whitesmoke);
        itemName.setTextColor(mContext.getResources().getColor(selected ? R.color.white : R.color.black));
        return convertView;
    }

}
