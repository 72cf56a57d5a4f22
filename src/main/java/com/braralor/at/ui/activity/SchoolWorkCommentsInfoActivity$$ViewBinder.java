/*
 * Binds the views of SchoolWorkCommentsInfoActivity into its fields and routes clicks on the back
 * icon, the class label and the send button to the activity's single onViewClicked(View), which
 * tells them apart by view id. bind looks up each id as a required view, casts it to the field's
 * type and attaches click handlers. unbind clears the fields afterwards.
 */
package com.braralor.at.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braralor.at.R;

public class SchoolWorkCommentsInfoActivity$$ViewBinder<T extends com.braralor.at.ui.activity.SchoolWorkCommentsInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener ignores a rapid repeat click, so one tap on back reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivImg is bound as a field only and gets no click handler.
    target.ivImg = finder.castView(finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'"), R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_class, "field 'tvClass' and method 'onViewClicked'");
    target.tvClass = finder.castView(view, R.id.tv_class, "field 'tvClass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.editText = finder.castView(finder.findRequiredView(source, R.id.editText, "field 'editText'"), R.id.editText, "field 'editText'");
    // The send button is wired for clicks only and has no field, which is why unbind has nothing
    // of it to clear.
    view = finder.findRequiredView(source, R.id.btn_send, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the six bound fields are nulled. The click listeners stay on the views, which go away
   * with the layout.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.ivImg = null;
    target.tvClass = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.editText = null;
  }
}
