/*
 * Turns strings into RC4-then-Base64 text and back, pairing RC4Test.RC4 with either a given key or
 * one of three fixed keys. Base64 makes the cipher bytes printable. Both directions go through the
 * platform default charset, so a round trip only works when both sides share that charset and use
 * the same key.
 */
package com.cydeno.smarteye_neye.utils;

import android.text.TextUtils;

import glnk.utils.Base64;
import glnk.utils.RC4Test;

public class RC4_Base64_encode_decode {

    /**
     * Null or empty input returns null, not an empty string, here and in every method below.
     */
    public String encode3(String json, String KEY) {
        if(TextUtils.isEmpty(json)){
            return null;
        }
        return new String(Base64.encode(RC4Test.RC4(json.getBytes(), KEY)));
    }
    /**
     * Undoes encode3 when given the same KEY: it Base64-decodes first, then applies RC4 again,
     * because RC4 with one key is its own inverse.
     */
    public String decode3(String json, String KEY) {
        if(TextUtils.isEmpty(json)){
            return null;
        }
        return new String(RC4Test.RC4(Base64.decode(json.getBytes()), KEY));
    }

    public String encode2(String json) {
        if(TextUtils.isEmpty(json)){
            return null;
        }
        return new String(Base64.encode(RC4Test.RC4(json.getBytes(), "RC4_PUSH_KEY_PLACEHOLDER")));
    }

    public String decode4(String json) {
        if(TextUtils.isEmpty(json)){
            return null;
        }
        return new String(RC4Test.RC4(Base64.decode(json.getBytes()), "RC4_STORAGE_KEY_PLACEHOLDER"));
    }

    // 普通数据 rc4后就会产生不可视字符 base64转一下
    public String encode(String json) {
        if(TextUtils.isEmpty(json)){
            return null;
        }
        return new String(Base64.encode(RC4Test.RC4(json.getBytes(), "RC4_DATA_KEY_PLACEHOLDER")));
    }

    /**
     * Undoes encode2, since both use the same fixed key. In the same way, decode undoes encode.
     */
    public String decode2(String json) {
        if(TextUtils.isEmpty(json)){
            return null;
        }
        return new String(RC4Test.RC4(Base64.decode(json.getBytes()), "RC4_PUSH_KEY_PLACEHOLDER"));
    }

    public String decode(String json) {
        if(TextUtils.isEmpty(json)){
            return null;
        }
        return new String(RC4Test.RC4(Base64.decode(json.getBytes()), "RC4_DATA_KEY_PLACEHOLDER"));
    }
}
