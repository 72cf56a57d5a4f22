/*
 * Binds the back icon, tab strip and pager of ScoreComplainActivity into its fields. It routes
 * back clicks, with debouncing, to the activity's no-argument onViewClicked, and unbind clears the
 * three fields again.
 */
package com.braralor.at.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braralor.at.R;

public class ScoreComplainActivity$$ViewBinder<T extends com.braralor.at.ui.activity.ScoreComplainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The tab strip and the pager are bound as fields only, with no listeners.
    target.tabs = finder.castView(finder.findRequiredView(source, R.id.tabs, "field 'tabs'"), R.id.tabs, "field 'tabs'");
    target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.pager, "field 'mViewPager'"), R.id.pager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tabs = null;
    target.mViewPager = null;
  }
}
