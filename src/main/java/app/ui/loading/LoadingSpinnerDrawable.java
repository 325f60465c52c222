/*
 * An animated twelve-spoke loading spinner. A repeating ValueAnimator counts from 30 to 3600 over
 * ten seconds. Each update snaps the value to a multiple of 30 and redraws, so the spinner jumps
 * one spoke at a time, twelve steps per second. draw builds one spoke path near the right edge,
 * then stamps it twelve times around the centre with rising alpha. start and stop attach and
 * detach this drawable as the animator's update listener.
 */
package app.ui.loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

public final class LoadingSpinnerDrawable extends BasePaintDrawable
        implements Animatable, ValueAnimator.AnimatorUpdateListener
{
    public int cachedWidth;
    public int cachedHeight;
    public int rotationAngle;
    public final Path path;
    public final ValueAnimator animator;

    public LoadingSpinnerDrawable() {
        cachedWidth = 0;
        cachedHeight = 0;
        rotationAngle = 0;
        path = new Path();
        // 3600 degrees over 10000 ms is ten turns, or one turn per second.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        // A null interpolator makes the animation linear, so the steps are evenly spaced in time.
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(Canvas canvas) {
        final Rect bounds = getBounds();
        final int width = bounds.width();
        final int height = bounds.height();
        // The radius scales with width: 44 px wide gives 2, and anything 22 px or narrower stays
        // at 1.
        final float circleRadius = 1f * Math.max(1f, width / 22f);
        // The spoke path is rebuilt only when the bounds change
        if (cachedWidth != width || cachedHeight != height) {
            path.reset();
            // Each spoke is a dot at the right edge, a bar reaching four radii inward, and a
            // second dot. For example, width 44 and radius 2 give a spoke covering x from 32 to
            // 44.
            path.addCircle(width - circleRadius, height / 2f, circleRadius, Path.Direction.CW);
            path.addRect(width - circleRadius * 5f, height / 2f - circleRadius, width - circleRadius, height / 2f + circleRadius, Path.Direction.CW);
            path.addCircle(width - circleRadius * 5f, height / 2f, circleRadius, Path.Direction.CW);
            cachedWidth = width;
            cachedHeight = height;
        }
        canvas.save();
        canvas.rotate((float)rotationAngle, width / 2f, height / 2f);
        for(int i = 0; i < 12; ++i) {
            // Alpha rises by 17 per spoke, starting at 85 for the first one drawn, capped at 255.
            paint.setAlpha(Math.min(255, (i + 5) * 17));
            // The rotation comes before each draw, so the first spoke sits 30 degrees past
            // rotationAngle and the twelfth lands back on it at full alpha.
            canvas.rotate(30f, width / 2f, height / 2f);
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        final int value = (int) animation.getAnimatedValue();
        // Snap the rotation to whole 30-degree steps
        rotationAngle = (value / 30) * 30;
        invalidateSelf();
    }

    @Override public void start() {
        if (!animator.isRunning()) {
            // The listener is added only when the animator is idle, so repeated start calls don't
            // register it twice.
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override public void stop() {
        if (animator.isRunning()) {
            // Removes every listener on the animator, not only this drawable.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

    @Override public boolean isRunning() { return animator.isRunning(); }
}
