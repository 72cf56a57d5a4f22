/*
 * Binds ExamProject rows without reading any item field; each bind only passes the row background
 * view to the holder's setViewYy.
 */
package com.braralor.at.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.braralor.at.R;
import com.braralor.at.model.ExamProject;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<ExamProject, CustomViewHolder> {


    public MessageAdapter(int layoutResId, List<ExamProject> data) {
        super(layoutResId, data);

    }


    @Override
    protected void convert(CustomViewHolder helper,ExamProject item) {
        // The item is not read, so rows differ only by what setViewYy does to each view.
        helper.setViewYy(R.id.rl_message_bg);


    }

    @Override
    protected CustomViewHolder createBaseViewHolder(View view) {
        return new CustomViewHolder(view);
    }
}
