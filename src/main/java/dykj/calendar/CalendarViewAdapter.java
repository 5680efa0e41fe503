/*
 * Feeds a pager with a small fixed set of views reused endlessly: the page count is
 * Integer.MAX_VALUE and page n shows views[n % length], so with three cards page 499 shows
 * views[1].
 */
package dykj.calendar;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 日历控件滚动卡页：几张卡片循环使用，页号取模得到卡片
 */
public class CalendarViewAdapter<V extends View> extends PagerAdapter {
    private V[] views;

    public CalendarViewAdapter(V[] views) {
        super();
        this.views = views;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        V view = views[position % views.length];
        // A view can have only one parent, so a card still attached for an earlier page is
        // detached before being added again.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view, 0);
        return view;
    }

    /**
     * Nothing is removed here; instantiateItem moves the card when its slot comes round again.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public V[] getAllItems() {
        return views;
    }
}
