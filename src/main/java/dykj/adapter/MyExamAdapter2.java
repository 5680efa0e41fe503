/*
 * Shows one list row per exam entry. It fills the item_my_exam_view2 layout with the entry's start
 * time, score, title and counts. GetBtnStatus turns the exam's statusid, the user's ustatusid and
 * isauto into a button code from 0 to 4. getView uses that code to set the button's label, colour
 * and enabled state. On a click, code 2 opens ExamActivity with the entry's ksid, and any other
 * code opens WebCoreActivity on a result page built from ksid and MainActivity.md's uid and
 * authkey.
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
import com.quavifen.huaxin.fragmentd.ExamActivity;

import dykj.model.MyExamModel2;
import dykj.tool.MyLogger;
import dykj.web.WebCoreActivity;

import java.util.List;

public class MyExamAdapter2 extends BaseAdapter {
	private Context mContext;
	private List< MyExamModel2.MyExam2 > data2;
	private static final MyLogger log = MyLogger.wlog();
	public MyExamAdapter2(Context mContext, List< MyExamModel2.MyExam2 > data2) {
		super();
		this.data2 = data2;
		this.mContext = mContext;
	}

	@Override
	public int getCount() {
		return data2 == null ? 0 : data2.size();
	}

	@Override
	public Object getItem(int position) {
		return data2.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			 
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_my_exam_view2, null);
			log.e("111");
		}
		

		TextView itemDate = (TextView) convertView.findViewById(R.id.itemDate);
		TextView tvTime1 = (TextView) convertView.findViewById(R.id.tvTime1);
		TextView itemTitle = (TextView) convertView
				.findViewById(R.id.itemTitle);
		TextView itemNuber1 = (TextView) convertView
				.findViewById(R.id.itemNuber1);
		TextView itemNumber2 = (TextView) convertView
				.findViewById(R.id.itemNumber2);
		TextView itemNumber3 = (TextView) convertView
				.findViewById(R.id.itemNumber3);
		Button itemButton = (Button) convertView.findViewById(R.id.itemButton);

		itemDate.setText(data2.get(position).timestart);
		tvTime1.setText(data2.get(position).testscore);
		itemTitle.setText(data2.get(position).title);
		itemNuber1.setText(data2.get(position).usernum + "人参考");
		itemNumber2.setText(data2.get(position).numtotal + "题");
		itemNumber3.setText(data2.get(position).limitday + "分钟");

		String statusid = data2.get(position).statusid;
		String isauto = data2.get(position).isauto;
		String ustatusid = data2.get(position).ustatusid;
		// The int code is turned into a string so it can be compared with the string literals
		// below; for example, a code of 0 becomes "0".
		String isbtn = GetBtnStatus(statusid, ustatusid, isauto) + "";

		// This address is stored as the button's tag only when the code is 0; the click handler
		// builds the same address again on its own.
		String isurl = "https://study.example/M/CePingResult.aspx?id="
				+ data2.get(position).ksid + "&u=" + MainActivity.md.uid + "&k="
				+ MainActivity.md.authkey;
		// Only one of these five blocks runs, because the code is a single value. GetBtnStatus
		// only returns 0 to 4, so each of the five blocks resets the recycled button's label,
		// background and enabled state.
		if (isbtn.equals("0")) {
			itemButton.setText("查看结果");
			itemButton.setTag(isurl);
			itemButton.setBackgroundResource(R.color.main);
			itemButton.setEnabled(true);
		}
		if (isbtn.equals("1")) {
			itemButton.setText("等待结果");
			itemButton.setBackgroundResource(R.color.gray);
			itemButton.setEnabled(false);
		}
		if (isbtn.equals("2")) {
			itemButton.setText("开始考试");
			itemButton.setBackgroundResource(R.color.main);
			itemButton.setEnabled(true);
		}
		if (isbtn.equals("3")) {
			itemButton.setText("已结束");
			itemButton.setBackgroundResource(R.color.gray);
			itemButton.setEnabled(false);

		}
		if (isbtn.equals("4")) {
			itemButton.setText("未开始");
			itemButton.setBackgroundResource(R.color.gray);
			itemButton.setEnabled(false);
		}
		// isbtn is captured per bind, so the click uses the code worked out for this row. Codes 1,
		// 3 and 4 disable the button, so normally only codes 0 and 2 lead here.
		itemButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isbtn.equals("2")) {
					Intent i = new Intent(mContext, ExamActivity.class);
					i.putExtra("id", data2.get(position).ksid);
					mContext.startActivity(i);
					return;
				}
				// The address combines the entry's ksid with the current user's uid and authkey
				// taken from MainActivity.md.
				String Url = "https://study.example/M/CePingResult.aspx?id="
						+ data2.get(position).ksid + "&u=" + MainActivity.md.uid
						+ "&k=" + MainActivity.md.authkey;
				Intent intent = new Intent(mContext, WebCoreActivity.class);
				intent.putExtra("title", "测评结果");
				intent.putExtra("url", Url);
				mContext.startActivity(intent);

			}
		});
		return convertView;
	}

	// 0：查看结果 1：等待结果 2：开始考试 3：已结束 4：未开始
	private int GetBtnStatus(String statusid, String ustatusid, String isauto) {
		// The code defaults to 2 when statusid matches none of the branches, so an unknown status
		// such as "7" shows the start button. statusid must be non-null, because it is the
		// receiver of every equals call; ustatusid and isauto are read only in some branches.
		int isbtn = 2;
		// Status "1" gives code 4 without looking at the user fields.
		if (statusid.equals("1")) {
			isbtn = 4;
		} else if (statusid.equals("2")) {
			// For ustatusid "2" or "3", isauto decides the code. For example, statusid "2" with
			// ustatusid "3" and isauto "0" gives 1, a disabled button.
			if (ustatusid.equals("2") || ustatusid.equals("3")) {
				if (isauto.equals("1"))// 自动评卷
					isbtn = 0;
				else
					isbtn = 1;

			} else
				isbtn = 2;
		} else if (statusid.equals("3")) {
			if (ustatusid.equals("2") || ustatusid.equals("3")) {
				if (isauto.equals("1"))
					isbtn = 0;
				else
					isbtn = 1;
			} else
				isbtn = 3;
		} else if (statusid.equals("4") || statusid.equals("5")) {
			// Statuses "4" and "5" never give 0, even when isauto is "1".
			if (ustatusid.equals("2") || ustatusid.equals("3"))
				isbtn = 1;
			else
				isbtn = 3;
		} else if (statusid.equals("6")) {
			// Status "6" gives 0 for ustatusid "2" or "3" without reading isauto.
			if (ustatusid.equals("2") || ustatusid.equals("3"))
				isbtn = 0;
			else
				isbtn = 3;
		}
		return isbtn;
	}
}
