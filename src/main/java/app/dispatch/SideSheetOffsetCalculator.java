/*
 * Computes the offset range and current edge offset of a side sheet from fields of its
 * SideSheetBehavior. Edge 0 uses one set of formulas and every other edge value uses the other.
 * For nonzero edges getMaxOffset is derived from getMinOffset, and both ends of the range are
 * clamped at 0 or above only in getMaxOffset.
 */
package app.dispatch;

import android.view.View;

import platform.ViewBindings;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetOffsetCalculator extends ViewBindings {
    /**
     * Value 0 selects one formula set; any other value, not just 1, selects the other.
     */
    public final int edge;
    public final SideSheetBehavior sheetBehavior;

    public SideSheetOffsetCalculator(SideSheetBehavior sheetBehavior, int edge) {
        this.edge = edge;
        this.sheetBehavior = sheetBehavior;
    }

    @Override
    public final int getMaxOffset() {
        switch (this.edge) {
            default:
                SideSheetBehavior sheetBehavior = this.sheetBehavior;
                // E.g. m = 1080, l = 300, o = 16 gives max(0, 1080 - 300 - 16) = 764; a negative
                // result is clamped to 0.
                return Math.max(0, getMinOffset() - sheetBehavior.l - sheetBehavior.o);
            case 0:
                SideSheetBehavior sheetBehavior2 = this.sheetBehavior;
                // E.g. n = 10, o = 16 gives 26; the clamp only matters if n + o is negative.
                return Math.max(0, sheetBehavior2.n + sheetBehavior2.o);
        }
    }

    @Override
    public final int getMinOffset() {
        switch (this.edge) {
            default:
                return this.sheetBehavior.m;
            case 0:
                SideSheetBehavior sheetBehavior = this.sheetBehavior;
                // E.g. l = 300, o = 16 gives -316, so for edge 0 the range runs from a negative
                // minimum up to getMaxOffset.
                return -sheetBehavior.l - sheetBehavior.o;
        }
    }

    @Override
    public final int getViewEdgeOffset(View view) {
        switch (this.edge) {
            default:
                SideSheetBehavior sheetBehavior = this.sheetBehavior;
                // For nonzero edges the view's left side, less o, is compared with the range; for
                // edge 0 its right side plus o is used.
                return view.getLeft() - sheetBehavior.o;
            case 0:
                SideSheetBehavior sheetBehavior2 = this.sheetBehavior;
                return view.getRight() + sheetBehavior2.o;
        }
    }
}
