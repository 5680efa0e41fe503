package com.quavifen.huaxin.fragment1;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the tests of the home tab and the category lists do alike: tap a list row, read the screen a tap started. */
public final class Steps {
    private Steps() {
    }

    /** Taps the row at the position, as a user would once it has scrolled into view. */
    public static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is shown", row);
        Screen.click(row.itemView);
    }

    /**
     * Drags the list down past the spinner's distance and lets go; the spinner's animation, which
     * the host does not draw, then ends, and that asks for the new list.
     */
    public static void pullToRefresh(SwipeRefreshLayout refresh) throws Exception {
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 120; y <= 900; y += 60) refresh.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, y, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 900, 0));
        assertTrue(refresh.isRefreshing());
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i).getClass().getSimpleName().equals("CircleImageView")) end.invoke(refresh.getChildAt(i));
        }
    }

    /** Forgets the screens started so far. */
    public static void forget() {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** The newest screen started since the last forget, checked to be of the given class (null: any). */
    public static Intent started(Class<?> screen) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent last = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        forget();
        assertNotNull("a screen was started", last);
        if (screen != null) assertEquals(screen.getName(), last.getComponent().getClassName());
        return last;
    }
}
