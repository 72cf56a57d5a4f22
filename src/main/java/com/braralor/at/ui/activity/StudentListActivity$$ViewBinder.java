/*
 * Wires a StudentListActivity's views to its fields. bind looks up each view by id in the source,
 * casts it into the matching target field, and sends clicks on the back, submit and select-all
 * views to the target's onViewClicked. unbind clears the same five fields that bind set.
 */
package com.braralor.at.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braralor.at.R;

public class StudentListActivity$$ViewBinder<T extends StudentListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error raised when the id is missing, so a layout
    // without iv_back fails here at bind time rather than later.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops clicks that arrive before its debounce resets, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and refresh views only get fields here; the activity attaches their listeners
    // itself in initView and initListener.
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvSubmit = null;
    target.tvAll = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
