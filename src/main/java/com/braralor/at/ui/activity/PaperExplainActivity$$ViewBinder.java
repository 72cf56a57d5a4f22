/*
 * Connects PaperExplainActivity to its layout. bind looks up five views by id and stores each in
 * the matching activity field. unbind sets all five fields back to null.
 */
package com.braralor.at.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braralor.at.R;

public class PaperExplainActivity$$ViewBinder<T extends PaperExplainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back button, the image and the class label share one handler, onViewClicked(View), which
    // tells them apart by the clicked view's id. Each gets its own debouncing listener, which
    // filters rapid repeated clicks.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onViewClicked'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_class, "field 'tvClass' and method 'onViewClicked'");
    target.tvClass = finder.castView(view, R.id.tv_class, "field 'tvClass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The bar and the list are only stored, with no click handling; findRequiredView fails if
    // either id is missing from the layout.
    target.rlBar = finder.castView(finder.findRequiredView(source, R.id.rl_bar, "field 'rlBar'"), R.id.rl_bar, "field 'rlBar'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.ivImg = null;
    target.tvClass = null;
    target.rlBar = null;
    target.recyclerView = null;
  }
}
