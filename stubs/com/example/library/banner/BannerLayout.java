// Stand-in for BannerLayout (com.example.library.banner), written from this app's calls; a FrameLayout around a horizontal RecyclerView.
package com.example.library.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Shows the adapter's items one page at a time, side by side. While attached it moves on to the
 * next page every few seconds (back to the first after the last); a user's swipe restarts the wait.
 */
public class BannerLayout extends FrameLayout {
    private static final int AUTO_PLAY_INTERVAL = 4000;
    private final RecyclerView mRecyclerView;
    private final LinearLayoutManager mLayoutManager;
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mCurrentIndex;
    private boolean mAttached;

    private final Runnable mAutoPlay = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
            if (adapter != null && adapter.getItemCount() > 1) {
                mCurrentIndex = (mCurrentIndex + 1) % adapter.getItemCount();
                mRecyclerView.smoothScrollToPosition(mCurrentIndex);
            }
            mHandler.postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }

    public BannerLayout(Context context) {
        this(context, null);
    }

    /**
     * Here attrs reaches only the FrameLayout, so no banner XML attributes are read and no page
     * indicator is drawn. The library's BannerLayout reads its own attributes from it, such as the
     * auto-play interval and whether to show an indicator.
     */
    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mSnapHelper.attachToRecyclerView(mRecyclerView);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    mHandler.removeCallbacks(mAutoPlay);
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snapView = mSnapHelper.findSnapView(mLayoutManager);
                    if (snapView != null) mCurrentIndex = mLayoutManager.getPosition(snapView);
                    restartAutoPlay();
                }
            }
        });
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
        mCurrentIndex = 0;
        restartAutoPlay();
    }

    private void restartAutoPlay() {
        mHandler.removeCallbacks(mAutoPlay);
        if (mAttached && mRecyclerView.getAdapter() != null) {
            mHandler.postDelayed(mAutoPlay, AUTO_PLAY_INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        mAttached = false;
        mHandler.removeCallbacks(mAutoPlay);
        super.onDetachedFromWindow();
    }
}
