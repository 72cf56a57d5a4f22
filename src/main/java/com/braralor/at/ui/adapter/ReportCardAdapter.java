/*
 * Renders a class score table: each row shows a one-based number, student name, class rank, total
 * score and a colored rank trend, with alternating row backgrounds and clickable name and check
 * cells.
 */
package com.braralor.at.ui.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.braralor.at.R;
import com.braralor.at.model.StudentScoreModel;

import java.util.List;

public class ReportCardAdapter extends BaseQuickAdapter<StudentScoreModel.DataBean.ItemsBean, CustomViewHolder> {
    public ReportCardAdapter(int layoutResId, List<StudentScoreModel.DataBean.ItemsBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(CustomViewHolder helper, StudentScoreModel.DataBean.ItemsBean item) {



        // Even positions take the first background and odd ones the second, giving striped rows;
        // both cases are set because views are recycled.
        if(helper.getAdapterPosition() % 2 ==0){
            helper.setBackgroundColor(R.id.rl_score, Color.parseColor("#ffffff"));
        }else{
            helper.setBackgroundColor(R.id.rl_score, Color.parseColor("#E5E5E5"));
        }
        // Numbers and scores are concatenated onto an empty string because setText here is given
        // text, not a resource id.
        helper.setText(R.id.tv_no,""+(helper.getAdapterPosition()+1));
        helper.setText(R.id.tv_name,item.getStudentName());
        helper.setText(R.id.tv_rank,""+item.getRankClassIndex());
        helper.setText(R.id.tv_score,""+item.getTotalScore());
        // A positive trend and a negative trend each get their own color and show the signed
        // number, so 3 shows 3 and -2 shows -2; zero shows '-' in the third color.
        int rankClassTrend = item.getRankClassTrend();
        if(rankClassTrend >0){
            helper.setTextColor(R.id.tv_jintuibu,Color.parseColor("#5BBE18"));
            helper.setText(R.id.tv_jintuibu,"" + item.getRankClassTrend());

        }else if(rankClassTrend <0){
            helper.setTextColor(R.id.tv_jintuibu,Color.parseColor("#FF6363"));
            helper.setText(R.id.tv_jintuibu,"" + item.getRankClassTrend());

        }else{
            helper.setTextColor(R.id.tv_jintuibu,Color.parseColor("#000000"));

            helper.setText(R.id.tv_jintuibu,"-");
        }
        // These ids let the adapter's child-click listener tell a tap on the check cell from a tap
        // on the name.
        helper.addOnClickListener(R.id.tv_check);
        helper.addOnClickListener(R.id.tv_name);


    }

    @Override
    protected CustomViewHolder createBaseViewHolder(View view) {
        return new CustomViewHolder(view);
    }
}
