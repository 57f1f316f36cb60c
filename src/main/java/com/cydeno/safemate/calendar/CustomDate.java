/*
 * A plain date value; CalendarCard sends it out on taps, and on month changes with day 1.
 */
package com.cydeno.safemate.calendar;

/**
 * 日历上的一个日期（月份 1-12）
 */
public class CustomDate {
    public int year;
    public int month;
    public int day;

    public CustomDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
