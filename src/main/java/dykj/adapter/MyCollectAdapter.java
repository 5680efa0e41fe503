/*
 * Binds a list of collected courses to rows showing an image, a title and a short description,
 * with the class-time field hidden. Each getView call inflates only when no row is recycled, looks
 * up the views again on every bind into shared adapter fields, and loads the image from a fixed
 * host joined with the entry's path.
 */
package dykj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavifen.huaxin.R;

import dykj.model.MyCollectModel;
import dykj.util.ImageLoaderUtils;

import java.util.List;

public class MyCollectAdapter extends BaseAdapter {
	private  List<MyCollectModel.MyCollect>data;
	private Context mContext;
	private ImageView ivPic;
	private LinearLayout llCollect;
	private TextView itemTitle;
	private TextView itemContent;
	private TextView itemClassTime;
	private ImageView itemLearn;
	private TextView itemTotal;

	public MyCollectAdapter(Context mContext, List<MyCollectModel.MyCollect> data) {
		this.data = data;
		this.mContext = mContext;
	}

	@Override
	public int getCount() {	
		// A null list is shown as zero rows.
		return data == null ?0: data.size();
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
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_my_collect_course, null);
		}
		// No holder is kept, so these lookups repeat on every bind and the fields end up holding
		// only the last bound row's views.
		ivPic = (ImageView) convertView.findViewById(R.id.ivPic);
		itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
		itemContent = (TextView) convertView.findViewById(R.id.itemContent);
		itemClassTime = (TextView) convertView.findViewById(R.id.itemClassTime);
		llCollect=(LinearLayout)convertView.findViewById(R.id.llCollect);
		itemLearn = (ImageView)convertView.findViewById(R.id.itemLearn);
		itemTotal=(TextView)convertView.findViewById(R.id.itemTotal);
		// With clickable set to false these two views do not consume taps, so a touch on them
		// reaches the list row itself.
		itemLearn.setClickable(false);
		itemTotal.setClickable(false);
		itemTitle.setText(data.get(position).title);
		itemContent.setText(data.get(position).titleshort);
		// The class-time text is hidden for every row, so it is never filled in.
		itemClassTime.setVisibility(View.GONE);
		//设置图片
		ImageLoaderUtils.loadImage(mContext, "http://learning-portal.example"+data.get(position).imgpath, ivPic);
		return convertView;
	}

}
