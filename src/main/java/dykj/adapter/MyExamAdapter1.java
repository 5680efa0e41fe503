/*
 * Shows one list row per exam entry: each row is the item_my_exam_view1 layout, filled with the
 * entry's start time, title and three counts, each count followed by a fixed suffix. The row's
 * button opens ExamActivity for that entry. getView looks up the row's views again on every call
 * and stores them in the fields, so the fields only ever point at the row bound most recently.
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

import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragmentd.ExamActivity;

import dykj.model.MyExamModel1;

import java.util.List;

public class MyExamAdapter1 extends BaseAdapter {
	private Context mContext;
	private List< MyExamModel1.MyExam1 > data1;
	private TextView itemDate;
	private TextView tvTimeCount;
	private TextView itemTitle;
	private TextView itemNuber1;
	private TextView itemNumber2;
	private TextView itemNumber3;
	private Button itemButton;

	public MyExamAdapter1(Context mContext, List< MyExamModel1.MyExam1 > data1) {
		super();
		this.data1 = data1;
		this.mContext = mContext;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list shows empty instead of failing; getItem and
		// getView read the list without this check.
		return data1 == null ? 0 : data1.size();
	}

	@Override
	public Object getItem(int position) {
		return data1.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A row view is inflated only when there is none to recycle; a recycled row keeps its old
		// text until the setText calls below replace it.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_my_exam_view1, null);
		}
		itemDate = (TextView) convertView.findViewById(R.id.itemDate);
		tvTimeCount = (TextView) convertView.findViewById(R.id.tvTimeCount);
		itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
		itemNuber1 = (TextView) convertView.findViewById(R.id.itemNuber1);
		itemNumber2 = (TextView) convertView.findViewById(R.id.itemNumber2);
		itemNumber3 = (TextView) convertView.findViewById(R.id.itemNumber3);
		itemButton = (Button) convertView.findViewById(R.id.itemButton);
		

		itemDate.setText(data1.get(position).timestart);
		itemTitle.setText(data1.get(position).title);
		// The suffix is appended to the raw value, so a usernum of "12" shows as "12" followed by
		// the suffix.
		itemNuber1.setText(data1.get(position).usernum + "人参考");
		itemNumber2.setText(data1.get(position).numtotal + "题");
		itemNumber3.setText(data1.get(position).limitday + "分钟");

		// A new listener replaces the old one on every bind, so a recycled button opens the exam
		// at its current position.
		itemButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, ExamActivity.class);
				// The entry is read from the list at click time, so the exam opened is the entry
				// found at that index when the button is tapped.
				intent.putExtra("id", data1.get(position).ksid);
				mContext.startActivity(intent);
			}
		});

		return convertView;
	}
}
