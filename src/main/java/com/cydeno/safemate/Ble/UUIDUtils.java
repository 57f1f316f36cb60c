/*
 * Holds service and characteristic identifiers as UUID strings; the notify and write constants
 * carry the same value.
 */
package com.cydeno.safemate.Ble;

public class UUIDUtils {
    public static final String UUID_SERVICE = "0000FFF0-0000-1000-8000-00805F9B34FB";
    public static final String UUID_NOTIFY = "0000FFF6-0000-1000-8000-00805F9B34FB";
    public static final String UUID_WRITE = "0000FFF6-0000-1000-8000-00805F9B34FB";
}
