/*
 * Binds WelcomeActivity's single required image view by id onto ivImage, failing if the layout
 * lacks it, and clears that field again on unbind.
 */
package com.braralor.at.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.braralor.at.R;

// Generated code from Butter Knife. Do not modify!
public class WelcomeActivity$$ViewBinder<T extends com.braralor.at.ui.activity.WelcomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
  }

  @Override public void unbind(T target) {
    target.ivImage = null;
  }
}
