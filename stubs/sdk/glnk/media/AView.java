// Stand-in for the glnk camera SDK's video view (glnk.media.AView): a plain View that draws the
// last frame an AViewRenderer hands it, through the renderer's matrix.
package glnk.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

public class AView extends View {
    private Bitmap frame;
    private Matrix matrix;

    public AView(Context context) {
        super(context);
    }

    void show(Bitmap bmp, Matrix m) {
        frame = bmp;
        matrix = m;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (frame != null) canvas.drawBitmap(frame, matrix == null ? new Matrix() : matrix, null);
    }
}
