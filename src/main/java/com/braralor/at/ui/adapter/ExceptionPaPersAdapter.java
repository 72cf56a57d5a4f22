/*
 * Shows subjective questions as tiles. Each tile's background depends on both the screen
 * orientation and the item's check flag. Each tile shows the question number with a suffix, and
 * the mark or a dash when the mark is empty.
 */
package com.braralor.at.ui.adapter;

import android.content.res.Configuration;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.braralor.at.R;
import com.braralor.at.model.ExceptionMarking;
import com.braralor.at.util.CheckUtils;

import java.util.List;

public class ExceptionPaPersAdapter extends BaseQuickAdapter<ExceptionMarking.DataBean.ExceptionPaperBean.SubjectiveQuestionListBean, CustomViewHolder> {
    public ExceptionPaPersAdapter(List<ExceptionMarking.DataBean.ExceptionPaperBean.SubjectiveQuestionListBean> data) {
        super(R.layout.item_papers, data);
    }

    @Override
    protected void convert(CustomViewHolder helper, ExceptionMarking.DataBean.ExceptionPaperBean.SubjectiveQuestionListBean item) {
        // Orientation is read on each bind, so rows bound after a rotation pick the matching
        // drawables. If it is neither landscape nor portrait, no branch runs and a recycled tile
        // keeps its earlier background.
        int orientation = mContext.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (item.isCheck()) {
                helper.itemView.setBackgroundResource(R.drawable.papers_item_check_land);
            } else {
                helper.itemView.setBackgroundResource(R.drawable.papers_item_check_link);
            }
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (item.isCheck()) {
                helper.itemView.setBackgroundResource(R.drawable.papers_item_check_por);
            } else {
                helper.itemView.setBackgroundResource(R.drawable.papers_item_no_check_por);
            }
        }
        helper.setText(R.id.questionNo,item.getQuestionNo()+"题");
        // An empty mark shows "-". Otherwise the mark is shown as text, for example a mark of 3
        // shows "3".
        helper.setText(R.id.score, CheckUtils.isEmpty(item.getMark())?"-" :""+ item.getMark());

    }

    @Override
    protected CustomViewHolder createBaseViewHolder(View view) {
        return new CustomViewHolder(view);
    }
}
