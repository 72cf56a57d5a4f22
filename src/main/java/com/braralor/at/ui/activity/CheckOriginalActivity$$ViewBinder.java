/*
 * Attaches CheckOriginalActivity's back arrow and PDF view to its fields through ButterKnife.
 * Debounced back-arrow clicks go to onViewClicked, and unbind clears both fields.
 */
package com.braralor.at.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.joanzapata.pdfview.PDFView;
import com.braralor.at.R;

public class CheckOriginalActivity$$ViewBinder<T extends CheckOriginalActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
		target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
		// No listener is attached to the PDF view; it is filled once the activity's download
		// finishes.
		target.pdfView = finder.castView(finder.findRequiredView(source, R.id.pdfView, "field 'pdfView'"), R.id.pdfView, "field 'pdfView'");
	}

	@Override
	public void unbind(T target) {
		target.ivBack = null;
		target.pdfView = null;
	}
}
