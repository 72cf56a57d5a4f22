/*
 * Binds each list item to a row that shows only an image, loaded from the item's icon URL into
 * iv_img through CustomViewHolder.setImageToUrl. The layout id and initial data come from the
 * constructor, and the holder factory makes each row a CustomViewHolder.
 */
package com.braralor.at.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.braralor.at.R;
import com.braralor.at.model.SupportStudentFragmentModel;

import java.util.List;

public class SupportStudentFragmentAdapter extends BaseQuickAdapter<SupportStudentFragmentModel.DataBean.ListBean,CustomViewHolder>{

    public SupportStudentFragmentAdapter(@LayoutRes int layoutResId, @Nullable List<SupportStudentFragmentModel.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(CustomViewHolder helper, SupportStudentFragmentModel.DataBean.ListBean item) {


        helper.setImageToUrl(R.id.iv_img,item.getIcon());

    }

    @Override
    protected CustomViewHolder createBaseViewHolder(View view) {
        return new CustomViewHolder(view);
    }
}
