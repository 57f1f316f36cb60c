/*
 * Shows a month calendar in a dialog whose pager swipes between months, reporting the shown month
 * and a tapped day through a caller-supplied Callback. onCreateView builds six CalendarCard pages
 * that are all given one list of marked days, and the pager starts at page 498. On each page
 * change, measureDirection compares the new page with the last one, and updateCalendarView asks
 * the card for that page to slide, then updates the month label. addData appends marked days to
 * the list and refreshes every card.
 */
package com.cydeno.safemate.Custom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.cydeno.safemate.R;
import com.cydeno.safemate.calendar.CalendarCard;
import com.cydeno.safemate.calendar.CalendarViewAdapter;
import com.cydeno.safemate.calendar.Custom;
import com.cydeno.safemate.calendar.CustomDate;
import com.cydeno.safemate.calendar.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class CalendarDialog extends DialogFragment implements View.OnClickListener, CalendarCard.OnCellClickListener{

    enum SildeDirection {
        RIGHT, LEFT, NO_SILDE;
    }

    private ImageView ivDismiss;
    private TextView monthText;
    private ViewPager mViewPager;
    /**
     * Last selected pager page; 498 % 6 = 0, so the first page shown uses the first card.
     */
    private int mCurrentIndex = 498;
    private CalendarCard[] views;
    private CalendarViewAdapter<CalendarCard> adapter;

    private CustomDate slideCustomDate;
    private SildeDirection mDirection = SildeDirection.NO_SILDE;
    private List<Custom> listDay;
    private Callback callback;

    /**
     * Months arrive as year*100+month and days as year*10000+month*100+day.
     */
    public interface Callback {
        void clickSpecificDate(int date);
        void updateMonth(int yearMonth);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature is dropped before the layout is inflated, and initView runs before
        // initData because setViewPager needs mViewPager.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.layout_dialog_calendar, container, false);
        initView(view);
        initData();
        return view;
    }


    private void initView(View view) {
        ivDismiss = (ImageView) view.findViewById(R.id.iv_dialog_dismiss);
        ivDismiss.setOnClickListener(this);
        mViewPager = (ViewPager) view.findViewById(R.id.vp_calendar);
        monthText = (TextView) view.findViewById(R.id.tvCurrentMonth);
        int month = DateUtil.getCurrentMonthNow();
        int year = DateUtil.getCurrentYeatNow();
        slideCustomDate = new CustomDate(year, month, 1);
        monthText.setText(showTimeCount(slideCustomDate));
        // A callback set after the view is created misses this first month report.
        if (callback != null) {
            callback.updateMonth(year * 100 + month);
        }
    }

    private void initData() {
        listDay = new ArrayList<>();
        views = new CalendarCard[6];
        for (int i = 0; i < 6; i++) {
            // All six cards receive this same list object.
            views[i] = new CalendarCard(getContext(), this, listDay);
        }
        adapter = new CalendarViewAdapter<>(views);
        setViewPager();
    }


    private void setViewPager() {
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(mCurrentIndex);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                measureDirection(position);
                updateCalendarView(position);

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * A higher page means RIGHT and a lower one LEFT; an equal page leaves NO_SILDE, which
     * updateCalendarView restores after each use.
     */
    private void measureDirection(int arg0) {

        if (arg0 > mCurrentIndex) {
            mDirection = SildeDirection.RIGHT;

        } else if (arg0 < mCurrentIndex) {
            mDirection = SildeDirection.LEFT;
        }
        mCurrentIndex = arg0;
    }


    private void updateCalendarView(int arg0) {
        CalendarCard[] mShowViews = adapter.getAllItems();
        if (mDirection == SildeDirection.RIGHT) {
            // The card under the new page computes the next month by sliding and returns it; page
            // 499 uses card 499 % 6 = 1.
            slideCustomDate = mShowViews[arg0 % mShowViews.length].rightSlide();

        } else if (mDirection == SildeDirection.LEFT) {
            slideCustomDate = mShowViews[arg0 % mShowViews.length].leftSlide();
        }
        // Reset so that a later call for an unchanged page does not slide again.
        mDirection = SildeDirection.NO_SILDE;

        if (slideCustomDate != null) {
            monthText.setText(showTimeCount(slideCustomDate));
            if (callback != null) {
                // Removing the hyphen turns the label into year*100+month, the same value initView
                // reports.
                callback.updateMonth(Integer.parseInt(showTimeCount(slideCustomDate).replace("-", "")));
            }
        }
    }

    public void clearData() {
        listDay.clear();
    }

    /**
     * Needs onCreateView to have run, since listDay and views are created in initData; each call
     * refreshes all six cards and the adapter.
     */
    public void addData(int year, int month, int day) {
        Custom custom = new Custom(year, month, day);
        listDay.add(custom);
        for (int i = 0; i < 6; i++) {
            views[i].update();
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_dialog_dismiss) {
            dismiss();
        }
    }

    public String showTimeCount(CustomDate time) {
        // Pads to two digits by prefixing a zero and keeping the last two characters: 3 becomes
        // 03, while 12 gives 012 and keeps 12.
        String monthStr = "0" + time.month;
        monthStr = monthStr.substring(monthStr.length() - 2, monthStr.length());
        String dayStr = "0" + time.day;
        dayStr = dayStr.substring(dayStr.length() - 2, dayStr.length());
        return time.year + "-" + monthStr;
    }

    public String showTimeCountAll(CustomDate time) {
        String monthStr = "0" + time.month;
        monthStr = monthStr.substring(monthStr.length() - 2, monthStr.length());
        String dayStr = "0" + time.day;
        dayStr = dayStr.substring(dayStr.length() - 2, dayStr.length());
        // Joins year, month and day without separators, so month 3, day 7 gives digits ending in
        // 0307.
        return time.year + monthStr + dayStr;
    }

    @Override
    public void clickDate(CustomDate date) {
        // Dismisses first, then reports the tapped day as year*10000+month*100+day.
        dismiss();
        if (callback != null) {
            callback.clickSpecificDate(Integer.parseInt(showTimeCountAll(date)));
        }
    }

    @Override
    public void changeDate(CustomDate date) {

    }
}
