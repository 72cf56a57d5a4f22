/*
 * Binds the login screen's views to LoginActivity and routes their clicks to it. bind looks up
 * each view by ID inside source through the finder, casts it to the field's type and stores it in
 * the target. Clickable views also get a DebouncingOnClickListener that passes the clicked view to
 * target.onViewClicked, which then branches on the view's ID. unbind clears the view fields that
 * bind set, so the activity holds no views after unbinding.
 */
package com.braralor.at.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braralor.at.R;

/**
 * The type parameter lets the same binder serve LoginActivity or any subclass of it, since every
 * field and the click method are reached through the target.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, because every view is only needed long enough to store
    // it and attach its listener.
    View view;
    // findRequiredView fails when the ID is not in the layout, and the description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.iv_open, "field 'ivOpen' and method 'onViewClicked'");
    target.ivOpen = finder.castView(view, R.id.iv_open, "field 'ivOpen'");
    // The debouncing listener drops rapid repeat clicks, so a double tap on a button such as login
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.editTextPhone, "field 'editTextPhone'");
    target.editTextPhone = finder.castView(view, R.id.editTextPhone, "field 'editTextPhone'");
    view = finder.findRequiredView(source, R.id.iv_show, "field 'ivShow' and method 'onViewClicked'");
    target.ivShow = finder.castView(view, R.id.iv_show, "field 'ivShow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_hide, "field 'ivHide' and method 'onViewClicked'");
    target.ivHide = finder.castView(view, R.id.iv_hide, "field 'ivHide'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = finder.castView(view, R.id.iv_clear, "field 'ivClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.editTextPassword, "field 'editTextPassword'");
    target.editTextPassword = finder.castView(view, R.id.editTextPassword, "field 'editTextPassword'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = finder.castView(view, R.id.tv_forget, "field 'tvForget'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is stored as a plain View with no cast, and LoginActivity uses it only as the
    // anchor and width for the account dropdown.
    view = finder.findRequiredView(source, R.id.view, "field 'views'");
    target.views = view;
    // rl_close_key has no field, only a click handler, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.rl_close_key, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivOpen = null;
    target.editTextPhone = null;
    target.ivShow = null;
    target.ivHide = null;
    target.ivClear = null;
    target.editTextPassword = null;
    target.btnLogin = null;
    target.tvForget = null;
    target.views = null;
  }
}
