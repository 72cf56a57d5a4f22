// Stand-in for com.wx.wheelview.widget.WheelView (WheelView library), not served by a registry: a scrollable list
// picker showing three rows at a time; a tap selects a row, which is drawn in the selected style. A joined wheel is
// reloaded from the joined map (keyed by the selected item's text) whenever this wheel's selection changes.
package com.wx.wheelview.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.HashMap;
import java.util.List;

public class WheelView<T> extends ListView {
    /**
     * The row count is fixed at three here, whereas the library's WheelView lets setWheelSize
     * choose it.
     */
    private static final int WHEEL_SIZE = 3;

    public enum Skin {
        Common, Holo, None
    }

    public static class WheelViewStyle {
        public int holoBorderColor = -1;
        public int selectedTextColor = -1;
        public int textSize = -1;
        public int selectedTextSize = -1;
    }

    private BaseWheelAdapter<T> mWheelAdapter;
    private final BaseAdapter mRows = new BaseAdapter() {
        @Override
        public int getCount() {
            return mWheelAdapter == null ? 0 : mWheelAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mWheelAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = mWheelAdapter.getView(position, convertView, parent);
            styleRow(view, position == mSelection);
            return view;
        }
    };
    private int mSelection;
    private Skin mSkin = Skin.None;
    private WheelViewStyle mStyle = new WheelViewStyle();
    private WheelView mJoinWheelView;
    private HashMap<String, ? extends List<?>> mJoinMap;
    private final Paint mBorderPaint = new Paint();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(mRows);
        // In this stub a tap selects a row, and super.setSelection scrolls that row to the top of
        // the list; in the library's WheelView the selected item is the one scrolled into the
        // middle of the wheel.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelection(position);
            }
        });
    }

    public void setWheelAdapter(BaseWheelAdapter<T> adapter) {
        mWheelAdapter = adapter;
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                mRows.notifyDataSetChanged();
            }
        });
        mRows.notifyDataSetChanged();
    }

    public void setSkin(Skin skin) {
        mSkin = skin;
        invalidate();
    }

    public void setStyle(WheelViewStyle style) {
        mStyle = style;
        mRows.notifyDataSetChanged();
    }

    public void setWheelData(List<T> list) {
        if (mSelection >= (list == null ? 0 : list.size())) {
            mSelection = 0;
        }
        mWheelAdapter.setData(list);
    }

    @Override
    public void setSelection(int selection) {
        mSelection = selection;
        super.setSelection(selection);
        mRows.notifyDataSetChanged();
        if (mJoinWheelView != null && mJoinMap != null) {
            mJoinWheelView.setWheelData(mJoinMap.get(String.valueOf(getSelectionItem())));
            mJoinWheelView.setSelection(0);
        }
    }

    public int getSelection() {
        return mSelection;
    }

    public int getCurrentPosition() {
        return mSelection;
    }

    public T getSelectionItem() {
        if (mWheelAdapter == null || mSelection < 0 || mSelection >= mWheelAdapter.getCount()) {
            return null;
        }
        return mWheelAdapter.getItem(mSelection);
    }

    /** The other wheel shows the list that joinDatas maps this wheel's selected item to. */
    public void join(WheelView wheelView) {
        mJoinWheelView = wheelView;
    }

    public void joinDatas(HashMap<String, ? extends List<?>> map) {
        mJoinMap = map;
    }

    private void styleRow(View view, boolean selected) {
        if (!(view instanceof TextView)) {
            return;
        }
        TextView text = (TextView) view;
        if (selected) {
            text.setTextColor(mStyle.selectedTextColor != -1 ? mStyle.selectedTextColor : Color.BLACK);
        } else {
            text.setTextColor(Color.GRAY);
        }
        int size = selected ? mStyle.selectedTextSize : mStyle.textSize;
        if (size > 0) {
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // Unspecified, a ListView is one row high; the wheel shows WHEEL_SIZE rows.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int padding = getListPaddingTop() + getListPaddingBottom();
            int rows = Math.min(getCount(), WHEEL_SIZE);
            int height = (getMeasuredHeight() - padding) * rows + padding;
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The Holo skin draws a line above and below the selected row.
        View row = getChildAt(mSelection - getFirstVisiblePosition());
        // Only the Holo skin draws anything here, so Common looks the same as None in this stub,
        // while the library's WheelView draws its own background and frame for the Common skin.
        if (mSkin == Skin.Holo && row != null) {
            mBorderPaint.setColor(mStyle.holoBorderColor != -1 ? mStyle.holoBorderColor : Color.GRAY);
            mBorderPaint.setStrokeWidth(2);
            canvas.drawLine(0, row.getTop(), getWidth(), row.getTop(), mBorderPaint);
            canvas.drawLine(0, row.getBottom(), getWidth(), row.getBottom(), mBorderPaint);
        }
    }
}
