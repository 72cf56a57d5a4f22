// Stand-in for com.xiaosu.DataSetAdapter (VerticalRollingTextView library), not served by a registry: the items a
// VerticalRollingTextView shows, with the text for each.
package com.xiaosu;

import java.util.List;

public abstract class DataSetAdapter<T> {
    private final List<T> mData;

    public DataSetAdapter(List<T> data) {
        mData = data;
    }

    protected abstract String text(T item);

    int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    String getText(int index) {
        return text(mData.get(index));
    }
}
