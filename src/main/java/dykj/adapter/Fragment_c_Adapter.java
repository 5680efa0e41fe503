/*
 * Fills list rows for Fragment_c_Model.Model entries with an image, two counters (totalnum and
 * stepnum), a title, an audience line, a deadline line and a pass badge. A row is inflated only
 * when no recycled view is passed in, and its looked-up child views are cached in a ViewHolder
 * stored as the row's tag. Both paths then tag the image view with the current entry's URL and
 * load it through ImageLoaderUtils before the text fields are set. The badge shows only when
 * statusid is "2".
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

import dykj.model.Fragment_c_Model;
import dykj.util.ImageLoaderUtils;

import java.util.List;

public class Fragment_c_Adapter extends BaseAdapter {
	private Context mContext;
	private List<Fragment_c_Model.Model> mData;

	public Fragment_c_Adapter(Context c, List<Fragment_c_Model.Model> data) {
		this.mContext = c;
		this.mData = data;
	}

	public final class ViewHolder {
		TextView itemTitle;
		TextView itemContent;
		TextView itemTime;
		ImageView itemPic;
		TextView itemNuber1;
		TextView itemNuber2;
		ImageView img_pass;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// On a recycled row the holder is read back from the tag set when the row was first
		// inflated, so that tag must always be this ViewHolder.
		ViewHolder hodHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_fragment_c, null);
			hodHolder = new ViewHolder();

			hodHolder.itemNuber1 = (TextView) convertView
					.findViewById(R.id.itemNuber1);
			hodHolder.itemNuber2 = (TextView) convertView
					.findViewById(R.id.itemNuber2);

			hodHolder.itemContent = (TextView) convertView
					.findViewById(R.id.itemContent);
			hodHolder.itemTitle = (TextView) convertView
					.findViewById(R.id.itemTitle);
			hodHolder.itemPic = (ImageView) convertView
					.findViewById(R.id.itemPic);
			hodHolder.itemTime = (TextView) convertView
					.findViewById(R.id.item_time);
			hodHolder.img_pass=(ImageView) convertView
					.findViewById(R.id.img_pass);

			// 图片设置
			hodHolder.itemPic.setTag("http://study.example" + mData.get(position).imgpath);
			ImageLoaderUtils.loadImage(mContext, "http://study.example"
					+ mData.get(position).imgpath, hodHolder.itemPic);

			convertView.setTag(hodHolder);
		} else {
			hodHolder = (ViewHolder) convertView.getTag();

			// 复用的视图需换成当前项的图片
			hodHolder.itemPic.setTag("http://study.example" + mData.get(position).imgpath);
			ImageLoaderUtils.loadImage(mContext, hodHolder.itemPic.getTag().toString(), hodHolder.itemPic);
		}

		hodHolder.itemNuber1.setText(mData.get(position).totalnum);
		hodHolder.itemNuber2.setText(mData.get(position).stepnum);

		// Both lines put a fixed label in front of the entry's value: the audience text before
		// userfor and the deadline text before timeend.
		String sContent = "适用人群：" + mData.get(position).userfor;
		hodHolder.itemContent.setText(sContent);

		String sTime = "闯关时限：截止" + mData.get(position).timeend;
		hodHolder.itemTime.setText(sTime);

		hodHolder.itemTitle.setText(mData.get(position).title);
		// The else branch matters because rows are recycled: without it, a row reused from a
		// passed entry would keep showing the badge.
		if (mData.get(position).statusid.equals("2")) {
			hodHolder.img_pass.setVisibility(View.VISIBLE);
		}else{
			hodHolder.img_pass.setVisibility(View.GONE);
		}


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
		// The count is the list size, and each position given to getView indexes directly into
		// mData.
		return mData.size();
	}

}
