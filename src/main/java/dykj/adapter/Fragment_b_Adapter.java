/*
 * Binds a list of FragmentBModel.FragmentB entries to list rows. Each row shows a title, an
 * opening time, an image loaded from a fixed host plus the entry's imgpath, and a status panel
 * whose visibility follows iscommend. getView inflates a fresh row and a new ViewHolder on every
 * call and stores the image URL as the ImageView's tag. It then asks the shared ImageLoader to
 * load that tagged URL into the view.
 */
package dykj.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavifen.huaxin.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import dykj.model.FragmentBModel;

import java.util.ArrayList;
import java.util.List;

public class Fragment_b_Adapter extends BaseAdapter {

	/**
	 * The caller's list is kept by reference, replacing the field's empty-list initializer, so
	 * passing null leaves data null.
	 */
	public Fragment_b_Adapter(Context mContext, List<FragmentBModel.FragmentB> data) {
		this.data = data;
		this.mContext = mContext;

	}

	private Context mContext;

	private List<FragmentBModel.FragmentB> data = new ArrayList<FragmentBModel.FragmentB>();

	@Override
	public int getCount() {

		// A null list is reported as zero rows, so the list view shows nothing instead of calling
		// size on null.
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

	/**
	 * The lint suppression covers convertView being ignored: a new row is inflated on each call,
	 * so no state carries over between positions.
	 */
	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		convertView = LayoutInflater.from(mContext).inflate(
				R.layout.item_fragment_b_view1, null);
		ViewHolder hodHolder = new ViewHolder();

		hodHolder.itemTitle = (TextView) convertView
				.findViewById(R.id.itemTitle);
		hodHolder.itemDate = (TextView) convertView.findViewById(R.id.itemDate);
		hodHolder.itemPic = (ImageView) convertView.findViewById(R.id.itemPic);
		hodHolder.itemStatus = (TextView) convertView
				.findViewById(R.id.itemStatus);
		hodHolder.rlStatus = (RelativeLayout) convertView.findViewById(R.id.rlStatus);
		// The full URL is kept on the ImageView as its tag, and the load call further down reads
		// it back from there.
		String url = "http://study.example" + data.get(position).imgpath;
		hodHolder.itemPic.setTag(url);
		convertView.setTag(hodHolder);

		// 视图赋值
		hodHolder.itemTitle.setText(data.get(position).title);
		hodHolder.itemDate.setText(data.get(position).timeopen);
		String iscommend= data.get(position).iscommend;
		// Only "0" hides and "1" shows the panel; any other value leaves whatever visibility the
		// inflated layout declares.
		if (iscommend.equals("0")) {
			hodHolder.rlStatus.setVisibility(View.GONE);
		}
		if (iscommend.equals("1")) {
			hodHolder.rlStatus.setVisibility(View.VISIBLE);
		}

		ImageLoader.getInstance().displayImage(hodHolder.itemPic.getTag().toString(), hodHolder.itemPic);
		return convertView;
	}

	/** 控件类 */
	public final class ViewHolder {
		TextView itemTitle;
		TextView itemDate;
		ImageView itemPic;
		TextView itemStatus;
		TextView itemNuber;
		RelativeLayout rlStatus;
	}

}
