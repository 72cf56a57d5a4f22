/*
 * Shows classes: each row gets a styled class-size line built from HTML font tags, plus a label
 * made of grade name, class name and a class suffix.
 */
package com.braralor.at.ui.adapter;

import android.os.Build;
import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.braralor.at.R;
import com.braralor.at.model.MyClassModel;

import java.util.List;

public class MyClassAdapter extends BaseQuickAdapter<MyClassModel.DataBean.ListAuthClazzBean, CustomViewHolder> {

    public MyClassAdapter(int layoutResId, List<MyClassModel.DataBean.ListAuthClazzBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(CustomViewHolder helper, MyClassModel.DataBean.ListAuthClazzBean item) {

        // Only the count sits in the second font color; the text before and after it uses the
        // first.
        String str1 = "<font color='#292929'>班级人数</font>" +
                "<font color='#1BA0FF'>" + item.getCount() + "</font>" +
                "<font color='#292929'>人</font>"  ;

        // Html.fromHtml with a flags argument exists from API 24 (N); older devices use the
        // one-argument form, which the legacy mode matches.
        helper.setText(R.id.tv_people_num,Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(str1,Html.FROM_HTML_MODE_LEGACY):Html.fromHtml(str1));
        // Grade and class names are joined without a separator before the suffix.
        helper.setText(R.id.tv_class,item.getGradeName() + item.getClassName() + "班");
    }

    @Override
    protected CustomViewHolder createBaseViewHolder(View view) {
        return new CustomViewHolder(view);
    }
}
