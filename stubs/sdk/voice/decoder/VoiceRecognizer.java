// Stand-in for the sound-pairing SDK (voice.decoder.VoiceRecognizer): listens to the microphone
// (AudioRecord, 16-bit mono) on its own thread and reports each message of tones it hears.
package voice.decoder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import voice.Tones;

public class VoiceRecognizer {
    private final int rate;
    private int[] freqs;
    private VoiceRecognizerListener listener;
    private volatile Thread thread;

    public VoiceRecognizer(int sampleRate) {
        rate = sampleRate;
    }

    public void setFreqs(int[] freqs) {
        this.freqs = freqs;
    }

    public void setListener(VoiceRecognizerListener listener) {
        this.listener = listener;
    }

    /** Starts listening; does nothing while it already listens. */
    public synchronized void start() {
        if (thread != null) return;
        thread = new Thread(this::listen, "voice-recognizer");
        thread.setDaemon(true);
        thread.start();
    }

    public synchronized void stop() {
        thread = null;
    }

    private void listen() {
        int min = AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord rec = new AudioRecord(MediaRecorder.AudioSource.MIC, rate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(min, 8192));
        if (rec.getState() != AudioRecord.STATE_INITIALIZED) {
            thread = null;
            return;
        }
        Tones.Ear ear = new Tones.Ear(freqs, rate);
        short[] buf = new short[1024];
        long begin = System.currentTimeMillis();
        rec.startRecording();
        try {
            while (thread == Thread.currentThread()) {
                int n = rec.read(buf, 0, buf.length);
                if (n < 0) break;
                boolean before = ear.hearing();
                String text = ear.feed(buf, 0, n);
                float seconds = (System.currentTimeMillis() - begin) / 1000f;
                if (!before && ear.hearing() && listener != null) listener.onRecognizeStart(seconds);
                if (text != null && listener != null) listener.onRecognizeEnd(seconds, 0, text);
            }
        } finally {
            rec.stop();
            rec.release();
        }
    }
}
