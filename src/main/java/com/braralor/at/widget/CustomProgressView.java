/*
 * Draws a progress ring sized to the view's content box. The constructor sets up two stroke paints
 * of the same width. setProgress clamps and stores a percent and asks for a redraw, and onDraw
 * turns that percent into a sweep angle. The ring is the largest square that fits inside the
 * padding, centred, so a wide or tall view still gets a round ring.
 */
package com.braralor.at.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that shows a marking progress in percent. A grey full circle is drawn first and a blue arc
 * from twelve o'clock clockwise over it, e.g. 25 covers a quarter of the ring.
 */
public class CustomProgressView extends View {
    private Paint mBgPaint;
    private Paint mProgressPaint;
    private RectF mOval = new RectF();
    /**
     * Percent, kept within 0..100.
     */
    private float progress;

    public CustomProgressView(Context context) {
        this(context, null);
    }

    public CustomProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = 4 * getResources().getDisplayMetrics().density;
        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setStrokeWidth(stroke);
        mBgPaint.setColor(Color.parseColor("#e5e5e5"));
        mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(stroke);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(Color.parseColor("#1ba0ff"));
    }

    /**
     * NaN and values below 0 count as 0, values above 100 as 100.
     */
    public void setProgress(float progress) {
        if (Float.isNaN(progress) || progress < 0) {
            progress = 0;
        } else if (progress > 100) {
            progress = 100;
        }
        this.progress = progress;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke width because a stroke is centred on its path;
        // without the inset the outer half of the ring would be cut off at the edges of the
        // square.
        float half = mBgPaint.getStrokeWidth() / 2;
        // Example: a 200x120 px view with no padding gives size 120, left 40 and top 0, so the
        // ring's square runs from x 40 to x 160.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        mOval.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(mOval, 0, 360, false, mBgPaint);
        // An angle of -90 degrees is twelve o'clock, and the sweep is 3.6 degrees per percent, so
        // 25 sweeps 90 degrees and 100 closes the ring.
        canvas.drawArc(mOval, -90, 360 * progress / 100, false, mProgressPaint);
    }
}
