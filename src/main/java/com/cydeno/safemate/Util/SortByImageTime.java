/*
 * Orders image beans newest first by reading each name as a number after removing dashes,
 * underscores and ".jpg": "12-34_56.jpg" becomes 123456.
 */
package com.cydeno.safemate.Util;

import com.cydeno.safemate.Model.ImageVideoBean;

import java.util.Comparator;

public class SortByImageTime implements Comparator {
    public int compare(Object o1, Object o2) {
        ImageVideoBean s1 = (ImageVideoBean) o1;
        ImageVideoBean s2 = (ImageVideoBean) o2;

        long s1Time = Long.parseLong(s1.getName().replace("-", "")
                .replace("_", "").replace(".jpg", ""));
        long s2Time = Long.parseLong(s2.getName().replace("-", "")
                .replace("_", "").replace(".jpg", ""));

        // Never returns 0: equal keys give 1. A non-numeric name throws NumberFormatException.
        if (s1Time > s2Time) {
            return -1;
        }
        return 1;
    }
}
