/*
 * Holds a calendar day as year, 1-based month and day, read back from java.util.Calendar so any
 * values passed in come out normalized.
 */
package dykj.calendar;

import java.util.Calendar;

/**
 * 日历中的一天（month 从 1 起）
 */
public class CustomDate {
    public int year;
    public int month;
    public int day;

    /** 今天 */
    public CustomDate() {
        Calendar c = Calendar.getInstance();
        this.year = c.get(Calendar.YEAR);
        this.month = c.get(Calendar.MONTH) + 1;
        this.day = c.get(Calendar.DAY_OF_MONTH);
    }

    public CustomDate(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        // Calendar is lenient by default, so out-of-range parts roll over: (2018, 0, 1) becomes
        // 2017-12-1 and (2018, 6, 31) becomes 2018-7-1.
        c.set(year, month - 1, day);
        this.year = c.get(Calendar.YEAR);
        this.month = c.get(Calendar.MONTH) + 1;
        this.day = c.get(Calendar.DAY_OF_MONTH);
    }

    /** 星期几：0 为星期日，1 到 6 为星期一到星期六 */
    public int getWeek() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /** 与请求参数相同的日期格式，如 2018-5-7 */
    @Override
    public String toString() {
        return year + "-" + month + "-" + day;
    }
}
