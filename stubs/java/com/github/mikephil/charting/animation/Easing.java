// Stand-in for MPAndroidChart's com.github.mikephil.charting.animation.Easing (v3.x line with EasingOption): easing
// curves for chart animations.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    /**
     * Only EaseInOutQuad exists in this stub, while the library's EasingOption lists many more
     * curves.
     */
    public enum EasingOption {
        EaseInOutQuad
    }

    public static TimeInterpolator getEasingFunctionFromOption(final EasingOption option) {
        return new TimeInterpolator() {
            @Override
            public float getInterpolation(float t) {
                switch (option) {
                    case EaseInOutQuad:
                        return t < 0.5f ? 2f * t * t : -2f * t * t + 4f * t - 1f;
                    default:
                        return t;
                }
            }
        };
    }
}
