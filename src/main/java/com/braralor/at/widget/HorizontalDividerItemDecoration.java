/*
 * Draws dividers for a RecyclerView. The Builder collects a thickness and a colour, and build
 * hands both to the private constructor. getItemOffsets reserves the thickness under each item,
 * and onDraw fills that gap for each child currently laid out. Without colorResId the line is
 * opaque light grey, and without size it is 1 px thick.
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
 * Draws a horizontal line of the given size (px) under every item, across the item's width, and
 * reserves that much space below each item. Built with
 * {@code new Builder(context).size(1).colorResId(R.color.x).build()}.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int size;
    private final Paint paint = new Paint();

    private HorizontalDividerItemDecoration(Builder builder) {
        this.size = builder.size;
        paint.setColor(builder.color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom gets space, so the last item also has a divider after it.
        outRect.set(0, 0, 0, size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding the margins and the translation keeps the line attached to a child that is
            // inset or being animated. For example, a child with bottom 300, bottom margin 0 and
            // translationY 10 gets its 1 px line from y 310 to 311.
            float left = child.getLeft() - params.leftMargin + child.getTranslationX();
            float right = child.getRight() + params.rightMargin + child.getTranslationX();
            float top = child.getBottom() + params.bottomMargin + child.getTranslationY();
            c.drawRect(left, top, right, top + size, paint);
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
            // The colour is resolved once here, through the builder's context, and is not looked
            // up again later.
            this.color = ContextCompat.getColor(context, colorResId);
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
