/*
 * Lists the exam subjects of a report as cards: each bind applies a drawn shadow to the row
 * layout, shows a tag only on the first row, and fills in title, exam time and subject.
 */
package com.braralor.at.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hitomi.cslibrary.CrazyShadow;
import com.braralor.at.R;
import com.braralor.at.application.App;
import com.braralor.at.model.ReportInfo;
import com.braralor.at.util.UiUtils;

import java.util.List;

public class ReportAdapter extends BaseQuickAdapter<ReportInfo.DataBean.ListExamSubjectBean,CustomViewHolder> {


    public ReportAdapter(int layoutResId, List<ReportInfo.DataBean.ListExamSubjectBean> data) {

        super(layoutResId, data);

    }



    @Override
    protected void convert(CustomViewHolder helper,ReportInfo.DataBean.ListExamSubjectBean item) {

        // The shadow is attached to this RelativeLayout, so the layout must contain a view with id
        // rl_item.
        RelativeLayout mainLayout = helper.getView(R.id.rl_item);

        // The builder gets the application context rather than the adapter's, and dp values go
        // through UiUtils so pixel sizes match the screen density.
        new CrazyShadow.Builder()
                .setContext(App.getContext())//设置上下文
                .setDirection(10)//设置阴影方向
                .setShadowRadius(UiUtils.dipToPx(App.getContext(), 0))//设置阴影半径
                .setCorner(UiUtils.dipToPx(App.getContext(), 5))//设置圆角半径 与背景圆角半径保持一直效果比较好
                .setBaseShadowColor(Color.parseColor("#E6E6E6"))//设置基准色（默认为黑色）
                .setBackground(Color.parseColor("#ffffff")) //设置背景(必须设置 否则阴影方向有误)
                .setImpl("drawer")//设置实现方式
                .action(mainLayout);
        // Visibility is set in both branches because recycled rows would otherwise keep the tag.
        if(helper.getAdapterPosition() == 0){
            helper.setVisible(R.id.iv_tag,true);
        }else{
            helper.setVisible(R.id.iv_tag,false);

        }
        helper.setText(R.id.tv_title,item.getProjectName());
        // Time and subject go through setTextFonts with their labels prepended, while the title
        // uses plain setText.
        helper.setTextFonts(R.id.tv_time,"考试时间:"+ item.getExamStartDate());
        helper.setTextFonts(R.id.tv_kemu,"科目:"+ item.getSubjectName());


    }

    @Override
    protected CustomViewHolder createBaseViewHolder(View view) {
        return new CustomViewHolder(view);
    }
}
