/*
 * Extends the quick-adapter holder with chained setters used by the adapters in this package:
 * custom font text, a progress view, image loading through ImageLoader or Glide, and a card
 * shadow. The screen-width-based width and height are computed when each holder is created and are
 * used only to size local images in setImageToId. Each setter returns this, so calls can be
 * chained.
 */
package com.braralor.at.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hitomi.cslibrary.CrazyShadow;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.braralor.at.application.App;
import com.braralor.at.util.UiUtils;
import com.braralor.at.widget.CustomProgressView;

public class CustomViewHolder extends BaseViewHolder {
    /**
     * Screen width in pixels, read from the default display once per holder instance.
     */
    private int width = ((WindowManager) App.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    /**
     * Keeps a 698:233 aspect ratio using integer math. For example, width 1080 gives 1080*233/698
     * = 360 after truncation.
     */
    private int height = width*233/698;

    public CustomViewHolder(View view) {
        super(view);
    }
    public CustomViewHolder setTextFonts(int viewId,String text){
        final TextView textView = getView(viewId);
        // The typeface is created from assets on every call, so each bind loads the font file
        // again.
        Typeface fontType = Typeface.createFromAsset(App.getContext().getAssets(), "fonts/RTWSYueGoTrial-Regular.ttf");
        textView.setTypeface(fontType);
        textView.setText(text);
        return this;
    }
    public CustomViewHolder setCustomProgress(int viewId, float progress){
        final CustomProgressView customProgressView = getView(viewId);
       customProgressView.setProgress(progress);
        return this;
    }
    /**
     * Imageloader方式加载图片
     * @param viewId ImageView的Id
     * @param url 图片链接
     */
    public CustomViewHolder setUrlToImage(int viewId, String url){
        ImageView imageView = getView(viewId);
        // The ImageLoader singleton loads the url into the view, with its behavior set by however
        // the shared instance was configured.
        ImageLoader.getInstance().displayImage(url,imageView);
        return this;
    }

    /**
     * Glide方式加载图片
     * @param viewId ImageView的Id
     * @param url 图片链接
     */
    public CustomViewHolder setImageToUrl(int viewId,String url){
        ImageView imageView = getView(viewId);
        // Glide ties the request to the application context, crops to fill the view, fades in, and
        // caches the original source on disk.
        Glide.with(App.getContext())
                .load(url)
                .centerCrop()
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
        return this;
    }

    /**
     * Glide方式加载图片
     * @param viewId ImageView的Id
     * @param id 图片本地
     */
    public CustomViewHolder setImageToId(int viewId, int id){
        ImageView imageView = getView(viewId);
        // override(width, height) decodes the resource at the screen-derived size instead of the
        // ImageView's measured size.
        Glide.with(App.getContext())
                .load(id)
                .centerCrop()
                .crossFade()
                .override(width,height)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
        return this;
    }
    /**
     * 阴影
     */
    public  CustomViewHolder setViewYy(int viewId){
        RelativeLayout layout = getView(viewId);
        // The shadow is drawn with zero radius, 5dp rounded corners and a white background onto
        // the given RelativeLayout, using the "drawer" implementation of the CrazyShadow builder.
        new CrazyShadow.Builder()
                .setContext(App.getContext())
                .setDirection(4096)
                .setShadowRadius(UiUtils.dipToPx(App.getContext(),0))
                .setCorner(UiUtils.dipToPx(App.getContext(),5))
                .setBackground(Color.parseColor("#ffffff"))
                .setImpl("drawer")
                .action(layout);
        return this;
    }

}
