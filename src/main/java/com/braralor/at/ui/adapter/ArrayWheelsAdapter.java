/*
 * Feeds ClassesInfo entries to a wheel picker. bindView shows each entry's class name in a
 * WheelItem, and getItemValue and getClassId let callers read the name or id at the wheel's
 * selected position from the same mList.
 */
package com.braralor.at.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.wx.wheelview.adapter.BaseWheelAdapter;
import com.wx.wheelview.widget.WheelItem;
import com.braralor.at.model.ClassesInfo;

public class ArrayWheelsAdapter extends BaseWheelAdapter<ClassesInfo> {
    private Context mContext;
    public ArrayWheelsAdapter(Context context){
        mContext = context;
    }

    public String getItemValue(int position) {
        return mList.get(position).getClassName();
    }

    public  String getClassId(int position){
        return mList.get(position).getClassId();
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        // A new WheelItem is made only when there is no recycled view; a reused one just gets its
        // text replaced.
        if (convertView == null) {
            convertView = new WheelItem(mContext);
        }
        ((WheelItem) convertView).setText(mList.get(position).getClassName());
        return convertView;
    }
}
