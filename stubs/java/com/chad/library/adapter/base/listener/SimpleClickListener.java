// Stand-in for the tap handling shared by com.chad.library.adapter.base.listener.OnItemClickListener and
// OnItemChildClickListener (BaseRecyclerViewAdapterHelper), not served by a registry. Attached with
// RecyclerView.addOnItemTouchListener; the RecyclerView and its adapter are looked up on every tap, so one instance
// may serve several lists and may be attached before the adapter is set.
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;
import java.util.WeakHashMap;

abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {
    private final Map<RecyclerView, GestureDetector> detectors = new WeakHashMap<>();

    /** A tap on a row outside any view registered with BaseViewHolder.addOnClickListener. */
    abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    /** A tap on a registered child view of a row. */
    abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(final RecyclerView rv, MotionEvent e) {
        GestureDetector detector = detectors.get(rv);
        if (detector == null) {
            detector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent ev) {
                    return onTap(rv, ev);
                }
            });
            detectors.put(rv, detector);
        }
        detector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private boolean onTap(RecyclerView rv, MotionEvent e) {
        View itemView = rv.findChildViewUnder(e.getX(), e.getY());
        if (itemView == null || !(rv.getAdapter() instanceof BaseQuickAdapter)) {
            return false;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        RecyclerView.ViewHolder holder = rv.getChildViewHolder(itemView);
        // Header, empty and load-more rows are not items.
        if (holder.getItemViewType() != 0 || !(holder instanceof BaseViewHolder)) {
            return false;
        }
        int position = holder.getLayoutPosition() - adapter.getHeaderLayoutCount();
        if (position < 0 || position >= adapter.getData().size()) {
            return false;
        }
        View child = findChildUnder(rv, (BaseViewHolder) holder, e);
        if (child != null) {
            onItemChildClick(adapter, child, position);
        } else {
            onItemClick(adapter, itemView, position);
        }
        return true;
    }

    /** The innermost registered child that is visible, enabled and under the tap, or null. */
    private View findChildUnder(RecyclerView rv, BaseViewHolder holder, MotionEvent e) {
        View found = null;
        int foundDepth = -1;
        Rect rect = new Rect();
        for (Integer id : holder.getChildClickViewIds()) {
            View view = holder.itemView.findViewById(id);
            if (view == null || !view.isEnabled()) {
                continue;
            }
            int depth = depthIfShown(view, holder.itemView);
            if (depth < 0) {
                continue;
            }
            rect.set(0, 0, view.getWidth(), view.getHeight());
            rv.offsetDescendantRectToMyCoords(view, rect);
            if (rect.contains((int) e.getX(), (int) e.getY()) && depth > foundDepth) {
                found = view;
                foundDepth = depth;
            }
        }
        return found;
    }

    /** Levels from the row to the view, or -1 if the view or a parent below the row is not VISIBLE. */
    private static int depthIfShown(View view, View itemView) {
        int depth = 0;
        View current = view;
        while (current != itemView) {
            if (current.getVisibility() != View.VISIBLE || !(current.getParent() instanceof View)) {
                return -1;
            }
            current = (View) current.getParent();
            depth++;
        }
        return depth;
    }
}
