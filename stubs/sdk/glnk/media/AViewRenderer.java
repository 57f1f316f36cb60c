// Stand-in for the glnk camera SDK (glnk.media.AViewRenderer): renders into an AView through a
// matrix the app sets up.
package glnk.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

public class AViewRenderer extends VideoRenderer {
    private final AView view;
    private final Matrix matrix = new Matrix();

    public AViewRenderer(Context context, AView view) {
        this.view = view;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    @Override
    void draw(Bitmap frame) {
        view.show(frame, matrix);
    }
}
