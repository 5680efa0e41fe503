/*
 * Adapts a list of calendar entries to list rows that show each entry's title, coloured by its
 * type.
 */
package dykj.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavifen.huaxin.R;

import dykj.model.CalendarModel;

import java.util.List;

public class Calendar_Adapter extends BaseAdapter {

	private Context mContext;
	private TextView itemTitle;
	private List<CalendarModel.Model> mData;
	public Calendar_Adapter(Context c,List<CalendarModel.Model> data) {
		mContext = c;
		mData = data;
	}
	@Override
	public long getItemId(int position) {
		// Rows carry no ids or items here: getItemId gives 0 and getItem gives null, so callers
		// work from the position.
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is reused when given; a type of "train" or "exam" each sets its own title
		// colour, and other types leave the colour unchanged.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_calendar, null);
		}
		itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
		itemTitle.setText(mData.get(position).title);
		String type = mData.get(position).type;
		if(type.equals("train")){
			itemTitle.setTextColor(Color.parseColor("#ed5058"));
		}
		if(type.equals("exam")){
			itemTitle.setTextColor(Color.parseColor("#8fb4eb"));
		}
		
		
		return convertView;
	}

}
