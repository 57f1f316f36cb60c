/*
 * Custom View that stores the latest bitmap a CamObj pushes and redraws it stretched to its own
 * bounds; attachCamera and deattachCamera keep the camera's view list and this view's camObj in
 * step.
 */
package com.cydeno.smarteye.WansView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 显示摄像头画面的 View：attachCamera 后，CamObj 的每一帧都缩放画满这个 View。
 */
public class TouchedView extends View {
    private CamObj camObj;
    /**
     * Volatile since showFrame runs on the camera's thread and onDraw reads it on the UI thread;
     * postInvalidate is the variant callable off the UI thread.
     */
    private volatile Bitmap frame;
    private final Rect dst = new Rect();

    public TouchedView(Context context) {
        super(context);
    }

    public TouchedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachCamera(CamObj cam) {
        if (camObj != null && camObj != cam) camObj.detach(this);
        camObj = cam;
        cam.attach(this);
    }

    public void deattachCamera() {
        if (camObj != null) camObj.detach(this);
        camObj = null;
    }

    void showFrame(Bitmap bmp) {
        frame = bmp;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bmp = frame;
        if (bmp != null) {
            dst.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(bmp, null, dst, null);
        }
    }
}
