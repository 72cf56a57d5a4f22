package com.braralor.at.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The score rows of StudentScoreActivity (rv_room), a RecyclerView inside the sideways
 * ObservableHorizontalScrollView. It adds nothing to RecyclerView; the activity sets its layout
 * manager, adapter and scroll syncing.
 */
public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
