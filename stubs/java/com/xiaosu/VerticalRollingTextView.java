// Stand-in for com.xiaosu.VerticalRollingTextView (VerticalRollingTextView library), not served by a registry: a
// one-line text view showing one item of its DataSetAdapter; run() starts it at the first item (no timer rolls it
// further). A tap reports the item shown.
package com.xiaosu;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class VerticalRollingTextView extends TextView {
    private DataSetAdapter mDataSetAdapter;
    private int mCurrentIndex;
    private OnItemClickListener mOnItemClickListener;

    public VerticalRollingTextView(Context context) {
        this(context, null);
    }

    public VerticalRollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        setGravity(Gravity.CENTER_VERTICAL);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null && mDataSetAdapter != null && mCurrentIndex < mDataSetAdapter.getItemCount()) {
                    mOnItemClickListener.onItemClick(VerticalRollingTextView.this, mCurrentIndex);
                }
            }
        });
    }

    public void setDataSetAdapter(DataSetAdapter adapter) {
        mDataSetAdapter = adapter;
        mCurrentIndex = 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** Shows the first item. */
    public void run() {
        mCurrentIndex = 0;
        setText(mDataSetAdapter != null && mDataSetAdapter.getItemCount() > 0 ? mDataSetAdapter.getText(0) : "");
    }

    public interface OnItemClickListener {
        void onItemClick(VerticalRollingTextView view, int index);
    }
}
