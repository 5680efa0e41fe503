/*
 * Draws five stars in a row and turns the horizontal touch position into a fractional mark.
 * onMeasure sizes the view from density-scaled star sizes and gaps. onTouchEvent sets starMark and
 * invalidates, and onDraw paints each star grey, then clips a coloured copy to its filled share.
 * makeStar rebuilds the one shared Path before each star is drawn.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.quavifen.huaxin.R;

/**
 * A row of five stars; touching or dragging across it sets the mark (0 to 5). With
 * setIntegerMark(true) the mark rounds up to whole stars.
 */
public class StarBar extends View {
    private static final int STAR_COUNT = 5;
    private float starSize;
    private float starDistance;
    /**
     * Ranges from 0 to 5. It is a whole number only when integerMark is on.
     */
    private float starMark = 0;
    private boolean integerMark = false;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path starPath = new Path();

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // 28dp stars with 8dp gaps; on a density-2 screen that is 56px and 16px.
        starSize = 28 * density;
        starDistance = 8 * density;
        // Without this, the base onTouchEvent would not consume ACTION_DOWN, and the MOVE events
        // of a drag would never arrive.
        setClickable(true);
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    public float getStarMark() {
        return starMark;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five stars plus four gaps. At density 2 that is 5*56 + 4*16 = 344px, plus padding.
        int width = (int) (starSize * STAR_COUNT + starDistance * (STAR_COUNT - 1)) + getPaddingLeft() + getPaddingRight();
        int height = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            // At density 2 a unit is 72px, so x = 100 gives a mark of 1.39, or 2 with integerMark.
            float x = event.getX() - getPaddingLeft();
            // Each star with the gap after it counts as one unit.
            float mark = x / (starSize + starDistance);
            // Touches left of the padding clamp to 0, and touches past the last star clamp to 5.
            mark = Math.max(0, Math.min(STAR_COUNT, mark));
            if (integerMark) {
                // ceil turns any touch inside a unit, even at 0.01, into the next whole star. An
                // exact 0 stays 0.
                mark = (float) Math.ceil(mark);
            }
            starMark = mark;
            invalidate();
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int filled = getResources().getColor(R.color.colorPrimary);
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (starSize + starDistance);
            makeStar(left, getPaddingTop());
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.LTGRAY);
            canvas.drawPath(starPath, paint);
            // The filled share of this star: whole, part or none.
            float part = Math.max(0, Math.min(1, starMark - i));
            // With starMark 2.4, stars 0 and 1 get part 1, star 2 gets 0.4, and stars 3 and 4 get
            // 0 and stay grey.
            if (part > 0) {
                // save and restore keep the clip to this star, so the next grey star is drawn in
                // full.
                canvas.save();
                canvas.clipRect(left, getPaddingTop(), left + starSize * part, getPaddingTop() + starSize);
                paint.setColor(filled);
                canvas.drawPath(starPath, paint);
                canvas.restore();
            }
        }
    }

    private void makeStar(float left, float top) {
        float r = starSize / 2;
        float cx = left + r;
        float cy = top + r;
        starPath.reset();
        // Ten points make five outer tips and five notches, and close() joins the last point back
        // to the first.
        for (int k = 0; k < 10; k++) {
            // Points alternate between the outer radius and the inner one, starting at the top.
            float radius = k % 2 == 0 ? r : r * 0.4f;
            // The angle steps 36 degrees each time. Subtracting 90 degrees puts k = 0 straight up,
            // because canvas y grows downward.
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float px = cx + (float) (radius * Math.cos(angle));
            float py = cy + (float) (radius * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(px, py);
            } else {
                starPath.lineTo(px, py);
            }
        }
        starPath.close();
    }
}
