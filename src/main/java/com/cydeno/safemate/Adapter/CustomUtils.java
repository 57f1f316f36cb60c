package com.cydeno.safemate.Adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class CustomUtils
{

    /**
     * This fixes the list's height to the summed heights of all rows, inflating and measuring
     * every row. It does nothing if there is no adapter.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView)
    {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        System.out.println("-->listAdapter.getCount() = " + listAdapter.getCount());

        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) 
        { // listAdapter.getCount()返回数据项的数目
            /*
          acquire View from Adapter，render complete view and measure it.
                we do this by calling measure() with empty LayoutParams
            */
            View vTmp = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED specs, so each row takes its natural size.
            vTmp.measure(0, 0);

            // Each row counts its measured height, so three rows of 60 px give 180.
            totalHeight += vTmp.getMeasuredHeight();
            int ht = vTmp.getMeasuredHeight();
        }

        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        layoutParams.height = totalHeight
                + listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1);
        listView.setLayoutParams(layoutParams);
    }
}
