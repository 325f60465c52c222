/*
 * Static, stateless helpers that map small int codes to names or booleans, join strings by chained
 * appends, store a Room column and then return a fresh set, and turn a view's layout params,
 * measured size and padding into a Coil Size. Unknown codes either yield the text "null" or throw,
 * depending on the method.
 */
package app.util;

import android.view.ViewGroup;

import java.util.HashMap;
import java.util.HashSet;

import androidx.room.util.TableInfo;

import coil.size.Dimension;
import coil.size.Size;
import coil.size.ViewSizeResolver;

public abstract class MiscUtils {

    /**
     * Codes 1 to 6 map to names; any other code returns the four-letter string "null", not a null
     * reference.
     */
    public static String networkTypeName(int networkType) {
        switch(networkType){
            case 1: return "NOT_REQUIRED";
            case 2: return "CONNECTED";
            case 3: return "UNMETERED";
            case 4: return "NOT_ROAMING";
            case 5: return "METERED";
            case 6: return "TEMPORARILY_UNMETERED";
            default: return "null";
        }
    }

    public static String workStateName(int workState) {
        switch (workState) {
            case 0x1: return "ENQUEUED";
            case 0x2: return "RUNNING";
            case 0x3: return "SUCCEEDED";
            case 0x4: return "FAILED";
            case 0x5: return "BLOCKED";
            case 0x6: return "CANCELLED";
            // throw null raises a NullPointerException, so codes outside 1 to 6 fail here instead
            // of returning text.
            default: throw null;
        }
    }

    /**
     * True only for codes 1 and 2, false for 3 and 4; any other code throws a
     * NullPointerException.
     */
    public static boolean isFlagSetA(int flag) {
        switch(flag) {
            case 0x1: return true;
            case 0x2: return true;
            case 0x3: return false;
            case 0x4: return false;
            default: throw null;
        }
    }

    /**
     * True for the odd codes 1 and 3, false for 2 and 4; other codes throw a NullPointerException.
     */
    public static boolean isFlagSetB(int flag) {
        switch(flag){
            case 0x1: return true;
            case 0x2: return false;
            case 0x3: return true;
            case 0x4: return false;
            default: throw null;
        }
    }

    /**
     * Returns templates, not finished text: several carry %s placeholders that this method leaves
     * unfilled; codes beyond 1 to 10 throw.
     */
    public static String describeScope(int scope) {
        switch (scope) {
            case 0x1: return "No member resolution should be done on captured type, it used only during constraint system resolution";
            case 0x2: return "Scope for integer literal type (%s)";
            case 0x3: return "Error scope for erased receiver type";
            case 0x4: return "Scope for abbreviation %s";
            case 0x5: return "Scope for stub type %s";
            case 0x6: return "A scope for common supertype which is not a normal classifier";
            case 0x7: return "Scope for error type %s";
            case 0x8: return "Scope for unsupported type %s";
            case 0x9: return "Error scope for class %s with arguments: %s";
            case 0xA: return "Error resolution candidate for call %s";
            default: throw null;
        }
    }

    /**
     * Stores the column under name, replacing any earlier entry, then returns a new empty set; a
     * negative sizeHint makes the HashSet constructor throw.
     */
    public static HashSet putAndCreateSet(HashMap<String, TableInfo.Column> map, String name, TableInfo.Column info, int sizeHint) {
        map.put(name, info);
        return new HashSet<>(sizeHint);
    }

    public static final boolean isFinalState(int state) {
        // Codes 3, 4 and 6 are the ones workStateName calls SUCCEEDED, FAILED and CANCELLED; codes
        // 1, 2 and 5 give false.
        return (state == 3 || state == 4 || state == 6);
    }

    public static StringBuilder buildString(String prefix, String ctx1, String middle, String ctx2, String suffix) {
        // Returns the builder unfinished so callers can keep appending; a null prefix throws,
        // while null later parts append as "null".
        return new StringBuilder(prefix).append(ctx1).append(middle).append(ctx2).append(suffix);
    }

    public static String varianceName(int variance) {
        switch (variance) {
            case 0x1: return "INVARIANT";
            case 0x2: return "IN";
            case 0x3: return "OUT";
            default: return "null";
        }
    }

    public static void noop() {
        // no-op
    }

    public static int[] intValues() {
        // The codes 1 to 8 of an enum of eight constants stored as ints.
        int[] values = new int[8];
        for (int i = 0; i < values.length; i++) {
            values[i] = i + 1;
        }
        // Each call builds a new array {1, 2, ..., 8}, so callers may change it freely.
        return values;
    }

    /**
     * Width is settled first; if it yields nothing the method returns null before reading height.
     * Missing layout params count as -1, which never matches WRAP_CONTENT.
     */
    public static Size computeSizeSpecs(ViewSizeResolver<?> ctx) {
        Dimension widthSpec;
        Dimension heightSpec;
        int rawLayoutWidth;
        int layoutHeight;
        ViewGroup.LayoutParams layoutParams = ctx.getView().getLayoutParams();
        if (layoutParams != null) {
            rawLayoutWidth = layoutParams.width;
        } else {
            rawLayoutWidth = -1;
        }
        int intrinsicWidth = ctx.getView().getWidth();
        int widthPadding;
        if (ctx.getSubtractPadding()) {
            widthPadding = ctx.getView().getPaddingLeft() + ctx.getView().getPaddingRight();
        } else {
            widthPadding = 0;
        }
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT
        if (rawLayoutWidth == -2) {
            widthSpec = Dimension.Undefined.INSTANCE;
        } else if (rawLayoutWidth - widthPadding > 0) {
            widthSpec = new Dimension.Pixels(rawLayoutWidth - widthPadding);
        } else if (intrinsicWidth - widthPadding > 0) {
            widthSpec = new Dimension.Pixels(intrinsicWidth - widthPadding);
        } else {
            // Neither layout nor measured width leaves room after padding, so no size can be
            // given.
            widthSpec = null;
        }
        if (widthSpec == null) {
            return null;
        }
        ViewGroup.LayoutParams layoutParams2 = ctx.getView().getLayoutParams();
        if (layoutParams2 != null) {
            layoutHeight = layoutParams2.height;
        } else {
            layoutHeight = -1;
        }
        int intrinsicHeight = ctx.getView().getHeight();
        int heightPadding = 0;
        if (ctx.getSubtractPadding()) {
            int n = ctx.getView().getPaddingTop();
            int b = ctx.getView().getPaddingBottom();
            heightPadding += n + b;
        }
        // Height follows the same three steps as width: WRAP_CONTENT, then layout height, then
        // measured height, each less padding.
        if (layoutHeight == -2) {
            heightSpec = Dimension.Undefined.INSTANCE;
        } else if (layoutHeight - heightPadding > 0) {
            heightSpec = new Dimension.Pixels(layoutHeight - heightPadding);
        } else if (intrinsicHeight - heightPadding > 0) {
            heightSpec = new Dimension.Pixels(intrinsicHeight - heightPadding);
        } else {
            heightSpec = null;
        }
        if (heightSpec == null) {
            return null;
        }
        return new Size(widthSpec, heightSpec);
    }

    /**
     * Same names as workStateName, but an unknown code yields the string "null" instead of
     * throwing.
     */
    public static String workStateNameAlt(int state) {
        switch (state) {
            case 0x1: return "ENQUEUED";
            case 0x2: return "RUNNING";
            case 0x3: return "SUCCEEDED";
            case 0x4: return "FAILED";
            case 0x5: return "BLOCKED";
            case 0x6: return "CANCELLED";
            default: return "null";
        }
    }

    public static String typeKindName(int typeKind) {
        switch (typeKind) {
            case 0x1: return "SUPERTYPE";
            case 0x2: return "COMMON";
            default: return "null";
        }
    }

    /**
     * A null a throws from the StringBuilder constructor; a null b is appended as "null".
     */
    public static String concat(String a, String b) {
        return new StringBuilder(a).append(b).toString();
    }

    public static String joinFour(String a, TableInfo b, String c, TableInfo d) {
        // TableInfo arguments are appended in their toString form.
        return new StringBuilder(a).append(b).append(c).append(d).toString();
    }
}
