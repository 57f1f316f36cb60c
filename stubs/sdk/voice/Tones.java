// Part of the stand-in for the sound-pairing SDK (voice.*; the vendor's is a jar plus the native
// library voiceRecog): a message of hex digits as a row of tones, 60 ms each, one of the 19
// frequencies the app sets: 0-15 the digits, 16 start, 17 end, 18 "the digit before again".
// Ear finds the tones in 16-bit PCM with the Goertzel filter.
package voice;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Tones {
    private static final int START = 16, END = 17, AGAIN = 18;

    private Tones() {
    }

    /** The message as 16-bit PCM, little-endian. */
    public static byte[] pcm(String text, int[] freqs, int rate) {
        int symbol = rate * 60 / 1000;
        ByteBuffer out = ByteBuffer.allocate((text.length() + 2) * symbol * 2).order(ByteOrder.LITTLE_ENDIAN);
        int prev = -1;
        for (int i = -1; i <= text.length(); i++) {
            int s = i < 0 ? START : i == text.length() ? END : Character.digit(text.charAt(i), 16);
            int tone = s == prev ? AGAIN : s;
            prev = tone == AGAIN ? -1 : s;
            for (int n = 0; n < symbol; n++) {
                out.putShort((short) (Math.sin(2 * Math.PI * freqs[tone] * n / rate) * 16000));
            }
        }
        return out.array();
    }

    /** Listens to PCM as it comes and gives back each whole message it hears. */
    public static class Ear {
        private final int[] freqs;
        private final int rate;
        private final short[] window;
        private int filled, last = -1, run;
        private StringBuilder message;
        private int digit = -1;

        public Ear(int[] freqs, int rate) {
            this.freqs = freqs;
            this.rate = rate;
            window = new short[rate * 15 / 1000];
        }

        /** True between a start tone and its end tone. */
        public boolean hearing() {
            return message != null;
        }

        /** The last message completed in these samples, or null. */
        public String feed(short[] pcm, int off, int len) {
            String done = null;
            for (int i = off; i < off + len; i++) {
                window[filled++] = pcm[i];
                if (filled < window.length) continue;
                filled = 0;
                int tone = loudest();
                run = tone == last ? run + 1 : 1;
                last = tone;
                if (run != 2 || tone < 0) continue;
                if (tone == START) {
                    message = new StringBuilder();
                    digit = -1;
                } else if (message != null && tone == END) {
                    done = message.toString();
                    message = null;
                } else if (message != null) {
                    if (tone != AGAIN) digit = tone;
                    if (digit >= 0) message.append(Character.forDigit(digit, 16));
                }
            }
            return done;
        }

        private int loudest() {
            double energy = 0, best = 0;
            int tone = -1;
            for (short s : window) energy += (double) s * s;
            for (int k = 0; k < freqs.length; k++) {
                double w = 2 * Math.cos(2 * Math.PI * freqs[k] / rate), s1 = 0, s2 = 0;
                for (short s : window) {
                    double s0 = s + w * s1 - s2;
                    s2 = s1;
                    s1 = s0;
                }
                double power = s1 * s1 + s2 * s2 - w * s1 * s2;
                if (power > best) {
                    best = power;
                    tone = k;
                }
            }
            // a tone holds most of the window's energy: power ~ energy * N / 2 for a pure tone
            return best > energy * window.length / 8 && energy > window.length * 1e4 ? tone : -1;
        }
    }
}
