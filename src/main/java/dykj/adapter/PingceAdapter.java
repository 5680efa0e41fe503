/*
 * Shows one list row per evaluation entry in the item_my_pingce layout, with the title, start
 * date, labelled end date and id. The row's button opens WebCoreActivity on an evaluation page.
 * Its address is built from the entry's ksid and uid, the current user's uid taken from
 * MainActivity.md, and a fixed flag. The address is logged through PUB.tlog before the activity
 * starts.
 */
package dykj.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.quavifen.huaxin.MainActivity;
import com.quavifen.huaxin.R;

import dykj.model.MyPingceModel;
import dykj.tool.PUB;
import dykj.web.WebCoreActivity;

import java.util.ArrayList;
import java.util.List;

public class PingceAdapter extends BaseAdapter {
	/**
	 * The empty list is replaced by the constructor's argument, which may be null; getCount treats
	 * null as zero rows.
	 */
	private List<MyPingceModel.mData> data = new ArrayList<MyPingceModel.mData>();
	private Context mContext;
	private TextView itemTitle;
	private TextView itemDate;
	private TextView itemEndDate;
	private TextView itemNo;
	private Button itemButton;

	public PingceAdapter(Context context, List<MyPingceModel.mData> result) {
		this.mContext = context;
		this.data = result;
		
		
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
	public View getView(final int position, View convertView, ViewGroup parent) {

		// Inflation happens only when there is no row to recycle.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_my_pingce, null);
		}
		// look up the row's views every time so recycled rows are updated too
		itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
		itemDate = (TextView) convertView.findViewById(R.id.itemDate);
		itemEndDate = (TextView) convertView.findViewById(R.id.itemEndDate);
		itemNo = (TextView) convertView.findViewById(R.id.itemNo);
		itemButton = (Button) convertView.findViewById(R.id.itemButton);
		// The button is made clickable on each bind, so every recycled row can receive taps.
		itemButton.setClickable(true);

		itemTitle.setText(data.get(position).title);
		itemDate.setText(data.get(position).timestart);
		// The end date is shown after a fixed label.
		itemEndDate.setText("评测截止日期："+data.get(position).timeend);
		itemNo.setText(data.get(position).id);
		

		itemButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The page address carries the entry's ksid and uid, the viewing user's uid and
				// the flag d=1. The entry is read at click time by the captured position.
				String url = "http://study.example/M/PingCeBody.aspx?id="
						+ data.get(position).ksid + "&u="
						+ data.get(position).uid + "&cu=" + MainActivity.md.uid
						+ "&d=1";
				PUB.tlog.d(url);
				Intent intent = new Intent(mContext, WebCoreActivity.class);
				// "sys" and "screen" are passed as empty strings, and title and url carry the page
				// details.
				intent.putExtra("sys", "");
				intent.putExtra("screen", "");
				intent.putExtra("title", "评测详情");
				intent.putExtra("url", url);
				mContext.startActivity(intent);

			}
		});

		return convertView;
	}

}
