/*
 * Holds the rows of a score list and draws each one in the item_credits layout; subclasses only
 * turn a record into three strings, and getView puts texts[0], [1] and [2] into the title, time
 * and score views. Row views are recycled with a ViewHolder kept in the view's tag, so the three
 * lookups happen once per inflated row.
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

/**
 * 积分记录列表（学分、学币）：每行显示说明、时间和分值，由子类从记录中取出
 */
public abstract class ScoreListAdapter<T> extends BaseAdapter {

    private Context mContext;
    private List<T> data;

    public ScoreListAdapter(Context mContext) {
        super();
        this.mContext = mContext;
    }

    /**
     * Only swaps the list reference; the list view shows the new rows once the adapter is notified
     * of the change.
     */
    public void setData(List<T> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        // Until setData is called the list counts as empty.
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_credits, null);
            holder = new ViewHolder();
            holder.itemTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.itemTime = (TextView) convertView.findViewById(R.id.tv_time);
            holder.itemScore = (TextView) convertView.findViewById(R.id.tv_score);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // texts must return at least three entries; reading index 2 fails on a shorter array.
        String[] texts = texts(data.get(position));
        holder.itemTitle.setText(texts[0]);
        holder.itemTime.setText(texts[1]);
        holder.itemScore.setText(texts[2]);
        return convertView;
    }

    /** The row's intro, time and score. */
    protected abstract String[] texts(T row);

    public final class ViewHolder {
        TextView itemTitle;
        TextView itemTime;
        TextView itemScore;
    }
}
