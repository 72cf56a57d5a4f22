/*
 * Fills IndexFragment's four @Bind fields (recyclerView, swipeRefreshLayout, tvTitle, rlTitle) by
 * id from the inflated view, casting each to its field type. unbind sets all four back to null.
 */
package com.braralor.at.ui.fragment;

import butterknife.ButterKnife;

import com.braralor.at.R;

public class IndexFragment$$ViewBinder<T extends com.braralor.at.ui.fragment.IndexFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is required: a missing id fails with an error naming the field, so bind never
    // leaves one of these fields null.
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.rlTitle = finder.castView(finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'"), R.id.rl_title, "field 'rlTitle'");
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null, which is why IndexFragment checks swipeRefreshLayout
    // before using it in a late reply.
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.tvTitle = null;
    target.rlTitle = null;
  }
}
