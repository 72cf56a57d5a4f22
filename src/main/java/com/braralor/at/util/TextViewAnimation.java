package com.braralor.at.util;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

/**
 * 打分提交时分数“抛出去”的动画
 */
public class TextViewAnimation {

    /**
     * 让分数沿抛物线飞出：水平匀速右移，竖直先上升后下落，同时渐隐，用时 1 秒（调用方随后等待 1 秒再提交）。
     * The animation is started on the view and returned; it keeps its end state (fill after)
     * until the caller turns that off.
     */
    public static Animation parabola(TextView textView, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        float dx = 120 * density;
        float rise = 80 * density;
        float fall = 200 * density;

        AnimationSet set = new AnimationSet(false);
        TranslateAnimation horizontal = new TranslateAnimation(0, dx, 0, 0);
        horizontal.setInterpolator(new LinearInterpolator());
        horizontal.setDuration(1000);
        // Up for the first 400 ms, slowing down; then down for 600 ms, speeding up. The two
        // vertical moves add up, which gives the parabola's shape.
        TranslateAnimation up = new TranslateAnimation(0, 0, 0, -rise);
        up.setInterpolator(new DecelerateInterpolator());
        up.setDuration(400);
        TranslateAnimation down = new TranslateAnimation(0, 0, 0, rise + fall);
        down.setInterpolator(new AccelerateInterpolator());
        down.setStartOffset(400);
        down.setDuration(600);
        AlphaAnimation fade = new AlphaAnimation(1f, 0f);
        fade.setDuration(1000);
        set.addAnimation(horizontal);
        set.addAnimation(up);
        set.addAnimation(down);
        set.addAnimation(fade);
        set.setFillAfter(true);
        textView.startAnimation(set);
        return set;
    }
}
