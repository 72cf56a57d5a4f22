/*
 * Binds CustomsScoreActivity's six view fields to the layout and routes clicks on the back, save
 * and add views to onViewClicked. bind finds each required id in source, casts it into the target
 * field and attaches click listeners where needed. unbind nulls the six fields. The add view gets
 * a listener but no field.
 */
package com.braralor.at.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braralor.at.R;

public class CustomsScoreActivity$$ViewBinder<T extends CustomsScoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener ignores a click that follows one just handled, so a quick double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.save_tv, "field 'saveTv' and method 'onViewClicked'");
    target.saveTv = finder.castView(view, R.id.save_tv, "field 'saveTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.score_recycler_view, "field 'scoreRecyclerView'");
    target.scoreRecyclerView = finder.castView(view, R.id.score_recycler_view, "field 'scoreRecyclerView'");
    view = finder.findRequiredView(source, R.id.edit_text_sroce, "field 'editTextSroce'");
    target.editTextSroce = finder.castView(view, R.id.edit_text_sroce, "field 'editTextSroce'");
    view = finder.findRequiredView(source, R.id.topic_tv, "field 'topicTv'");
    target.topicTv = finder.castView(view, R.id.topic_tv, "field 'topicTv'");
    view = finder.findRequiredView(source, R.id.full_tv, "field 'fullTv'");
    target.fullTv = finder.castView(view, R.id.full_tv, "field 'fullTv'");
    // Only a listener is attached here. A layout without add_tv still fails binding, even though
    // no field holds that view.
    view = finder.findRequiredView(source, R.id.add_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The listeners attached in bind stay on the views; only the field references are cleared.
    target.ivBack = null;
    target.saveTv = null;
    target.scoreRecyclerView = null;
    target.editTextSroce = null;
    target.topicTv = null;
    target.fullTv = null;
  }
}
