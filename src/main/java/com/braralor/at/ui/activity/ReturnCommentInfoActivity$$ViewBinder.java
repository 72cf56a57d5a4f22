/*
 * Connects each id in ReturnCommentInfoActivity's layout to the matching activity field and wires
 * clicks, using ButterKnife's Finder to look views up inside source. bind takes one step per id.
 * findRequiredView fetches the view, and castView assigns it to the field with that field's
 * declared type. For nineteen of the twenty-five views, a DebouncingOnClickListener forwards
 * clicks to the activity's single onViewClicked, which tells keys apart by view id. unbind nulls
 * the same twenty-five fields and leaves the listeners on the views.
 */
package com.braralor.at.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.chrisbanes.photoview.PhotoView;
import com.braralor.at.R;

/**
 * Generic over T so subclasses of the activity bind the same way; it writes the target's fields
 * directly, so those fields must stay visible within this package.
 */
public class ReturnCommentInfoActivity$$ViewBinder<T extends ReturnCommentInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each listener captures target, not view, so
    // reassigning it does not change which handler a click reaches.
    View view;
    // Every id here is required: if the inflated layout lacks one, bind fails with this label
    // instead of leaving the field null, so any layout bound here, including the one inflated
    // again in onConfigurationChanged, must declare all twenty-five ids.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops clicks that arrive before its re-enable step, posted to the
    // main thread after each click, has run; doClick then passes the view so onViewClicked can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views get no listener: tvTinum, imageView, rllayout, tvScore, tvFenshu and
    // tvPjfenshu are only written by the activity.
    view = finder.findRequiredView(source, R.id.tv_tinum, "field 'tvTinum'");
    target.tvTinum = finder.castView(view, R.id.tv_tinum, "field 'tvTinum'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    // castView casts to the field's type, which is PhotoView here, so the layout's imageView must
    // be that class or a subclass.
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.rllayout, "field 'rllayout'");
    target.rllayout = finder.castView(view, R.id.rllayout, "field 'rllayout'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.iv_open, "field 'ivOpen' and method 'onViewClicked'");
    target.ivOpen = finder.castView(view, R.id.iv_open, "field 'ivOpen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fenshu, "field 'tvFenshu'");
    target.tvFenshu = finder.castView(view, R.id.tv_fenshu, "field 'tvFenshu'");
    view = finder.findRequiredView(source, R.id.tv_pjfenshu, "field 'tvPjfenshu'");
    target.tvPjfenshu = finder.castView(view, R.id.tv_pjfenshu, "field 'tvPjfenshu'");
    view = finder.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = finder.castView(view, R.id.tv_change, "field 'tvChange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    // tvClose is declared as a RelativeLayout in the activity, so the cast targets RelativeLayout
    // despite the name.
    target.tvClose = finder.castView(view, R.id.tv_close, "field 'tvClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The digit, point, clear, full-mark and abnormal keys all share onViewClicked; the activity's
    // switch on the id decides what each press does to the score.
    view = finder.findRequiredView(source, R.id.tv_num1, "field 'tvNum1' and method 'onViewClicked'");
    target.tvNum1 = finder.castView(view, R.id.tv_num1, "field 'tvNum1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num2, "field 'tvNum2' and method 'onViewClicked'");
    target.tvNum2 = finder.castView(view, R.id.tv_num2, "field 'tvNum2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num3, "field 'tvNum3' and method 'onViewClicked'");
    target.tvNum3 = finder.castView(view, R.id.tv_num3, "field 'tvNum3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = finder.castView(view, R.id.tv_clear, "field 'tvClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num4, "field 'tvNum4' and method 'onViewClicked'");
    target.tvNum4 = finder.castView(view, R.id.tv_num4, "field 'tvNum4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num5, "field 'tvNum5' and method 'onViewClicked'");
    target.tvNum5 = finder.castView(view, R.id.tv_num5, "field 'tvNum5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num6, "field 'tvNum6' and method 'onViewClicked'");
    target.tvNum6 = finder.castView(view, R.id.tv_num6, "field 'tvNum6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_full_mark, "field 'tvFullMark' and method 'onViewClicked'");
    target.tvFullMark = finder.castView(view, R.id.tv_full_mark, "field 'tvFullMark'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num7, "field 'tvNum7' and method 'onViewClicked'");
    target.tvNum7 = finder.castView(view, R.id.tv_num7, "field 'tvNum7'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num8, "field 'tvNum8' and method 'onViewClicked'");
    target.tvNum8 = finder.castView(view, R.id.tv_num8, "field 'tvNum8'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num9, "field 'tvNum9' and method 'onViewClicked'");
    target.tvNum9 = finder.castView(view, R.id.tv_num9, "field 'tvNum9'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = finder.castView(view, R.id.tv_error, "field 'tvError'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_point, "field 'tvPoint' and method 'onViewClicked'");
    target.tvPoint = finder.castView(view, R.id.tv_point, "field 'tvPoint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num0, "field 'tvNum0' and method 'onViewClicked'");
    target.tvNum0 = finder.castView(view, R.id.tv_num0, "field 'tvNum0'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Submit is bound last but gets the same debounced handler; its branch in onViewClicked
    // validates tvScore before anything is sent.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears each field bound above so the activity stops holding its views; the click listeners
   * stay attached, and a later bind on a new layout assigns fresh views.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTinum = null;
    target.imageView = null;
    target.rllayout = null;
    target.tvScore = null;
    target.ivOpen = null;
    target.tvFenshu = null;
    target.tvPjfenshu = null;
    target.tvChange = null;
    target.tvClose = null;
    target.tvNum1 = null;
    target.tvNum2 = null;
    target.tvNum3 = null;
    target.tvClear = null;
    target.tvNum4 = null;
    target.tvNum5 = null;
    target.tvNum6 = null;
    target.tvFullMark = null;
    target.tvNum7 = null;
    target.tvNum8 = null;
    target.tvNum9 = null;
    target.tvError = null;
    target.tvPoint = null;
    target.tvNum0 = null;
    target.tvSubmit = null;
  }
}
