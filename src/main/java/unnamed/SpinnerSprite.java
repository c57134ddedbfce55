/*
 * Base for animated drawables. start() asks the subclass for a ValueAnimator, listens to it and
 * redraws on each frame; stop() ends it and resets scale to 1. The same instance serves as
 * Drawable.Callback for child drawables, forwarding their invalidate and schedule requests to its
 * own callback. Drawing is left to subclasses, which use paint and scale.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * An animatable drawable driven by the ValueAnimator its subclass creates (SpinKit's Sprite).
 * Drawables it holds report their redraws through it.
 */
public abstract class SpinnerSprite extends Drawable implements Animatable, Drawable.Callback,
        ValueAnimator.AnimatorUpdateListener {

    /** Scale of the sprite around the centre of its bounds, 1 when not animating. */
    static final FloatProperty<SpinnerSprite> SCALE = new FloatProperty<SpinnerSprite>("scale") {
        @Override
        public void setValue(SpinnerSprite sprite, float value) {
            // setValue writes scale without redrawing. The redraw comes from the animator's next
            // update, which calls invalidateSelf().
            sprite.scale = value;
        }

        @Override
        public Object get(Object sprite) {
            return ((SpinnerSprite) sprite).scale;
        }
    };

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float scale = 1f;
    private ValueAnimator animator;

    /**
     * The animation to run, or null when the sprite has none of its own.
     */
    protected abstract ValueAnimator onCreateAnimation();

    @Override
    public void start() {
        // A second start() while the animator is started does nothing, so no duplicate listener is
        // added.
        if (AnimatorUtils.isValueAnimatorStarted(animator)) {
            return;
        }
        animator = onCreateAnimation();
        // A subclass returning null gets no animation and no update listener.
        if (animator == null) {
            return;
        }
        animator.addUpdateListener(this);
        AnimatorUtils.startAnimator(animator);
        invalidateSelf();
    }

    @Override
    public void stop() {
        if (AnimatorUtils.isValueAnimatorStarted(animator)) {
            // Listeners are removed first so end() does not trigger a frame callback. scale is
            // then reset, and one explicit redraw shows the rest state.
            animator.removeAllUpdateListeners();
            animator.end();
            scale = 1f;
            invalidateSelf();
        }
    }

    @Override
    public boolean isRunning() {
        return AnimatorUtils.isValueAnimatorRunning(animator);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        invalidateSelf();
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Always TRANSLUCENT, whatever the alpha or colour filter.
        return PixelFormat.TRANSLUCENT;
    }
}
