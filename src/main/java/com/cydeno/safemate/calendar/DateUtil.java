/*
 * Date arithmetic for the month grid, converting its 1-12 months to Calendar's 0-11.
 */
package com.cydeno.safemate.calendar;

import java.util.Calendar;

/**
 * 日历用的日期计算（月份 1-12）
 */
public class DateUtil {

    public static int getCurrentYeatNow() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getCurrentMonthNow() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /** 某月的天数 */
    public static int getMonthDays(int year, int month) {
        Calendar c = Calendar.getInstance();
        // clear() drops the current time fields, so only the set year, month and day 1 decide the
        // result.
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** 某月 1 号是星期几，星期日为 0 */
    public static int getWeekDayFromDate(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        // Calendar numbers Sunday as 1, so subtracting one makes Sunday 0, the grid's first
        // column.
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }
}
