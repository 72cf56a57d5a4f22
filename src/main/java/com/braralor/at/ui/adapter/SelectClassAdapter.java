/*
 * Lists classes with a checkbox each, showing the class name and checking the box from the item's
 * select flag.
 */
package com.braralor.at.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.braralor.at.R;
import com.braralor.at.model.SelectClass;

import java.util.List;

public class SelectClassAdapter  extends BaseQuickAdapter<SelectClass, CustomViewHolder>{
    public SelectClassAdapter(int layoutResId, List<SelectClass> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(CustomViewHolder helper,SelectClass item) {
        helper.setText(R.id.tv_class, item.getClassName());
        // The checked state is set on every bind, so a recycled row shows its own item's state
        // rather than the previous one's.
        helper.setChecked(R.id.checkbox,item.isSelect());

    }

    @Override
    protected CustomViewHolder createBaseViewHolder(View view) {
        return new CustomViewHolder(view);
    }
}
