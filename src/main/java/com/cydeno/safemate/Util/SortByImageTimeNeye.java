/*
 * Sorts image beans newest first by a numeric key built from each name after deleting "Neye_", the
 * gid passed in, underscores and ".png". Any leftover letters make parseLong throw.
 */
package com.cydeno.safemate.Util;

import com.cydeno.safemate.Model.ImageVideoBean;

import java.util.Comparator;

public class SortByImageTimeNeye implements Comparator {

    /**
     * Every occurrence of this id is removed from both names before parsing.
     */
    private String gid = null;

    public SortByImageTimeNeye(String s) {
        this.gid = s;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        ImageVideoBean s1 = (ImageVideoBean) lhs;
        ImageVideoBean s2 = (ImageVideoBean) rhs;

        long s1Time = Long.parseLong(s1.getName().replace("Neye_", "")
                .replace(gid, "").replace("_", "").replace(".png", ""));
        long s2Time = Long.parseLong(s2.getName().replace("Neye_", "")
                .replace(gid, "").replace("_", "").replace(".png", ""));

        if (s1Time > s2Time) {
            return -1;
        }
        return 1;
    }
}
