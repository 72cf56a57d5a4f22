/*
 * Binds student score items to wide rows whose rank, trend, total-score and per-subject columns
 * all share one width, a sixth of the screen. convert sizes the fixed columns, fills ranks and
 * total, draws the trend, rebuilds the subject columns through addScoreColumns and finally sets
 * the follow button. The layout is fixed to layout_student_score_item1, and taps on tv_focus go to
 * the adapter's child-click listener.
 */
package com.braralor.at.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.braralor.at.R;
import com.braralor.at.model.StudentScoreModel;
import com.braralor.at.util.CheckUtils;
import com.braralor.at.util.DensityUtils;

import java.util.List;

public class StudentScoreAdapter1 extends BaseQuickAdapter<StudentScoreModel.DataBean.ItemsBean, CustomViewHolder> {

    private boolean isClean;

    public StudentScoreAdapter1(List<StudentScoreModel.DataBean.ItemsBean> data) {
        super(R.layout.layout_student_score_item1, data);
    }

    public void setisClean(boolean isClean) {
        this.isClean = isClean;
    }

    @Override
    protected void convert(CustomViewHolder helper, StudentScoreModel.DataBean.ItemsBean item) {
        TextView tv_class_rank = helper.getView(R.id.tv_class_rank);
        TextView tv_grad_rank = helper.getView(R.id.tv_grad_rank);
        TextView tv_focus = helper.getView(R.id.tv_focus);
        RelativeLayout up_down_layout = helper.getView(R.id.up_down_layout);
        LinearLayout score_layout = helper.getView(R.id.score_layout);

        TextView tv_score = helper.getView(R.id.tv_score);

        // This params object from tv_grad_rank is also given to the class-rank, trend and
        // total-score views, so all of them share columnWidth.
        ViewGroup.LayoutParams layoutParams = tv_grad_rank.getLayoutParams();
        // With a screen width of 1080 px from DensityUtils.getScreenW(), each column is 1080 / 6 =
        // 180 px; integer division drops any remainder.
        int columnWidth = DensityUtils.getScreenW() / 6;
        layoutParams.width = columnWidth;
        tv_class_rank.setLayoutParams(layoutParams);
        up_down_layout.setLayoutParams(layoutParams);
        tv_score.setLayoutParams(layoutParams);

        tv_class_rank.setText(item.getRankClassIndex() + "");
        tv_grad_rank.setText(item.getRankGradeIndex() + "");

        tv_score.setText(item.getTotalScore() + "");

        //0:走平， 大于0：升序 ， 小于 0 ：降序
        int rankClassTrend = item.getRankClassTrend();
        if (helper.getAdapterPosition() % 2 == 0) {//偶数
            helper.setBackgroundColor(R.id.rl_score, Color.parseColor("#ffffff"));
        } else {//奇数
            helper.setBackgroundColor(R.id.rl_score, Color.parseColor("#E5E5E5"));
        }

        helper.addOnClickListener(R.id.tv_focus);
        // Magnitude text plus an up or down icon: -2 shows "2" with ic_score_down, and 0 hides the
        // icon and shows "-".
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

        //各科分数
        List<StudentScoreModel.DataBean.ItemsBean.ExamSubjectScoresBean> examSubjectScores = item.getExamSubjectScores();
        // The holder is reused for other items, so old subject columns are removed first; without
        // this, columns from earlier binds would pile up.
        score_layout.removeAllViews();
        // A null list adds no columns, and an empty list adds none either because the loop never
        // runs.
        if (!CheckUtils.isNull(examSubjectScores)) {
            addScoreColumns(mContext, score_layout, examSubjectScores, columnWidth);
        }

        //判断是否已经关注
        if (!item.isIsFocus()) {//未关注
            tv_focus.setText("关注");
            tv_focus.setBackgroundColor(Color.parseColor("#1ba0ff"));
        } else {
            tv_focus.setText("已关注");
            tv_focus.setBackgroundColor(Color.parseColor("#cccccc"));
        }

    }

    @Override
    protected CustomViewHolder createBaseViewHolder(View view) {
        return new CustomViewHolder(view);
    }

    /**
     * 动态增加分数
     */
    public void addScoreColumns(Context mContext, LinearLayout score_layout, List<StudentScoreModel.DataBean.ItemsBean.ExamSubjectScoresBean> list, int columnWidth) {
        for (int j = 0; j < list.size(); j++) {
            //首先找到布局的inflater
            LayoutInflater inflater = LayoutInflater.from(mContext);
            //然后获取item对象，以及控件
            TextView item = (TextView) inflater.inflate(R.layout.item_score_column, null);
            item.setTextColor(mContext.getResources().getColor(R.color.black));
            //将TextView添加到父控件中，后两个参数为宽和高
            score_layout.addView(item, columnWidth, ViewGroup.LayoutParams.MATCH_PARENT);

            item.setText(list.get(j).getScore());
        }
    }
}
