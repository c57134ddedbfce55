/*
 * Null-tolerant helpers for starting animators, and for starting, stopping or polling a group of
 * SpinnerSprite objects together.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;

public class AnimatorUtils {

    /**
     * Starts only an animator that is non-null and not yet started, so an animation already in
     * progress is not restarted from its beginning.
     */
    public static void startAnimator(Animator animator) {
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    public static void startAll(SpinnerSprite... spinners) {
        for (SpinnerSprite spinner : spinners) {
            spinner.start();
        }
    }

    public static void stopAll(SpinnerSprite... spinners) {
        for (SpinnerSprite spinner : spinners) {
            spinner.stop();
        }
    }

    /**
     * Returns at the first spinner that is running; an empty argument list gives false.
     */
    public static boolean isAnyRunning(SpinnerSprite... spinners) {
        for (SpinnerSprite spinner : spinners) {
            if (spinner.isRunning()) return true;
        }
        return false;
    }

    public static boolean isValueAnimatorRunning(ValueAnimator animator) {
        return animator != null && animator.isRunning();
    }

    public static boolean isValueAnimatorStarted(ValueAnimator animator) {
        return animator != null && animator.isStarted();
    }

}
