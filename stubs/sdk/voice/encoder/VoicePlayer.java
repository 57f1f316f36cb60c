// Stand-in for the sound-pairing SDK (voice.encoder.VoicePlayer): plays a DataEncoder text as tones
// (voice.Tones) through an AudioTrack, a number of times with a gap between.
package voice.encoder;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import voice.Tones;

public class VoicePlayer {
    private static final int RATE = 44100;
    private int[] freqs;
    private volatile Thread thread;

    public void setFreqs(int[] freqs) {
        this.freqs = freqs;
    }

    public void play(final String text, final int times, final int gapMs) {
        stop();
        Thread t = new Thread(() -> {
            byte[] pcm = Tones.pcm(text, freqs, RATE);
            int min = AudioTrack.getMinBufferSize(RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
            AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, RATE, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(min, 8192), AudioTrack.MODE_STREAM);
            try {
                track.play();
                for (int i = 0; i < times && thread == Thread.currentThread(); i++) {
                    if (i > 0) Thread.sleep(gapMs);
                    track.write(pcm, 0, pcm.length);
                }
            } catch (InterruptedException e) {
                // stopped
            } finally {
                track.release();
            }
        }, "voice-player");
        t.setDaemon(true);
        thread = t;
        t.start();
    }

    public void stop() {
        Thread t = thread;
        thread = null;
        if (t != null) t.interrupt();
    }
}
