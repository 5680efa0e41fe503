/*
 * The view intercepts vertical drags only when its list is already at the matching edge, then
 * moves its own content with scrollTo. Half the finger's travel is applied each move, and the pull
 * direction is fixed at interception. The header state and footer state are separate
 * PULL_TO_REFRESH, RELEASE_TO_REFRESH and REFRESHING machines. While either one is REFRESHING, no
 * new pull is intercepted until the matching complete method is called.
 */
package dykj.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Pull-to-refresh around the one list the layout puts inside it (a ListView or GridView).
 * Pulling down when the list is at its top shows the header and, let go far enough, calls
 * onHeaderRefresh; pulling up at its bottom does the same with the footer and onFooterRefresh.
 * The header or footer stays until onHeaderRefreshComplete / onFooterRefreshComplete. The header
 * sits just above the visible area and the footer just below it; pulling scrolls them into view.
 */
public class PullToRefreshView extends LinearLayout {
    private static final int PULL_TO_REFRESH = 0;
    private static final int RELEASE_TO_REFRESH = 1;
    private static final int REFRESHING = 2;

    protected TextView mHeaderView;
    protected TextView mFooterView;
    private AdapterView<?> mAdapterView;
    /**
     * The height is 50 dp, for example 100 px at density 2. It is used for both tip views and as
     * the release threshold in each direction.
     */
    private final int mHeaderHeight;
    private final int mTouchSlop;
    /**
     * mDownY is used to decide interception, while mLastMotionY is the base for each incremental
     * scroll.
     */
    private int mLastMotionY;
    private int mDownY;
    // 1 while pulling the header down, -1 while pulling the footer up, 0 otherwise
    private int mPullDirection;
    private int mHeaderState = PULL_TO_REFRESH;
    private int mFooterState = PULL_TO_REFRESH;
    private OnHeaderRefreshListener mOnHeaderRefreshListener;
    private OnFooterRefreshListener mOnFooterRefreshListener;

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mHeaderHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderView = newTipView(context, "下拉刷新");
        mFooterView = newTipView(context, "上拉加载更多");
    }

    private TextView newTipView(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        return tv;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout's first child must be the AdapterView, or this cast fails. The header is
        // inserted at index 0 afterwards, so the order matters.
        mAdapterView = (AdapterView<?>) getChildAt(0);
        LayoutParams headerParams = new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight);
        // The negative margin places the header just above the visible area.
        headerParams.topMargin = -mHeaderHeight;
        addView(mHeaderView, 0, headerParams);
        addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int y = (int) e.getRawY();
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = y;
            mLastMotionY = y;
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            int deltaY = y - mDownY;
            // The drag must pass the system touch slop before any pull can start, so taps and
            // small jitters still reach the list.
            if (Math.abs(deltaY) > mTouchSlop && mHeaderState != REFRESHING && mFooterState != REFRESHING) {
                // The direction is chosen only if a listener is set and the list is at that edge.
                // Otherwise mPullDirection stays 0, the method returns false, and the list scrolls
                // itself.
                if (deltaY > 0 && mOnHeaderRefreshListener != null && isListAtTop()) {
                    mPullDirection = 1;
                } else if (deltaY < 0 && mOnFooterRefreshListener != null && isListAtBottom()) {
                    mPullDirection = -1;
                }
                // Resetting the base here makes the first move in onTouchEvent start from this
                // point. With a slop of 16 and 20 px travelled, the content would otherwise jump
                // by 10 px.
                mLastMotionY = y;
                return mPullDirection != 0;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int y = (int) e.getRawY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // the list moves half as far as the finger
                int scrollY = getScrollY() - (y - mLastMotionY) / 2;
                if (mPullDirection == 1) {
                    // Clamping keeps a pull that reverses from scrolling past the start in the
                    // other direction.
                    scrollTo(0, Math.min(scrollY, 0));
                    // The state is judged on the unclamped value: with a 100 px header, -120 means
                    // release to refresh and -80 means keep pulling.
                    mHeaderState = scrollY <= -mHeaderHeight ? RELEASE_TO_REFRESH : PULL_TO_REFRESH;
                    mHeaderView.setText(mHeaderState == RELEASE_TO_REFRESH ? "松开刷新" : "下拉刷新");
                } else if (mPullDirection == -1) {
                    scrollTo(0, Math.max(scrollY, 0));
                    mFooterState = scrollY >= mHeaderHeight ? RELEASE_TO_REFRESH : PULL_TO_REFRESH;
                    mFooterView.setText(mFooterState == RELEASE_TO_REFRESH ? "松开加载" : "上拉加载更多");
                }
                mLastMotionY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // CANCEL is handled like UP, so a cancelled gesture past the threshold also
                // refreshes. A pull short of the threshold snaps back to 0.
                if (mPullDirection == 1 && mHeaderState == RELEASE_TO_REFRESH) {
                    headerRefreshing();
                } else if (mPullDirection == -1 && mFooterState == RELEASE_TO_REFRESH) {
                    footerRefreshing();
                } else {
                    scrollTo(0, 0);
                }
                mPullDirection = 0;
                break;
        }
        // The view consumes every event that reaches it, including a DOWN that no child handled.
        return true;
    }

    private boolean isListAtTop() {
        // An empty list counts as being at both the top and the bottom, so it can still be pulled
        // either way.
        if (mAdapterView.getChildCount() == 0) {
            return true;
        }
        // The first item must be position 0 with its top not above the padding.
        return mAdapterView.getFirstVisiblePosition() == 0
                && mAdapterView.getChildAt(0).getTop() >= mAdapterView.getPaddingTop();
    }

    private boolean isListAtBottom() {
        int count = mAdapterView.getChildCount();
        if (count == 0) {
            return true;
        }
        View last = mAdapterView.getChildAt(count - 1);
        // The last item must be the adapter's final position, with its bottom inside the bottom
        // padding.
        return mAdapterView.getLastVisiblePosition() == mAdapterView.getCount() - 1
                && last.getBottom() <= mAdapterView.getHeight() - mAdapterView.getPaddingBottom();
    }

    private void headerRefreshing() {
        mHeaderState = REFRESHING;
        // Holds the header fully in view while refreshing. The listener cannot be null here,
        // because direction 1 is only set when it exists.
        scrollTo(0, -mHeaderHeight);
        mHeaderView.setText("正在刷新...");
        mOnHeaderRefreshListener.onHeaderRefresh(this);
    }

    private void footerRefreshing() {
        mFooterState = REFRESHING;
        scrollTo(0, mHeaderHeight);
        mFooterView.setText("正在加载...");
        mOnFooterRefreshListener.onFooterRefresh(this);
    }

    /**
     * This can be called when no refresh is running; it then only resets the text and state. Until
     * it is called after a refresh, no further pull is intercepted.
     */
    public void onHeaderRefreshComplete() {
        if (mHeaderState == REFRESHING) {
            scrollTo(0, 0);
        }
        mHeaderView.setText("下拉刷新");
        mHeaderState = PULL_TO_REFRESH;
    }

    public void onFooterRefreshComplete() {
        if (mFooterState == REFRESHING) {
            scrollTo(0, 0);
        }
        mFooterView.setText("上拉加载更多");
        mFooterState = PULL_TO_REFRESH;
    }

    /**
     * A null listener turns off pulling in that direction.
     */
    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        mOnHeaderRefreshListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        mOnFooterRefreshListener = listener;
    }

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }
}
