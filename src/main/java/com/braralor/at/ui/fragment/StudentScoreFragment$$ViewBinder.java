/*
 * Looks up the four views of the class-score layout by id, casts each to its field's type and
 * stores it in the fragment. findRequiredView throws when an id is missing from the source, so the
 * layout must declare all four ids. unbind sets the same four fields back to null.
 */
package com.braralor.at.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braralor.at.R;

public class StudentScoreFragment$$ViewBinder<T extends StudentScoreFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ll_pager, "field 'llPager'");
    target.llPager = finder.castView(view, R.id.ll_pager, "field 'llPager'");
    view = finder.findRequiredView(source, R.id.column_tv, "field 'columnTv'");
    target.columnTv = finder.castView(view, R.id.column_tv, "field 'columnTv'");
    view = finder.findRequiredView(source, R.id.column_layout, "field 'columnLayout'");
    target.columnLayout = finder.castView(view, R.id.column_layout, "field 'columnLayout'");
  }

  /**
   * ButterKnife.unbind in the fragment's onDestroyView leads here, so the fragment stops holding
   * the destroyed views; any use of these fields afterwards meets null.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.llPager = null;
    target.columnTv = null;
    target.columnLayout = null;
  }
}
