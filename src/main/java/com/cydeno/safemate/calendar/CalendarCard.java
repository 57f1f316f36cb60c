/*
 * Draws one month as a 6-by-7 grid and turns a tap into a date. The shown month sits in a static
 * field, so all cards show the same month, and each new card resets it to the current month.
 * leftSlide and rightSlide step that month, redraw this card and report it through changeDate.
 * Drawing and tap handling share one index formula, so a tap maps to the day drawn under it.
 */
package com.cydeno.safemate.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

/**
 * 一个月的日历：6 行 7 列（星期日在第一列），有录像的日期画圆圈，点某天回调 clickDate。
 * 所有卡片共用同一个显示月份，左右滑动时改变它。
 */
public class CalendarCard extends View {
    private static final int ROWS = 6;
    private static final int COLS = 7;
    /**
     * Static and shared by every instance; only the constructor and slide replace it, and its day
     * is always 1.
     */
    private static CustomDate showDate;          //当前显示的月份

    private OnCellClickListener cellClickListener;
    /**
     * The caller's list itself, not a copy, scanned for each drawn day.
     */
    private List<Custom> listDay;                //要标记的日期
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float cellWidth, cellHeight;
    private float downX, downY;
    private int touchSlop;

    public interface OnCellClickListener {
        void clickDate(CustomDate date);     //点击日期

        void changeDate(CustomDate date);    //月份改变
    }

    public CalendarCard(Context context, OnCellClickListener listener, List<Custom> listDay) {
        super(context);
        this.cellClickListener = listener;
        this.listDay = listDay;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        circlePaint.setColor(Color.parseColor("#F24949"));
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        showDate = new CustomDate(DateUtil.getCurrentYeatNow(), DateUtil.getCurrentMonthNow(), 1);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Both sizes are 0 until the first layout, which the tap handler checks before dividing.
        cellWidth = w / (float) COLS;
        cellHeight = h / (float) ROWS;
        textPaint.setTextSize(cellHeight / 3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CustomDate date = showDate;
        int first = DateUtil.getWeekDayFromDate(date.year, date.month);
        int days = DateUtil.getMonthDays(date.year, date.month);
        for (int day = 1; day <= days; day++) {
            // If the 1st falls on a Wednesday, first is 3, so day 10 lands at index 12, which is
            // row 1, column 5.
            int index = first + day - 1;
            float x = (index % COLS + 0.5f) * cellWidth;
            float y = (index / COLS + 0.5f) * cellHeight;
            if (isMarked(date, day)) {
                canvas.drawCircle(x, y, Math.min(cellWidth, cellHeight) / 2.5f, circlePaint);
            }
            canvas.drawText(String.valueOf(day), x, y + textPaint.getTextSize() / 3, textPaint);
        }
    }

    private boolean isMarked(CustomDate date, int day) {
        for (Custom custom : listDay) {
            if (custom.year == date.year && custom.month == date.month && custom.day == day) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // A tap counts only if the finger moved less than the touch slop on both axes.
                if (Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop
                        && cellWidth > 0 && cellHeight > 0) {
                    int index = (int) (downY / cellHeight) * COLS + (int) (downX / cellWidth);
                    // Reverses the drawing formula; empty leading or trailing cells give a day
                    // outside the month and are dropped.
                    int day = index - DateUtil.getWeekDayFromDate(showDate.year, showDate.month) + 1;
                    if (day >= 1 && day <= DateUtil.getMonthDays(showDate.year, showDate.month)) {
                        cellClickListener.clickDate(new CustomDate(showDate.year, showDate.month, day));
                    }
                }
                break;
        }
        // Always consumes the event; returning false on ACTION_DOWN would stop the later ACTION_UP
        // from arriving.
        return true;
    }

    /** 上一个月 */
    public CustomDate leftSlide() {
        return slide(-1);
    }

    /** 下一个月 */
    public CustomDate rightSlide() {
        return slide(1);
    }

    private CustomDate slide(int step) {
        // Counts months from year 0 so the year rollover falls out of the division: month 12 of
        // year Y plus one gives 12Y + 12, which is year Y+1, month 1.
        int months = showDate.year * 12 + showDate.month - 1 + step;
        showDate = new CustomDate(months / 12, months % 12 + 1, 1);
        update();
        cellClickListener.changeDate(showDate);
        return showDate;
    }

    public void update() {
        invalidate();
    }
}
