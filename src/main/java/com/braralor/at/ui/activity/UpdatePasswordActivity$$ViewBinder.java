/*
 * Wires UpdatePasswordActivity's views for Butter Knife. bind looks up five required views in the
 * source by id, casts each one to its field's type and stores it on the target. It also attaches
 * click listeners to the back and submit views, and both route to onViewClicked(View). unbind
 * clears the same five fields.
 */
package com.braralor.at.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braralor.at.R;

// Generated code from Butter Knife. Do not modify!
public class UpdatePasswordActivity$$ViewBinder<T extends com.braralor.at.ui.activity.UpdatePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so
    // every id used here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.imbtn_back, "field 'imbtnBack' and method 'onViewClicked'");
    target.imbtnBack = finder.castView(view, R.id.imbtn_back, "field 'imbtnBack'");
    // The debouncing listener drops taps that arrive before the main thread re-enables it, so a
    // quick double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editOldpassword = finder.castView(finder.findRequiredView(source, R.id.edit_oldpassword, "field 'editOldpassword'"), R.id.edit_oldpassword, "field 'editOldpassword'");
    target.editNewpassword = finder.castView(finder.findRequiredView(source, R.id.edit_newpassword, "field 'editNewpassword'"), R.id.edit_newpassword, "field 'editNewpassword'");
    target.editSubmitpassword = finder.castView(finder.findRequiredView(source, R.id.edit_submitpassword, "field 'editSubmitpassword'"), R.id.edit_submitpassword, "field 'editSubmitpassword'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls each bound field so the activity keeps no view references once unbound.
   */
  @Override public void unbind(T target) {
    target.imbtnBack = null;
    target.editOldpassword = null;
    target.editNewpassword = null;
    target.editSubmitpassword = null;
    target.btnSubmit = null;
  }
}
