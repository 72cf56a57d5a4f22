/*
 * Binds the list, header-row and name-list views of the detailed score layout to the fragment's
 * fields by id, then sets them back to null on unbind. Binding throws when any of the three ids is
 * missing from the source, so the layout must declare all of them.
 */
package com.braralor.at.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.braralor.at.R;

public class StudentScoreTypeFragment$$ViewBinder<T extends StudentScoreTypeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.column_layout, "field 'columnLayout'");
    target.columnLayout = finder.castView(view, R.id.column_layout, "field 'columnLayout'");
    view = finder.findRequiredView(source, R.id.name_recyclerView, "field 'nameRecyclerView'");
    target.nameRecyclerView = finder.castView(view, R.id.name_recyclerView, "field 'nameRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.columnLayout = null;
    target.nameRecyclerView = null;
  }
}
