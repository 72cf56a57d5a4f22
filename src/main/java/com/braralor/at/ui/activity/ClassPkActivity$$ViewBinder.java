/*
 * Binds ClassPkActivity's views when the activity is set up. bind looks up each view by its id in
 * the source, casts it to the field's type and stores it on the target. The back button and the
 * pull-down row both send their clicks to the activity's single onViewClicked(View) handler, and
 * the handler tells them apart by id. unbind sets the same fields to null again.
 */
package com.braralor.at.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braralor.at.R;

public class ClassPkActivity$$ViewBinder<T extends ClassPkActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local holds each clicked view, because it is needed twice: once to cast into the
        // field and once to attach the click listener.
        View view;
        // findRequiredView fails, rather than returning null, when the layout has no view with
        // this id; the quoted text names the field and method in that error.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // castView fails if the found view is not an ImageView, so a changed view type in the
        // layout shows up here and not later as a ClassCastException in the activity.
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // The debouncing listener drops clicks that follow one another too quickly, so a double
        // tap on back triggers one handler call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed on because the handler switches on its id.
                target.onViewClicked(clicked);
            }
        });
        // Views with no click handler are found and cast in one expression, so no local is needed.
        target.rlBar = finder.castView(finder.findRequiredView(source, R.id.rl_bar, "field 'rlBar'"), R.id.rl_bar, "field 'rlBar'");
        target.rlPk = finder.castView(finder.findRequiredView(source, R.id.rl_pk, "field 'rlPk'"), R.id.rl_pk, "field 'rlPk'");
        target.tvPkClass = finder.castView(finder.findRequiredView(source, R.id.tv_pk_class, "field 'tvPkClass'"), R.id.tv_pk_class, "field 'tvPkClass'");
        target.ivDown = finder.castView(finder.findRequiredView(source, R.id.iv_down, "field 'ivDown'"), R.id.iv_down, "field 'ivDown'");
        // The pull-down row shares the back button's handler; only its id differs when the click
        // reaches the activity.
        view = finder.findRequiredView(source, R.id.rl_pull, "field 'rlPull' and method 'onViewClicked'");
        target.rlPull = finder.castView(view, R.id.rl_pull, "field 'rlPull'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Fields ending in 1 and 2 come in pairs, one view per column of the comparison, and each
        // pair is bound next to each other.
        target.pjf1 = finder.castView(finder.findRequiredView(source, R.id.pjf_1, "field 'pjf1'"), R.id.pjf_1, "field 'pjf1'");
        target.pjf2 = finder.castView(finder.findRequiredView(source, R.id.pjf_2, "field 'pjf2'"), R.id.pjf_2, "field 'pjf2'");
        target.zgf1 = finder.castView(finder.findRequiredView(source, R.id.zgf_1, "field 'zgf1'"), R.id.zgf_1, "field 'zgf1'");
        target.zgf2 = finder.castView(finder.findRequiredView(source, R.id.zgf_2, "field 'zgf2'"), R.id.zgf_2, "field 'zgf2'");
        target.njpm1 = finder.castView(finder.findRequiredView(source, R.id.njpm_1, "field 'njpm1'"), R.id.njpm_1, "field 'njpm1'");
        target.njpm2 = finder.castView(finder.findRequiredView(source, R.id.njpm_2, "field 'njpm2'"), R.id.njpm_2, "field 'njpm2'");
        target.yxl1 = finder.castView(finder.findRequiredView(source, R.id.yxl_1, "field 'yxl1'"), R.id.yxl_1, "field 'yxl1'");
        target.yxl2 = finder.castView(finder.findRequiredView(source, R.id.yxl_2, "field 'yxl2'"), R.id.yxl_2, "field 'yxl2'");
        target.lhl1 = finder.castView(finder.findRequiredView(source, R.id.lhl_1, "field 'lhl1'"), R.id.lhl_1, "field 'lhl1'");
        target.lhl2 = finder.castView(finder.findRequiredView(source, R.id.lhl_2, "field 'lhl2'"), R.id.lhl_2, "field 'lhl2'");
        target.jgl1 = finder.castView(finder.findRequiredView(source, R.id.jgl_1, "field 'jgl1'"), R.id.jgl_1, "field 'jgl1'");
        target.jgl2 = finder.castView(finder.findRequiredView(source, R.id.jgl_2, "field 'jgl2'"), R.id.jgl_2, "field 'jgl2'");
        target.kgtdf1 = finder.castView(finder.findRequiredView(source, R.id.kgtdf_1, "field 'kgtdf1'"), R.id.kgtdf_1, "field 'kgtdf1'");
        target.kgtdf2 = finder.castView(finder.findRequiredView(source, R.id.kgtdf_2, "field 'kgtdf2'"), R.id.kgtdf_2, "field 'kgtdf2'");
        target.zgtdf1 = finder.castView(finder.findRequiredView(source, R.id.zgtdf_1, "field 'zgtdf1'"), R.id.zgtdf_1, "field 'zgtdf1'");
        target.zgtdf2 = finder.castView(finder.findRequiredView(source, R.id.zgtdf_2, "field 'zgtdf2'"), R.id.zgtdf_2, "field 'zgtdf2'");
        // The class-name label is bound last; the order of lookups has no effect because each one
        // stands alone.
        target.tvClassName = finder.castView(finder.findRequiredView(source, R.id.tv_class_name, "field 'tvClassName'"), R.id.tv_class_name, "field 'tvClassName'");
    }

    @Override
    public void unbind(T target) {
        // Every field that bind set is set to null here, so the target no longer refers to the
        // views once it is unbound.
        target.ivBack = null;
        target.rlBar = null;
        target.rlPk = null;
        target.tvPkClass = null;
        target.ivDown = null;
        target.rlPull = null;
        target.pjf1 = null;
        target.pjf2 = null;
        target.zgf1 = null;
        target.zgf2 = null;
        target.njpm1 = null;
        target.njpm2 = null;
        target.yxl1 = null;
        target.yxl2 = null;
        target.lhl1 = null;
        target.lhl2 = null;
        target.jgl1 = null;
        target.jgl2 = null;
        target.kgtdf1 = null;
        target.kgtdf2 = null;
        target.zgtdf1 = null;
        target.zgtdf2 = null;
        target.tvClassName = null;
    }
}
