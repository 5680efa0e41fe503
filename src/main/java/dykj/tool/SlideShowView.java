package dykj.tool;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * Image slide show: the child views given in the layout are shown one at a time, sliding on to
 * the next every 4 seconds while the view is on screen.
 */
public class SlideShowView extends ViewFlipper {

    public SlideShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(4000);
        setAutoStart(true);
        setInAnimation(context, android.R.anim.slide_in_left);
        setOutAnimation(context, android.R.anim.slide_out_right);
    }
}
