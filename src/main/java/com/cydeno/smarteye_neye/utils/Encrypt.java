/*
 * Hashes a device password with MD5, giving 16 bytes, or null if the MD5 algorithm is unavailable.
 */
package com.cydeno.smarteye_neye.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 设备登录密码加密：密文为密码的 MD5 摘要
 */
public class Encrypt {

    public static byte[] getEncryPwdByte(String pwd) {
        try {
            return MessageDigest.getInstance("MD5").digest(pwd.getBytes());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }
}
