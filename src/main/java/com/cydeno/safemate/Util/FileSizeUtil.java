/*
 * Adds up the byte size of a file or a whole directory tree and turns the total into text. The
 * text has two decimals and a B, KB, MB or GB suffix, each unit being 1024 of the one before.
 */
package com.cydeno.safemate.Util;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 文件大小：取文件或文件夹的字节数，并格式化为 B/KB/MB/GB。
 */
public class FileSizeUtil {

    /**
     * 文件或文件夹（含子文件夹）的大小，自动选单位
     */
    public static String getAutoFileOrFilesSize(String filePath) {
        return FormetFileSize(getSize(new File(filePath)));
    }

    /**
     * Recurses into every subdirectory; a directory that cannot be listed counts as zero.
     */
    private static long getSize(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getSize(f);
            }
        }
        return size;
    }

    /**
     * 字节数转为带单位的文字，如 1536 -> 1.50KB
     */
    public static String FormetFileSize(long fileS) {
        // Each branch divides by its unit so the value is at least 1; for example, 3145728 bytes
        // is under 1073741824 and becomes 3145728 / 1048576 = "3.00MB".
        DecimalFormat df = new DecimalFormat("#.00");
        if (fileS == 0) {
            return "0B";
        } else if (fileS < 1024) {
            return df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            return df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            return df.format((double) fileS / 1048576) + "MB";
        } else {
            return df.format((double) fileS / 1073741824) + "GB";
        }
    }
}
