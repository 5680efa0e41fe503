/*
 * Binds course-detail comments to list rows showing the commenter's department, name, time, text,
 * star rating and avatar. Rows whose uid matches the signed-in user show a delete control.
 * Confirming it posts a delete request; on success the comment is removed from the shared list,
 * the host's OnUpdateListener is told, and a fresh adapter over the same list is set on the
 * ListView. The list and ListView passed to the constructor are shared with the caller.
 */
package dykj.adapter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavifen.huaxin.MainActivity;
import com.quavifen.huaxin.R;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import dykj.model.ConmentModel;
import dykj.model.MsgModel;
import dykj.tool.PUB;
import dykj.tool.ToastUtil;
import dykj.util.ImageLoaderUtils;
import dykj.util.OkHttpClientManager;
import dykj.util.OkHttpClientManager.Param;
import dykj.util.OkHttpClientManager.ResultCallback;
import dykj.util.Xml2String;

import java.util.List;

/**
 * 学习课程详情的评论的ListView适配器
 * 
 */
public class ConmentAdapter extends BaseAdapter {
	private Context Context;
	private List<ConmentModel.Conment> data3;
	private TextView itemDepartment, itemName, tvTime, tvContent;
	private ImageView imgHead;
	private RatingBar mRatingBar3;
	private RelativeLayout rLayout;
	private Button repeal;
	private ListView mListView;
	// 回调接口
		public interface OnUpdateListener {
			/**
			 * Called after each successful delete, through the listener given to setListener.
			 */
			void onUpdate();
		}

		private OnUpdateListener listener;
	
	public ConmentAdapter(Context context, List<ConmentModel.Conment> data3,ListView mListView) {
		// The list is kept as given, so deletions here also change the caller's list; the ListView
		// is kept so a new adapter can be set on it.
		this.Context = context;
		this.data3 = data3;
		this.mListView = mListView;
	}

	@Override
	public int getCount() {
		// A null list counts as no rows.
		if (data3 == null) {
			return 0;
		}
		Log.i("my", data3.size() + "");
		return data3.size();
	}

	@Override
	public Object getItem(int position) {
		return data3.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	// 在activity给适配器赋值监听器的set方法
		public void setListener(OnUpdateListener listener) {
			this.listener = listener;
		}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(Context).inflate(R.layout.item_learn_detail_conment, null);
		}
		repeal = (Button) convertView.findViewById(R.id.btn_repeal);
		imgHead = (ImageView) convertView.findViewById(R.id.imgHead);
		tvTime = (TextView) convertView.findViewById(R.id.tvTime);
		itemDepartment = (TextView) convertView.findViewById(R.id.itemDepartment);
		itemName = (TextView) convertView.findViewById(R.id.itemName);
		tvContent = (TextView) convertView.findViewById(R.id.tvContent);
		mRatingBar3 = (RatingBar) convertView.findViewById(R.id.mRatingBar3);
		rLayout = (RelativeLayout) convertView.findViewById(R.id.conment_delete_rl);
		// Both uids are trimmed before comparing, so surrounding spaces do not hide the delete
		// control; INVISIBLE keeps the row's layout space.
		if(!data3.get(position).uid.trim().equals(MainActivity.md.uid.trim())){
			rLayout.setVisibility(View.INVISIBLE);
		}else{
			rLayout.setVisibility(View.VISIBLE);
			repeal.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Ownership is checked again when the button is pressed.
					if (data3.get(position).uid.trim().equals(MainActivity.md.uid.trim())) {
						new AlertDialog.Builder(Context, 3).setMessage("是否删除评论").setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								final ProgressDialog waitdialog = new ProgressDialog(Context, 3);
								waitdialog.setMessage("删除中...");
								waitdialog.setIndeterminate(true);
								waitdialog.setCancelable(true);
								waitdialog.show();
								// The server is sent only the user's authkey and the comment id.
								Param[] params = new Param[] { // 请求参数
								new Param("authkey", MainActivity.md.authkey), new Param("id", data3.get(position).id),// id
								};

								OkHttpClientManager.postAsyn("https://portal.example/mapi/UserApi.asmx/KCCommentDelete", params, new ResultCallback<String>() {

									@Override
									public void onError(Request request, Exception e) {
										ToastUtil.show(Context, "删除失败");
										waitdialog.dismiss();
									}

									@Override
									public void onResponse(String response) {
										// The reply is converted with Xml2String and parsed as
										// MsgModel; message "1" means the comment was deleted.
										String str = Xml2String.Do(response);
										PUB.wlog.d("response:" + str);
										Gson gson = new Gson();
										MsgModel result = gson.fromJson(str, MsgModel.class);
										if (result.message.equals("1")) {
											ToastUtil.show(Context, "删除成功");
											// Removes the comment at the row's bound position from
											// the shared list.
											data3.remove(position);
											if (listener != null) {
												listener.onUpdate(); // 通知监听器
											}
											// The replacement adapter forwards its own onUpdate to
											// this adapter's listener, so deletions made through
											// it still reach the host.
											ConmentAdapter commentAdapter = new ConmentAdapter(Context, data3,mListView);
											commentAdapter.setListener(new OnUpdateListener() {
												
												@Override
												public void onUpdate() {
													if (listener != null) {
														listener.onUpdate(); // 通知监听器
													}
												}
											});
											mListView.setAdapter(commentAdapter);
										}else{
											ToastUtil.show(Context, "删除失败");
										}
										// The wait dialog is closed after a success and after a
										// server-reported failure.
										waitdialog.dismiss();

									}

								});

							}
						}).setNegativeButton("取消", null).show();
					}else{
						ToastUtil.show(Context, "不能删除这条评论");
					}
				}
			});
		}
		itemDepartment.setText(data3.get(position).sanwei);
		Log.i("my", data3.get(position).realname);
		itemName.setText(data3.get(position).realname);
		tvTime.setText(data3.get(position).addtime);
		tvContent.setText(data3.get(position).content);
		// ratestar is a numeric string; for example "4" gives four stars.
		mRatingBar3.setRating(Float.parseFloat(data3.get(position).ratestar));
		
		// usericon is a path appended to the portal host to form the avatar URL.
		ImageLoaderUtils.loadImage(Context, "http://portal.example" + data3.get(position).usericon, imgHead);
		return convertView;
	}
}
