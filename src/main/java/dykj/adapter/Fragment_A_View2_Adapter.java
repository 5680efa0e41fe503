/*
 * Binds course items to rows showing title, short title, menu name, a learner count and a picture
 * loaded from the portal host.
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

import dykj.model.FragmentAViewModel2;
import dykj.util.ImageLoaderUtils;

import java.util.List;

public class Fragment_A_View2_Adapter extends BaseAdapter {

	private TextView itemTitle, itemContent, itemTypeName, itemData;
	private List<FragmentAViewModel2.FragmentAView2> data2;
	private Context mContext;
	private ImageView ivPic;

	public Fragment_A_View2_Adapter(Context mContext, List<FragmentAViewModel2.FragmentAView2> data2) {
		this.data2 = data2;
		this.mContext = mContext;
	}

	@Override
	public int getCount() {
		// A null list counts as no rows; getItemId returns the position itself.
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
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is reused when the list supplies one; its child views are looked up again
		// each time.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_a_view2, null);
		}
		itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
		itemContent = (TextView) convertView.findViewById(R.id.itemContent);
		itemTypeName = (TextView) convertView.findViewById(R.id.itemTypeName);
		itemData = (TextView) convertView.findViewById(R.id.itemData);
		ivPic = (ImageView) convertView.findViewById(R.id.ivPic);
		itemTitle.setText(data2.get(position).title);
		itemContent.setText(data2.get(position).titleshort);
		itemTypeName.setText(data2.get(position).sysmenuname);
		// studynum is followed by the text 人学过; a value of 12 shows 12人学过.
		itemData.setText(data2.get(position).studynum + "人学过");
		// imgpath is a path appended to the portal host to form the picture URL.
		ImageLoaderUtils.loadImage(mContext, "http://portal.example" + data2.get(position).imgpath, ivPic);
		return convertView;
	}
}
