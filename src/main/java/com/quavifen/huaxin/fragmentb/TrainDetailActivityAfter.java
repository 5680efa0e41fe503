/*
 * Shows a grid of trainings fetched from the list endpoint. onCreate binds the grid, attaches a
 * GridAdapter that shares the data list, and requests status 1, page 1. GetData posts fixed
 * filters with a page size of 10, parses the unwrapped XML reply into GridModel and, on success,
 * appends the items and refreshes the adapter. Both the success and error paths dismiss the wait
 * dialog and end any header or footer refresh.
 */
package com.quavifen.huaxin.fragmentb;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavifen.huaxin.R;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import dykj.adapter.GridAdapter;
import dykj.model.GridModel;
import dykj.tool.PUB;
import dykj.util.OkHttpClientManager;
import dykj.util.OkHttpClientManager.Param;
import dykj.util.OkHttpClientManager.ResultCallback;
import dykj.util.PullToRefreshView;
import dykj.util.Xml2String;

import java.util.ArrayList;
import java.util.List;

/**
 * 培训列表
 */
public class TrainDetailActivityAfter extends Activity {
	private PullToRefreshView mPullToRefreshView;
	private GridView mGridview;
	private ProgressDialog waitdialog;
	private TextView tvTitle, tvBack, tvHome, tvNoNet;
	private RelativeLayout rlBack, rlHome, rlNoNet;
	/**
	 * The same list object is handed to the adapter, so changes become visible after
	 * notifyDataSetChanged. GetData only appends and never clears it.
	 */
	private List<GridModel.Grid> data = new ArrayList<GridModel.Grid>();
	private GridAdapter adapter;
	int page = 1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		waitdialog = PUB.ProgressDialog(new ProgressDialog(this,
				ProgressDialog.THEME_HOLO_LIGHT));
		setContentView(R.layout.activity_traindetail_fitter_after);
		mGridview = (GridView) findViewById(R.id.mGridview);
		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.mPullToRefreshView);
		
		adapter = new GridAdapter(TrainDetailActivityAfter.this, data);
		mGridview.setAdapter(adapter);
		GetData(1, 1);
	}
	
	/**
	 * The title filter is empty and the department, profession and order filters are "0"; only
	 * status and page vary between calls.
	 */
	private void GetData(int statusid, int page) {
		Param[] params = {
				new Param("title", ""),
				new Param("departid", "0"),
				new Param("professionid", "0"),
				new Param("orderby", "0"),
				new Param("pagesize", "10"),
				new Param("statusid", statusid + ""),
				new Param("page", page + "") };
		OkHttpClientManager.postAsyn("http://study.example/mapi/StudyApi.asmx/"
				+ "GetPeiXunList", params,
				new ResultCallback<String>() {
					@Override
					public void onError(Request request, Exception e) {
						// The wait dialog is dismissed and both refresh indicators are ended
						// before the network dialog is shown, so the pull view is not left
						// spinning.
						waitdialog.dismiss();
						mPullToRefreshView.onHeaderRefreshComplete();
						mPullToRefreshView.onFooterRefreshComplete();
						PUB.SetNetDialogshow(TrainDetailActivityAfter.this);
					}

					@Override
					public void onResponse(String response) {
						String str = Xml2String.Do(response);
						Gson gson = new Gson();
						GridModel gm = gson.fromJson(str, GridModel.class);
						// When message is not "1", the list stays as it was, but the dialog and
						// refresh indicators are still cleared below.
						if (gm.message.equals("1")) {
							data.addAll(gm.getData());
							adapter.notifyDataSetChanged();
						}
						waitdialog.dismiss();
						mPullToRefreshView.onHeaderRefreshComplete();
						mPullToRefreshView.onFooterRefreshComplete();
					}
				});
	}
}
