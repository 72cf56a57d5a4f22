/*
 * Wraps ScrollView so that one listener receives every change of scroll position after the
 * ScrollView has handled it. Setting a new listener replaces the old one, and null stops the
 * reports.
 */
package com.braralor.at.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll to one listener, with the new and the previous offsets.
 */
public class MyScrollView extends ScrollView {
    private OnScollChangedListener onScollChangedListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScollChangedListener(OnScollChangedListener onScollChangedListener) {
        this.onScollChangedListener = onScollChangedListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // Super runs first, so the view's own scroll state is already updated when the listener is
        // called.
        super.onScrollChanged(x, y, oldx, oldy);
        if (onScollChangedListener != null) {
            onScollChangedListener.onScrollChanged(x, y, oldx, oldy);
        }
    }

    public interface OnScollChangedListener {
        void onScrollChanged(int x, int y, int oldx, int oldy);
    }
}
