// Stand-in for the sound-pairing SDK (voice.encoder.DataEncoder): the text a VoicePlayer sends, as
// hex digits: the info type (1: Wi-Fi name and password), then each field as its UTF-8 length
// (two digits) and bytes.
package voice.encoder;

public class DataEncoder {
    public static String encodeSSIDWiFi(String ssid, String pwd) {
        return "1" + field(ssid) + field(pwd);
    }

    private static String field(String s) {
        StringBuilder b = new StringBuilder();
        byte[] bytes = s == null ? new byte[0] : s.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        b.append(String.format("%02x", bytes.length & 0xFF));
        for (byte x : bytes) b.append(String.format("%02x", x & 0xFF));
        return b.toString();
    }
}
