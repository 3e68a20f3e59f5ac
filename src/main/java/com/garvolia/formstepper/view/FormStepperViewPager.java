/*
 * ViewPager whose swipe paging is off by default and whose page-change animation length can be
 * scaled. Both constructors use reflection to swap the pager's internal scroller for a
 * FormStepperViewPagerDuration, and setScrollDurationFactor later adjusts that scroller's factor.
 */
package com.garvolia.formstepper.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import java.lang.reflect.Field;

public class FormStepperViewPager extends ViewPager {

    private boolean pagingEnabled = false;
    private FormStepperViewPagerDuration scroller = null;

    public FormStepperViewPager(Context context) {
        super(context);
        installScroller();
    }

    public FormStepperViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        installScroller();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With paging disabled the event is neither handled nor intercepted, so swipes are ignored
        // while setCurrentItem still changes pages.
        return this.pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return this.pagingEnabled && super.onInterceptTouchEvent(event);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    /**
     * Needs installScroller to have succeeded; if the reflection failed, scroller is still null
     * and this throws NullPointerException. Example: a factor of 2.0 doubles every page-change
     * animation.
     */
    public void setScrollDurationFactor(double scrollFactor) {
        scroller.durationFactor = scrollFactor;
    }

    // replaces the pager's scroller via reflection so the scroll duration can be scaled
    private void installScroller() {
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);

            // sInterpolator is a static field, hence get(null); reusing it keeps ViewPager's own
            // easing curve while only the duration changes.
            this.scroller = new FormStepperViewPagerDuration(getContext(), (Interpolator) interpolator.get(null));
            scroller.set(this, this.scroller);
        } catch (Exception e) {
        }
    }

}
