/*
 * Immutable value holding the start and end of one SD-card recording as separate calendar fields;
 * the constructor stores the twelve ints as given, with no range check and no check that start
 * comes before end.
 */
package com.cydeno.smarteye_neye.utils;

/**
 * SD卡录像的开始、结束时间（到秒）
 */
public class PlayBackTime {
    private int startYear, startMonth, startDay, startHour, startMin, startSecond;
    private int endYear, endMonth, endDay, endHour, endMin, endSecond;

    /**
     * Arguments run from start year through start second, then from end year through end second;
     * swapping any two of the twelve ints compiles without complaint.
     */
    public PlayBackTime(int startYear, int startMonth, int startDay, int startHour, int startMin, int startSecond,
                        int endYear, int endMonth, int endDay, int endHour, int endMin, int endSecond) {
        this.startYear = startYear;
        this.startMonth = startMonth;
        this.startDay = startDay;
        this.startHour = startHour;
        this.startMin = startMin;
        this.startSecond = startSecond;
        this.endYear = endYear;
        this.endMonth = endMonth;
        this.endDay = endDay;
        this.endHour = endHour;
        this.endMin = endMin;
        this.endSecond = endSecond;
    }

    /**
     * Getters return the stored fields unchanged; there are no setters, so a value fixed at
     * construction never changes.
     */
    public int getStartYear() {
        return startYear;
    }

    public int getStartMonth() {
        return startMonth;
    }

    public int getStartDay() {
        return startDay;
    }

    public int getStartHour() {
        return startHour;
    }

    public int getStartMin() {
        return startMin;
    }

    public int getStartSecond() {
        return startSecond;
    }

    public int getEndYear() {
        return endYear;
    }

    public int getEndMonth() {
        return endMonth;
    }

    public int getEndDay() {
        return endDay;
    }

    public int getEndHour() {
        return endHour;
    }

    public int getEndMin() {
        return endMin;
    }

    public int getEndSecond() {
        return endSecond;
    }
}
