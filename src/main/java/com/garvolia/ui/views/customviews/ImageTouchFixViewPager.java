package com.garvolia.ui.views.customviews;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager for pages of zoomable images. A pinch on a page's image can leave the pager reading a
 * pointer index that is no longer there, and the pager then throws IllegalArgumentException; here
 * such an event is dropped instead, so the zoom goes on and the gallery stays open.
 */
public class ImageTouchFixViewPager extends ViewPager {

    public ImageTouchFixViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // pointer index out of range during a pinch: the page keeps the event
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
