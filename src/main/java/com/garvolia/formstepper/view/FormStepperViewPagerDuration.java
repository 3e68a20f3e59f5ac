/*
 * Scroller that multiplies each requested scroll duration by durationFactor, truncating to an int:
 * 250 ms at 2.0 becomes 500 ms, and the default 1.0 leaves it unchanged.
 */
package com.garvolia.formstepper.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class FormStepperViewPagerDuration extends Scroller {

    double durationFactor = 1.0;

    public FormStepperViewPagerDuration(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, (int) (duration * durationFactor));
    }
}
