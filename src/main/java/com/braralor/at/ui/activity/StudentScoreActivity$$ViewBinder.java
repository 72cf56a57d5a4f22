/*
 * Binds StudentScoreActivity's @Bind fields to the views in the given source and wires its two
 * clickable views. bind looks up each id with findRequiredView and casts it to the field's type
 * with castView. For the back arrow and the class label, it also attaches a listener that calls
 * target.onViewClicked with the clicked view. unbind later clears every field that bind set on the
 * same target.
 */
package com.braralor.at.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braralor.at.R;
import com.braralor.at.widget.MyRecyclerView;
import com.braralor.at.widget.ObservableHorizontalScrollView;

public class StudentScoreActivity$$ViewBinder<T extends com.braralor.at.ui.activity.StudentScoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // every id bound here must exist in the inflated content.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_class, "field 'tvClass' and method 'onViewClicked'");
    target.tvClass = finder.castView(view, R.id.tv_class, "field 'tvClass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bar, "field 'rlBar'");
    target.rlBar = finder.castView(view, R.id.rl_bar, "field 'rlBar'");
    view = finder.findRequiredView(source, R.id.rv_layer, "field 'mRvLayer'");
    target.mRvLayer = finder.castView(view, R.id.rv_layer, "field 'mRvLayer'");
    view = finder.findRequiredView(source, R.id.left_layout, "field 'leftLayout'");
    target.leftLayout = finder.castView(view, R.id.left_layout, "field 'leftLayout'");
    view = finder.findRequiredView(source, R.id.column_layout, "field 'columnLayout'");
    target.columnLayout = finder.castView(view, R.id.column_layout, "field 'columnLayout'");
    view = finder.findRequiredView(source, R.id.rv_room, "field 'mRvRoom'");
    target.mRvRoom = finder.castView(view, R.id.rv_room, "field 'mRvRoom'");
    view = finder.findRequiredView(source, R.id.sv_room, "field 'svRoom'");
    target.svRoom = finder.castView(view, R.id.sv_room, "field 'svRoom'");
    view = finder.findRequiredView(source, R.id.max_linlayout, "field 'maxLinlayout'");
    target.maxLinlayout = finder.castView(view, R.id.max_linlayout, "field 'maxLinlayout'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.no_data_layout, "field 'noDataLayout'");
    target.noDataLayout = finder.castView(view, R.id.no_data_layout, "field 'noDataLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each view reference lets the activity stop holding its views once unbound; the click
    // listeners set in bind are not removed here.
    target.ivBack = null;
    target.tvClass = null;
    target.rlBar = null;
    target.mRvLayer = null;
    target.leftLayout = null;
    target.columnLayout = null;
    target.mRvRoom = null;
    target.svRoom = null;
    target.maxLinlayout = null;
    target.tvContent = null;
    target.noDataLayout = null;
  }
}
