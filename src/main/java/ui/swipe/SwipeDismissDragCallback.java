/*
 * Drives horizontal swipe-to-dismiss for a view under a SwipeDismissBehavior by answering
 * ViewDragCallback queries. Capture records the pointer and the starting left edge, and the
 * position, release and clamp callbacks all measure against that edge. While dragging, the view
 * fades with distance. On release the view either settles back or slides one width aside, and a
 * b1_2 runnable is posted on the animation timeline.
 */
package ui.swipe;

import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.b1_2;

import com.google.android.material.behavior.SwipeDismissBehavior;

import app.db.bind.ViewDragCallback;

import java.util.WeakHashMap;

import viewcompat.AnimationPoster;
import viewcompat.LayoutDirectionSupport;
import viewcompat.ViewSupport;

public final class SwipeDismissDragCallback extends ViewDragCallback {
    public int activePointerId = -1;
    public final SwipeDismissBehavior behavior;
    public int startLeft;

    public SwipeDismissDragCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        // A second finger cannot take a view another pointer already holds; the behavior's r check
        // must also accept the child.
        return (this.activePointerId == -1 || this.activePointerId == pointerId) && this.behavior.r(child);
    }

    @Override
    public final void onViewCaptured(View capturedChild, int activePointerId) {
        this.activePointerId = activePointerId;
        this.startLeft = capturedChild.getLeft();
        ViewParent parent = capturedChild.getParent();
        if (parent != null) {
            SwipeDismissBehavior swipeDismissBehavior = this.behavior;
            // The behavior's c flag is true only while requestDisallowInterceptTouchEvent runs,
            // and is cleared right after it.
            swipeDismissBehavior.c = true;
            parent.requestDisallowInterceptTouchEvent(true);
            swipeDismissBehavior.c = false;
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        this.behavior.getClass();
    }

    @Override
    public final void onViewPositionChanged(View child, int left, int top) {
        float width = child.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        // Up to f pixels of travel the view stays opaque, from f2 on it is invisible, and in
        // between alpha falls linearly. For example, width 200, f 0.1 and g 0.6 give bounds of 20
        // and 120, so a 70-pixel drag gives (70-20)/100 = 0.5 and alpha 0.5.
        float f = width * swipeDismissBehavior.f;
        float f2 = child.getWidth() * swipeDismissBehavior.g;
        float abs = Math.abs(left - this.startLeft);
        if (abs <= f) {
            child.setAlpha(1.0f);
        } else if (abs >= f2) {
            child.setAlpha(0.0f);
        } else {
            float f3 = (abs - f) / (f2 - f);
            child.setAlpha(Math.min(Math.max(0.0f, 1.0f - f3), 1.0f));
        }
    }

    @Override
    public final void onViewReleased(View child, float xvel, float yvel) {
        // 1 when the view should be dismissed, 0 when it should settle back
        int width;
        boolean z = true;
        this.activePointerId = -1;
        int width2 = child.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        // A fling decides by direction alone: d of 2 dismisses on any fling, d of 0 on a rightward
        // fling in left-to-right layout or a leftward one in right-to-left, and d of 1 the
        // reverse.
        if (xvel != 0.0f) {
            WeakHashMap weakHashMap = ViewSupport.viewMap;
            boolean z2 = LayoutDirectionSupport.getLayoutDirection(child) == 1;
            int i = swipeDismissBehavior.d;
            width = 0;
            if (i == 2) {
                width = 1;
            } else if (i == 0) {
                if (z2) {
                    if (xvel < 0.0f) {
                        width = 1;
                    }
                } else if (xvel > 0.0f) {
                    width = 1;
                }
            } else if (i == 1) {
                if (z2) {
                    if (xvel > 0.0f) {
                        width = 1;
                    }
                } else if (xvel < 0.0f) {
                    width = 1;
                }
            }
        } else {
            // With no velocity, drag distance decides: width 300 and e 0.5 give a 150-pixel
            // threshold, so a 160-pixel drag dismisses and a 140-pixel drag settles back.
            int left = child.getLeft();
            int i2 = this.startLeft;
            int i3 = left - i2;
            int round = Math.round(child.getWidth() * swipeDismissBehavior.e);
            int abs = Math.abs(i3);
            width = 0;
            if (abs >= round) {
                width = 1;
            }
        }
        // The target is one width past startLeft, on the side of a leftward fling or else on the
        // side where the view now sits; with startLeft 0 and width 300 that is -300 or 300.
        if (width != 0) {
            if (xvel < 0.0f) {
                width2 = this.startLeft - width2;
            } else {
                if (child.getLeft() >= this.startLeft) {
                    width2 += this.startLeft;
                } else {
                    width2 = this.startLeft - width2;
                }
            }
        } else {
            width2 = this.startLeft;
            z = false;
        }
        // The runnable is posted only when settleCapturedViewAt reports that there is still motion
        // left to animate.
        if (swipeDismissBehavior.a.settleCapturedViewAt(width2, child.getTop())) {
            b1_2 runnable = new b1_2(swipeDismissBehavior, child, z);
            WeakHashMap weakHashMap2 = ViewSupport.viewMap;
            AnimationPoster.postOnAnimation(child, runnable);
        }
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left) {
        // i4 is the lowest and i the highest allowed left position
        int i;
        int i4;
        WeakHashMap weakHashMap = ViewSupport.viewMap;
        boolean z = LayoutDirectionSupport.getLayoutDirection(child) == 1;
        int i3 = this.behavior.d;
        // d of 0 allows movement only to the right in left-to-right layout (left in
        // right-to-left), d of 1 the reverse, and any other value both ways. For example, with
        // startLeft 10, width 100 and d 0 in left-to-right layout, -5 is clamped to 10 and 150 to
        // 110.
        if (i3 == 0) {
            if (z) {
                i4 = this.startLeft - child.getWidth();
                i = this.startLeft;
            } else {
                i4 = this.startLeft;
                i = child.getWidth() + i4;
            }
        } else if (i3 != 1) {
            i4 = this.startLeft - child.getWidth();
            i = child.getWidth() + this.startLeft;
        } else if (z) {
            i4 = this.startLeft;
            i = child.getWidth() + i4;
        } else {
            i4 = this.startLeft - child.getWidth();
            i = this.startLeft;
        }
        return Math.min(Math.max(i4, left), i);
    }

    @Override
    public final int clampViewPositionVertical(View child, int top) {
        return child.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        return child.getWidth();
    }
}
