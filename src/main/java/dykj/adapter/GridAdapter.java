/*
 * Binds GridModel.Grid entries to cells built from the same layout as Fragment_b_Adapter's rows.
 * Each cell shows a title, an opening time and an image loaded through ImageLoaderUtils from a
 * fixed host plus imgpath. Cells are recycled through a ViewHolder stored in the row's tag, so
 * only a cell's first use inflates the layout.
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

import dykj.model.GridModel;
import dykj.util.ImageLoaderUtils;

import java.util.List;

public class GridAdapter extends BaseAdapter {

	public GridAdapter(Context mContext, List<GridModel.Grid> data) {
		this.Context=mContext;
		this.data=data;
	}

	private Context Context;

	private List<GridModel.Grid> data;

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

        ViewHolder hodHolder=null;
		// The holder is created and tagged only on inflation, so a recycled view must come from
		// this adapter for the cast below to hold.
		if (convertView==null)
            {
		convertView = LayoutInflater.from(Context).inflate(R.layout.item_fragment_b_view1, null);
		hodHolder=new ViewHolder();
		hodHolder.itemTitle=(TextView) convertView.findViewById(R.id.itemTitle);
		hodHolder.itemDate=(TextView) convertView.findViewById(R.id.itemDate);
		hodHolder.itemPic=(ImageView) convertView.findViewById(R.id.itemPic);
            convertView.setTag(hodHolder);
	       	}else{
	    	   hodHolder=(ViewHolder) convertView.getTag();
	       	   }
		// Concatenating "" turns a null field into the text "null" rather than passing null to
		// setText.
		hodHolder.itemTitle.setText(data.get(position).title+ "");
		hodHolder.itemDate.setText(data.get(position).timeopen +"");
		// The image is reloaded on every bind, so a recycled cell switches to the current entry's
		// picture.
		ImageLoaderUtils.loadImage(Context, "http://study.example"+data.get(position).imgpath, hodHolder.itemPic);

		return convertView;
	}

/**控件类*/
   public final class ViewHolder{
	TextView itemTitle;
	TextView itemDate;
	ImageView itemPic;
	TextView itemNuber;
	TextView itemNuber1;
}



}
