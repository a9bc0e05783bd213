/*
 * Draws a single dashed line along the top edge of the view when it is wider than tall, otherwise
 * along its left edge. onSizeChanged records the size that onDraw uses. By default the stroke is
 * 1dp wide and the dashes are 4px on, 2px off. setLineAttribute replaces the colour, stroke width
 * and dash effect, then requests a redraw.
 */
package com.telnotix.amdphone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class ImaginaryLineView extends View {
    private Paint mPaint;
    private int width;
    private int height;
    private Path mPath;
    private String defaultColor = "#f2f2f2";

    //连接路径的特效
    private PathEffect effects ;
    private Context ct;

    /**
     * The shorter constructors chain here, passing -1 as defStyleAttr when none is given.
     */
    public ImaginaryLineView(Context context,
                             @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ct = context;
        init();
    }

    public ImaginaryLineView(Context context) {
        this(context, null);
    }

    public ImaginaryLineView(Context context,
                             @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Both stay 0 until the first layout, so an earlier draw makes a zero-length vertical
        // path.
        width = w;
        height = h;
    }

    private void init(){
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor(defaultColor));
        mPaint.setStrokeWidth(dip2px(ct, 1));
        //创建路径
        mPath = new Path();
        //创建路径特效
        effects = new DashPathEffect(new float[] {4, 2}, 0);
    }

    /**
     * 设置线的颜色、宽度（dp）和虚线间隔，传空或 0 时使用默认值
     */
    public void setLineAttribute(String color, float width, float[] intervals){
        // A null color or zero width selects the defaults. color must be accepted by
        // Color.parseColor, and intervals needs an even count of at least 2 intervals for
        // DashPathEffect.
        String lineColor = color==null?defaultColor:color;
        float lineWidth = width==0?1:width;
        float[] lineIntervals = intervals==null?new float[] {4, 2}:intervals;
        // The new effect is only stored here. onDraw hands it to the paint on the next draw, which
        // invalidate schedules.
        effects = new DashPathEffect(lineIntervals, 0);
        mPaint.setStrokeWidth(dip2px(ct, lineWidth));
        mPaint.setColor(Color.parseColor(lineColor));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPath.reset();
        mPath.moveTo(0, 0);
        // A square view (width equal to height) gets the vertical line.
        if (width>height){
            mPath.lineTo(width, 0);
        }else{
            mPath.lineTo(0, height);
        }
        mPaint.setPathEffect(effects);
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. At density 2.75, 1dp gives
     * 3.25, which becomes 3.
     */
    private static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
