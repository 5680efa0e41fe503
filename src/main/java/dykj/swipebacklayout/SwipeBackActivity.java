package dykj.swipebacklayout;

import android.app.Activity;
import android.view.MotionEvent;

/**
 * Base of the web screens: a swipe to the right that starts at the left edge and crosses a third
 * of the screen closes the screen, like the back key.
 */
public class SwipeBackActivity extends Activity {
    private float mDownX = -1;
    private float mDownY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            float edge = 20 * getResources().getDisplayMetrics().density;
            mDownX = ev.getX() < edge ? ev.getX() : -1;
            mDownY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && mDownX >= 0) {
            float dx = ev.getX() - mDownX;
            if (dx > getWindow().getDecorView().getWidth() / 3f && dx > Math.abs(ev.getY() - mDownY)) {
                finish();
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
