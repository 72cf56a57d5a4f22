/*
 * Lists teacher exam tasks, each row showing the project name, the exam date formatted from its
 * timestamp, and a nested RecyclerView of its question tasks run by ExamChildTaskAdapter. Child
 * clicks inside the nested list are caught by one touch listener per row view and passed to the
 * OnItemTouchClickListener given at construction, along with the outer row's position.
 */
package com.braralor.at.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.braralor.at.R;
import com.braralor.at.model.GroupModel;
import com.braralor.at.util.StringUtil;

import java.util.List;

/**
 * Des: 考试任务页面 综合列表
 */
public class ExamTaskMoreAdapter extends BaseQuickAdapter<GroupModel.DataBean.TeacherTaskBean, CustomViewHolder> {

    private final OnItemTouchClickListener mOnItemTouchListener;

    public ExamTaskMoreAdapter(List<GroupModel.DataBean.TeacherTaskBean> data, OnItemTouchClickListener onItemTouchClickListener) {
        super(R.layout.item_exam_task, data);
        mOnItemTouchListener = onItemTouchClickListener;
    }

    @Override
    protected void convert(final CustomViewHolder helper, GroupModel.DataBean.TeacherTaskBean item) {
        TextView projectName = helper.getView(R.id.projectName);
        TextView examTime = helper.getView(R.id.examTime);
        RecyclerView child_recycler_view = helper.getView(R.id.child_recycler_view);
        projectName.setText(item.getProjectName());
        // The timestamp is turned into a string and formatted as year, month and day with the
        // pattern's literal separators.
        examTime.setText(StringUtil.timeStamp2Date(item.getExamTime() + "", "yyyy年MM月dd日"));
        // A fresh layout manager and child adapter are set on every bind, so a recycled row always
        // shows the current task's questions.
        child_recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
        child_recycler_view.setAdapter(new ExamChildTaskAdapter(item.getQuestionTaskList()));
        // The listener is added once per row view (marked by its tag), not on every bind.
        if (mOnItemTouchListener != null && child_recycler_view.getTag() == null) {
            child_recycler_view.setTag(mOnItemTouchListener);
            child_recycler_view.addOnItemTouchListener(new OnItemChildClickListener() {
                @Override
                public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    getData().get(helper.getLayoutPosition()).getProjectId();
                    // The outer index is read at click time from the holder's layout position, so
                    // it follows the row's current place. With no header views, tapping a child
                    // view in the third question of the second task passes indexId 1 and position
                    // 2.
                    mOnItemTouchListener.onSimpleItemChildClick(adapter, helper.getLayoutPosition(), view, position);
                }
            });
        }
    }

    @Override
    protected CustomViewHolder createBaseViewHolder(View view) {
        return new CustomViewHolder(view);
    }

    /**
     * indexId is the outer task row, and position and adapter refer to the nested question list
     * where the click happened.
     */
    public interface OnItemTouchClickListener {
        void onSimpleItemChildClick(BaseQuickAdapter adapter, int indexId, View view, int position);
    }
}
