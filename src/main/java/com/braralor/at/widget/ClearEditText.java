package com.braralor.at.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText with a clear button at its right end. The button shows only while the field has focus
 * and holds text; tapping it empties the field. Focus is followed through onFocusChanged, so a
 * caller's own OnFocusChangeListener does not switch the button off.
 */
public class ClearEditText extends EditText {
    /**
     * Null until init has run. onTextChanged is already called from the TextView constructor, so
     * every use checks for null.
     */
    private Drawable mClearDrawable;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A grey circle with a white cross, drawn in code, about the height of one line of text.
        int size = (int) (getTextSize() * 1.2f);
        ShapeDrawable drawable = new ShapeDrawable(new ClearShape());
        drawable.setIntrinsicWidth(size);
        drawable.setIntrinsicHeight(size);
        drawable.setBounds(0, 0, size, size);
        mClearDrawable = drawable;
        setClearIconVisible(false);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        setClearIconVisible(hasFocus() && text.length() > 0);
    }

    /**
     * A touch released over the button clears the text. The button area is the drawable's width
     * plus the right padding, measured from the right edge.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                    && event.getX() < (getWidth() - getPaddingRight());
            if (touchable) {
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Keeps the left, top and bottom drawables from the layout and only swaps the right one.
     */
    protected void setClearIconVisible(boolean visible) {
        if (mClearDrawable == null) {
            return;
        }
        Drawable[] drawables = getCompoundDrawables();
        Drawable right = visible ? mClearDrawable : null;
        if (drawables[2] == right) {
            return;
        }
        setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
    }

    /**
     * 清除按钮的图形：灰色圆形加白色叉
     */
    private static class ClearShape extends Shape {
        @Override
        public void draw(Canvas canvas, Paint paint) {
            float w = getWidth();
            float h = getHeight();
            float r = Math.min(w, h) / 2;
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#c4c4c4"));
            canvas.drawCircle(w / 2, h / 2, r, paint);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(r / 5);
            float d = r * 0.4f;
            canvas.drawLine(w / 2 - d, h / 2 - d, w / 2 + d, h / 2 + d, paint);
            canvas.drawLine(w / 2 + d, h / 2 - d, w / 2 - d, h / 2 + d, paint);
        }
    }
}
