/*
 * Lists recommended questions, filling each row with the subject name, the question name and the
 * creation time formatted down to the minute.
 */
package com.braralor.at.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.braralor.at.R;
import com.braralor.at.model.MiddleRecommendQuestionModel;
import com.braralor.at.util.StringUtil;

import java.util.List;

public class HotTimuAllAdapter extends BaseQuickAdapter<MiddleRecommendQuestionModel.ResultBean.DataBean.ListBean, CustomViewHolder> {

    public HotTimuAllAdapter(@LayoutRes int layoutResId,
                                @Nullable List<MiddleRecommendQuestionModel.ResultBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final CustomViewHolder helper,final MiddleRecommendQuestionModel.ResultBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_kemu,item.getSubjectName());//科目
        helper.setText(R.id.tv_content,item.getName());//内容
        // createTime is turned into a String by concatenation before timeStamp2Date reads it with
        // the given pattern, so seconds do not appear in the shown time.
        helper.setText(R.id.tv_time, StringUtil.timeStamp2Date(item.getCreateTime()+"","yyyy-MM-dd HH:mm"));//时间
    }

    @Override
    protected CustomViewHolder createBaseViewHolder(View view) {
        // Returning CustomViewHolder here is what makes the holder type in convert valid.
        return new CustomViewHolder(view);
    }


}
