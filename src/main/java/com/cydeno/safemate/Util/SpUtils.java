/*
 * Process-wide key-value store over the default MMKV instance, created lazily by get(). On first
 * creation it imports every entry of the legacy SharedPreferences file into MMKV and then clears
 * that file, so the migration happens only while the file still has entries. putValue picks an
 * encoder from the value's runtime type, and getValue picks a decoder from the default's type. A
 * key must therefore be read with a default of the same type it was written with.
 */
package com.cydeno.safemate.Util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcelable;

import com.tencent.mmkv.MMKV;
import com.cydeno.safemate.Base.BaseApplication;

import java.util.Set;

public class SpUtils {

    private static final String PREFERENCE_NAME = "SharePreferenceUtils";

    private static SpUtils INSTANCE;

    private final MMKV mmkv;

    private SpUtils() {
        mmkv = MMKV.defaultMMKV();
        final SharedPreferences sharedPreferences = BaseApplication.getInstance().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        if (!sharedPreferences.getAll().isEmpty()) {
            mmkv.importFromSharedPreferences(sharedPreferences);
            sharedPreferences.edit().clear().apply();
        }
    }

    public static SpUtils get() {
        if (INSTANCE == null) {
            // Checks again under the lock on the name constant, so two threads racing through the
            // first check do not both build the instance.
            synchronized (PREFERENCE_NAME) {
                if (INSTANCE == null) {
                    INSTANCE = new SpUtils();
                }
            }
        }
        return INSTANCE;
    }

    public <T> void putValue(String key, T t) {
        if (t instanceof String) {
            mmkv.encode(key, (String) t);
            return;
        }

        if (t instanceof Integer) {
            mmkv.encode(key, (Integer) t);
            return;
        }

        if (t instanceof Boolean) {
            mmkv.encode(key, (Boolean) t);
            return;
        }

        if (t instanceof Float) {
            mmkv.encode(key, (Float) t);
            return;
        }

        if (t instanceof Long) {
            mmkv.encode(key, (Long) t);
            return;
        }

        if (t instanceof Double) {
            mmkv.encode(key, (Double) t);
            return;
        }

        if (t instanceof Set) {
            mmkv.encode(key, (Set<String>) t);
            return;
        }

        if (t instanceof Parcelable) {
            mmkv.encode(key, (Parcelable) t);
            return;
        }
        // Types with no branch above are stored as their toString text, and null is stored as an
        // empty string. Both read back only through a String or null default.
        mmkv.encode(key, t == null ? "" : t.toString());
    }

    public <T> T getValue(String key, T defaultObject) {
        // A null default is read as a String, so an absent key returns null.
        if (defaultObject instanceof String || defaultObject == null) {
            return (T) mmkv.decodeString(key, (String) defaultObject);
        }

        if (defaultObject instanceof Integer) {
            return (T) Integer.valueOf(mmkv.decodeInt(key, (Integer) defaultObject));
        }

        if (defaultObject instanceof Boolean) {
            return (T) Boolean.valueOf(mmkv.decodeBool(key, (Boolean) defaultObject));
        }

        if (defaultObject instanceof Float) {
            return (T) Float.valueOf(mmkv.decodeFloat(key, (Float) defaultObject));
        }

        if (defaultObject instanceof Long) {
            return (T) Long.valueOf(mmkv.decodeLong(key, (Long) defaultObject));
        }

        if (defaultObject instanceof Double) {
            return (T) Double.valueOf(mmkv.decodeDouble(key, (Double) defaultObject));
        }

        if (defaultObject instanceof Parcelable) {
            // The default serves only to name the class to decode into; the default object itself
            // is not passed on.
            return (T) mmkv.decodeParcelable(key, ((Parcelable) defaultObject).getClass());
        }

        // Any other default type, Set included, yields null.
        return null;
    }

    public void remove(String key) {
        mmkv.remove(key);
    }

    public boolean contains(String key) {
        return mmkv.contains(key);
    }

}
