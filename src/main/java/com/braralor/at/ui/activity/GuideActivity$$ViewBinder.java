/*
 * Ties GuideActivity to its layout with ButterKnife: bind finds the pager, the three overlay
 * images and the enter button by id and stores each in its field, and unbind clears the same five
 * fields. No click handlers are set here; the activity attaches its own listeners to the pager and
 * the button.
 */
package com.braralor.at.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.braralor.at.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.iv_1, "field 'iv1'");
    target.iv1 = finder.castView(view, R.id.iv_1, "field 'iv1'");
    view = finder.findRequiredView(source, R.id.iv_2, "field 'iv2'");
    target.iv2 = finder.castView(view, R.id.iv_2, "field 'iv2'");
    view = finder.findRequiredView(source, R.id.iv_3, "field 'iv3'");
    target.iv3 = finder.castView(view, R.id.iv_3, "field 'iv3'");
    // The view with id btnIn fills the field named button.
    view = finder.findRequiredView(source, R.id.btnIn, "field 'button'");
    target.button = finder.castView(view, R.id.btnIn, "field 'button'");
  }

  @Override
  public void unbind(T target) {
    target.viewPager = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.button = null;
  }
}
