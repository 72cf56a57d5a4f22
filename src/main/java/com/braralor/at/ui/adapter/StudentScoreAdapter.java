/*
 * Binds student score items to rows showing name, class and grade rank, total score, a class-rank
 * trend with an up or down icon, and either the first subject's score or a follow button. Which of
 * those two appears depends only on whether the item's subject-score list is empty under
 * CheckUtils.isEmpty. Taps on rl_attention go to the adapter's child-click listener, and the
 * holder factory makes each row a CustomViewHolder.
 */
package com.braralor.at.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.braralor.at.R;
import com.braralor.at.model.StudentScoreModel;
import com.braralor.at.util.CheckUtils;

import java.util.List;

public class StudentScoreAdapter extends BaseQuickAdapter<StudentScoreModel.DataBean.ItemsBean, CustomViewHolder> {

    public StudentScoreAdapter(int layoutResId, List<StudentScoreModel.DataBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(CustomViewHolder helper, StudentScoreModel.DataBean.ItemsBean item) {
        //0:走平， 大于0：升序 ， 小于 0 ：降序
        int rankClassTrend = item.getRankClassTrend();
        // Alternates row backgrounds: even positions get #ffffff and odd positions #E5E5E5.
        if (helper.getAdapterPosition() % 2 == 0) {//偶数
            helper.setBackgroundColor(R.id.rl_score, Color.parseColor("#ffffff"));
        } else {//奇数
            helper.setBackgroundColor(R.id.rl_score, Color.parseColor("#E5E5E5"));
        }

        helper.addOnClickListener(R.id.rl_attention);
        // Only the magnitude is displayed and the direction comes from the icon and color, so -3
        // shows "3" with ic_score_down and 4 shows "4" with ic_score_up; 0 hides the icon and
        // shows "-".
        int nums = Math.abs(rankClassTrend);
        if (rankClassTrend > 0) {//有升降
            helper.setVisible(R.id.iv_up_down, true);
            helper.setTextColor(R.id.tv_up_num, Color.parseColor("#5BBE18"));
            helper.setText(R.id.tv_up_num, nums + "");
            helper.setImageResource(R.id.iv_up_down, R.drawable.ic_score_up);
        } else if (rankClassTrend < 0) {
            helper.setVisible(R.id.iv_up_down, true);
            helper.setTextColor(R.id.tv_up_num, Color.parseColor("#FF6363"));
            helper.setImageResource(R.id.iv_up_down, R.drawable.ic_score_down);
            helper.setText(R.id.tv_up_num, nums + "");
        } else {
            helper.setVisible(R.id.iv_up_down, false);
            helper.setText(R.id.tv_up_num, "-");
        }

        helper.setText(R.id.tv_name, item.getStudentName());
        helper.setText(R.id.tv_class_rank, item.getRankClassIndex() + "");
        helper.setText(R.id.tv_grad_rank, item.getRankGradeIndex() + "");
        helper.setText(R.id.tv_score, item.getTotalScore() + "");

        TextView score_tv = helper.getView(R.id.score_tv);
        TextView tv_focus = helper.getView(R.id.tv_focus);
        RelativeLayout rl_attention = helper.getView(R.id.rl_attention);
        //判断考试科目分数是否为空
        List<StudentScoreModel.DataBean.ItemsBean.ExamSubjectScoresBean> examSubjectScores = item.getExamSubjectScores();
        // Only index 0 is read, so an item with several subjects still shows a single score here,
        // and the follow button is hidden for it.
        if (!CheckUtils.isEmpty(examSubjectScores)){//有分数，显示第一科分数
            score_tv.setVisibility(View.VISIBLE);
            tv_focus.setVisibility(View.GONE);
            score_tv.setText(examSubjectScores.get(0).getScore());
        }else{
            score_tv.setVisibility(View.GONE);
            tv_focus.setVisibility(View.VISIBLE);

            //判断是否已经关注
            if (!item.isIsFocus()){//未关注
                helper.setText(R.id.tv_focus, "关注");
                helper.setBackgroundColor(R.id.tv_focus,Color.parseColor("#1ba0ff"));

            }else{
                helper.setText(R.id.tv_focus, "已关注");
                helper.setBackgroundColor(R.id.tv_focus,Color.parseColor("#cccccc"));
            }
        }

    }

    @Override
    protected CustomViewHolder createBaseViewHolder(View view) {
        return new CustomViewHolder(view);
    }
}
