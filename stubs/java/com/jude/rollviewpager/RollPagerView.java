// Stand-in for com.jude.rollviewpager.RollPagerView (RollViewPager library), not served by a registry: a FrameLayout
// holding a ViewPager and a page hint at the bottom; a tap on a page is reported with its position. This stand-in
// does not turn pages by itself.
package com.jude.rollviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jude.rollviewpager.hintview.ColorPointHintView;

public class RollPagerView extends FrameLayout {
    private final ViewPager mViewPager;
    private ColorPointHintView mHintView;
    private OnItemClickListener mOnItemClickListener;
    private final GestureDetector mGestureDetector;

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mHintView != null) {
                    mHintView.setCurrent(position);
                }
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mOnItemClickListener != null && mViewPager.getAdapter() != null && mViewPager.getAdapter().getCount() > 0) {
                    mOnItemClickListener.onItemClick(mViewPager.getCurrentItem());
                    return true;
                }
                return false;
            }
        });
    }

    public void setAdapter(PagerAdapter adapter) {
        mViewPager.setAdapter(adapter);
        initHint();
    }

    public void setHintView(ColorPointHintView hintView) {
        if (mHintView != null) {
            removeView(mHintView);
        }
        mHintView = hintView;
        addView(hintView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        initHint();
    }

    private void initHint() {
        if (mHintView != null && mViewPager.getAdapter() != null) {
            mHintView.initView(mViewPager.getAdapter().getCount());
            mHintView.setCurrent(mViewPager.getCurrentItem());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** Nothing turns the pages by itself here, so there is nothing to pause. */
    public void pause() {
    }

    /** Nothing turns the pages by itself here, so there is nothing to resume. */
    public void resume() {
    }

    public boolean isPlaying() {
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mGestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // A ViewPager does not wrap its pages, so wrap_content takes the tallest page. The pager adds its pages while
        // it is measured, so measure again once they are there.
        int pages = mViewPager.getChildCount();
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(tallestPage(widthMeasureSpec), MeasureSpec.EXACTLY));
        if (mViewPager.getChildCount() != pages) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(tallestPage(widthMeasureSpec), MeasureSpec.EXACTLY));
        }
    }

    private int tallestPage(int widthMeasureSpec) {
        int height = 0;
        for (int i = 0; i < mViewPager.getChildCount(); i++) {
            View page = mViewPager.getChildAt(i);
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, page.getMeasuredHeight());
        }
        return height;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
