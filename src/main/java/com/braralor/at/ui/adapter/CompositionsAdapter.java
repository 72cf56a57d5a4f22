/*
 * Lists SupportStudent list entries in a quick-adapter RecyclerView, writing each entry's title
 * into tv_name and its intro into tv_content of the supplied row layout.
 */
package com.braralor.at.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.braralor.at.R;
import com.braralor.at.model.SupportStudent;

import java.util.List;

public class CompositionsAdapter extends BaseQuickAdapter<SupportStudent.DataBean.ListBean, CustomViewHolder> {
    public CompositionsAdapter(@LayoutRes int layoutResId, @Nullable List<SupportStudent.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(CustomViewHolder viewHolder, SupportStudent.DataBean.ListBean item) {
        viewHolder.setText(R.id.tv_name,item.getTitle());
        viewHolder.setText(R.id.tv_content,item.getIntro());
    }
    @Override
    protected CustomViewHolder createBaseViewHolder(View view) {
        return new CustomViewHolder(view);
    }
}
