/*
 * One day to mark, matched field by field against the shown month in CalendarCard.
 */
package com.cydeno.safemate.calendar;

/**
 * 日历上要标记的一天（有录像的日期）
 */
public class Custom {
    public int year;
    public int month;
    public int day;

    public Custom(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
