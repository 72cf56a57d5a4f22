/*
 * Connects SpecialActivity's tab strip, pager, container and header views to their ids in the
 * given source, and sends clicks on the back and change areas to the activity's onViewClicked.
 * bind casts each found view to its field's type. For the clickable ones, it reuses the local view
 * so the DebouncingOnClickListener is attached right after the field is stored. unbind sets all
 * seven fields back to null.
 */
package com.braralor.at.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braralor.at.R;

public class SpecialActivity$$ViewBinder<T extends SpecialActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tabs = finder.castView(finder.findRequiredView(source, R.id.tabs, "field 'tabs'"), R.id.tabs, "field 'tabs'");
    target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.pager, "field 'mViewPager'"), R.id.pager, "field 'mViewPager'");
    target.llPager = finder.castView(finder.findRequiredView(source, R.id.ll_pager, "field 'llPager'"), R.id.ll_pager, "field 'llPager'");
    View view;
    // Both clickable views call the same onViewClicked with the clicked view, and that method
    // switches on its id.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.ivUpDown = finder.castView(finder.findRequiredView(source, R.id.iv_up_down, "field 'ivUpDown'"), R.id.iv_up_down, "field 'ivUpDown'");
    target.tvGradName = finder.castView(finder.findRequiredView(source, R.id.tv_grad_name, "field 'tvGradName'"), R.id.tv_grad_name, "field 'tvGradName'");
    view = finder.findRequiredView(source, R.id.rl_change, "field 'rlChange' and method 'onViewClicked'");
    target.rlChange = finder.castView(view, R.id.rl_change, "field 'rlChange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to the views; the click listeners stay
    // attached to the views themselves.
    target.tabs = null;
    target.mViewPager = null;
    target.llPager = null;
    target.rlBack = null;
    target.ivUpDown = null;
    target.tvGradName = null;
    target.rlChange = null;
  }
}
