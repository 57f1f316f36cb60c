/*
 * Custom Android view that draws a dialog's status icon on a canvas, chosen by the type given to
 * setType. For Wait, onDraw spins a green arc that grows and shrinks and calls invalidate every
 * frame, so it animates without any animator. For SUCCESS, WARNING and ERROR, show() runs
 * success(), which chains ValueAnimators. A two-second ring is drawn first, then either a check
 * mark or exclamation stroke driven by center, or two crossing strokes driven by failureLeft then
 * failureRight. Each animator only writes its float field and invalidates, and onDraw reads those
 * fields; a second after the last stroke, DialogXK.dialogOnmisson() is posted to the main thread.
 */
package com.velvilia.dialogxk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class WaitDialogView  extends View {

    private Paint bluepaint,redpaint;

    private Paint circlepaint;

    private Paint yellowpaint;
    private int i = 0;

    private static final int ball_size = 6;

    private static final int ball_run_len = 40;
    private float progressRadius = 100;

    private Paint ExclamationPaint;
    private Path ExclamationPath;
    /**
     * The ring's sweep in degrees, 0 to 360 over two seconds, copied into x; the next animator
     * records the fraction 0 to 1 of the check mark or exclamation stroke, copied into center.
     */
    ValueAnimator circleAnimator = ValueAnimator.ofFloat(0, 360);
    ValueAnimator centerAnimator=ValueAnimator.ofFloat(0, 1);

    private float failureLeft;
    private float failureRight;

    /**
     * Fractions 0 to 1 of the first and second diagonal of the error cross; the right one is
     * started only when the left one ends.
     */
    ValueAnimator FairlureLeftAnimator = ValueAnimator.ofFloat(0, 1);
    ValueAnimator FairlureRightAnimator = ValueAnimator.ofFloat(0, 1);

    private Path circlepath,mPathCircleDst;

    /**
     * The current ring sweep; onDraw adds the icon stroke only once this equals exactly 360, the
     * ring animator's end value.
     */
    float x = 0f;

    float center = 0;





    private PathMeasure hmPathMeasure;
    private Context context;

    /**
     * State of the Wait spinner in degrees, stepped once per frame in onDraw.
     */
    private int startAngle=-90;
    private int minAngle=-90;//设定初始角度
    private int sweepAngle=120;
    private int curAngle=0;

    /**
     * Null until setType is called; with null, show() starts nothing and onDraw draws nothing of
     * its own.
     */
    private DialogXK.TYPE type = null;

    /**
     * Wait needs no start here because its onDraw keeps invalidating itself; the type must be set
     * before this is called.
     */
    public void show(){
        if(type==DialogXK.TYPE.Wait){

        }else if(type==DialogXK.TYPE.SUCCESS){
            success();
        }else if(type==DialogXK.TYPE.WARNING){
            success();
        }else if(type==DialogXK.TYPE.ERROR){
            success();
        }
    }

    public WaitDialogView(Context context) {
        super(context);
        this.context = context;
        init();
    }
    public WaitDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }




    private void init() {

        ExclamationPath = new Path();
        hmPathMeasure = new PathMeasure();
        bluepaint = new Paint();

        bluepaint.setStrokeWidth(6.5f);

        yellowpaint = new Paint();
        circlepaint = new Paint();
        redpaint = new Paint();
        bluepaint.setColor(Color.BLUE);

        // circlepaint draws every ring, arc and stroke: green, 9 pixels wide, outline only.
        circlepaint.setColor(Color.GREEN);
        circlepaint.setStrokeWidth(9);

        circlepaint.setStyle(Paint.Style.STROKE);
        yellowpaint.setColor(Color.YELLOW);
        redpaint.setColor(Color.RED);

        circlepath  = new Path();
        mPathCircleDst  = new Path();

        ExclamationPaint = new Paint();
        // Keeps the default fill style, so the warning dot is a solid circle.
        ExclamationPaint.setColor(Color.GREEN);
        ExclamationPaint.setStrokeWidth(0.3f);
        // At construction type is still null, so this call starts nothing; the animation begins
        // only when show() is called after setType.
        show();



    }
    public WaitDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public WaitDialogView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init();
    }



    /**
     * Resets all four progress values to 0 so a run starts from an empty ring, attaches the update
     * listeners, wires the end-of-animation chain and starts the ring.
     */
    private void success(){
        x=0;
        center = 0;
        failureRight = 0;
        failureLeft = 0;

        circleAnimator.setRepeatCount(0);
        circleAnimator.setDuration(2000);
        circleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                x=value;
                invalidate();
            }
        });



        centerAnimator.setRepeatCount(0);
        centerAnimator.setDuration(1000);
        centerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();

                center = value;
                invalidate();

            }
        });

        FairlureRightAnimator.setRepeatCount(0);
        FairlureRightAnimator.setDuration(500);
        FairlureRightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();

                failureRight = value;
                invalidate();

            }
        });
        FairlureLeftAnimator.setRepeatCount(0);
        FairlureLeftAnimator.setDuration(500);
        FairlureLeftAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                failureLeft = value;
                invalidate();

            }
        });


        // When the ring ends, ERROR goes on to the cross strokes and every other type to the
        // center stroke.
        circleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if(type == DialogXK.TYPE.ERROR){
                    FairlureLeftAnimator.start();
                }else {
                    centerAnimator.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
            }

            @Override
            public void onAnimationPause(Animator animation) {
                super.onAnimationPause(animation);
            }

            @Override
            public void onAnimationResume(Animator animation) {
                super.onAnimationResume(animation);
            }
        });
        circleAnimator.start();


        // Attaching these after circleAnimator.start() still works because the center and failure
        // animators are started only from the ring's end callback.
        centerAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {
            }

            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                // One second after the last stroke completes, the dialog call is posted to the
                // main looper.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DialogXK.dialogOnmisson();
                    }
                },1000);
            }
        });


        FairlureLeftAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {
            }

            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                FairlureRightAnimator.start();
            }
        });
        FairlureRightAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) { }

            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DialogXK.dialogOnmisson();
                    }
                },1000);
            }
        });



    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {


        super.onMeasure(widthMeasureSpec, heightMeasureSpec);


    }


    /**
     * Listeners are removed before cancel() because cancel reports an end to any remaining
     * listeners, which would otherwise start the next animator in the chain or post the dialog
     * call.
     */
    public void onCancel(){
        circleAnimator.removeAllUpdateListeners();
        centerAnimator.removeAllUpdateListeners();
        FairlureLeftAnimator.removeAllUpdateListeners();
        FairlureRightAnimator.removeAllUpdateListeners();
        circleAnimator.removeAllListeners();
        centerAnimator.removeAllListeners();
        FairlureLeftAnimator.removeAllListeners();
        FairlureRightAnimator.removeAllListeners();
        centerAnimator.cancel();
        circleAnimator.cancel();
        FairlureLeftAnimator.cancel();
        FairlureRightAnimator.cancel();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        onCancel();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        if(type == DialogXK.TYPE.Wait){



            // Grow phase: while the start stays at minAngle the sweep grows 6 degrees a frame,
            // from 120 to 300 in 30 frames.
            if (startAngle == minAngle) {
                sweepAngle += 6;
            }

            // Once sweep reaches 300, or the start has already moved, the head advances 6 degrees
            // a frame while the sweep shrinks by 6 until it is 20 or less; from 294 it stops at
            // 18.
            if (sweepAngle >= 300 || startAngle > minAngle) {
                startAngle += 6;
                if (sweepAngle > 20) {
                    sweepAngle -= 6;
                }
            }
            // After the start passes minAngle + 300 it is folded below 360 and becomes the new
            // minAngle with a 20-degree sweep; the first cycle ends at 216, and the next passes
            // 516 at 522, which folds to 162.
            if (startAngle > minAngle + 300) {
                startAngle = startAngle % 360;
                minAngle = startAngle;
                sweepAngle = 20;
            }
            // A separate 4-degree-per-frame rotation turns the whole canvas about the view's
            // center, so the arc spins while its ends chase each other.
            curAngle+=4;
            canvas.rotate(curAngle, getWidth()/2, getHeight()/2 );
            canvas.drawArc(new RectF(dpTopx(10), dpTopx(10), getWidth()- dpTopx(10), getHeight() - dpTopx(10)), startAngle, sweepAngle, false, circlepaint);
            // Invalidating from onDraw requests the next frame, which is what keeps the spinner
            // moving.
            invalidate();

        }else if(type == DialogXK.TYPE.SUCCESS) {

            // The ring grows clockwise from 0 degrees, the right-hand point, by x degrees, inside
            // the view inset 10 dp on each side.
            circlepath.addArc(dpTopx(10), dpTopx(10), getWidth()- dpTopx(10), getHeight() - dpTopx(10),0,x);
            canvas.drawPath(circlepath,circlepaint);
            if(x==360){
                // Points are placed in tenths of the view size; getWidth()/10 is integer division,
                // so a 305-pixel width gives 30 and the points lie at 90, 150 and 210 pixels
                // across.
                p.moveTo((float) (getWidth()/10*3.0), (float) (getHeight()/10*5.5));
                p.lineTo(getWidth()/10*5, getHeight()/10*7);
                p.lineTo(getWidth()/10*7, getHeight()/10*3);
                hmPathMeasure.nextContour();
                hmPathMeasure.setPath(p,false);
                // getSegment copies the first center fraction of the path's length into
                // mPathCircleDst, so the stroke appears drawn from its start as center goes from 0
                // to 1.
                hmPathMeasure.getSegment(0, center*hmPathMeasure.getLength(), mPathCircleDst, true);
                canvas.drawPath(mPathCircleDst, circlepaint);
            }

        }else if(type == DialogXK.TYPE.WARNING){
            circlepath.addArc(dpTopx(10), dpTopx(10), getWidth()- dpTopx(10), getHeight() - dpTopx(10),0,x);
            canvas.drawPath(circlepath,circlepaint);
            if(x==360){
                // Vertical stroke at the horizontal center, from 20% to 60% of the height.
                p.moveTo(getWidth()/2, getHeight()/10*2);
                p.lineTo(getWidth()/2, getHeight()/10*6);
                hmPathMeasure.nextContour();
                hmPathMeasure.setPath(p,false);
                hmPathMeasure.getSegment(0, center*hmPathMeasure.getLength(), mPathCircleDst, true);
                // The dot, a filled circle of radius 20 pixels at 70% height, appears only once
                // center has reached exactly 1, the animator's end value.
                if(center ==1.0000000f){
                    canvas.drawCircle(getWidth()/2f, getHeight()/10f*7f, 20, ExclamationPaint);
                }
                canvas.drawPath(mPathCircleDst, circlepaint);
            }
        }else if(type == DialogXK.TYPE.ERROR){
            circlepath.addArc(dpTopx(10), dpTopx(10), getWidth()- dpTopx(10), getHeight() - dpTopx(10),0,x);
            canvas.drawPath(circlepath,circlepaint);
            if(x==360){

                // First diagonal of the cross, top-left to bottom-right, revealed by failureLeft.
                p.moveTo(getWidth()/10*3, getHeight()/10*3);
                p.lineTo(getWidth()/10*7, getHeight()/10*7);

                hmPathMeasure.nextContour();
                hmPathMeasure.setPath(p,false);
                hmPathMeasure.getSegment(0, failureLeft*hmPathMeasure.getLength(), mPathCircleDst, true);
                canvas.drawPath(mPathCircleDst, circlepaint);
                // The second diagonal, top-right to bottom-left, is drawn only after the first is
                // complete and is revealed by failureRight.
                if(failureLeft ==1.0000000f){
                    ExclamationPath.moveTo(getWidth()/10*7, getHeight()/10*3);
                    ExclamationPath.lineTo(getWidth()/10*3, getHeight()/10*7);
                    hmPathMeasure.setPath(ExclamationPath,false);
                    hmPathMeasure.nextContour();
                    hmPathMeasure.getSegment(0, failureRight*hmPathMeasure.getLength(), mPathCircleDst, true);
                    canvas.drawPath(mPathCircleDst, circlepaint);
                }
            }

        }

    }
    Path p = new Path();


    public DialogXK.TYPE getType() {
        return type;
    }

    /**
     * Only stores the type; show() must be called afterwards to start the SUCCESS, WARNING or
     * ERROR animations.
     */
    public void setType(DialogXK.TYPE type) {
        this.type = type;
    }

    /**
     * Converts dp to pixels with the display density and rounds half up; with density 2.75, 10 dp
     * gives 27.5 + 0.5 = 28 pixels.
     */
    private  int dpTopx(float dpValue) {
        //获取当前手机的像素密度
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);//四舍五入取整
    }
}
