package com.braralor.at.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.braralor.at.R;
import com.braralor.at.model.ExamProject;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class OtherExamScheduleAdapter extends BaseQuickAdapter<ExamProject.DataBean.ProgressBean, CustomViewHolder> {

    public OtherExamScheduleAdapter(int layoutResId, List<ExamProject.DataBean.ProgressBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(CustomViewHolder helper,ExamProject.DataBean.ProgressBean list) {
        helper.setTextFonts(R.id.tv_kemu,list.getSubjectName().substring(0,1));
        helper.setText(R.id.tv_total,list.getFinishNum()+"/"+list.getTotal());
        int finishNum = list.getFinishNum();
        DecimalFormat decimalFormat = new DecimalFormat("0.000", DecimalFormatSymbols.getInstance(Locale.US));
        double v;


            if(finishNum == 0){
                v=0;
            }else{
                v=Double.parseDouble(decimalFormat.format(list.getFinishNum()))/Double.parseDouble(decimalFormat.format(list.getTotal()));
            }



            helper.setCustomProgress(R.id.progressView,Float.parseFloat(decimalFormat.format(v))*100);



    }

    @Override
    protected CustomViewHolder createBaseViewHolder(View view) {
        return new CustomViewHolder(view);
    }
}
