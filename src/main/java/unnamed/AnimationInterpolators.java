/*
 * Holds one shared instance of each of several platform interpolators, so callers can reuse them
 * instead of allocating new ones, and adds an integer tween helper.
 */
package unnamed;

import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * Shared animation interpolators and a helper for interpolating between two ints.
 */
public class AnimationInterpolators {

    static final Interpolator linearInterpolator = new LinearInterpolator();
    static final Interpolator fastOutSlowInInterpolator = new FastOutSlowInInterpolator();
    static final Interpolator fastOutLinearInInterpolator = new FastOutLinearInInterpolator();
    static final Interpolator linearOutSlowInInterpolator = new LinearOutSlowInInterpolator();

    public static final Interpolator decelerateInterpolator = new DecelerateInterpolator();

    /**
     * Adds the rounded, scaled difference to the start. For example, start 10, end 20 and fraction
     * 0.25 give 10 + round(2.5) = 13. Fraction 0 returns the start and fraction 1 returns the end.
     */
    static int interpolateInt(int startValue, int endValue, float fraction) {
        return startValue + Math.round(fraction * (endValue - startValue));
    }
}
