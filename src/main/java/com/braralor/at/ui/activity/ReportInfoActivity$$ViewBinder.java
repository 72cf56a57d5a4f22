/*
 * Connects ReportInfoActivity's fields and clicks to the views of its layout. bind looks up each
 * id in the source, casts it to the field's type and stores it in the target. For the back icon,
 * the two text views and the plain view it also attaches a debounced listener that forwards the
 * click to the single onViewClicked method, which tells them apart by id. unbind clears the same
 * nine fields so the views are no longer held once the screen is gone.
 */
package com.braralor.at.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braralor.at.R;

public class ReportInfoActivity$$ViewBinder<T extends ReportInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so a renamed id shows up here rather than as a null field later on.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops a rapid second tap, so a quick double tap on the back icon
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_kemu, "field 'tvKemu' and method 'onViewClicked'");
    target.tvKemu = finder.castView(view, R.id.tv_kemu, "field 'tvKemu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Fields with no click handling are looked up and cast in one step and get no listener.
    target.ivSanjiao = finder.castView(finder.findRequiredView(source, R.id.iv_sanjiao, "field 'ivSanjiao'"), R.id.iv_sanjiao, "field 'ivSanjiao'");
    view = finder.findRequiredView(source, R.id.tv_pk, "field 'tvPk' and method 'onViewClicked'");
    target.tvPk = finder.castView(view, R.id.tv_pk, "field 'tvPk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rl_bar = finder.castView(finder.findRequiredView(source, R.id.rl_bar, "field 'rl_bar'"), R.id.rl_bar, "field 'rl_bar'");
    target.rl_pop = finder.castView(finder.findRequiredView(source, R.id.rl_pop, "field 'rl_pop'"), R.id.rl_pop, "field 'rl_pop'");
    target.gridView = finder.castView(finder.findRequiredView(source, R.id.gridView, "field 'gridView'"), R.id.gridView, "field 'gridView'");
    // This view is stored as a plain View, so it needs no cast; its click closes the subject popup
    // in onViewClicked.
    view = finder.findRequiredView(source, R.id.view, "field 'views' and method 'onViewClicked'");
    target.views = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.webView = finder.castView(finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
  }

  /**
   * Nulls exactly the fields set in bind; the listeners attached in bind stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvKemu = null;
    target.ivSanjiao = null;
    target.tvPk = null;
    target.rl_bar = null;
    target.rl_pop = null;
    target.gridView = null;
    target.views = null;
    target.webView = null;
  }
}
