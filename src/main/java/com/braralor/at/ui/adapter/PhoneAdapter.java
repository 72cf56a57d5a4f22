/*
 * Lists a student's phone numbers, labelling each with a one-based index and showing the number
 * and the identity text.
 */
package com.braralor.at.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.braralor.at.R;
import com.braralor.at.model.PhoneModel;

import java.util.List;

public class PhoneAdapter extends BaseQuickAdapter<PhoneModel.DataBean.StudentPhonesBean, CustomViewHolder> {


    public PhoneAdapter(int layoutResId, List<PhoneModel.DataBean.StudentPhonesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(CustomViewHolder helper, PhoneModel.DataBean.StudentPhonesBean item) {


            // Adapter position is zero-based, so adding 1 makes the first row's label end in 1.
            helper.setText(R.id.tv_zi,"手机：" + (helper.getAdapterPosition()+1));
            helper.setText(R.id.tv_phone,item.getPhone());


          // Identity text comes straight from the item.
          helper.setText(R.id.tv_identity,item.getIdentity());
    }

    @Override
    protected CustomViewHolder createBaseViewHolder(View view) {
        return new CustomViewHolder(view);
    }
}
