/*
 * Reserves size pixels to the right of each RecyclerView item and paints a filled rectangle of
 * that width in the gap. The rectangle spans the item's height plus its top and bottom margins and
 * follows the item's translation, so the line moves with animated items. The Builder holds size
 * (default 1) and color (default 0xffdddddd) until build() copies them into the decoration's final
 * fields.
 */
package com.braralor.at.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a vertical line of the given size (px) at the right of every item, over the item's
 * height, and reserves that much space to the right of each item. Built with
 * {@code new Builder(context).size(1).colorResId(R.color.x).build()}.
 */
public class VerticalDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int size;
    private final Paint paint = new Paint();

    private VerticalDividerItemDecoration(Builder builder) {
        this.size = builder.size;
        paint.setColor(builder.color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the right edge gets space; the left, top and bottom offsets stay zero, so with size
        // 1 each item ends one pixel before the next begins.
        outRect.set(0, 0, size, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            float top = child.getTop() - params.topMargin + child.getTranslationY();
            float bottom = child.getBottom() + params.bottomMargin + child.getTranslationY();
            // The gap starts past the child's right margin; for example, right 100, rightMargin 8
            // and translationX 0 put the rectangle between x = 108 and x = 108 + size.
            float left = child.getRight() + params.rightMargin + child.getTranslationX();
            c.drawRect(left, top, left + size, bottom, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int size = 1;
        private int color;

        public Builder(Context context) {
            this.context = context;
            this.color = 0xffdddddd;
        }

        /**
         * Line thickness in pixels.
         */
        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public Builder colorResId(int colorResId) {
            // Resolves the resource to a colour int at call time and replaces the default; if this
            // is called more than once, the last call wins.
            this.color = ContextCompat.getColor(context, colorResId);
            return this;
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
