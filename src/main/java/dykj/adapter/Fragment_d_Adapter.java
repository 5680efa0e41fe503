/*
 * Shows exam entries as list rows with a date range, title, department, question count and time
 * limit, plus one action button. getView turns statusid, ustatusid and isauto into a button state
 * from 0 to 4 through GetBtnStatus. That state sets the button's label, colour and enabled flag.
 * Tapping the button or the whole row opens the web result page in state 0 or ExamActivity in
 * state 2, and does nothing in the other states. Rows are recycled, but the child views are looked
 * up again and both click listeners are rebuilt on every call, so they always capture the current
 * position and state.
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

import dykj.model.Fragment_d_Model;
import dykj.web.WebCoreActivity;

import java.util.List;

public class Fragment_d_Adapter extends BaseAdapter {
	private Context mContext;
	private List<Fragment_d_Model.Model> mData;
	private TextView itemDate, itemTitle, itemType1, itemType2, itemType3;
	private Button itemButton;

	public Fragment_d_Adapter(Context c, List<Fragment_d_Model.Model> data) {
		this.mContext = c;
		this.mData = data;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_fragment_d, null);
		}
		// These locals shadow the same-named fields; the views are looked up again on every call,
		// whether the row is new or recycled.
		TextView itemDate = (TextView) convertView.findViewById(R.id.itemDate);
		TextView itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
		TextView itemType1 = (TextView) convertView.findViewById(R.id.itemType1);
		TextView itemType2 = (TextView) convertView.findViewById(R.id.itemType2);
		TextView itemType3 = (TextView) convertView.findViewById(R.id.itemType3);
		final Button itemButton = (Button) convertView.findViewById(R.id.itemButton);

		// The date shows as "start~end", and the count and limit get the suffixes for questions
		// and minutes.
		itemDate.setText(mData.get(position).timestart + "~"
				+ mData.get(position).timeend);
		itemTitle.setText(mData.get(position).title);
		itemType1.setText(mData.get(position).departmentname);
		itemType2.setText(mData.get(position).numtotal + "题");
		itemType3.setText(mData.get(position).limitday + "分钟");

		// 开始按钮替换
		final String statusid = mData.get(position).statusid;
		final String isauto = mData.get(position).isauto;
		final String ustatusid = mData.get(position).ustatusid;
		// The int state is turned into a string and compared against string literals below, so
		// state 0 matches "0", and so on.
		final String isbtn = String.valueOf(GetBtnStatus(statusid,ustatusid,isauto));
		// The result URL carries the exam's ksid plus the uid and authkey read from
		// MainActivity.md as query parameters. It is built for every row but stored on the button
		// only in state 0.
		String isurl="https://study.example/"+"M/"+"CePingResult.aspx?id="+mData.get(position).ksid+"&u="+MainActivity.md.uid+"&k="+MainActivity.md.authkey;
		// Each of the five states sets the text, background and enabled flag, so a recycled button
		// never keeps an earlier row's look; state 1, for example, gives a gray, disabled
		// wait-for-result button.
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
		// 可点使用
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

		// The button is disabled in states 1, 3 and 4, so this listener acts only in states 0 and
		// 2. State 0 reads the result URL from the tag set above.
		itemButton.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isbtn.equals("0")) {
					Intent intent = new Intent(mContext,
							WebCoreActivity.class);
					intent.putExtra("title", "测评结果");
					intent.putExtra("url", itemButton.getTag().toString());
					mContext.startActivity(intent);
				}
				// 可点有事件
				if (isbtn.equals("2")) {
					Intent i = new Intent(mContext, ExamActivity.class);
					i.putExtra("id", mData.get(position).ksid);
					mContext.startActivity(i);

				}
			}
		});
		// 控件设置事件
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isbtn.equals("0")) {
					Intent intent = new Intent(mContext,
							WebCoreActivity.class);
					intent.putExtra("title", "测评结果");
					intent.putExtra("url", itemButton.getTag().toString());
					mContext.startActivity(intent);
				}
				// 可点有事件
				if (isbtn.equals("2")) {
					Intent i = new Intent(mContext, ExamActivity.class);
					i.putExtra("id", mData.get(position).ksid);
					mContext.startActivity(i);

				}
			}
		});

		return convertView;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public int getCount() {
		return mData == null ? 0 : mData.size();
	}

	/**
	 * 获取按钮状态
	 */
	private int GetBtnStatus(String statusid, String ustatusid, String isauto) {

		// The state starts at 2 (start exam) and stays 2 when statusid matches none of the
		// branches; statusid "1" gives 4 (not started).
		int isbnt=2;

		if(statusid.equals("1")) {
			isbnt=4;
		}else if(statusid.equals("2")){

			// For statusid "2", a ustatusid of "2" or "3" gives 0 when isauto is "1" and 1
			// otherwise; any other ustatusid gives 2, so the exam can be started.
			if (ustatusid.equals("2") || ustatusid.equals("3")) {
				if (isauto.equals("1")) {
					isbnt = 0;
				}else{
					isbnt = 1;
				}
			}else{
				isbnt = 2;
			}
		}else if(statusid.equals("3")){
			// For example, statusid "3", ustatusid "2" and isauto "0" give 1 (waiting); statusid
			// "3" with any other ustatusid gives 3 (ended).
			if (ustatusid.equals("2") || ustatusid.equals("3")) {
				if (isauto.equals("1")) {
					isbnt = 0;
				}else{
					isbnt = 1;
				}
			}else {
				isbnt = 3;
			}
		}else if(statusid.equals("4") || statusid.equals("5")){

			// For statusid "4" or "5", isauto is ignored: a ustatusid of "2" or "3" gives 1
			// (waiting), and anything else gives 3 (ended).
			if(ustatusid.equals("2") || ustatusid.equals("3") ){
				isbnt=1;
			}else{
				isbnt=3;
			}

		}else if(statusid.equals("6")){
			// For statusid "6", a ustatusid of "2" or "3" gives 0 (view result) without checking
			// isauto; anything else gives 3.
			if(ustatusid.equals("2") || ustatusid.equals("3")){
				isbnt=0;
			}else {
				isbnt=3;
			}
		}


		return isbnt;
	}
}
