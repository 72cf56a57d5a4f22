/*
 * Connects the activity's annotated view fields to the views of its layout by id, and hooks three
 * of those views to the activity's click handler. bind looks up each id through the Finder, casts
 * the view to the field's type and assigns it. unbind sets every one of those fields back to null.
 */
package com.braralor.at.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.chrisbanes.photoview.PhotoView;
import com.braralor.at.R;
import com.braralor.at.widget.MyScrollView;

// Generated code from Butter Knife. Do not modify!
public class GoOverExaminationPapersActivity$$ViewBinder<T extends com.braralor.at.ui.activity.GoOverExaminationPapersActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description naming the field, and the method when there is one. Butter
   * Knife uses that text in the error it raises when a required id is absent from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The found view is kept in a local variable because it is used twice: once for the field and
    // once to attach the click listener.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener filters out rapid repeated clicks. It then forwards the clicked view
    // to onViewClicked, which tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in a single expression, since nothing else
    // needs the raw view.
    target.progress = finder.castView(finder.findRequiredView(source, R.id.progress, "field 'progress'"), R.id.progress, "field 'progress'");
    target.tvNum = finder.castView(finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'"), R.id.tv_num, "field 'tvNum'");
    // Same pattern as the back button: the field is assigned and the same view gets a listener
    // that calls onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_return_comment, "field 'tvReturnComment' and method 'onViewClicked'");
    target.tvReturnComment = finder.castView(view, R.id.tv_return_comment, "field 'tvReturnComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageView = finder.castView(finder.findRequiredView(source, R.id.imageView, "field 'imageView'"), R.id.imageView, "field 'imageView'");
    target.tvScore = finder.castView(finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'"), R.id.tv_score, "field 'tvScore'");
    // Third and last clickable view. Every other field in this method is assigned without a
    // listener.
    view = finder.findRequiredView(source, R.id.iv_open, "field 'ivOpen' and method 'onViewClicked'");
    target.ivOpen = finder.castView(view, R.id.iv_open, "field 'ivOpen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTinum = finder.castView(finder.findRequiredView(source, R.id.tv_tinum, "field 'tvTinum'"), R.id.tv_tinum, "field 'tvTinum'");
    target.tvFenshu = finder.castView(finder.findRequiredView(source, R.id.tv_fenshu, "field 'tvFenshu'"), R.id.tv_fenshu, "field 'tvFenshu'");
    target.tvPjfenshu = finder.castView(finder.findRequiredView(source, R.id.tv_pjfenshu, "field 'tvPjfenshu'"), R.id.tv_pjfenshu, "field 'tvPjfenshu'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.scrollView = finder.castView(finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'"), R.id.scroll_view, "field 'scrollView'");
    target.rlBar = finder.castView(finder.findRequiredView(source, R.id.rl_bar, "field 'rlBar'"), R.id.rl_bar, "field 'rlBar'");
    target.tvManfen = finder.castView(finder.findRequiredView(source, R.id.tv_manfen, "field 'tvManfen'"), R.id.tv_manfen, "field 'tvManfen'");
    target.tvPinjun = finder.castView(finder.findRequiredView(source, R.id.tv_pinjun, "field 'tvPinjun'"), R.id.tv_pinjun, "field 'tvPinjun'");
    target.rlFen = finder.castView(finder.findRequiredView(source, R.id.rl_fen, "field 'rlFen'"), R.id.rl_fen, "field 'rlFen'");
    target.rlMore = finder.castView(finder.findRequiredView(source, R.id.rl_more, "field 'rlMore'"), R.id.rl_more, "field 'rlMore'");
    target.tv1 = finder.castView(finder.findRequiredView(source, R.id.tv_1, "field 'tv1'"), R.id.tv_1, "field 'tv1'");
    target.keyboardRecyclerView = finder.castView(finder.findRequiredView(source, R.id.keyboard_recycler_view, "field 'keyboardRecyclerView'"), R.id.keyboard_recycler_view, "field 'keyboardRecyclerView'");
    target.tv_score_1 = finder.castView(finder.findRequiredView(source, R.id.tv_score_1, "field 'tv_score_1'"), R.id.tv_score_1, "field 'tv_score_1'");
    target.tv_score_2 = finder.castView(finder.findRequiredView(source, R.id.tv_score_2, "field 'tv_score_2'"), R.id.tv_score_2, "field 'tv_score_2'");
  }

  /**
   * Sets the same fields that bind assigned back to null, so the activity stops holding its views.
   * The click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.progress = null;
    target.tvNum = null;
    target.tvReturnComment = null;
    target.imageView = null;
    target.tvScore = null;
    target.ivOpen = null;
    target.tvTinum = null;
    target.tvFenshu = null;
    target.tvPjfenshu = null;
    target.recyclerView = null;
    target.scrollView = null;
    target.rlBar = null;
    target.tvManfen = null;
    target.tvPinjun = null;
    target.rlFen = null;
    target.rlMore = null;
    target.tv1 = null;
    target.keyboardRecyclerView = null;
    target.tv_score_1 = null;
    target.tv_score_2 = null;
  }
}
