// Stand-in for MagicIndicator's LinePagerIndicator, written from this app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.Arrays;
import java.util.List;

/**
 * A line along the bottom of the strip under the current title. It slides to the next title as
 * the pager scrolls: its left edge moves by the start interpolator, its right edge by the end one.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    /** The line spans the whole title. */
    public static final int MODE_NORMAL = 0;
    /** The line has the set line width, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private int mMode = MODE_NORMAL;
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private List<Integer> mColors;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private final ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();
    private int[] mLefts;
    private int[] mRights;
    private int mPosition;
    private float mPositionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mLineHeight = UIUtil.dip2px(context, 3);
        mLineWidth = UIUtil.dip2px(context, 10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLefts == null || mLefts.length == 0) {
            return;
        }
        int current = Math.max(0, Math.min(mPosition, mLefts.length - 1));
        // Clamping makes the last title its own next one, so scrolling past the end leaves the
        // line still; MagicIndicator instead extrapolates an imitated title beyond either end.
        int next = Math.min(current + 1, mLefts.length - 1);
        float currentLeft = lineLeft(current);
        float nextLeft = lineLeft(next);
        float currentRight = lineRight(current);
        float nextRight = lineRight(next);
        mLineRect.left = currentLeft + (nextLeft - currentLeft) * mStartInterpolator.getInterpolation(mPositionOffset);
        mLineRect.right = currentRight + (nextRight - currentRight) * mEndInterpolator.getInterpolation(mPositionOffset);
        mLineRect.top = getHeight() - mLineHeight;
        mLineRect.bottom = getHeight();
        if (mColors != null && !mColors.isEmpty()) {
            int currentColor = mColors.get(current % mColors.size());
            int nextColor = mColors.get(next % mColors.size());
            mPaint.setColor((Integer) mArgbEvaluator.evaluate(mPositionOffset, currentColor, nextColor));
        }
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    private float lineLeft(int index) {
        if (mMode == MODE_EXACTLY) {
            return (mLefts[index] + mRights[index]) / 2f - mLineWidth / 2f;
        }
        return mLefts[index];
    }

    private float lineRight(int index) {
        if (mMode == MODE_EXACTLY) {
            return (mLefts[index] + mRights[index]) / 2f + mLineWidth / 2f;
        }
        return mRights[index];
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    /**
     * This jumps the line to the selected page at once. MagicIndicator's onPageSelected is empty,
     * and there the line moves only through onPageScrolled.
     */
    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        mPositionOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * This takes the titles' left and right edges as two int arrays, where MagicIndicator passes a
     * list of position data.
     */
    @Override
    public void onPositionDataProvide(int[] lefts, int[] rights) {
        mLefts = lefts;
        mRights = rights;
        invalidate();
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        mStartInterpolator = startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator;
    }
}
