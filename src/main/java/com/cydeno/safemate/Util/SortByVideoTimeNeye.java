/*
 * Sorts video beans newest first by the digits left before the last dot of each name, after
 * removing "Neye_", the gid and underscores.
 */
package com.cydeno.safemate.Util;

import com.cydeno.safemate.Model.ImageVideoBean;

import java.util.Comparator;

public class SortByVideoTimeNeye implements Comparator {
    private String gid = null;

    public SortByVideoTimeNeye(String s) {
        this.gid = s;
    }

    public int compare(Object o1, Object o2) {
        ImageVideoBean s1 = (ImageVideoBean) o1;
        ImageVideoBean s2 = (ImageVideoBean) o2;

        String string1 = s1.getName();
        String string2 = s2.getName();

        // Each prefix is removed only when both names contain it. With gid "ab", "Neye_ab12_3.mp4"
        // becomes "123" before parsing.
        if (string1.contains("Neye_") && string2.contains("Neye_")) {
            string1 = string1.replace("Neye_", "");
            string2 = string2.replace("Neye_", "");
        }

        if (string1.contains(gid) && string2.contains(gid)) {
            string1 = string1.replace(gid, "");
            string2 = string2.replace(gid, "");
        }

        long s1Time = Long.parseLong(string1.substring(0,
                        string1.lastIndexOf("."))
                .replace("_", ""));
        long s2Time = Long.parseLong(string2.substring(0,
                        string2.lastIndexOf("."))
                .replace("_", ""));

        // Equal keys return 1, never 0.
        if (s1Time > s2Time) {
            return -1;
        }
        return 1;
    }
}
