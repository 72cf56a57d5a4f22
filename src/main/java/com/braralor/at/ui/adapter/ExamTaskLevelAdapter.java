/*
 * Builds rows with colored, HTML-styled text for a score range, a total, an average and an
 * exception count. Every bound value is a literal in convert and the item is not read, so every
 * row shows the same text.
 */
package com.braralor.at.ui.adapter;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.braralor.at.R;
import com.braralor.at.model.ReportModel;

import java.util.List;

public class ExamTaskLevelAdapter extends BaseQuickAdapter<ReportModel, CustomViewHolder> {

    public ExamTaskLevelAdapter(int layoutResId, List<ReportModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(CustomViewHolder viewHolder, ReportModel item) {
        viewHolder.setText(R.id.tv_num,"2.8~3.8");
        Spanned totalText = null;
        // The two-argument fromHtml with a mode flag exists from API 24 (N). Older devices use the
        // one-argument form, which parses the same markup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The number appears in blue, followed by "/1000" in grey, for example "368/1000".
            totalText = Html.fromHtml("<font color='#1BA0FF'>"+368+"</font>" +"<font color='#6E6E6E'>/1000</font>", Html.FROM_HTML_MODE_LEGACY);
        } else {
            totalText = Html.fromHtml("<font color='#1BA0FF'>"+368+"</font>" +"<font color='#6E6E6E'>/1000</font>");

        }

        viewHolder.setText(R.id.tv_total, totalText);
        Spanned averageText = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The label is grey and the value that follows is orange.
            averageText = Html.fromHtml("<font color='#666666'>"+"已阅均分：" +"</font>"+"<font color='#FFAC35'>"+"2.5"+"</font>", Html.FROM_HTML_MODE_LEGACY);
        } else {
            averageText = Html.fromHtml("<font color='#666666'>"+"已阅均分：" +"</font>"+"<font color='#FFAC35'>"+"2.5"+"</font>");

        }
        viewHolder.setText(R.id.tv_pjfen,averageText);

        Spanned errorText = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The label is grey and the count that follows is red.
            errorText = Html.fromHtml("<font color='#6E6E6E'>异常数："+"</font>" +"<font color='#FF6363'>"+"10"+"</font>", Html.FROM_HTML_MODE_LEGACY);
        } else {
            errorText = Html.fromHtml("<font color='#6E6E6E'>异常数："+"</font>" +"<font color='#FF6363'>"+"10"+"</font>");
        }
        viewHolder.setText(R.id.tv_error,errorText);

    }

    @Override
    protected CustomViewHolder createBaseViewHolder(View view) {
        return new CustomViewHolder(view);
    }

}
