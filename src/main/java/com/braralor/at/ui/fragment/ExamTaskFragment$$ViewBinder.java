/*
 * Binds the marking-task screen's two views into ExamTaskFragment by id: the RecyclerView under
 * expandableListview and the SwipeRefreshLayout. findRequiredView fails with the quoted field
 * description if an id is absent, and the casts give each view its field's declared type. unbind
 * nulls both fields, after which the fragment's null checks on them matter.
 */
package com.braralor.at.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.braralor.at.R;

public class ExamTaskFragment$$ViewBinder<T extends com.braralor.at.ui.fragment.ExamTaskFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.expandableListView = (RecyclerView) finder.castView((View) finder.findRequiredView(source,
        R.id.expandableListview, "field 'expandableListView'"), R.id.expandableListview,
        "field 'expandableListView'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source,
        R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout,
        "field 'swipeRefreshLayout'");
  }

  /**
   * Called by ButterKnife.unbind in the fragment's onDestroyView.
   */
  @Override public void unbind(T target) {
    target.expandableListView = null;
    target.swipeRefreshLayout = null;
  }
}
