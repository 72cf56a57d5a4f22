/*
 * Binds HotTimuActivity's list, pull-to-refresh container and back icon: bind looks up each view
 * by id in source, casts it and stores it on the target, and unbind clears the same three fields.
 */
package com.braralor.at.ui.activity;

import butterknife.ButterKnife;

import com.braralor.at.R;

public class HotTimuActivity$$ViewBinder<T extends com.braralor.at.ui.activity.HotTimuActivity>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.iv_back = finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'"), R.id.iv_back, "field 'iv_back'");
  }

  /**
   * Only the field references are cleared; the views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.iv_back = null;
  }
}
