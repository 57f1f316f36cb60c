// Stand-in for the glnk camera SDK (glnk.media.GlnkDataSource): the stream a GlnkPlayer plays, over
// a GlnkChannel to the camera: live or a recording played back, listening, talking, and recording
// the stream to a file. Reports to its listener on the main thread.
package glnk.media;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import glnk.client.DataSourceListener2;
import glnk.client.GlnkChannel;
import glnk.client.GlnkClient;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.function.Consumer;

public class GlnkDataSource {
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile GlnkDataSourceListener listener;
    private double talkVolume = 1;
    private FileOutputStream recording;
    private final GlnkChannel channel = new GlnkChannel(new DataSourceListener2() {
        @Override
        public void onConnecting() {
            on(GlnkDataSourceListener::onConnecting);
        }

        @Override
        public void onConnected(int mode, String ip, int port) {
            on(l -> l.onConnected(mode, ip, port));
        }

        @Override
        public void onAuthorized(int result) {
            on(l -> l.onAuthorized(result));
        }

        @Override
        public void onDisconnected(int errcode) {
            on(l -> l.onDisconnected(errcode));
        }

        @Override
        public void onIOCtrl(int type, byte[] data) {
            on(l -> l.onIOCtrl(type, data));
        }

        @Override
        public void onIOCtrlByManu(byte[] data) {
            on(l -> l.onIOCtrlByManu(data));
        }

        @Override
        public void onRemoteFileResp(int version, int result, int fileDuration) {
            on(l -> l.onRemoteFileResp(version, result, fileDuration));
        }

        @Override
        public void onRemoteFileEOF() {
            on(GlnkDataSourceListener::onRemoteFileEOF);
        }

        @Override
        protected void onRemoteFileCtrlResp2(int resume, int sessionId) {
            on(l -> l.onRemoteFileCtrlResp2(resume, sessionId));
        }
    });

    public GlnkDataSource(GlnkClient client) {
    }

    private void on(Consumer<GlnkDataSourceListener> call) {
        main.post(() -> {
            GlnkDataSourceListener l = listener;
            if (l != null) call.accept(l);
        });
    }

    public void setMetaData(String gid, String user, String pwd, int chn, int stream, int dataType) {
        channel.setMetaData(gid, user, pwd, chn, stream, dataType);
    }

    public void setMetaData(String gid, String user, byte[] pwd, int chn, int stream, int dataType) {
        channel.setMetaData(gid.getBytes(), user.getBytes(), pwd, chn, stream, dataType);
    }

    public void setGlnkDataSourceListener(GlnkDataSourceListener l) {
        listener = l;
    }

    public void setTalkVolue(double volume) {
        talkVolume = volume;
    }

    public GlnkChannel getGlnkChannel() {
        return channel;
    }

    public void stopStream() {
        stopRecordVideo();
        channel.stop();
    }

    /** Listens to the camera's microphone; 0 when the camera is connected. */
    public int startTracking() {
        return channel.listen(true) ? 0 : -1;
    }

    public void stopTracking() {
        channel.listen(false);
    }

    /** Opens talking to the camera's speaker; onTalkingResp(1) follows when it opened. */
    public int startTalking() {
        boolean open = channel.talk(talkVolume > 0);
        on(l -> l.onTalkingResp(open ? 1 : 0));
        return open ? 0 : -1;
    }

    public void stopTalking() {
        channel.talk(false);
    }

    /** Records the stream's pictures, one PNG after another, to the file. */
    public synchronized void startRecordVideo(int type, String path) {
        try {
            stopRecordVideo();
            recording = new FileOutputStream(path);
        } catch (IOException e) {
            recording = null;
        }
    }

    public synchronized void stopRecordVideo() {
        try {
            if (recording != null) recording.close();
        } catch (IOException e) {
            // nothing more to write
        }
        recording = null;
    }

    public int remoteFileRequest2(int y, int mo, int d, int h, int mi, int s) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, mo - 1, d, h, mi, s);
        return channel.play(c.getTimeInMillis());
    }

    public void remoteFileRequest(String fileName) {
        channel.play(fileName);
    }

    /** Playback speed: n times faster for n > 0, n times slower for n < 0. */
    public int speed(int type, int n) {
        channel.speed(n > 0 ? n : n < 0 ? 1.0 / -n : 1);
        return 0;
    }

    synchronized Bitmap frame() {
        Bitmap f = channel.frame();
        if (f != null && recording != null) f.compress(Bitmap.CompressFormat.PNG, 100, recording);
        return f;
    }
}
