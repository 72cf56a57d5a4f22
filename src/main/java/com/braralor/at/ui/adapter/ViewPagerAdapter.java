/*
 * Supplies banner images to a looping RollPagerView: getRealCount reports the number of banner
 * entries, and getView builds an ImageView for one entry and loads its image URL with Glide. The
 * list is kept by reference, so later changes to it are seen by getView and getRealCount.
 */
package com.braralor.at.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.braralor.at.application.App;
import com.braralor.at.model.BannerModel;

import java.util.List;

/**
 * 广告适配器
 */

public class ViewPagerAdapter extends LoopPagerAdapter {
    private List<BannerModel.ResultBean.DataBean.ListBean> list;

    public ViewPagerAdapter(RollPagerView viewPager,List<BannerModel.ResultBean.DataBean.ListBean> list) {
        super(viewPager);
        this.list = list;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // A new ImageView is created on every call rather than reused.
        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        WindowManager wm = (WindowManager) App.getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        // Each banner spans the full display width with a 640:320 ratio; a 1080 px wide display
        // gives 1080 * 320 / 640 = 540 px.
        int width = wm.getDefaultDisplay().getWidth();
        int height = width*320/640;
        // The image is decoded to width x height and cropped to fill. SOURCE keeps the original
        // download in the disk cache.
        Glide.with(App.getContext())
                .load(list.get(position).getImg())
                .centerCrop()
                .crossFade()
                .override(width,height)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(view);
        return view;
    }



    @Override
    public int getRealCount() {
        return list.size();
    }
}
