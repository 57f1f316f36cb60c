// Stand-in for the glnk camera SDK (glnk.media.VideoRenderer): where a GlnkPlayer puts its
// pictures; tells its listener when the picture size changes.
package glnk.media;

import android.graphics.Bitmap;

public abstract class VideoRenderer {
    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(VideoRenderer renderer, int width, int height);
    }

    private OnVideoSizeChangedListener sizeListener;
    private int width, height;

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
        sizeListener = l;
    }

    void render(Bitmap frame) {
        if (frame.getWidth() != width || frame.getHeight() != height) {
            width = frame.getWidth();
            height = frame.getHeight();
            if (sizeListener != null) sizeListener.onVideoSizeChanged(this, width, height);
        }
        draw(frame);
    }

    abstract void draw(Bitmap frame);
}
