// Stand-in for the glnk camera SDK (glnk.media.GlnkPlayer): plays a GlnkDataSource into a
// VideoRenderer, ten pictures a second, on its own thread.
package glnk.media;

import android.graphics.Bitmap;

import java.util.Calendar;

public class GlnkPlayer {
    private GlnkDataSource source;
    private VideoRenderer display;
    private volatile boolean running, paused;
    private volatile Bitmap frame;
    private Thread thread;

    /** Readies the player; the stand-in has no decoder to ready. */
    public void prepare() {
    }

    public void setDataSource(GlnkDataSource source) {
        this.source = source;
    }

    public GlnkDataSource getDataSource() {
        return source;
    }

    public void setDisplay(VideoRenderer renderer) {
        display = renderer;
    }

    public void start() {
        running = true;
        source.getGlnkChannel().start();
        thread = new Thread(() -> {
            while (running) {
                Bitmap f = paused ? null : source.frame();
                if (f != null) {
                    frame = f;
                    if (display != null) display.render(f);
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "glnk-player");
        thread.setDaemon(true);
        thread.start();
    }

    public void stop() {
        running = false;
        source.stopStream();
    }

    public void release() {
        running = false;
        if (thread != null) thread.interrupt();
        source.getGlnkChannel().release();
    }

    /** The stand-in's stream carries no sound, so there is nothing to mute. */
    public void setMicrophoneMute(boolean mute) {
    }

    public void setSpeakerMute(boolean mute) {
    }

    /** The last picture played, null before the first. */
    public Bitmap getFrame() {
        return frame;
    }

    /** Where a recording's playback is, in ms since that day's midnight; 0 when none plays. */
    public long getCurrentPosition() {
        long at = source.getGlnkChannel().position();
        if (at == 0) return 0;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(at);
        return ((c.get(Calendar.HOUR_OF_DAY) * 60L + c.get(Calendar.MINUTE)) * 60 + c.get(Calendar.SECOND)) * 1000 + c.get(Calendar.MILLISECOND);
    }

    public boolean isPlaying() {
        return running && !paused;
    }

    public void pause() {
        paused = true;
        source.getGlnkChannel().pause(true);
    }

    public void resume() {
        paused = false;
        source.getGlnkChannel().pause(false);
    }
}
