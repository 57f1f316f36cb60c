// Stand-in for BluetoothKit's MD5Utils (the library isn't served).
package com.inuker.bluetooth.library.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public class MD5Utils {
    /** The middle 12 bytes (bytes 2..13) of the MD5 of the text's UTF-8 bytes. */
    public static byte[] MD5_12(String text) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return Arrays.copyOfRange(md5, 2, 14);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
