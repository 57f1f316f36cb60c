// Stand-in for the glnk camera SDK (glnk.utils.Base64): plain Base64 (RFC 4648) of bytes.
package glnk.utils;

public class Base64 {
    public static byte[] encode(byte[] data) {
        return java.util.Base64.getEncoder().encode(data);
    }

    public static byte[] decode(byte[] data) {
        return java.util.Base64.getMimeDecoder().decode(data);
    }
}
