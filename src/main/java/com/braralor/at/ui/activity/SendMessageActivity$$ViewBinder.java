/*
 * Connects SendMessageActivity's view fields to the views with matching ids in the given source,
 * and routes clicks on the cancel and send views to the activity's onViewClicked. bind looks up
 * each id with findRequiredView, casts the view to the field's type and, for the two clickable
 * views, attaches a DebouncingOnClickListener. unbind clears every field that bind set.
 */
package com.braralor.at.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braralor.at.R;

public class SendMessageActivity$$ViewBinder<T extends SendMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view is stored in tvCancel and also given the click listener, so the description
    // names both the field and the method; ButterKnife uses this text in the error it raises when
    // the id is missing.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // Passing the clicked view on lets onViewClicked tell cancel and send apart by id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.editText = finder.castView(finder.findRequiredView(source, R.id.editText, "field 'editText'"), R.id.editText, "field 'editText'");
    target.gridView = finder.castView(finder.findRequiredView(source, R.id.gridView, "field 'gridView'"), R.id.gridView, "field 'gridView'");
    target.tvClass = finder.castView(finder.findRequiredView(source, R.id.tv_class, "field 'tvClass'"), R.id.tv_class, "field 'tvClass'");
    target.rlChooseClass = finder.castView(finder.findRequiredView(source, R.id.rl_choose_class, "field 'rlChooseClass'"), R.id.rl_choose_class, "field 'rlChooseClass'");
    target.editTitle = finder.castView(finder.findRequiredView(source, R.id.editTitle, "field 'editTitle'"), R.id.editTitle, "field 'editTitle'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.tvCancel = null;
    target.tvSend = null;
    target.editText = null;
    target.gridView = null;
    target.tvClass = null;
    target.rlChooseClass = null;
    target.editTitle = null;
    target.recyclerView = null;
  }
}
