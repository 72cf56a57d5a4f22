/*
 * Attaches AddressBookActivity's back arrow, tab strip and view pager to its fields through
 * ButterKnife. Only the back arrow gets a click handler, which calls the no-argument
 * onViewClicked; unbind clears all three fields.
 */
package com.braralor.at.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braralor.at.R;
import com.braralor.at.widget.PagerSlidingTabStrip;

public class AddressBookActivity$$ViewBinder<T extends AddressBookActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the given description if the id is absent, so the layout
		// must contain iv_back, tabs and pager.
		view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
		target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
		target.tabs = finder.castView(finder.findRequiredView(source, R.id.tabs, "field 'tabs'"), R.id.tabs, "field 'tabs'");
		target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.pager, "field 'mViewPager'"), R.id.pager, "field 'mViewPager'");
	}

	@Override
	public void unbind(T target) {
		target.ivBack = null;
		target.tabs = null;
		target.mViewPager = null;
	}
}
