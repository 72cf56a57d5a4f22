/*
 * Connects a PhoneInfoActivity to the views of its inflated layout through ButterKnife's finder.
 * bind looks up each view by id in the given source, casts it to the type of the matching field
 * and stores it there, and makes a back-button tap call onViewClicked. unbind sets the same four
 * fields back to null so the activity stops holding view references.
 */
package com.braralor.at.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braralor.at.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PhoneInfoActivity$$ViewBinder<T extends PhoneInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted
    // description names the field and method in that failure message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops further clicks until the current one has been handled on the
    // main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.circleImageView = finder.castView(finder.findRequiredView(source, R.id.circleImageView, "field 'circleImageView'"), R.id.circleImageView, "field 'circleImageView'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    // Only the field references are cleared; the click listener set in bind stays on the view.
    target.ivBack = null;
    target.circleImageView = null;
    target.tvName = null;
    target.recyclerView = null;
  }
}
