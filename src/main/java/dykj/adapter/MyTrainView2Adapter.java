/*
 * Shows one list row per training entry in the item_my_train layout. The list is set through
 * setData, and the adapter reports zero rows while it is null. Each inflated row stores a
 * ViewHoleder as its tag, and recycled rows reuse it. Binding writes the title, short title, hours
 * with a suffix, open time and a picture loaded from a host prefix plus imgpath.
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

import dykj.model.MyTrainViewModel;
import dykj.util.ImageLoaderUtils;

import java.util.List;

public class MyTrainView2Adapter extends BaseAdapter {
	
	private Context mContext;
	private List<MyTrainViewModel.MyTrainView> data;
	
	public MyTrainView2Adapter( Context mContext) {
		super();
		this.mContext = mContext;

	}
	
	public List<MyTrainViewModel.MyTrainView> getData() {
		return data;
	}

	/**
	 * Replaces the reference only; the list redraws once a change notification is sent elsewhere.
	 */
	public void setData(List<MyTrainViewModel.MyTrainView> data) {
		this.data = data;
	}

	@Override
	public int getCount() {
		return data==null?0:data.size();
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
		ViewHoleder holder;
		// A holder is created only with a new row; otherwise the cached one is taken from the tag,
		// which must be a ViewHoleder.
		if (convertView==null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_train, null);
			holder = new ViewHoleder();
			holder.ivPic = (ImageView) convertView.findViewById(R.id.ivPic);
			holder.itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
			holder.itemContent = (TextView) convertView.findViewById(R.id.itemContent);
			holder.itemClassTime = (TextView) convertView.findViewById(R.id.itemClassTime);
			holder.itemTime = (TextView) convertView.findViewById(R.id.itemTime);
			convertView.setTag(holder);
		}else {
			holder = (ViewHoleder) convertView.getTag();
		}
		
		holder.itemTitle.setText(data.get(position).title);
		holder.itemContent.setText(data.get(position).titleshort);
		// The hours value is followed by a fixed suffix; for example, xueshi "2" shows as "2" plus
		// that suffix.
		holder.itemClassTime.setText(data.get(position).xueshi+"课时");
		holder.itemTime.setText(data.get(position).timeopen);
		
		// trim() runs on imgpath, so a null imgpath throws here before any image request is made.
		ImageLoaderUtils.loadImage(mContext,"http://study.example"+data.get(position).imgpath.trim(), holder.ivPic);
		return convertView;
	}
	
	/**
	 * Holds the views found at inflation, so later binds only set their content.
	 */
	public final class ViewHoleder{
		ImageView ivPic;
		TextView itemTitle;
		TextView itemContent;
		TextView itemClassTime;
		TextView itemTime;
	}

}
