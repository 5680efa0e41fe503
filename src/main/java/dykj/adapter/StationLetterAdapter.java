/*
 * Shows one list row per station message in the item_stationletter layout, with the title, add
 * time and a status icon. The list is set through setData and counts as empty while null. Each
 * inflated row keeps a ViewHolder in its tag, and recycled rows reuse it.
 */
package dykj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavifen.huaxin.R;

import dykj.model.StationLetterModel;

import java.util.List;

public class StationLetterAdapter extends BaseAdapter {

	private Context mContext;
	private List<StationLetterModel.Station> data;

	public StationLetterAdapter(Context mContext) {
		super();
		this.mContext = mContext;
	}

	public List<StationLetterModel.Station> getData() {
		return data;
	}

	public void setData(List<StationLetterModel.Station> data) {
		this.data = data;
	}

	@Override
	public int getCount() {
		// A null list yields zero rows, so nothing is bound before setData.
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
		// The three child views are found once for each inflated row and kept in the tag for
		// recycled rows.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_stationletter, null);
			holder = new ViewHolder();
			holder.itemsTitle = (TextView) convertView
					.findViewById(R.id.itemsTitle);
			holder.itemsDate = (TextView) convertView
					.findViewById(R.id.itemsDate);
			holder.itemsStatus = (ImageView) convertView
					.findViewById(R.id.itemsStatus);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.itemsTitle.setText(data.get(position).title);
		holder.itemsDate.setText(data.get(position).addtime);
		// isread must be a decimal integer string; null or other text makes parseInt throw
		// NumberFormatException.
		int statu = Integer.parseInt(data.get(position).isread);
		// "0" shows the icon and any other number, such as "1", hides it. Both branches set
		// visibility, so a recycled row never keeps the previous row's icon state.
		if (statu == 0) {
			holder.itemsStatus.setVisibility(View.VISIBLE);
		} else {
			holder.itemsStatus.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * Holds the row's title, date and status icon views.
	 */
	private final class ViewHolder {
		private TextView itemsTitle;
		private TextView itemsDate;
		private ImageView itemsStatus;
	}
}
