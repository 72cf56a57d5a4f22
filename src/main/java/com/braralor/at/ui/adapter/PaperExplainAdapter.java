/*
 * Lists the exam subjects of a report with project name, exam start date and subject name, showing
 * a tag image only on the first row.
 */
package com.braralor.at.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.braralor.at.R;
import com.braralor.at.model.ReportInfo;

import java.util.List;

public class PaperExplainAdapter extends BaseQuickAdapter<ReportInfo.DataBean.ListExamSubjectBean,CustomViewHolder> {


    public PaperExplainAdapter(int layoutResId, List<ReportInfo.DataBean.ListExamSubjectBean> data) {

        super(layoutResId, data);

    }



    @Override
    protected void convert(CustomViewHolder helper,ReportInfo.DataBean.ListExamSubjectBean item) {
        // Both branches set visibility because rows are recycled; without the else a view reused
        // from the first row would keep its tag.
        if(helper.getAdapterPosition() == 0){
            helper.setVisible(R.id.iv_tag,true);
        }else{
            helper.setVisible(R.id.iv_tag,false);

        }
        helper.setText(R.id.tv_title,item.getProjectName());
        // The start date is shown exactly as the model returns it, after the exam-time label.
        helper.setText(R.id.tv_time,"考试时间:"+ item.getExamStartDate());
        helper.setText(R.id.tv_kemu,item.getSubjectName());
    }

    @Override
    protected CustomViewHolder createBaseViewHolder(View view) {
        return new CustomViewHolder(view);
    }
}
