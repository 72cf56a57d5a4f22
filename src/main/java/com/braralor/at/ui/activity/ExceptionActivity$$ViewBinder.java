/*
 * Wires the views of an ExceptionActivity into its fields and detaches them again. bind looks up
 * each required view by resource id through the ButterKnife Finder, casts it to the field's
 * declared type and stores it on the target. For iv_back, tv_return_comment and iv_open it also
 * installs a DebouncingOnClickListener that forwards the click to the target's onViewClicked.
 * unbind nulls the same seventeen fields, so it has to change whenever bind does.
 */
package com.braralor.at.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braralor.at.R;
import com.braralor.at.widget.MyScrollView;

public class ExceptionActivity$$ViewBinder<T extends ExceptionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per binding. Each lookup is followed by castView, which checks the view against the
   * field's type and uses the field name from the description text when reporting a mismatch.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports the description text when the id is absent from the layout, so
    // every id below must exist in the activity's layout. This description names both the field
    // and the click method because this view feeds both.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // All three clickable views share the target's onViewClicked, which tells them apart by view
    // id. The debouncing base class suppresses repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv_return_comment, "field 'tvReturnComment' and method 'onViewClicked'");
    target.tvReturnComment = finder.castView(view, R.id.tv_return_comment, "field 'tvReturnComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bar, "field 'rlBar'");
    target.rlBar = finder.castView(view, R.id.rl_bar, "field 'rlBar'");
    view = finder.findRequiredView(source, R.id.tv_tinum, "field 'tvTinum'");
    target.tvTinum = finder.castView(view, R.id.tv_tinum, "field 'tvTinum'");
    view = finder.findRequiredView(source, R.id.tv_manfen, "field 'tvManfen'");
    target.tvManfen = finder.castView(view, R.id.tv_manfen, "field 'tvManfen'");
    view = finder.findRequiredView(source, R.id.tv_fenshu, "field 'tvFenshu'");
    target.tvFenshu = finder.castView(view, R.id.tv_fenshu, "field 'tvFenshu'");
    view = finder.findRequiredView(source, R.id.exceptionTotal, "field 'exceptionTotal'");
    target.exceptionTotal = finder.castView(view, R.id.exceptionTotal, "field 'exceptionTotal'");
    view = finder.findRequiredView(source, R.id.tv_score_1, "field 'tvScore1'");
    target.tvScore1 = finder.castView(view, R.id.tv_score_1, "field 'tvScore1'");
    view = finder.findRequiredView(source, R.id.tv_score_2, "field 'tvScore2'");
    target.tvScore2 = finder.castView(view, R.id.tv_score_2, "field 'tvScore2'");
    view = finder.findRequiredView(source, R.id.rl_more, "field 'rlMore'");
    target.rlMore = finder.castView(view, R.id.rl_more, "field 'rlMore'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.keyboard_recycler_view, "field 'keyboardRecyclerView'");
    target.keyboardRecyclerView = finder.castView(view, R.id.keyboard_recycler_view, "field 'keyboardRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.iv_open, "field 'ivOpen' and method 'onViewClicked'");
    target.ivOpen = finder.castView(view, R.id.iv_open, "field 'ivOpen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
  }

  /**
   * Nulls every field set in bind so the activity no longer holds the views; listeners set on the
   * views during bind are left in place.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tv1 = null;
    target.tvReturnComment = null;
    target.rlBar = null;
    target.tvTinum = null;
    target.tvManfen = null;
    target.tvFenshu = null;
    target.exceptionTotal = null;
    target.tvScore1 = null;
    target.tvScore2 = null;
    target.rlMore = null;
    target.imageView = null;
    target.keyboardRecyclerView = null;
    target.tvScore = null;
    target.ivOpen = null;
    target.recyclerView = null;
    target.scrollView = null;
  }
}
