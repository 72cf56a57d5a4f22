/*
 * Lists teacher comments with their content, how many students each covered, and a creation date
 * passed through DateUtil.friendlyTime.
 */
package com.braralor.at.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.braralor.at.R;
import com.braralor.at.model.TeacherComment;
import com.braralor.at.util.DateUtil;

import java.util.List;

public class SchoolWorkCommentInfoAdapter extends BaseQuickAdapter<TeacherComment.DataBean.ListCommentBean,CustomViewHolder>{


    public SchoolWorkCommentInfoAdapter(int layoutResId, List<TeacherComment.DataBean.ListCommentBean> data) {

        super(layoutResId, data);

    }


    @Override
    protected void convert(CustomViewHolder helper,TeacherComment.DataBean.ListCommentBean item) {

        helper.setText(R.id.tv_content,item.getContent());
        // The student count is wrapped in the "commented on N people" phrase, so 5 gives 点评了5人.
        helper.setText(R.id.tv_num,"点评了" + item.getStudentCount()+"人");
        // The raw creation date is handed to friendlyTime, which produces the shown text.
        helper.setText(R.id.tv_date, DateUtil.friendlyTime(item.getCreateDate()));
    }

    @Override
    protected CustomViewHolder createBaseViewHolder(View view) {
        return new CustomViewHolder(view);
    }
}
