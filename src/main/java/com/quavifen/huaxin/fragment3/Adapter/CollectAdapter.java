/*
 * Lists favorite courses from GetFavListBean. Each bind loads the cover from a fixed host prefix
 * plus the item's image path and fills the title, the course type, the author and department, a
 * star image chosen by MainFragmentActivity.GetStars from the comment score, and the study count.
 * Tapping a row opens that course by KCID through JumpDetailsHelper.
 */
package com.quavifen.huaxin.fragment3.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.Pub.JumpDetailsHelper;
import com.quavifen.huaxin.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import operation.ResultBean.GetFavListBean;

/**
 * 收藏列表。A plain RecyclerView adapter, so SwipeMenuRecyclerView can add its delete menu to each
 * row. Tapping a row opens the course.
 */
public class CollectAdapter extends RecyclerView.Adapter<CollectAdapter.ViewHolder> {
    private Context mContext;
    private List<GetFavListBean.DataBean> mData;

    /**
     * Until setData is called, mData is null and getItemCount reports zero rows.
     */
    public CollectAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<GetFavListBean.DataBean> data) {
        // The list is stored as given and nothing is notified, so the caller must call
        // notifyDataSetChanged or a related method for the rows to change.
        mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_search_study, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The item is final so the click listener created below can capture it.
        final GetFavListBean.DataBean item = mData.get(position);
        Picasso.with(mContext).load("https://study.example" + item.getImgPath())
                .placeholder(R.mipmap.icon_img_default_other).into(holder.imgLearn);
        holder.tvLearnTitle.setText(item.getTitle());
        holder.tvType.setText(item.getKCTypeName());
        // Example: user "A" in department "B" shows as "A  |  B".
        holder.tvType2.setText(item.getUserName() + "  |  " + item.getDepartName());
        holder.imgStars.setImageResource(MainFragmentActivity.GetStars(item.getCommentScore()));
        holder.tvNum.setText(item.getStudyNum() + "");
        // The recommend badge is hidden on every row of this list, although the row layout has
        // one.
        holder.imgIsCommend.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new JumpDetailsHelper is made for each tap, using the adapter's context.
                new JumpDetailsHelper(mContext).StartLearnActivity(item.getKCID());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * The holder looks up each child view once, when the row is created, so binds skip
     * findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgLearn;
        TextView imgIsCommend;
        TextView tvLearnTitle;
        TextView tvType2;
        TextView tvType;
        ImageView imgStars;
        TextView tvNum;

        ViewHolder(View view) {
            super(view);
            imgLearn = view.findViewById(R.id.img_learn);
            imgIsCommend = view.findViewById(R.id.img_is_commend);
            tvLearnTitle = view.findViewById(R.id.tv_learn_title);
            tvType2 = view.findViewById(R.id.tv_type_2);
            tvType = view.findViewById(R.id.tv_type);
            imgStars = view.findViewById(R.id.img_stars);
            tvNum = view.findViewById(R.id.tv_num);
        }
    }
}
