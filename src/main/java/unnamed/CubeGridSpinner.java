/*
 * Draws nine child sprites as a grid and drives them together. start and stop fan out to every
 * square through AnimatorUtils, and isRunning reports true while any square runs. onBoundsChange
 * splits the grid's bounds into nine equal cells. Each Square then draws its cell scaled about its
 * own center, using the grid's shared paint.
 */
package unnamed;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.animation.LinearInterpolator;

/**
 * SpinKit's CubeGrid: a 3x3 grid of squares, each shrinking to nothing and growing back, started
 * one after another so the wave runs from the bottom-left corner to the top-right one.
 */
public class CubeGridSpinner extends SpinnerSprite {

    /** Start delay of each square in ms, row by row from the top-left. */
    private static final int[] DELAYS = {200, 300, 400, 100, 200, 300, 0, 100, 200};

    /**
     * Squares are indexed row by row: i % 3 is the column and i / 3 is the row, matching DELAYS.
     * The bottom row starts at 0 ms and the top-right square starts last, at 400 ms.
     */
    private final Square[] squares = new Square[DELAYS.length];

    public CubeGridSpinner() {
        // The squares draw with this paint, so this one color applies to all nine of them.
        paint.setColor(Color.WHITE);
        for (int i = 0; i < squares.length; i++) {
            squares[i] = new Square(DELAYS[i]);
            // Makes each square's invalidation requests reach the grid drawable, so the grid is
            // redrawn whenever a square's scale changes.
            squares[i].setCallback(this);
        }
    }

    public int getChildCount() {
        return squares.length;
    }

    /** The grid has no animation of its own; its squares run theirs. */
    @Override
    protected ValueAnimator onCreateAnimation() {
        return null;
    }

    @Override
    public void start() {
        super.start();
        AnimatorUtils.startAll(squares);
    }

    @Override
    public void stop() {
        super.stop();
        AnimatorUtils.stopAll(squares);
    }

    @Override
    public boolean isRunning() {
        // The grid has no animator of its own, so the squares decide whether it counts as running.
        return AnimatorUtils.isAnyRunning(squares) || super.isRunning();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // The cell side comes from the shorter edge, so the grid stays square. For bounds of
        // 300x240 the side is 80 and the grid fills the top-left 240x240. Square 5 then sits in
        // column 2, row 1, at left + 160, top + 80.
        int side = Math.min(bounds.width(), bounds.height()) / 3;
        for (int i = 0; i < squares.length; i++) {
            int left = bounds.left + i % 3 * side;
            int top = bounds.top + i / 3 * side;
            squares[i].setBounds(left, top, left + side, top + side);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        for (Square square : squares) {
            square.draw(canvas);
        }
    }

    /** One square of the grid, drawn with the grid's paint. */
    private class Square extends SpinnerSprite {

        /**
         * The start offset of this square in ms, taken from DELAYS.
         */
        private final int delay;

        Square(int delay) {
            this.delay = delay;
        }

        /** Full size, gone at 35%, back at 70% of each 1.3 s cycle. */
        @Override
        protected ValueAnimator onCreateAnimation() {
            // The fractions of 1300 ms are: full size at 0, gone at 455 ms, full again at 910 ms,
            // then held until 1300 ms. Each segment eases with fastOutSlowIn.
            Keyframe[] frames = {Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(0.35f, 0f),
                    Keyframe.ofFloat(0.7f, 1f), Keyframe.ofFloat(1f, 1f)};
            for (Keyframe frame : frames) {
                frame.setInterpolator(AnimationInterpolators.fastOutSlowInInterpolator);
            }
            ValueAnimator animator = ObjectAnimator.ofPropertyValuesHolder(this,
                    PropertyValuesHolder.ofKeyframe(SCALE, frames));
            animator.setDuration(1300);
            // The start delay applies only before the first cycle. All squares repeat with the
            // same 1300 ms period, so their offsets keep the wave going.
            animator.setStartDelay(delay);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            // The animator's overall timing is linear, so the only easing is the one set on the
            // keyframes.
            animator.setInterpolator(new LinearInterpolator());
            return animator;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            canvas.save();
            // Scaling about the cell's center shrinks the square in place. save and restore stop
            // the scale from reaching the next square.
            canvas.scale(scale, scale, bounds.exactCenterX(), bounds.exactCenterY());
            canvas.drawRect(bounds, CubeGridSpinner.this.paint);
            canvas.restore();
        }
    }
}
