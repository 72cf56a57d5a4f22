/*
 * Binds each student score item to one list row: a striped background by position, the class-rank
 * trend as a colored signed number, then name, class rank, total score and a selection checkbox.
 * The layout comes from the constructor, and the overridden holder factory makes every row a
 * CustomViewHolder.
 */
package com.braralor.at.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.braralor.at.R;
import com.braralor.at.model.StudentScoreModel;

import java.util.List;

public class StudentListAdapter extends BaseQuickAdapter<StudentScoreModel.DataBean.ItemsBean,CustomViewHolder>{

    public StudentListAdapter(int layoutResId, List<StudentScoreModel.DataBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(CustomViewHolder helper, StudentScoreModel.DataBean.ItemsBean item) {
        //0:走平， 大于0：升序 ， 小于 0 ：降序
        int rankClassTrend = item.getRankClassTrend();
        // Even adapter positions (0, 2, 4) get #ffffff and odd ones #E5E5E5; a position of -1
        // gives -1 % 2 == -1 and takes the odd branch.
        if (helper.getAdapterPosition() % 2 == 0) {//偶数
            helper.setBackgroundColor(R.id.rl_list, Color.parseColor("#ffffff"));
        } else {//奇数
            helper.setBackgroundColor(R.id.rl_list, Color.parseColor("#E5E5E5"));
        }
        // The trend keeps its sign, so -2 is displayed as "-2"; zero is displayed as "-" instead
        // of 0.
        if (rankClassTrend > 0) {//有升降
            helper.setTextColor(R.id.tv_jtb, Color.parseColor("#5BBE18"));
            helper.setText(R.id.tv_jtb, rankClassTrend + "");
        } else if (rankClassTrend < 0) {
            helper.setTextColor(R.id.tv_jtb, Color.parseColor("#FF6363"));
            helper.setText(R.id.tv_jtb, rankClassTrend + "");
        } else {
            helper.setTextColor(R.id.tv_jtb, Color.parseColor("#000000"));
            helper.setText(R.id.tv_jtb, "-");
        }
        helper.setText(R.id.tv_name,item.getStudentName());
        helper.setText(R.id.tv_rank,item.getRankClassIndex()+"");
        helper.setText(R.id.tv_score,item.getTotalScore()+"");
        boolean select = item.isSelect();
        // Both states are set explicitly because a recycled row keeps the check state of the item
        // it showed before.
        CheckBox checkBox = helper.getView(R.id.checkbox);
        if (select){
            checkBox.setChecked(true);
        }else{
            checkBox.setChecked(false);
        }
        // Registering these ids routes taps on tv_check and rl_list to the adapter's child-click
        // listener.
        helper.addOnClickListener(R.id.tv_check);
        helper.addOnClickListener(R.id.rl_list);
    }

    @Override
    protected CustomViewHolder createBaseViewHolder(View view) {
        return new CustomViewHolder(view);
    }
}
