/*
 * When noScroll is set, both touch handling and interception return false. Swipes then neither
 * move the pager nor get taken from child views, while children still receive their own touches.
 */
package com.zaldezo.app.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swipe paging can be turned off; pages then change only through setCurrentItem.
 */
public class CostomViewPager extends ViewPager {

    private boolean noScroll = false;

    public CostomViewPager(Context context) {
        super(context);
    }

    public CostomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With noScroll true the short-circuit skips super.onTouchEvent entirely, so ViewPager
        // never sees a drag begin.
        return !noScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false lets child views keep every gesture instead of the pager claiming
        // horizontal drags.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }
}
