/*
 * Connects ReturnCommentActivity's view fields to the views of its layout and lets go of them
 * again. bind looks up each id through the finder, casts the view into the matching target field
 * and wires the back button to the target's onViewClicked. unbind clears the same six fields so
 * the activity stops holding its views.
 */
package com.braralor.at.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braralor.at.R;

public class ReturnCommentActivity$$ViewBinder<T extends ReturnCommentActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The back button's view is kept in a local because it fills ivBack and also receives the
        // click listener.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // Clicks reach doClick, which calls the activity's onViewClicked; that closes the screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvNo = finder.castView(finder.findRequiredView(source, R.id.tv_no, "field 'tvNo'"), R.id.tv_no, "field 'tvNo'");
        target.tvTotal = finder.castView(finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'"), R.id.tv_total, "field 'tvTotal'");
        target.tvPjfen = finder.castView(finder.findRequiredView(source, R.id.tv_pjfen, "field 'tvPjfen'"), R.id.tv_pjfen, "field 'tvPjfen'");
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind set, in the same order, so these fields stay null until
        // bind runs again.
        target.ivBack = null;
        target.tvNo = null;
        target.tvTotal = null;
        target.tvPjfen = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
