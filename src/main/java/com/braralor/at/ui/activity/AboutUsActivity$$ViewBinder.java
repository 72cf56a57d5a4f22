/*
 * Connects AboutUsActivity's back arrow, version text and call row to its fields through
 * ButterKnife. Clicks on the back arrow and the call row are routed to onViewClicked, and unbind
 * clears all three fields so the activity no longer holds the views.
 */
package com.braralor.at.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braralor.at.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
		target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
		// The debouncing listener drops a click that lands right after another, so one quick
		// double tap finishes the screen or starts a call only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.version = finder.castView(finder.findRequiredView(source, R.id.version, "field 'version'"), R.id.version, "field 'version'");
		view = finder.findRequiredView(source, R.id.rl_call, "field 'rlCall' and method 'onViewClicked'");
		target.rlCall = finder.castView(view, R.id.rl_call, "field 'rlCall'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.ivBack = null;
		target.version = null;
		target.rlCall = null;
	}
}
