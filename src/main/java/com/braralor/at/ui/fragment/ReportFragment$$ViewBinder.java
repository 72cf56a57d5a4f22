/*
 * Binds a ReportFragment to its layout. bind looks up the image, class label, list, class-switch
 * bar and pull-to-refresh view by id, stores each in the fragment's field, and sends clicks on the
 * bar to onViewClicked. unbind sets all five fields to null, which is why the fragment checks
 * swipeRefreshLayout for null before using it on a late reply.
 */
package com.braralor.at.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braralor.at.R;

public class ReportFragment$$ViewBinder<T extends ReportFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_class, "field 'tvClass'");
    target.tvClass = finder.castView(view, R.id.tv_class, "field 'tvClass'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // Only the bar gets a click listener; the other four views are bound as fields only.
    view = finder.findRequiredView(source, R.id.rl_bar, "field 'rl_bar' and method 'onViewClicked'");
    target.rl_bar = finder.castView(view, R.id.rl_bar, "field 'rl_bar'");
    // The debouncing listener passes on the clicked view, so onViewClicked can tell sources apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.ivImg = null;
    target.tvClass = null;
    target.recyclerView = null;
    target.rl_bar = null;
    target.swipeRefreshLayout = null;
  }
}
