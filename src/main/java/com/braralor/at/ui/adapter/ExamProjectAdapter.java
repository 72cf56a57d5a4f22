package com.braralor.at.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * The row layout comes from the caller. convert binds no item fields.
 */
public class ExamProjectAdapter extends BaseQuickAdapter<String, CustomViewHolder> {

    public ExamProjectAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    /**
     * Overridden so rows get CustomViewHolder helpers.
     */
    @Override
    protected CustomViewHolder createBaseViewHolder(View view) {
        return new CustomViewHolder(view);
    }

    @Override
    protected void convert(CustomViewHolder helper, String item) {

    }
}
