/*
 * Draws a battery icon: a stroked body outline, a filled head on one side and an inner fill whose
 * length follows a charge level from 0 to 100. Sizes, colors and head side come from XML
 * attributes in the two-argument constructor, or from field defaults otherwise. setPower clamps
 * the level and triggers a redraw, onDraw turns the level into rectangles on each pass, and
 * onMeasure uses the same sizes when a dimension is measured AT_MOST.
 */
package com.cydeno.safemate.Custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.cydeno.safemate.R;

public class BatteryView extends View {

    /*默认电池外壳frame位置及大小*/
    private static final float DEFAULT_BATTERY_LEFT = 0.0F;
    private static final float DEFAULT_BATTERY_TOP = 0.0F;
    private static final float DEFAULT_BATTERY_WIDTH = 120.0F;
    private static final float DEFAULT_BATTERY_HEIGHT = 60.0F;
    private static final float DEFAULT_BATTERY_HEAD_WIDTH = DEFAULT_BATTERY_WIDTH/8;               //电池头部宽度
    private static final float DEFAULT_BATTERY_HEAD_HEIGHT = DEFAULT_BATTERY_HEIGHT/2;          //电池头部高度

    /*默认电池壳的风格,画笔宽度*/
    private static final float DEFAULT_BATTERY_STROKE_WIDTH = 5.0F;

    /*默认电池电量内部距离外壳的宽度*/
    private static final float DEFAULT_BATTERY_INSIDE_MARGIN = DEFAULT_BATTERY_STROKE_WIDTH;

    /**
     * Direction 0 puts the head on the left and shifts the body right by the head width; direction
     * 1 puts the head after the body on the right.
     */
    private static final int DEFAULT_BATTERY_DIRECTION_LEFT=0;
    private static final int DEFAULT_BATTERY_DIRECTION_RIGHT=1;

    private int mpower=100;
    private float battery_left=DEFAULT_BATTERY_LEFT;
    private float battery_top=DEFAULT_BATTERY_TOP;
    private float battery_width=DEFAULT_BATTERY_WIDTH;
    private float battery_height=DEFAULT_BATTERY_HEIGHT;            //电池高
    private float battery_head_width=DEFAULT_BATTERY_HEAD_WIDTH;
    private float battery_head_height=DEFAULT_BATTERY_HEAD_HEIGHT;
    private float battery_stroke_width=DEFAULT_BATTERY_STROKE_WIDTH;
    private float battery_inside_margin=DEFAULT_BATTERY_INSIDE_MARGIN;
    private int battery_color=0xFF00FF00;
    private int battery_stroke_color=0xFFFFFFFF;
    private int battery_direction=DEFAULT_BATTERY_DIRECTION_LEFT;

    /*通过xml配置对象时无法获取构造参数，只能通过该函数自己手动创建时使用*/
    public BatteryView(Context context) {
        super(context);

    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Missing attributes fall back in a chain, each from the previous value: with only the
        // default width 120, height becomes 60, head height 30 and head width 15.
        TypedArray ta = context.obtainStyledAttributes(attrs,R.styleable.battery);
        /*通过xml方式创建对象属性*/
        battery_width=ta.getDimension(R.styleable.battery_battery_width,DEFAULT_BATTERY_WIDTH);
        battery_height=ta.getDimension(R.styleable.battery_battery_height,battery_width/2);
        battery_head_height=ta.getDimension(R.styleable.battery_battery_head_height,battery_height/2);
        battery_head_width=ta.getDimension(R.styleable.battery_battery_head_width,battery_head_height/2);
        battery_stroke_width=ta.getDimension(R.styleable.battery_battery_stroke_width,DEFAULT_BATTERY_STROKE_WIDTH);
        battery_inside_margin=ta.getDimension(R.styleable.battery_battery_inside_margin,DEFAULT_BATTERY_INSIDE_MARGIN);
        // Without this attribute the fill color is white, not the green field default kept by the
        // one-argument constructor.
        battery_color=ta.getColor(R.styleable.battery_battery_color,0xFFFFFFFF);
        battery_stroke_color=ta.getColor(R.styleable.battery_battery_stroke_color,0xFFFFFFFF);
        battery_direction=ta.getInt(R.styleable.battery_battery_direction,DEFAULT_BATTERY_DIRECTION_LEFT);
        // Shifts the drawing origin by half the stroke width, because a stroke is centered on the
        // rectangle edge and its outer half would otherwise fall outside the view; with stroke 5
        // the origin becomes 2.5.
        battery_left+=battery_stroke_width/2;
        battery_top+=battery_stroke_width/2;
    }

    /*
    *通过绘图函数绘制电池图层
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint=new Paint();
        paint.setColor(battery_stroke_color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(battery_stroke_width);
        /*绘制矩形框*/
        if(battery_direction==DEFAULT_BATTERY_DIRECTION_LEFT){
            Rect rect=new Rect((int)(battery_left+battery_head_width),(int)(battery_top),
                    (int)(battery_left+battery_width+battery_head_width),(int)(battery_top+battery_height));
            canvas.drawRect(rect,paint);
        }else if(battery_direction==DEFAULT_BATTERY_DIRECTION_RIGHT){
            Rect rect=new Rect((int)(battery_left),(int)(battery_top),
                    (int)(battery_left+battery_width),(int)(battery_top+battery_height));
            canvas.drawRect(rect,paint);

        }

        /*开始绘制电量*/
        /*计算电量*/
        float power=(float)mpower/(float)100;
        Paint rectPaint=new Paint();
        rectPaint.setColor(battery_color);
        rectPaint.setAntiAlias(true);
        rectPaint.setStyle(Paint.Style.FILL);
        // power is the level as a fraction, so 50 gives 0.5; a level of 0 draws no fill at all.
        if(power!=0){
            if(battery_direction==DEFAULT_BATTERY_DIRECTION_LEFT){
                // With the head on the left the fill grows from the right inner edge, and top and
                // bottom are inset by the margin. With left 2.5, head 15, width 120, margin 5 and
                // level 50: left edge 2+15+5+55 = 77, right edge 2+120+15-5 = 132, so 55 of the
                // 110 inner pixels are filled; each term is truncated to int separately.
                Rect rect=new Rect((int)battery_left+(int)battery_head_width+(int)battery_inside_margin+(int)((battery_width-2*battery_inside_margin)*(1.0f-power)),(int) battery_top+(int)battery_inside_margin,
                        (int)battery_left+(int)battery_width+(int)battery_head_width-(int)battery_inside_margin,(int)battery_height+(int) battery_top+(int)battery_inside_margin-(int)battery_inside_margin*2);
                canvas.drawRect(rect,rectPaint);
            }else if(battery_direction==DEFAULT_BATTERY_DIRECTION_RIGHT){
                // With the head on the right the fill grows from the left inner edge, its width
                // being the inner width times the fraction.
                Rect rect=new Rect((int) battery_left+(int)battery_inside_margin,(int) battery_top+(int)battery_inside_margin,
                        (int)((battery_width-2*battery_inside_margin)*power)+(int) battery_left+(int)battery_inside_margin,(int)battery_height+(int) battery_top+(int)battery_inside_margin-(int)battery_inside_margin*2);
                canvas.drawRect(rect,rectPaint);
            }
        }

        //绘制电池头部
        Paint headPaint=new Paint();
        headPaint.setColor(battery_stroke_color);
        headPaint.setAntiAlias(true);
        headPaint.setStyle(Paint.Style.FILL);
        if(battery_direction==DEFAULT_BATTERY_DIRECTION_LEFT){
            // Centers the head vertically on the body: with top 2, height 60 and head height 30 it
            // spans 17 to 47.
            Rect rect=new Rect((int)battery_left, (int)battery_top+(int)battery_height/2-(int)battery_head_height/2,
                    (int)battery_left+(int)battery_head_width, (int)battery_top+(int)battery_height/2-(int)battery_head_height/2+(int)battery_head_height);
            canvas.drawRect(rect,headPaint);
        }else if(battery_direction==DEFAULT_BATTERY_DIRECTION_RIGHT) {
            Rect rect=new Rect((int)battery_left+(int)battery_width, (int)battery_top+(int)battery_height/2-(int)battery_head_height/2,
                    (int)battery_left+(int)battery_head_width+(int)battery_width, (int)battery_top+(int)battery_height/2-(int)battery_head_height/2+(int)battery_head_height);
            canvas.drawRect(rect,headPaint);

        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode=MeasureSpec.getMode(widthMeasureSpec);
        int widthSize=MeasureSpec.getSize(widthMeasureSpec);
        int heightMode=MeasureSpec.getMode(heightMeasureSpec);
        int heightSize=MeasureSpec.getSize(heightMeasureSpec);
        // Only when a dimension is measured AT_MOST is the size from super.onMeasure replaced:
        // body plus head plus stroke wide, body plus stroke high, 140 by 65 with the defaults.
        // Either check sets both dimensions.
        if(widthMode==MeasureSpec.AT_MOST){
            setMeasuredDimension((int)(battery_width+battery_head_width+battery_stroke_width),(int)(battery_height+battery_stroke_width));
        }
        if(heightMode==MeasureSpec.AT_MOST){
            setMeasuredDimension((int)(battery_width+battery_head_width+battery_stroke_width),(int)(battery_height+battery_stroke_width));
        }

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * power范围在0-100
     * @param power
     */
    public void setPower(int power){
        // Clamps the level to 0..100; invalidate then schedules onDraw to show it.
        mpower=power;
        if(mpower<0){
            mpower=0;
        }
        if(mpower>100){
            mpower=100;
        }
        invalidate();
    }

    /**
     * 电池内部颜色
     * @param color
     */
    public void setBatteryColor(int color){
        // Only stores the color; it shows at the next draw, since no invalidate is issued here.
        battery_color=color;
    }

}
