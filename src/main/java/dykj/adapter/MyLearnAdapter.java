/*
 * Lists MyLearn records, one row per record with an image, a title, a short text, and the xuefen
 * and xueshi values followed by their unit words. The list is fixed at construction, and each
 * getView looks up the row's views again and starts an image load.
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

import dykj.model.MyLearnModel;
import dykj.util.ImageLoaderUtils;

import java.util.List;

/**
 * 我的学习列表：图片、标题、简介、学分和课时
 */
public class MyLearnAdapter extends BaseAdapter {
    private List<MyLearnModel.MyLearn> data;
    private Context mContext;

    public MyLearnAdapter(Context mContext, List<MyLearnModel.MyLearn> data) {
        this.data = data;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list yields no rows.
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_train, null);
        }
        ImageView ivPic = (ImageView) convertView.findViewById(R.id.ivPic);
        TextView itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
        TextView itemContent = (TextView) convertView.findViewById(R.id.itemContent);
        TextView itemTime = (TextView) convertView.findViewById(R.id.itemTime);
        TextView itemClassTime = (TextView) convertView.findViewById(R.id.itemClassTime);
        itemTitle.setText(data.get(position).title);
        itemContent.setText(data.get(position).titleshort);
        // Values are joined to the unit text by string concatenation, so a null value shows as
        // null followed by the unit.
        itemTime.setText(data.get(position).xuefen + "学分");
        itemClassTime.setText(data.get(position).xueshi + "课时");
        //设置图片
        ImageLoaderUtils.loadImage(mContext, "http://learning.example" + data.get(position).imgpath, ivPic);
        return convertView;
    }

}
