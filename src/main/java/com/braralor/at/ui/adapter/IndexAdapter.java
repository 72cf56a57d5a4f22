/*
 * Home-screen grid of image tiles: each row shows the drawable resource id held by its IndexModel
 * and reports taps on that image as a child click.
 */
package com.braralor.at.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.braralor.at.R;
import com.braralor.at.model.IndexModel;

import java.util.List;

/**
 * 首页
 * */

public class IndexAdapter extends BaseQuickAdapter<IndexModel, CustomViewHolder> {

    public IndexAdapter(@LayoutRes int layoutResId, @Nullable List<IndexModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(CustomViewHolder helper, IndexModel item) {
        helper.setImageToId(R.id.imageView,item.getImgResId());
        // Registering the id lets a child-click listener set on the adapter receive taps on the
        // image, rather than only whole-row clicks.
        helper.addOnClickListener(R.id.imageView);
    }

    @Override
    protected CustomViewHolder createBaseViewHolder(View view) {
        return new CustomViewHolder(view);
    }


}
