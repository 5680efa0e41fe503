/*
 * Binds a list of items to rows showing title, menu name, check-in time and a picture loaded from
 * the portal host.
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

import dykj.model.FragmentAViewModel1;
import dykj.util.ImageLoaderUtils;

import java.util.List;

public class Fragment_A_View1_Adapter extends BaseAdapter {

	private TextView itemTitle,itemClassTime,itemData;
	private List<FragmentAViewModel1.FragmentAView1> data1;
	private Context mContext;
	private ImageView ivPic;
	
	public Fragment_A_View1_Adapter(Context mContext, List<FragmentAViewModel1.FragmentAView1> data1) {
		this.data1 = data1;
		this.mContext = mContext;
	}

	@Override
	public int getCount() {
		// A null list counts as no rows; getItemId returns the position itself.
		return data1 == null ? 0 : data1.size();
	}

	@Override
	public Object getItem(int position) {
		return data1.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Child views are looked up again on every call, with convertView reused when the list
		// supplies one.
		if(convertView == null){
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_a_view1, null);
		}
		itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
		itemClassTime = (TextView) convertView.findViewById(R.id.itemClassTime);
		itemData = (TextView) convertView.findViewById(R.id.itemData);
		ivPic = (ImageView) convertView.findViewById(R.id.ivPic);
		
		itemTitle.setText(data1.get(position).title);
		itemClassTime.setText(data1.get(position).menuname);
		itemData.setText(data1.get(position).checkintime);
		// imgpath is appended to the portal host, so a path of "/a.jpg" is loaded from that host
		// followed by /a.jpg.
		ImageLoaderUtils.loadImage(mContext, "http://portal.example"+data1.get(position).imgpath, ivPic);
		return convertView;
	}

}
