package dykj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavifen.huaxin.R;

import dykj.model.MyUnitModel;

import java.util.List;

/**
 * 学分记录列表：每行显示说明、时间和分值
 */
public class MyUnitAdapter extends BaseAdapter {

    private Context mContext;
    private List<MyUnitModel.MyUnit> data;

    public MyUnitAdapter(Context mContext) {
        super();
        this.mContext = mContext;
    }

    public void setData(List<MyUnitModel.MyUnit> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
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
        holder.itemTitle.setText(data.get(position).intro);
        holder.itemTime.setText(data.get(position).addtime);
        holder.itemScore.setText(data.get(position).score);
        return convertView;
    }

    public final class ViewHolder {
        TextView itemTitle;
        TextView itemTime;
        TextView itemScore;
    }
}
