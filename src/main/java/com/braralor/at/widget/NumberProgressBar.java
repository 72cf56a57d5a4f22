/*
 * Draws a horizontal download bar. setProgress clamps an integer percent and asks for a redraw.
 * onMeasure sets the height to the taller of the label and the bar, plus padding, and onDraw lays
 * out the reached part, the label and the unreached part from left to right. The space left for
 * the bar leaves out the label and its two gaps, so at 100 the label ends one gap before the right
 * padding and no grey is drawn.
 */
package com.braralor.at.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Download bar of the update dialog: the reached part in blue, the percentage as text right after
 * it, and the rest of the track in grey, e.g. 50 shows "50%" in the middle.
 */
public class NumberProgressBar extends View {
    private static final int MAX = 100;
    private int progress;
    private Paint mReachedPaint;
    private Paint mUnreachedPaint;
    private Paint mTextPaint;
    private float mBarHeight;
    private float mTextOffset;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mBarHeight = 2 * density;
        mTextOffset = 3 * density;
        mReachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mReachedPaint.setColor(Color.parseColor("#1ba0ff"));
        mUnreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mUnreachedPaint.setColor(Color.parseColor("#cccccc"));
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.parseColor("#1ba0ff"));
        mTextPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Takes a percent; values outside 0..100 are clamped. Must be called on the main thread.
     */
    public void setProgress(int progress) {
        if (progress < 0) {
            progress = 0;
        } else if (progress > MAX) {
            progress = MAX;
        }
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int textHeight = (int) (mTextPaint.descent() - mTextPaint.ascent());
        // Width takes the parent's offer; resolveSize then caps the wanted height, or replaces it,
        // according to the parent's height spec.
        int wanted = Math.max(textHeight, (int) mBarHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = progress + "%";
        float textWidth = mTextPaint.measureText(text);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        // Example: an inner width of 300 px, a 30 px label and 6 px gaps leave a 258 px bar, so at
        // 50 the reached part ends 129 px in.
        float barWidth = right - left - textWidth - 2 * mTextOffset;
        float reachedEnd = left + barWidth * progress / MAX;
        if (progress > 0) {
            canvas.drawRect(left, centerY - mBarHeight / 2, reachedEnd, centerY + mBarHeight / 2, mReachedPaint);
        }
        // At 0 no blue is drawn, and the label starts at the left padding instead of one gap after
        // it.
        float textStart = progress > 0 ? reachedEnd + mTextOffset : left;
        // Subtracting the mean of descent and ascent from centerY centres the text's glyph box
        // vertically on the bar.
        float textBaseline = centerY - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(text, textStart, textBaseline, mTextPaint);
        float unreachedStart = textStart + textWidth + mTextOffset;
        // The grey part is skipped when the label already reaches the right end, as it does at
        // 100.
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, centerY - mBarHeight / 2, right, centerY + mBarHeight / 2, mUnreachedPaint);
        }
    }
}
