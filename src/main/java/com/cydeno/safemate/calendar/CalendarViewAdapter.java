/*
 * Gives a ViewPager a practically endless run of pages by reusing a small array of views in
 * rotation.
 */
package com.cydeno.safemate.calendar;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * 无限翻页的日历：第 position 页循环使用 views[position % views.length]。
 */
public class CalendarViewAdapter<V extends View> extends PagerAdapter {
    private V[] views;

    public CalendarViewAdapter(V[] views) {
        this.views = views;
    }

    public V[] getAllItems() {
        return views;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        V view = views[position % views.length];
        // A reused view may still be attached from an earlier position, and addView rejects a
        // child that has a parent, so it is detached first.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view, 0);
        return view;
    }

    /**
     * Nothing is removed here, because the same views come back for other positions and are
     * detached in instantiateItem.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
