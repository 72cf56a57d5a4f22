/*
 * Lists student names in cells sized to the screen: each name cell gets a sixth of the screen
 * width, except a cell whose name is 操作, which gets a fixed 70 dp.
 */
package com.braralor.at.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.braralor.at.R;
import com.braralor.at.model.StudentScoreModel;
import com.braralor.at.util.DensityUtils;

import java.util.List;

public class ScoreListAdapter extends BaseQuickAdapter<StudentScoreModel.DataBean.ItemsBean, CustomViewHolder> {
    public ScoreListAdapter(List<StudentScoreModel.DataBean.ItemsBean> data) {
        super(R.layout.item_score_list, data);

    }

    @Override
    protected void convert(CustomViewHolder helper, StudentScoreModel.DataBean.ItemsBean item) {

        TextView tvName = helper.getView(R.id.tv_name);
        int position = helper.getAdapterPosition();

        int newPosition = position % 2;
        ViewGroup.LayoutParams layoutParams = tvName.getLayoutParams();
        // On a 1080-pixel-wide screen each cell is 180 px; integer division drops any remainder.
        int itemWidth = DensityUtils.getScreenW() / 6;

        // equals is called on the name, so every item needs a non-null student name.
        if(item.getStudentName().equals("操作")){
            layoutParams.width = DensityUtils.dip2px(70);
        }else{
            layoutParams.width = itemWidth ;
        }

        // The changed params are set back so the view is laid out again at the new width.
        tvName.setLayoutParams(layoutParams);
        tvName.setText(item.getStudentName());


    }

    @Override
    protected CustomViewHolder createBaseViewHolder(View view) {
        return new CustomViewHolder(view);
    }
}
