/*
 * Lists marking records for questions, each row showing its last update time to the second and its
 * score text.
 */
package com.braralor.at.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.braralor.at.R;
import com.braralor.at.model.QuestionForMarking;
import com.braralor.at.util.StringUtil;

import java.util.List;

public class ReturnCommentAdapter extends BaseQuickAdapter<QuestionForMarking.DataBean.ListBean,CustomViewHolder> {
    private long lastUpdateTime;

    public ReturnCommentAdapter(int layoutResId, List<QuestionForMarking.DataBean.ListBean> data) {

        super(layoutResId, data);

    }



    @Override
    protected void convert(CustomViewHolder helper,QuestionForMarking.DataBean.ListBean item) {

        // The timestamp is concatenated into a String for timeStamp2Date; the pattern places
        // Chinese hour, minute and second units after each field.
        helper.setText(R.id.tv_num, StringUtil.timeStamp2Date(item.getLastUpdateTime()+"","yyyy-MM-dd HH点mm分ss秒"));
        // The score text is shown after a score label.
        helper.setText(R.id.tv_score,"评分：" + item.getScoreText());

    }

    @Override
    protected CustomViewHolder createBaseViewHolder(View view) {
        return new CustomViewHolder(view);
    }
}
