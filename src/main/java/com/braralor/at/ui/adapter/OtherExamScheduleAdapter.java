/*
 * Shows per-subject exam progress: the first character of the subject name, a finished/total
 * count, and a progress percentage computed from those two numbers.
 */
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
    protected void convert(CustomViewHolder helper,ExamProject.DataBean.ProgressBean item) {
        // substring(0,1) needs a non-empty subject name; an empty one throws.
        helper.setTextFonts(R.id.tv_kemu,item.getSubjectName().substring(0,1));
        helper.setText(R.id.tv_total,item.getFinishNum()+"/"+item.getTotal());
        int finishNum = item.getFinishNum();
        // Locale.US fixes '.' as the decimal separator, so the formatted strings parse back with
        // parseDouble and parseFloat on any device locale.
        DecimalFormat decimalFormat = new DecimalFormat("0.000", DecimalFormatSymbols.getInstance(Locale.US));
        double ratio;


            // Skipping the division when nothing is finished also keeps a total of 0 from
            // producing NaN.
            if(finishNum == 0){
                ratio=0;
            }else{
                ratio=Double.parseDouble(decimalFormat.format(item.getFinishNum()))/Double.parseDouble(decimalFormat.format(item.getTotal()));
            }



            // The ratio is rounded to three places before scaling: 2 of 3 gives 0.6666…, formatted
            // as 0.667, so the progress value is about 66.7.
            helper.setCustomProgress(R.id.progressView,Float.parseFloat(decimalFormat.format(ratio))*100);



    }

    @Override
    protected CustomViewHolder createBaseViewHolder(View view) {
        return new CustomViewHolder(view);
    }
}
