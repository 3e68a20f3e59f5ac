/*
 * A ViewPager whose height follows its tallest current child and which ignores swipes until
 * setPagingEnabled(true), since both constructors start with paging off. Pages can still be
 * changed from code through setCurrentItem.
 */
package com.garvolia.ui.views.customviews;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CustomWrapContentViewPager extends ViewPager {

    private boolean isPagingEnabled;

    public CustomWrapContentViewPager(Context context) {
        super(context);

        isPagingEnabled = false;

    }

    public CustomWrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        isPagingEnabled = false;
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // With paging off the event never reaches ViewPager and false is returned, leaving the
        // touch unconsumed.
        return isPagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        // Each child is measured with an unbounded height to get its natural size; children of 200
        // and 340 px give 340, which is then fixed as the exact height. Only children attached at
        // measure time count.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if (h > height) height = h;
        }

        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        isPagingEnabled = pagingEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        try {
            // An IllegalArgumentException from the superclass is logged and treated as not
            // intercepting.
            return isPagingEnabled && super.onInterceptTouchEvent(event);
        }catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        return false;
    }
}
