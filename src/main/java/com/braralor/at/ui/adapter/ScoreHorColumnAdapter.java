/*
 * Creates one item_score_column row per subject-score entry and keeps an attention flag given at
 * construction.
 */
package com.braralor.at.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.braralor.at.R;
import com.braralor.at.model.StudentScoreModel;

import java.util.List;

public class ScoreHorColumnAdapter extends BaseQuickAdapter<StudentScoreModel.DataBean.ItemsBean.ExamSubjectScoresBean,CustomViewHolder> {
    /**
     * Final and set only in the constructor, so a different value needs a new adapter.
     */
    private final boolean isShowAttention;

    public ScoreHorColumnAdapter(List<StudentScoreModel.DataBean.ItemsBean.ExamSubjectScoresBean> data, boolean isShowAttention) {
        super(R.layout.item_score_column, data);
        this.isShowAttention = isShowAttention;
    }

    @Override
    protected CustomViewHolder createBaseViewHolder(View view) {
        return new CustomViewHolder(view);
    }


    /**
     * Nothing from the item is written into the row here.
     */
    @Override
    protected void convert(CustomViewHolder helper, StudentScoreModel.DataBean.ItemsBean.ExamSubjectScoresBean item) {

    }


}
