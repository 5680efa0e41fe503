/*
 * Draws one month as a grid of seven columns and seven rows, the top row holding weekday names and
 * the six below holding the days, and turns taps into date callbacks. fillDate works out from
 * mShowDate the weekday of the 1st, the number of days and which days carry an event, then reports
 * the month through changeDate. onDraw and onTouchEvent both place day d at cell index mFirstWeek
 * + d - 1. leftSlide and rightSlide move mShowDate by one month and refresh through update.
 */
package dykj.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import dykj.tool.PUB;

/**
 * 月历卡片：首行为星期，下面六行为本月日期；今天画圈，ListData 中 status 为 "1" 的日期下面画点
 */
public class CalendarCard extends View {

    private static final int TOTAL_COL = 7;
    private static final int TOTAL_ROW = 6;
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    /** 当前显示的月份，几张卡片共用：翻到哪张卡片，那张卡片就显示翻动后的月份 */
    private static CustomDate mShowDate;

    private OnCellClickListener mCellClickListener;
    private List<HashMap<String, Object>> mListData;
    private Paint mTextPaint;
    private Paint mCirclePaint;
    private float mCellWidth;
    private float mCellHeight;
    private int mTouchSlop;
    private float mDownX;
    private float mDownY;

    /**
     * mFirstWeek is the weekday of the month's 1st, 0 for Sunday, which is also how many leading
     * cells stay empty; mHasEvent is indexed by day of month, 1 to 31, leaving index 0 unused.
     */
    private int mFirstWeek;
    private int mMonthDays;
    private boolean[] mHasEvent = new boolean[32];

    /**
     * 单元格点击的回调接口
     */
    public interface OnCellClickListener {
        /** 点击日期 */
        void clickDate(CustomDate date);

        /** 显示的月份改变 */
        void changeDate(CustomDate date);
    }

    public CalendarCard(Context context, OnCellClickListener listener, List<HashMap<String, Object>> listData) {
        super(context);
        this.mCellClickListener = listener;
        this.mListData = listData;
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setStyle(Paint.Style.FILL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mShowDate = new CustomDate();
        fillDate();
    }

    private void fillDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mShowDate.year, mShowDate.month - 1, 1);
        // Calendar counts Sunday as 1, so subtracting 1 gives the column: a month starting on a
        // Wednesday yields 3.
        mFirstWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
        mMonthDays = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        mHasEvent = new boolean[32];
        for (int day = 1; day <= mMonthDays; day++) {
            // The candidate day and each record's date both pass through PUB.Date2Mdate, so they
            // are compared in the same form; each refresh scans days times records.
            String date = PUB.Date2Mdate(new CustomDate(mShowDate.year, mShowDate.month, day).toString());
            for (int i = 0; i < mListData.size(); i++) {
                Object status = mListData.get(i).get("status");
                Object d = mListData.get(i).get("date");
                if ("1".equals(String.valueOf(status)) && d != null && date.equals(PUB.Date2Mdate(d.toString()))) {
                    mHasEvent[day] = true;
                }
            }
        }
        // This also runs from the constructor, so the listener hears the starting month before the
        // card is drawn.
        if (mCellClickListener != null) {
            mCellClickListener.changeDate(mShowDate);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mCellWidth = w / (float) TOTAL_COL;
        // One extra row is reserved for the weekday names: a 700 by 700 view gives 100 by 100
        // cells and a text size of 40.
        mCellHeight = h / (float) (TOTAL_ROW + 1);
        mTextPaint.setTextSize(Math.min(mCellWidth, mCellHeight) / 2.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CustomDate today = new CustomDate();
        // Subtracting this half sum of descent and ascent from a row's centre puts the text's
        // vertical middle on that centre.
        float textOffset = (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        mTextPaint.setColor(Color.GRAY);
        for (int col = 0; col < TOTAL_COL; col++) {
            canvas.drawText(WEEK[col], (col + 0.5f) * mCellWidth, 0.5f * mCellHeight - textOffset, mTextPaint);
        }
        float radius = Math.min(mCellWidth, mCellHeight) / 2.5f;
        for (int day = 1; day <= mMonthDays; day++) {
            int index = mFirstWeek + day - 1;
            float cx = (index % TOTAL_COL + 0.5f) * mCellWidth;
            // Row 0 is the weekday header, hence the extra 1.5: with mFirstWeek 3, day 1 sits at
            // index 3, column 3 of the first day row, and day 31 at index 33, column 5 of the
            // fifth; six rows cover the largest possible index, 6 + 30 = 36.
            float cy = (index / TOTAL_COL + 1.5f) * mCellHeight;
            boolean isToday = today.year == mShowDate.year && today.month == mShowDate.month && today.day == day;
            if (isToday) {
                mCirclePaint.setColor(Color.parseColor("#D32F2F"));
                canvas.drawCircle(cx, cy, radius, mCirclePaint);
            }
            if (mHasEvent[day]) {
                mCirclePaint.setColor(isToday ? Color.WHITE : Color.parseColor("#1E88E5"));
                canvas.drawCircle(cx, cy + radius * 0.7f, radius / 8, mCirclePaint);
            }
            mTextPaint.setColor(isToday ? Color.WHITE : Color.BLACK);
            canvas.drawText(String.valueOf(day), cx, cy - textOffset, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Only a press that moved less than the touch slop on both axes counts as a tap;
                // larger moves are ignored here.
                if (Math.abs(event.getX() - mDownX) < mTouchSlop && Math.abs(event.getY() - mDownY) < mTouchSlop) {
                    int col = (int) (mDownX / mCellWidth);
                    int row = (int) (mDownY / mCellHeight) - 1;
                    // Inverts the drawing formula: a tap in the second grid row, column 3, with
                    // mFirstWeek 3 gives row 0 and day 0*7 + 3 - 3 + 1 = 1; taps on the header or
                    // on empty cells fall outside 1 to mMonthDays and are dropped.
                    int day = row * TOTAL_COL + col - mFirstWeek + 1;
                    if (row >= 0 && col < TOTAL_COL && day >= 1 && day <= mMonthDays && mCellClickListener != null) {
                        mCellClickListener.clickDate(new CustomDate(mShowDate.year, mShowDate.month, day));
                    }
                }
                break;
        }
        // Returning true keeps this view receiving the gesture, so ACTION_UP arrives after
        // ACTION_DOWN.
        return true;
    }

    /** 数据改变后重画 */
    public void update() {
        fillDate();
        invalidate();
    }

    /** 翻到前一页：显示上一个月 */
    public void leftSlide() {
        // CustomDate rolls month 0 over to December of the previous year, and rightSlide's month
        // 13 to January of the next.
        mShowDate = new CustomDate(mShowDate.year, mShowDate.month - 1, 1);
        update();
    }

    /** 翻到后一页：显示下一个月 */
    public void rightSlide() {
        mShowDate = new CustomDate(mShowDate.year, mShowDate.month + 1, 1);
        update();
    }
}
