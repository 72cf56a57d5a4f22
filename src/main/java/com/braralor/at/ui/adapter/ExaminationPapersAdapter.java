/*
 * Supplies the row layout and CustomViewHolder for a quick-adapter list of ReportModel items.
 * convert reads nothing from the item, so rows keep their inflated content.
 */
package com.braralor.at.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.braralor.at.model.ReportModel;

import java.util.List;

public class ExaminationPapersAdapter extends BaseQuickAdapter<ReportModel, CustomViewHolder> {

    public ExaminationPapersAdapter(int layoutResId, List<ReportModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected CustomViewHolder createBaseViewHolder(View view) {
        return new CustomViewHolder(view);
    }

    @Override
    protected void convert(CustomViewHolder viewHolder, ReportModel item) {

    }
}
