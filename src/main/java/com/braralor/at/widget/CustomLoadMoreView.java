package com.braralor.at.widget;

import com.braralor.at.R;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * Footer shown by the paged lists while more rows load. R.layout.view_load_more holds the three
 * states (loading, failed, no more) as TextViews with the ids returned here.
 */
public final class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
