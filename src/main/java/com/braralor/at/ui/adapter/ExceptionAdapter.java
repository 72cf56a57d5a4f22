/*
 * Lists strings in rows of a fixed layout built on CustomViewHolder. getColors resolves a color
 * resource through the adapter's context.
 */
package com.braralor.at.ui.adapter;

import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.braralor.at.R;

import java.util.List;

/**
 * Des: 异常分类
 */
public class ExceptionAdapter extends BaseQuickAdapter<String, CustomViewHolder> {
    private boolean isCustom;

    public ExceptionAdapter(List<String> data) {
        super(R.layout.item_exce_ption, data);
    }

    @Override
    protected CustomViewHolder createBaseViewHolder(View view) {
        return new CustomViewHolder(view);
    }

    @Override
    protected void convert(CustomViewHolder helper, String item) {


    }


    public int getColors(@ColorRes int id) {
        // ContextCompat gives the same color lookup on all API levels, including the themed one on
        // newer ones.
        return ContextCompat.getColor(this.mContext, id);
    }
}
