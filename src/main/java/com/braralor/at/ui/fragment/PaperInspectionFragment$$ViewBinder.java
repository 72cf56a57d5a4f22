/*
 * Connects a PaperInspectionFragment to its inflated layout: bind looks up both tab buttons by id,
 * stores them in the fragment's fields and sends their clicks to onViewClicked; unbind clears
 * those fields so the fragment no longer holds its view references.
 */
package com.braralor.at.ui.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braralor.at.R;

public class PaperInspectionFragment$$ViewBinder<T extends PaperInspectionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing or wrongly typed view fails here, and the quoted text names the field and method
    // in the error.
    view = finder.findRequiredView(source, R.id.btn_task, "field 'btnTask' and method 'onViewClicked'");
    target.btnTask = finder.castView(view, R.id.btn_task, "field 'btnTask'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_jilu, "field 'btnJilu' and method 'onViewClicked'");
    target.btnJilu = finder.castView(view, R.id.btn_jilu, "field 'btnJilu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.btnTask = null;
    target.btnJilu = null;
  }
}
