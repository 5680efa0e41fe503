package dykj.pulltorefesh;

import android.content.Context;
import android.util.AttributeSet;

import dykj.util.PullToRefreshView;

/**
 * Pull down to refresh, pull up to load more, around the one list the layout puts inside it.
 * refreshFinish / loadmoreFinish take the result (0 succeeded, 1 failed), show it for a moment,
 * then hide the header or footer.
 */
public class PullToRefreshLayout extends PullToRefreshView {
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(final OnRefreshListener listener) {
        setOnHeaderRefreshListener(new OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                listener.onRefresh(PullToRefreshLayout.this);
            }
        });
        setOnFooterRefreshListener(new OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                listener.onLoadMore(PullToRefreshLayout.this);
            }
        });
    }

    public void refreshFinish(int refreshResult) {
        mHeaderView.setText(refreshResult == SUCCEED ? "刷新成功" : "刷新失败");
        postDelayed(new Runnable() {
            @Override
            public void run() {
                onHeaderRefreshComplete();
            }
        }, 1000);
    }

    public void loadmoreFinish(int refreshResult) {
        mFooterView.setText(refreshResult == SUCCEED ? "加载成功" : "加载失败");
        postDelayed(new Runnable() {
            @Override
            public void run() {
                onFooterRefreshComplete();
            }
        }, 1000);
    }

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }
}
