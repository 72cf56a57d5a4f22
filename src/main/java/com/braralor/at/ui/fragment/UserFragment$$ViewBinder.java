/*
 * Connects the fields of a UserFragment to the views of the layout it inflates, and sends clicks
 * on ten of those views to the fragment's one click method. bind runs when the fragment calls
 * ButterKnife.bind with its root view. It looks up each view by id, casts the view to the field's
 * type and assigns it, then attaches a listener wherever a click method is declared. unbind,
 * reached from onDestroyView, sets the same 29 fields back to null, so every field set in bind
 * must also be cleared there.
 */
package com.braralor.at.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braralor.at.R;

/**
 * The bound T lets the binder write straight into the fragment's package-private fields, which
 * only compiles while the binder stays in the fragment's package.
 */
public class UserFragment$$ViewBinder<T extends UserFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated root view that finder searches by id; each lookup stands alone, so
   * their order does not change the result.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached before the next
    // findRequiredView overwrites it.
    View view;
    // A required lookup: if the layout lacks this id, ButterKnife throws an IllegalStateException
    // whose message carries the quoted description, so a removed or renamed id fails as soon as
    // the view is created instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.circleImageView, "field 'circleImageView'");
    // castView casts to the declared field type, here ImageView, and reports the same description
    // if the layout holds a view of another type under this id.
    target.circleImageView = finder.castView(view, R.id.circleImageView, "field 'circleImageView'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_lable, "field 'tvLable'");
    target.tvLable = finder.castView(view, R.id.tv_lable, "field 'tvLable'");
    view = finder.findRequiredView(source, R.id.tv_school, "field 'tvSchool'");
    target.tvSchool = finder.castView(view, R.id.tv_school, "field 'tvSchool'");
    view = finder.findRequiredView(source, R.id.iv_tongxunlu, "field 'ivTongxunlu'");
    target.ivTongxunlu = finder.castView(view, R.id.iv_tongxunlu, "field 'ivTongxunlu'");
    view = finder.findRequiredView(source, R.id.iv_message, "field 'ivMessage'");
    target.ivMessage = finder.castView(view, R.id.iv_message, "field 'ivMessage'");
    view = finder.findRequiredView(source, R.id.iv_shensu, "field 'ivShensu'");
    target.ivShensu = finder.castView(view, R.id.iv_shensu, "field 'ivShensu'");
    view = finder.findRequiredView(source, R.id.ll_share, "field 'llShare'");
    target.llShare = finder.castView(view, R.id.ll_share, "field 'llShare'");
    // The description names both the field and the click method because this one view serves both,
    // so a missing id is reported for both at once.
    view = finder.findRequiredView(source, R.id.btn_exlogin, "field 'btnExlogin' and method 'onViewClicked'");
    target.btnExlogin = finder.castView(view, R.id.btn_exlogin, "field 'btnExlogin'");
    // DebouncingOnClickListener drops any click on any bound view that arrives before the
    // re-enable it posts to the main thread has run, so a quick double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        // The clicked view is passed on so the fragment's handler can pick its branch by view id;
        // every listener in this method calls that same method.
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tongxunlu, "field 'rlTongxunlu' and method 'onViewClicked'");
    target.rlTongxunlu = finder.castView(view, R.id.rl_tongxunlu, "field 'rlTongxunlu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tongzhi, "field 'rlTongzhi' and method 'onViewClicked'");
    target.rlTongzhi = finder.castView(view, R.id.rl_tongzhi, "field 'rlTongzhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This field keeps its underscore name, so the description and the fragment's field must match
    // it exactly.
    view = finder.findRequiredView(source, R.id.rl_txl, "field 'rl_txl' and method 'onViewClicked'");
    target.rl_txl = finder.castView(view, R.id.rl_txl, "field 'rl_txl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    // rl_score gets a click listener like the others; what a click on it does is decided only
    // inside onViewClicked.
    view = finder.findRequiredView(source, R.id.rl_score, "field 'rlScore' and method 'onViewClicked'");
    target.rlScore = finder.castView(view, R.id.rl_score, "field 'rlScore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_menu, "field 'llMenu'");
    target.llMenu = finder.castView(view, R.id.ll_menu, "field 'llMenu'");
    view = finder.findRequiredView(source, R.id.iv_txl, "field 'ivTxl'");
    target.ivTxl = finder.castView(view, R.id.iv_txl, "field 'ivTxl'");
    view = finder.findRequiredView(source, R.id.iv_yaoqing, "field 'ivYaoqing'");
    target.ivYaoqing = finder.castView(view, R.id.iv_yaoqing, "field 'ivYaoqing'");
    view = finder.findRequiredView(source, R.id.rl_yaoqing, "field 'rlYaoqing' and method 'onViewClicked'");
    target.rlYaoqing = finder.castView(view, R.id.rl_yaoqing, "field 'rlYaoqing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_banji, "field 'ivBanji'");
    target.ivBanji = finder.castView(view, R.id.iv_banji, "field 'ivBanji'");
    view = finder.findRequiredView(source, R.id.rl_my_class, "field 'rlMyClass' and method 'onViewClicked'");
    target.rlMyClass = finder.castView(view, R.id.rl_my_class, "field 'rlMyClass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_mima, "field 'ivMima'");
    target.ivMima = finder.castView(view, R.id.iv_mima, "field 'ivMima'");
    view = finder.findRequiredView(source, R.id.rl_update, "field 'rlUpdate' and method 'onViewClicked'");
    target.rlUpdate = finder.castView(view, R.id.rl_update, "field 'rlUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_gywm, "field 'ivGywm'");
    target.ivGywm = finder.castView(view, R.id.iv_gywm, "field 'ivGywm'");
    view = finder.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onViewClicked'");
    target.rlAbout = finder.castView(view, R.id.rl_about, "field 'rlAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'ivClear'");
    target.ivClear = finder.castView(view, R.id.iv_clear, "field 'ivClear'");
    view = finder.findRequiredView(source, R.id.txt_cache_size, "field 'txtCacheSize'");
    target.txtCacheSize = finder.castView(view, R.id.txt_cache_size, "field 'txtCacheSize'");
    view = finder.findRequiredView(source, R.id.rl_clean, "field 'rlClean' and method 'onViewClicked'");
    target.rlClean = finder.castView(view, R.id.rl_clean, "field 'rlClean'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Nulls every bound field so the fragment holds no views once its view tree is gone; the
   * listeners set in bind stay on the discarded views, and any later read of these fields sees
   * null.
   */
  @Override public void unbind(T target) {
    target.circleImageView = null;
    target.tvName = null;
    target.tvLable = null;
    target.tvSchool = null;
    target.ivTongxunlu = null;
    target.ivMessage = null;
    target.ivShensu = null;
    target.llShare = null;
    target.btnExlogin = null;
    target.rlTongxunlu = null;
    target.rlTongzhi = null;
    target.rl_txl = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.rlTop = null;
    target.rlScore = null;
    target.llMenu = null;
    target.ivTxl = null;
    target.ivYaoqing = null;
    target.rlYaoqing = null;
    target.ivBanji = null;
    target.rlMyClass = null;
    target.ivMima = null;
    target.rlUpdate = null;
    target.ivGywm = null;
    target.rlAbout = null;
    target.ivClear = null;
    target.txtCacheSize = null;
    target.rlClean = null;
  }
}
