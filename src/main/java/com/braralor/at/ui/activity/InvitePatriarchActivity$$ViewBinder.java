/*
 * Binds InvitePatriarchActivity's back icon, class label, dropdown arrow, class selector row,
 * content text and invite button. Clicks on the back icon, the selector row and the invite button
 * are routed to the target's onViewClicked. Each click listener is debounced so rapid repeat taps
 * are dropped. unbind clears the six fields.
 */
package com.braralor.at.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braralor.at.R;

public class InvitePatriarchActivity$$ViewBinder<T extends com.braralor.at.ui.activity.InvitePatriarchActivity>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds each clickable view so the same lookup serves both the field and its click listener.
    View view;
    // The description string names both the field and the method, and appears in the error if the
    // id is missing from the layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvClass = finder.castView(finder.findRequiredView(source, R.id.tv_class, "field 'tvClass'"), R.id.tv_class, "field 'tvClass'");
    target.ivDown = finder.castView(finder.findRequiredView(source, R.id.iv_down, "field 'ivDown'"), R.id.iv_down, "field 'ivDown'");
    view = finder.findRequiredView(source, R.id.rl_select_class, "field 'rlSelectClass' and method 'onViewClicked'");
    target.rlSelectClass = finder.castView(view, R.id.rl_select_class, "field 'rlSelectClass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.btn_goto_invite, "field 'btnGotoInvite' and method 'onViewClicked'");
    target.btnGotoInvite = finder.castView(view, R.id.btn_goto_invite, "field 'btnGotoInvite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * The click listeners set in bind stay on the views; only the fields are nulled.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvClass = null;
    target.ivDown = null;
    target.rlSelectClass = null;
    target.tvContent = null;
    target.btnGotoInvite = null;
  }
}
