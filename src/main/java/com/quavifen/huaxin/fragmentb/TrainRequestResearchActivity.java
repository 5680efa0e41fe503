/*
 * Presents a fixed questionnaire of four built-in questions as a list, each row showing its
 * options as radio buttons. Each question's options are one string split on "##". The data list
 * holds the questions, and data1 holds a parallel map per question with "status" ("a" unanswered,
 * "b" answered) and "tag" (chosen option index as text, or ""). Picking an option marks that
 * question answered in data1, and rebuilt rows restore their selection from it. The submit button
 * counts answered questions, asks for confirmation and, on confirm, joins the tags with commas,
 * logs the result and closes.
 */
package com.quavifen.huaxin.fragmentb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavifen.huaxin.R;

import dykj.model.TrainRequestResearchModel;
import dykj.tool.MyLogger;
import dykj.tool.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrainRequestResearchActivity extends Activity {
	private final MyLogger wlog = MyLogger.wlog();
	private RequestResearchAdapter adapter;
	private ListView mListView;
	private TextView tvBack, tvTitle, tvHome, mTitle;
	private RelativeLayout rlBack, rlHome;
	/**
	 * Question list; index i here matches index i in data1 and the adapter's position.
	 */
	private List<TrainRequestResearchModel.TrainRequestResearch> data = new ArrayList<TrainRequestResearchModel.TrainRequestResearch>();
	/**
	 * Per-question answer state, built in getData and updated by updataStatus.
	 */
	private List<Map<String, Object>> data1 = new ArrayList<Map<String, Object>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_request_research);

		tvBack = (TextView) findViewById(R.id.tvBack);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvHome = (TextView) findViewById(R.id.tvHome);
		tvBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mTitle = (TextView) findViewById(R.id.mTitle);
		tvTitle.setText("需求调研");
		tvHome = (TextView) findViewById(R.id.tvHome);
		tvHome.setText("提交");
		tvHome.setVisibility(View.VISIBLE);
		tvHome.setTextSize(14);
		rlHome = (RelativeLayout) findViewById(R.id.rlHome);
		rlHome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ToastUtil.show(TrainRequestResearchActivity.this, "提交");
				// Counts maps with status "b" and compares that with the question count.
				iFinished = finishedCount(data1);

				String MSG;
				if (iFinished == data.size()) {
					MSG = "恭喜您完成调研!";
				} else {
					// Example: with 4 questions and 1 answered, the message reports 3 left.
					MSG = "您还有" + (data.size() - iFinished) + "道题没做，确定要提交吗？";
				}

				new AlertDialog.Builder(TrainRequestResearchActivity.this,AlertDialog.THEME_HOLO_LIGHT).setTitle("提示")
						.setMessage(MSG)
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,int which) {
										// Tags are joined in question order and unanswered ones
										// contribute empty text. Example: tags "0", "", "2", ""
										// give "0,,2,," and, after the trailing comma is dropped,
										// "0,,2,".
										String answer = "";
										for (int i = 0; i < data1.size(); i++) {
											answer += data1.get(i).get("tag").toString() + ",";
										}
										// 去掉最后一个逗号
										if (answer.length() > 0) {
											answer = answer.substring(0,answer.length() - 1);
										}
										// The joined answer is only logged before the screen
										// closes.
										wlog.e("answer:" + answer);
										finish();
									}
								})
						.setNegativeButton("取消", null).show();
			}
		});

		tvBack.setBackground(getResources().getDrawable(R.drawable.top_left_2x));
		tvBack.setVisibility(View.VISIBLE);
		rlBack = (RelativeLayout) findViewById(R.id.rlBack);
		rlBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// InitView must run first because it fills data and then sizes data1 from it.
		InitView();
		InitData();
	}

	/**
	 * Counts questions whose status is "b"; an empty list gives 0.
	 */
	private int finishedCount(List<Map<String, Object>> fndata) {
		int count = 0;
		for (int i = 0; i < fndata.size(); i++) {
			if (fndata.get(i).get("status").toString().equals("b")) {
				count++;
			}
		}
		return count;
	}

	int isFinished = 0;
	/**
	 * Last answered count, refreshed on every submit tap.
	 */
	private int iFinished;

	private void InitData() {

	}

	private void InitView() {
		TrainRequestResearchModel trm = new TrainRequestResearchModel();
		// TrainRequestResearch is an inner class, so it is created through the trm instance.
		TrainRequestResearchModel.TrainRequestResearch tr = trm.new TrainRequestResearch(
				"  题目1.一般来说，与长期投资相比，短期投资（）", "A.风险较大##B.收益较高##C.流动性较好##D.投资回收期较长");
		TrainRequestResearchModel.TrainRequestResearch tr2 = trm.new TrainRequestResearch(
				"  题目2.一般来说，与长期投资相比，短期投资（）","A.风险较大##B.收益较高##C.流动性较好##D.投资回收期较长");
		// The trailing "##" adds no empty option, because String.split drops trailing empty
		// strings, so this question has two options.
		TrainRequestResearchModel.TrainRequestResearch tr3 = trm.new TrainRequestResearch(
				"  题目3.一般来说，与长期投资相比，短期投资（）", "A.风险较大ddddddddddddddddddddddddddddddddddddddddddddddd##B.收益较高##");
		TrainRequestResearchModel.TrainRequestResearch tr4 = trm.new TrainRequestResearch(
				"  题目4.一般来说，与长期投资相比，短期投资（）", "A.风险较大##B.收益较高##C.流动性较好");
		data.add(tr);
		data.add(tr2);
		data.add(tr3);
		data.add(tr4);

		mListView = (ListView) findViewById(R.id.mListView);
		// getData appends one map per question to the existing data1 list and returns that same
		// list; calling it again would add duplicates.
		data1 = getData();
		wlog.e("data1size:" + data1.size());
		adapter = new RequestResearchAdapter(this);
		// The adapter shares the activity's question list.
		adapter.setData(data);
		mTitle.setTextSize(17);
		mTitle.setText("2010年房地产估价师考试《当地产开发经营与管理》");
		mListView.setAdapter(adapter);
	}

	/**
	 * 设置按钮状态数据集
	 * 
	 * @return
	 */
	private List<Map<String, Object>> getData() {
		for (int i = 0; i < data.size(); i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			// Every question starts unanswered with no selected tag.
			map.put("status", "a");
			map.put("tag", "");
			data1.add(map);
		}

		return data1;
	}

	/**
	 * 更新数据集
	 * 
	 * @param statusData
	 * @param position
	 * @param checkedTag
	 */
	private void updataStatus(List<Map<String, Object>> statusData, int position, String checkedTag) {
		// Mutates the map in place; when called from the adapter, statusData is already data1, so
		// the reassignment keeps the same list.
		statusData.get(position).put("status", "b");
		statusData.get(position).put("tag", checkedTag);
		data1 = statusData;
	}

	/**
	 * 动态加载RadioGroup
	 * 
	 * @param mLinearLayout
	 * @param rgContent
	 * @param items
	 * @param tag
	 */
	private void addRadioGroupView(LinearLayout mLinearLayout,RadioGroup rgContent, ArrayList<String> items, String tag) {
		int size = items.size();
		// One button per option, tagged with its index. The button whose index text equals the
		// saved tag is checked, and "" matches none.
		for (int i = 0; i < size; i++) {
			RadioButton rb = new RadioButton(TrainRequestResearchActivity.this);
			rb.setText(items.get(i).toString());
			rb.setTag(i);
			rb.setTextSize(14);
			rb.setTextColor(Color.parseColor("#979797"));
			
			rgContent.addView(rb);

			if (String.valueOf(i).equals(tag)) {
				rb.setChecked(true);
			}
		}
		LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Margins are in pixels: 20 on the left and right.
		mLayoutParams.setMargins(20, 0, 20, 0);

		mLinearLayout.addView(rgContent, mLayoutParams);
	}

	public class RequestResearchAdapter extends BaseAdapter {
		private Context mContext;

		private List<TrainRequestResearchModel.TrainRequestResearch> data;

		public List<TrainRequestResearchModel.TrainRequestResearch> getData() {
			return data;
		}

		public void setData(List<TrainRequestResearchModel.TrainRequestResearch> data) {
			this.data = data;

		}

		public RequestResearchAdapter(Context mContext) {
			this.mContext = mContext;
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

		@SuppressLint("ViewHolder")
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// A fresh row is inflated on every call, so each row's radio group is rebuilt and its
			// selection restored from data1.
			View view = LayoutInflater.from(TrainRequestResearchActivity.this).inflate(R.layout.item_request_research, null);
			TextView tvItemTitle = (TextView) view.findViewById(R.id.tvItemTitle);
			tvItemTitle.setText(data.get(position).tvItemTitle);

			ArrayList<String> al = new ArrayList<>();
			// Options are split on "##". Example: "A...##B...##C..." yields three radio buttons.
			String[] arr = data.get(position).content.split("##");
			for (int i = 0; i < arr.length; i++) {
				al.add(arr[i].toString());
			}

			LinearLayout item = (LinearLayout) view.findViewById(R.id.item);
			RadioGroup rg = new RadioGroup(mContext);

			// Requires data1 to have an entry for every position, which getData guarantees by
			// sizing it from data.
			String tag = data1.get(position).get("tag").toString();
			addRadioGroupView(item, rg, al, tag);

			final int mposition = position;
			// Attached after the saved selection is restored, so restoring does not call
			// updataStatus.
			rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					// The checked button is looked up by id through the activity's views, and its
					// tag gives the option index, e.g. "2" for the third option.
					RadioButton radioButton = (RadioButton) TrainRequestResearchActivity.this.findViewById(group.getCheckedRadioButtonId());
					String CheckedTag = radioButton.getTag().toString();
					updataStatus(data1, mposition, CheckedTag);
				}
			});

			return view;
		}

		public final class ViewHolder {
			TextView tvItemTitle;
		}
	}
}
