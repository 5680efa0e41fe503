/*
 * Binds a list of checkpoint entries to rows that show an image, a title and a total count. Each
 * getView call inflates a row only when none is recycled, then looks up its views again and stores
 * them in adapter fields that the next call overwrites. The image is loaded through
 * ImageLoaderUtils from a fixed host joined with the entry's image path.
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

import dykj.model.MyCheckPoints2Model;
import dykj.util.ImageLoaderUtils;

import java.util.List;

public class MyChechPointsAdapter2 extends BaseAdapter {
	private  List<MyCheckPoints2Model.MyCheckPoints2>data2 ;
	private Context mContext;
	private TextView itemNumber2;
	private ImageView itemPic;
	private TextView itemTitle;
	private TextView itemNumber3;
	private TextView itemNumber4;
	private TextView itemNuber1;

	public MyChechPointsAdapter2(List<MyCheckPoints2Model.MyCheckPoints2> data2, Context mContext) {
		this.data2 = data2;
		this.mContext = mContext;
	}

	@Override
	public int getCount() {	
		// A null list is shown as zero rows.
		return data2 == null ?0: data2.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_my_check_points_2, null);
		}
		// Views are looked up on every bind because no holder is kept; the fields only hold the
		// views of the most recently bound row.
		itemPic = (ImageView) convertView.findViewById(R.id.itemPic);
		itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
		itemNuber1 = (TextView) convertView.findViewById(R.id.itemNuber1);
		itemNumber3 = (TextView) convertView.findViewById(R.id.itemNumber3);
		itemNumber4 = (TextView) convertView.findViewById(R.id.itemNumber4);
		itemTitle.setText(data2.get(position).title);
		itemNuber1.setText(data2.get(position).totalnum);
		// imgpath is appended with no separator, so it must begin with '/' to form a valid URL.
		ImageLoaderUtils.loadImage(mContext, "http://learning-portal.example"+data2.get(position).imgpath, itemPic);
		return convertView;
	}

}
