/*
 * Static helpers for pull-to-refresh style scrolling, plus an Interpolator. chainScrollDown and
 * chainScrollUp walk from a view to the topmost visible child under a touch point. They use
 * hitTestChild to move the point into each child's coordinates, and return a boolean from whether
 * views on that path can scroll vertically. Views tagged fixed stop the walk. getInterpolation
 * maps input through an exponential ease curve scaled so an input of 1 gives 1. The static
 * initializer sets density, normalizer and offset once.
 */
package app.scroll;

import android.content.res.Resources;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.viewpager.widget.ViewPager;

import app.db.bind.FormatUtils;

import k0.f0_2;
import k0.v_2;
import k0.z_2;

public final class ScrollInterpolator implements Interpolator {
    public static final float density;
    public static final float normalizer;
    public static final float offset;

    /**
     * Returns false early when this view is visible and can still scroll down (direction 1). An
     * s6.a_2 instance is descended into even when it is one of the listed scrollable types.
     */
    public static boolean chainScrollDown(View view, PointF pointF, boolean assumeScrollable) {
        if (view.canScrollVertically(1) && view.getVisibility() == 0) {
            return false;
        }
        if ((view instanceof ViewGroup) && pointF != null) {
            boolean isRefreshComponent = view instanceof s6.a_2;
            // Only descend into containers that are not scrollable views themselves
            if (isRefreshComponent || !((view instanceof AbsListView) || (view instanceof ScrollView) || (view instanceof f0_2) || (view instanceof WebView) || (view instanceof v_2))) {
                ViewGroup viewGroup = (ViewGroup) view;
                int childCount = viewGroup.getChildCount();
                PointF childOffset = new PointF();
                // Children are scanned from last to first, so the one drawn on top wins where
                // siblings overlap. Only the first hit is followed.
                while (childCount > 0) {
                    childCount--;
                    View childAt = viewGroup.getChildAt(childCount);
                    if (hitTestChild(viewGroup, childAt, pointF.x, pointF.y, childOffset)) {
                        Object tag = childAt.getTag(u6.a_2.srl_tag);
                        if ("fixed".equals(tag) || "fixed-top".equals(tag)) {
                            return false;
                        }
                        // The point is shifted into the child's coordinates for the recursive call
                        // and shifted back afterwards, so the caller's PointF is unchanged on
                        // return.
                        pointF.offset(childOffset.x, childOffset.y);
                        boolean result = chainScrollDown(childAt, pointF, assumeScrollable);
                        pointF.offset(-childOffset.x, -childOffset.y);
                        return result;
                    }
                }
            }
        }
        // Reached when no child was followed: the view is not a ViewGroup, the point is null, the
        // type is excluded, or the point hits no visible child.
        if (assumeScrollable || view.canScrollVertically(-1)) {
            return true;
        }
        return false;
    }

    /**
     * Works like chainScrollDown for the other direction, with three differences. It descends into
     * every ViewGroup whatever its type. It stops on fixed or fixed-bottom tags. It returns true
     * whenever no child is followed.
     */
    public static boolean chainScrollUp(View view, PointF pointF) {
        if (view.canScrollVertically(-1) && view.getVisibility() == 0) {
            return false;
        }
        if ((view instanceof ViewGroup) && pointF != null) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            PointF childOffset = new PointF();
            while (childCount > 0) {
                childCount--;
                View childAt = viewGroup.getChildAt(childCount);
                if (hitTestChild(viewGroup, childAt, pointF.x, pointF.y, childOffset)) {
                    Object tag = childAt.getTag(u6.a_2.srl_tag);
                    if ("fixed".equals(tag) || "fixed-bottom".equals(tag)) {
                        return false;
                    }
                    pointF.offset(childOffset.x, childOffset.y);
                    boolean result = chainScrollUp(childAt, pointF);
                    pointF.offset(-childOffset.x, -childOffset.y);
                    return result;
                }
            }
        }
        return true;
    }

    public static int dpToPx(float f) {
        // Rounds to nearest by adding 0.5 before truncating. For example, 10 dp at density 2.75 is
        // 27.5 + 0.5, giving 28 px.
        return (int) ((f * density) + 0.5f);
    }

    /**
     * s6.a_2 is rejected before the type list is consulted, even if it also matches one of those
     * types.
     */
    public static boolean acceptsNestedScroll(View view) {
        if (view instanceof s6.a_2) {
            return false;
        }
        if ((view instanceof AbsListView) || (view instanceof ScrollView) || (view instanceof f0_2) || (view instanceof WebView) || (view instanceof v_2) || (view instanceof ViewPager) || (view instanceof z_2)) {
            return true;
        }
        return false;
    }

    /** Maps (x, y) into the child's coordinates; on a hit, stores the applied offset in outOffset. */
    public static boolean hitTestChild(View parent, View child, float x, float y, PointF outOffset) {
        // Only children with visibility 0 (View.VISIBLE) can be hit.
        if (child.getVisibility() != 0) {
            return false;
        }
        float[] point = new float[]{x, y};
        // For example, with parent scrollX 0, child left 100 and x 150, this gives 50, inside a
        // child 80 wide, and outOffset.x becomes -100.
        point[0] = parent.getScrollX() - child.getLeft() + x;
        point[1] += (float) (parent.getScrollY() - child.getTop());
        // Bounds are half-open, so a point exactly at the width or height misses.
        boolean hit = point[0] >= 0.0f && point[1] >= 0.0f && point[0] < ((float) child.getWidth()) && point[1] < ((float) child.getHeight());
        if (hit) {
            outOffset.set(point[0] - x, point[1] - y);
        }
        return hit;
    }

    public static int measureHeight(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Without layout params, the view is measured as match-parent width and wrap-content
        // height (-1 and -2).
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(-1, -2);
        }
        // The width spec comes from a zero, unspecified parent spec. A positive height is measured
        // exactly (1073741824 is MeasureSpec.EXACTLY), and anything else is unspecified, so wrap
        // or match heights give the view's natural height.
        view.measure(ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width), layoutParams.height > 0 ? View.MeasureSpec.makeMeasureSpec(layoutParams.height, 1073741824) : View.MeasureSpec.makeMeasureSpec(0, 0));
        return view.getMeasuredHeight();
    }

    static {
        // Uses system resources, so density comes from the default display, not from any
        // particular context.
        float f = Resources.getSystem().getDisplayMetrics().density;
        density = f;
        float easeCurve = 1.0f / easeCurve(1.0f);
        normalizer = easeCurve;
        offset = 1.0f - (easeCurve(1.0f) * easeCurve);
    }

    @Override
    public final float getInterpolation(float f) {
        // easeCurve(0) is 0, so an input of 0 returns 0 without the offset. An input of 1 gives
        // normalizer times easeCurve(1), which is 1, plus an offset that is 1 minus that same
        // product.
        f = (normalizer * easeCurve(f));
        if (f > 0.0f) {
            return f + offset;
        }
        return f;
    }

    public static float easeCurve(float f) {
        f *= 8.0f;
        // Below 1 after scaling by 8 (input under 0.125), the curve is f - (1 - e^-f). For
        // example, input 0.0625 gives 0.5 - 0.3935, about 0.1065. Larger inputs go to
        // FormatUtils.interpolate.
        if (f < 1.0f) {
            return f - (1.0f - ((float) Math.exp((double) (-f))));
        }
        return FormatUtils.interpolate(1.0f, (float) Math.exp((double) (1.0f - f)), 0.63212055f, 0.36787945f);
    }
}
