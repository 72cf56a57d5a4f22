/*
 * Supplies rows for a wheel picker, rendering an item of any type as text inside a WheelItem view.
 */
package com.braralor.at.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.wx.wheelview.adapter.BaseWheelAdapter;
import com.wx.wheelview.widget.WheelItem;

public class MyWheelAdapter<T> extends BaseWheelAdapter<T>{
    private Context mContext;

    public MyWheelAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public View bindView(int position, View view, ViewGroup parent) {
        // Reuses the recycled view when one is passed; otherwise creates a WheelItem, which the
        // cast below depends on.
        if (view == null) {
            view = new WheelItem(mContext);
        }
        final WheelItem item = (WheelItem) view;
        final T data = getItem(position);

        // CharSequence items are set as they are, keeping any spans; other types show their
        // toString(), so items must be non-null.
        if(data instanceof CharSequence){
            item.setText((CharSequence) data);
        }else{
            item.setText(data.toString());
        }
        return view;
    }
}
