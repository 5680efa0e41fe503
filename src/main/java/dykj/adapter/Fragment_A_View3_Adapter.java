/*
 * Binds items to rows showing title, short title, learner count and a picture, using the
 * item_fragment_a_view34 layout.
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

import dykj.model.FragmentAViewModel3;
import dykj.util.ImageLoaderUtils;

import java.util.List;

public class Fragment_A_View3_Adapter extends BaseAdapter {

	private TextView itemTitle,itemContent,itemTypeName,itemClassTime,itemData;
	private ImageView ivPic;
	private Context mContext;
	private List<FragmentAViewModel3.FragmentAView3> data3;
	public Fragment_A_View3_Adapter(Context mContext,List<FragmentAViewModel3.FragmentAView3> data3) {
		this.data3 = data3;
		this.mContext = mContext;
	}
	@Override
	public int getCount() {
		// A null list counts as no rows; getItemId returns the position itself.
		return data3 == null ? 0:data3.size();
	}

	@Override
	public Object getItem(int position) {
		return data3.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is reused when given; only the title, short title, count and picture are set
		// on it.
		if(convertView == null){
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_a_view34, null);
		}
		itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
		itemContent = (TextView) convertView.findViewById(R.id.itemContent);
		itemData = (TextView) convertView.findViewById(R.id.itemData);
		ivPic = (ImageView) convertView.findViewById(R.id.ivPic);
		
		itemTitle.setText(data3.get(position).title);
		itemContent.setText(data3.get(position).titleshort);
		// The count is followed by the text 人学过; a studynum of 5 shows 5人学过.
		itemData.setText(data3.get(position).studynum+"人学过");
		
		// imgpath is appended to the portal host to form the picture URL.
		ImageLoaderUtils.loadImage(mContext, "http://portal.example"+data3.get(position).imgpath, ivPic);
		
		return convertView;
	}

}
