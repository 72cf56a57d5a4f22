/*
 * Binds one question task per row inside a teacher task: subject name, question number, full
 * score, progress of finished against minimum tasks, and the exception count. The paper button and
 * the exception count are registered for child clicks, which ExamTaskMoreAdapter's touch listener
 * forwards outward.
 */
package com.braralor.at.ui.adapter;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.braralor.at.R;
import com.braralor.at.model.GroupModel;
import com.braralor.at.util.CheckUtils;
import com.braralor.at.util.SpanUtils;

import java.util.List;

/**
 * Des: 老师任务页面 中的 子项适配器
 */
public class ExamChildTaskAdapter extends BaseQuickAdapter<GroupModel.DataBean.TeacherTaskBean.QuestionTaskListBean, CustomViewHolder> {

    public ExamChildTaskAdapter(List<GroupModel.DataBean.TeacherTaskBean.QuestionTaskListBean> data) {
        super(R.layout.item_exam_child_task, data);
    }

    @Override
    protected void convert(CustomViewHolder baseViewHolder, GroupModel.DataBean.TeacherTaskBean.QuestionTaskListBean item) {
        TextView tvExceptionTotal = baseViewHolder.getView(R.id.exceptionTotal);
        baseViewHolder.setText(R.id.subjectName,item.getSubjectName());
        // Falls back to the raw question number when the display number is empty.
        baseViewHolder.setText(R.id.displayQuestionNo, CheckUtils.isEmpty(item.getDisplayQuestionNo()) ? item.getQuestionNo():item.getDisplayQuestionNo());
        baseViewHolder.setText(R.id.fullScore,item.getFullScore());
        // Shown as "finished/min", for example 12 finished of a 30 minimum gives "12/30".
        baseViewHolder.setText(R.id.personFinishTotal,item.getPersonFinishTotal()+"/"+item.getPersonMinTaskTotal());
        // The plain count set here is replaced below in both branches.
        baseViewHolder.setText(R.id.exceptionTotal,item.getExceptionTotal()+"");
        baseViewHolder.addOnClickListener(R.id.btn_paper);
        baseViewHolder.addOnClickListener(R.id.exceptionTotal);
        // A nonzero count is drawn in the pressed-tab color and underlined to mark it as tappable.
        // Zero is plain grey text. Both branches set color and text, so recycled rows don't keep
        // the other style.
        if (item.getExceptionTotal()!=0){
            tvExceptionTotal.setTextColor(mContext.getResources().getColor(R.color.background_tab_pressed));
            SpannableStringBuilder spannableStringBuilder = new SpanUtils()
                    .append(item.getExceptionTotal() + "")
                    .setUnderline()
                    .create();
            tvExceptionTotal.setText(spannableStringBuilder);
        }else {
            tvExceptionTotal.setTextColor(mContext.getResources().getColor(R.color.glay9393));
            tvExceptionTotal.setText(item.getExceptionTotal()+"");
        }
    }

    @Override
    protected CustomViewHolder createBaseViewHolder(View view) {
        return new CustomViewHolder(view);
    }
}
