/*
 * Feeds a BannerLayout with one full-size, center-cropped ImageView per URL and loads each image
 * with Picasso behind a placeholder. The item click listener is stored through its setter and read
 * only when a tap happens, so it can be set before or after binding. A tap reports the image's
 * index in urlList.
 */
package com.quavifen.huaxin.fragment1.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.library.banner.BannerLayout;
import com.quavifen.huaxin.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 首页Banner：每页一张网络图片，点击时报告图片在列表中的位置
 */
public class WebBannerAdapter extends RecyclerView.Adapter<WebBannerAdapter.ViewHolder> {
    private Context mContext;
    private List<String> urlList;
    private BannerLayout.OnBannerItemClickListener onBannerItemClickListener;

    public WebBannerAdapter(Context context, List<String> urlList) {
        this.mContext = context;
        this.urlList = urlList;
    }

    public void setOnBannerItemClickListener(BannerLayout.OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item view is built in code, without a layout file; ViewHolder casts itemView back to
        // this ImageView.
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Returning on a null or empty list also keeps the modulo below from dividing by zero.
        if (urlList == null || urlList.isEmpty()) return;
        // The banner may hand out positions beyond the list when it loops.
        final int p = position % urlList.size();
        // With 3 URLs, position 4 gives p = 4 % 3 = 1, so the second URL is loaded and a tap
        // reports 1.
        Picasso.with(mContext).load(urlList.get(p)).placeholder(R.mipmap.icon_img_default_other).into(holder.imageView);
        // The listener is replaced on each bind, so a recycled view reports the index of the image
        // it now shows.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBannerItemClickListener != null) {
                    onBannerItemClickListener.onItemClick(p);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, which also keeps onBindViewHolder from being asked for
        // one.
        return urlList == null ? 0 : urlList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView;
        }
    }
}
