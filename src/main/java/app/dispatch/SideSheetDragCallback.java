/*
 * Drag-helper callback for a SideSheetBehavior. It clamps the dragged position between bounds read
 * from the behavior's a_2 helper and keeps the child at its current top. While the child moves, it
 * updates a margin on the view held in the behavior's q reference and checks the listeners in u.
 * On release, it picks state 3 or 5 from velocity and position and hands it to the behavior's t
 * method. Every method reads the same behavior instance, and most branches depend on whether the
 * helper's f field is zero.
 */
package app.dispatch;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

import app.db.bind.f_2;

import helper.ImageUrlHelper;
import app.dispatch.a_2;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;

public final class SideSheetDragCallback extends f_2 {
    /**
     * Set once in the constructor. The fields read and the methods s and t called throughout all
     * belong to this one behavior.
     */
    public final SideSheetBehavior behavior;

    @Override
    public final int c(View child, int position) {
        int lo;
        int hi;
        a_2 calc = this.behavior.a;

        // When f is nonzero the lower bound is R(); otherwise it is the negated l of the helper's
        // g behavior, so l = 300 gives -300.
        if (calc.f != 0) {
            lo = calc.R();
        } else {
            lo = -calc.g.l;
        }

        calc = this.behavior.a;

        // When f is nonzero the upper bound is g.m; otherwise it is g.o. Both bounds are read
        // fresh on every call, so behavior changes apply from the next drag step.
        if (calc.f != 0) {
            hi = calc.g.m;
        } else {
            hi = calc.g.o;
        }

        // The returned value is what w4.a_2.i produces from the requested position and the two
        // bounds just computed.
        return w4.a_2.i(position, lo, hi);
    }

    @Override
    public final int i(View child) {
        SideSheetBehavior sheet = this.behavior;
        // Recomputed on each call as the sum of the behavior's o and l fields.
        return sheet.o + sheet.l;
    }

    @Override
    public final void l(int state) {

        // Only state 1 has an effect, and then s(1) runs only while the behavior's g flag is true.
        if (state == 1) {

            SideSheetBehavior sheet = this.behavior;

            if (sheet.g) {
                sheet.s(1);
            }
        }
    }

    @Override
    public final void m(View changedView, int left, int top) {
        View sheetView;
        ViewGroup.MarginLayoutParams lp;

        SideSheetBehavior sheet = this.behavior;
        // The reference may be null or already cleared, so the view is null-checked before its
        // layout params are touched.
        Reference viewRef = sheet.q;

        if (viewRef != null) {
            sheetView = (View) viewRef.get();
        } else {
            sheetView = null;
        }

        if (sheetView != null) {
            lp = (ViewGroup.MarginLayoutParams)sheetView.getLayoutParams();
            // The cast throws ClassCastException for non-margin params; null params skip the
            // margin update but not the listener step.
            if (lp != null) {
                a_2 calc = sheet.a;
                int changedLeft = changedView.getLeft();
                int changedRight = changedView.getRight();
                SideSheetBehavior calcSheet = calc.g;

                // When f is 0 the left margin follows the dragged view's right edge. Otherwise the
                // right margin becomes m minus its left edge: m = 1080 and left = 780 give 300.
                // Either update happens only while the left edge is at or below m.
                switch (calc.f) {
                    case 0: {
                        if (changedLeft <= calcSheet.m) {
                            lp.leftMargin = changedRight;
                        }
                        break;
                    }
                    default: {
                        int limit = calcSheet.m;
                        if (changedLeft <= limit) {
                            lp.rightMargin = limit - changedLeft;
                        }
                    }
                }

                // Reassigning the params requests a new layout so the changed margin takes effect.
                sheetView.setLayoutParams(lp);
            }
        }

        SideSheetBehavior behaviorSheet = this.behavior;
        Set listeners = behaviorSheet.u;
        // The listener step runs only when u holds at least one entry.
        if (!listeners.isEmpty()) {
            a_2 calc = behaviorSheet.a;

            switch (calc.f) {
                case 0: {
                    calc.S();
                    calc.R();
                    break;
                }
                default: {
                    calc.S();
                    calc.R();
                }
            }

            Iterator iterator = listeners.iterator();
            if (iterator.hasNext()) {
                ImageUrlHelper.notifyCallback(iterator.next());
                throw null;
            }
        }

    }

    @Override
    public final void n(View releasedChild, float xVelocity, float yVelocity) {
        int targetState;
        SideSheetBehavior sheet = this.behavior;
        a_2 calc = sheet.a;
        int edge = calc.f;
        boolean pastMidpoint = false;
        boolean movingToExpanded;

        // movingToExpanded holds when xVelocity is positive for f == 0, or negative otherwise.
        // Such a release goes straight to state 3.
        switch (edge) {
            case 0: {
                movingToExpanded = xVelocity > 0.0F;
                break;
            }
            default: {
                movingToExpanded = xVelocity < 0.0F;
            }
        }

        if (!movingToExpanded) {
            SideSheetBehavior calcSheet = calc.g;
            boolean releasedFarOut;

            // Projects the edge by the velocity: the left edge when f is 0, the right otherwise.
            // For example, k = 0.1, xVelocity = -2000 and left = 100 give |-200 + 100| = 100,
            // which is above 0.5, so releasedFarOut is true.
            switch (edge) {
                case 0: {
                    float releasedLeft = releasedChild.getLeft();
                    releasedFarOut = Math.abs(calcSheet.k * xVelocity + releasedLeft) > 0.5F;
                    break;
                }
                default: {
                    float releasedRight = releasedChild.getRight();
                    releasedFarOut = Math.abs(calcSheet.k * xVelocity + releasedRight) > 0.5F;
                }
            }

            if (releasedFarOut) {
                a_2 swipeCalc = sheet.a;
                boolean isSwipe;

                switch (swipeCalc.f) {
                    case 0: {
                        // A swipe needs horizontal speed above vertical speed and above 500. For
                        // example, velocities (-800, 200) qualify and lead directly to state 5.
                        isSwipe = Math.abs(xVelocity) > Math.abs(yVelocity) && Math.abs(xVelocity) > 500;
                        break;
                    }
                    default: {
                        isSwipe = Math.abs(xVelocity) > Math.abs(yVelocity) && Math.abs(xVelocity) > 500;
                    }
                }

                if (!isSwipe) {
                    a_2 midCalc = sheet.a;

                    // Without a swipe, the child's right edge (f == 0) is checked below (R() -
                    // S()) / 2, or its left edge above (R() + S()) / 2. Crossing that point gives
                    // state 5; otherwise the state is 3.
                    switch (midCalc.f) {
                        case 0: {
                            if (releasedChild.getRight() < (midCalc.R() - midCalc.S()) / 2) {
                                pastMidpoint = true;
                            }
                            break;
                        }
                        default: {
                            int releasedLeft = releasedChild.getLeft();
                            int minOffset = midCalc.S();
                            if (releasedLeft > (midCalc.R() + minOffset) / 2) {
                                pastMidpoint = true;
                            }
                        }
                    }

                    if (!pastMidpoint) {
                        targetState = 3;
                    } else {
                        targetState = 5;
                    }
                } else {
                    targetState = 5;
                }
            } else if (xVelocity == 0.0F || !(Math.abs(xVelocity) > Math.abs(yVelocity))) {
                int releasedLeft = releasedChild.getLeft();
                if (Math.abs(releasedLeft - sheet.a.R()) < Math.abs(releasedLeft - sheet.a.S())) {
                    targetState = 3;
                } else {
                    targetState = 5;
                }
            } else {
                // A small projection with a dominant, nonzero xVelocity that did not count as
                // movingToExpanded settles on state 5.
                targetState = 5;
            }
        } else {
            targetState = 3;
        }

        // The chosen state goes to t together with the released child, with the final flag set to
        // true.
        sheet.t(releasedChild, targetState, true);
    }

    @Override
    public final boolean q(View view, int pointerId) {
        SideSheetBehavior sheet = this.behavior;
        // Capture is refused while h is 1. Otherwise only the exact view held by the p reference
        // is accepted, so a null or cleared reference refuses every view.
        if (sheet.h == 1) {
            return false;
        } else {
            Reference viewRef = sheet.p;
            if (viewRef != null && viewRef.get() == view) {
                return true;
            } else {
                return false;
            }
        }
    }

    public SideSheetDragCallback(SideSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final int d(View child, int position) {
        // Always returns the child's current top, so the drag never moves it along this axis.
        return child.getTop();
    }
}
