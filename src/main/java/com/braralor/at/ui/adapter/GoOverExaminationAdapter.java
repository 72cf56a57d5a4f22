/*
 * Binds each image-URL entry of a marking question to one row, handing the entry's URL to the
 * custom holder's setUrlToImage for the row's imageView.
 */
package com.braralor.at.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.braralor.at.R;
import com.braralor.at.model.QuestionForMarking;

import java.util.List;

public class GoOverExaminationAdapter extends BaseQuickAdapter<QuestionForMarking.DataBean.ListBean.VUrlsBean,CustomViewHolder>{


    public GoOverExaminationAdapter(int layoutResId, List<QuestionForMarking.DataBean.ListBean.VUrlsBean> data) {

        super(layoutResId, data);

    }


    @Override
    protected void convert(CustomViewHolder helper, QuestionForMarking.DataBean.ListBean.VUrlsBean item) {
        helper.setUrlToImage(R.id.imageView,item.getUrl());



    }

    /**
     * Overridden so the library builds CustomViewHolder, whose extra setters such as setUrlToImage
     * the convert method relies on.
     */
    @Override
    protected CustomViewHolder createBaseViewHolder(View view) {
        return new CustomViewHolder(view);
    }
}
