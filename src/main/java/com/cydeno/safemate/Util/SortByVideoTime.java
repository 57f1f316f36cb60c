/*
 * Sorts video beans newest first by the number formed from the part of each name before the last
 * dot, with underscores removed.
 */
package com.cydeno.safemate.Util;

import com.cydeno.safemate.Model.ImageVideoBean;

import java.util.Comparator;

public class SortByVideoTime implements Comparator {

    public int compare(Object o1, Object o2) {
        ImageVideoBean s1 = (ImageVideoBean) o1;
        ImageVideoBean s2 = (ImageVideoBean) o2;

        String string1 = s1.getName();
        String string2 = s2.getName();
        // A LOD or nrc marker is stripped only when both names carry the same one, so mixed names
        // keep their letters and fail to parse. For example, "LOD12_34.mp4" against "LOD56_78.mp4"
        // compares 1234 with 5678 and returns 1.
        if (string1.contains("LOD") && string2.contains("LOD")) {
            string1 = string1.replace("LOD", "");
            string2 = string2.replace("LOD", "");
        }else if (string1.contains("nrc") && string2.contains("nrc")) {
            string1 = string1.replace("nrc", "");
            string2 = string2.replace("nrc", "");
        }
        long s1Time = Long.parseLong(string1.substring(0,
                        string1.lastIndexOf("."))
                .replace("_", ""));
        long s2Time = Long.parseLong(string2.substring(0,
                        string2.lastIndexOf("."))
                .replace("_", ""));

        if (s1Time > s2Time) {
            return -1;
        }
        return 1;
    }
}
