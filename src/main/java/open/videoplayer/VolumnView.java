/*
 * Draws a volume bar: a gray track over the middle fifth of the width, and a white part rising
 * from the bottom in proportion to progress.
 */
package open.videoplayer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 音量条：progress 为 0 到 1，自下而上填满
 */
public class VolumnView extends View {
    private float progress;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VolumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(float progress) {
        // For example, 1.5 is stored as 1 and -0.2 as 0.
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getWidth() * 0.4f;
        float right = getWidth() * 0.6f;
        paint.setColor(Color.GRAY);
        canvas.drawRect(left, 0, right, getHeight(), paint);
        paint.setColor(Color.WHITE);
        // The top edge is height * (1 - progress): with height 200 and progress 0.25, the fill
        // spans y 150 to 200.
        canvas.drawRect(left, getHeight() * (1 - progress), right, getHeight(), paint);
    }
}
