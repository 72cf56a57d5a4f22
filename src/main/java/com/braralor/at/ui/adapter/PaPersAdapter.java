/*
 * Lists marking questions as tiles whose background depends on screen orientation and on whether
 * the item is checked, with the question number and mark shown on each.
 */
package com.braralor.at.ui.adapter;

import android.content.res.Configuration;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.braralor.at.R;
import com.braralor.at.model.QuestionForMarking;
import com.braralor.at.util.CheckUtils;

import java.util.List;

public class PaPersAdapter extends BaseQuickAdapter<QuestionForMarking.DataBean.ListBean,CustomViewHolder>{


    public PaPersAdapter(List<QuestionForMarking.DataBean.ListBean> data) {

        // The row layout is fixed to item_papers instead of being passed in.
        super(R.layout.item_papers,data);

    }



    @Override
    protected void convert(CustomViewHolder helper,QuestionForMarking.DataBean.ListBean item) {
        int orientation = mContext.getResources().getConfiguration().orientation;
        // Orientation is read from the adapter's context on every bind; for any value other than
        // landscape or portrait the background is left as it was.
        if(orientation == Configuration.ORIENTATION_LANDSCAPE){//横竖不同加载的布局布
            //横屏
            helper.itemView.setBackgroundResource(item.isCheck() ? R.drawable.papers_item_check_land : R.drawable.papers_item_check_link);
        }else if(orientation == Configuration.ORIENTATION_PORTRAIT){
            //竖屏
            helper.itemView.setBackgroundResource(item.isCheck() ? R.drawable.papers_item_check_por : R.drawable.papers_item_no_check_por);
        }
        // The question number is followed by the question suffix.
        helper.setText(R.id.questionNo,item.getQuestionNo() + "题");
        // When CheckUtils.isEmpty reports the mark empty, '-' is shown; otherwise the mark is
        // turned into text by concatenation.
        helper.setText(R.id.score,CheckUtils.isEmpty(item.getMark()) ? "-" : (item.getMark() + ""));
    }

    @Override
    protected CustomViewHolder createBaseViewHolder(View view) {
        return new CustomViewHolder(view);
    }
}
