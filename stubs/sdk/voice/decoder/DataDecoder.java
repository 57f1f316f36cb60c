// Stand-in for the sound-pairing SDK (voice.decoder.DataDecoder): reads the text DataEncoder makes
// (info type digit, then fields of length and bytes in hex) once a VoiceRecognizer has heard it.
package voice.decoder;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import voice.SSIDWiFiInfo;
import voice.WiFiInfo;

public class DataDecoder {
    /** 0 MAC and password, 1 Wi-Fi name and password, 3 text; -1 when unreadable. */
    public static int decodeInfoType(byte[] code) {
        return code.length == 0 ? -1 : Character.digit(code[0], 16);
    }

    public static SSIDWiFiInfo decodeSSIDWiFi(int result, byte[] code) {
        List<String> f = fields(code);
        SSIDWiFiInfo info = new SSIDWiFiInfo();
        info.ssid = f.size() > 0 ? f.get(0) : null;
        info.pwd = f.size() > 1 ? f.get(1) : null;
        return info;
    }

    public static String decodeString(int result, byte[] code) {
        List<String> f = fields(code);
        return f.isEmpty() ? null : f.get(0);
    }

    public static WiFiInfo decodeWiFi(int result, byte[] code) {
        List<String> f = fields(code);
        WiFiInfo info = new WiFiInfo();
        info.mac = f.size() > 0 ? f.get(0) : null;
        info.pwd = f.size() > 1 ? f.get(1) : null;
        return info;
    }

    private static List<String> fields(byte[] code) {
        String s = new String(code, StandardCharsets.US_ASCII);
        List<String> out = new ArrayList<>();
        int i = 1;
        while (i + 2 <= s.length()) {
            int len = Integer.parseInt(s.substring(i, i + 2), 16);
            i += 2;
            if (i + len * 2 > s.length()) break;
            byte[] b = new byte[len];
            for (int n = 0; n < len; n++) b[n] = (byte) Integer.parseInt(s.substring(i + 2 * n, i + 2 * n + 2), 16);
            out.add(new String(b, StandardCharsets.UTF_8));
            i += len * 2;
        }
        return out;
    }
}
