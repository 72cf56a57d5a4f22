/*
 * Base for the app's fragments. It keeps the attached Context, tracks visibility from both
 * setUserVisibleHint and onHiddenChanged, and calls lazyLoad when the fragment becomes visible or
 * when its view is created while the visible hint is already true. Subclasses override lazyLoad to
 * fetch data and useEventBus to join EventBus for the lifetime of each view. ExamTaskFragment also
 * overrides afterBLExecuted to receive the results of its task. showRefreshDialog starts a
 * SwipeRefreshLayout's spinner from any point.
 */
package com.braralor.at.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.braralor.at.asynctask.IBaseUI;

import org.greenrobot.eventbus.EventBus;

public class BaseFragment extends Fragment implements IBaseUI {

    /**
     * Set in onAttach and used by subclasses as a Context, for example for a RecyclerView layout
     * manager.
     */
    protected Context activity;

    /**
     * fragment是否可见 true可见 false不可见
     */
    protected boolean isVisible;
    /**
     * 标志位，标志已经初始化完成
     */
    private boolean isViewPrepare = false;

    /**
     * Does nothing here, so a subclass handles results only by overriding it.
     */
    public void afterBLExecuted(int flowTag, Object object) {
    }


    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    protected void showRefreshDialog(final SwipeRefreshLayout swipeRefresh) {
        if (swipeRefresh != null && !swipeRefresh.isRefreshing()) {
            // post delays setRefreshing until the layout's queue runs, so it also works before the
            // layout has been measured. A null layout, or one that is already refreshing, is
            // skipped.
            swipeRefresh.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefresh.setRefreshing(true);
                }
            });
        }
    }


    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers with each view, as onDestroyView unregisters with it: a view made again, as
        // in a pager or from the back stack, gets the events again. useEventBus must return the
        // same value for the whole lifetime, because onDestroyView checks it again.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        // The flag must be set before the check below, or a fragment that is already visible would
        // never load when its view appears.
        isViewPrepare = true;
        lazyLoadDataIfPrepared();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //hidden = true 子界面不可见
        if (!hidden) {
            isVisible = true;
            onVisible();
        }else {
            isVisible = false;
            onInvisible();
        }
    }


    /**
     * 可见
     */
    protected void onVisible() {
        lazyLoad();
    }

    /**
     * 不可见
     */
    protected void onInvisible() {

    }

    /**
     * 是否可见
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // In a pager this can arrive before the view exists, so each lazyLoad override must check
        // its own readiness, as ExamTaskFragment does with isPrepared.
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    public void lazyLoad() {


    }

    public void invisibleLoad() {


    }

    private void lazyLoadDataIfPrepared() {
        // The visible hint defaults to true outside a pager, so a plain fragment loads as soon as
        // its view is created.
        if (getUserVisibleHint() && isViewPrepare) {
            lazyLoad();
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Checks the same flag as onViewCreated, so every registration there is undone here.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }


}
