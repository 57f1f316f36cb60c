// Stand-in for the sound-pairing SDK (voice.decoder.VoiceRecognizerListener): a message starts
// being heard, and is heard (result 0 when whole, with its text).
package voice.decoder;

public interface VoiceRecognizerListener {
    void onRecognizeStart(float seconds);

    void onRecognizeEnd(float seconds, int result, String text);
}
