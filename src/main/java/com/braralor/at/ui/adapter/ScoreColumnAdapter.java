/*
 * Creates one item_score_column row per string, using CustomViewHolder as the holder type; convert
 * writes nothing into the row.
 */
package com.braralor.at.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.braralor.at.R;

import java.util.List;

public class ScoreColumnAdapter extends BaseQuickAdapter<String, CustomViewHolder>{

    public ScoreColumnAdapter(List<String> data) {
        super(R.layout.item_score_column, data);
    }

    @Override
    protected CustomViewHolder createBaseViewHolder(View view) {
        return new CustomViewHolder(view);
    }

    @Override
    protected void convert(CustomViewHolder helper, String item) {

    }
}
