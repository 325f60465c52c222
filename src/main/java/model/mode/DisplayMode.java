/*
 * Fixed set of display modes, each a numeric code with active and closable flags. VALUES lists all
 * five modes so that each mode's index equals its code.
 */
package model.mode;

public final class DisplayMode {
    public final int code;
    public final boolean active;
    public final boolean closable;
    public DisplayMode(int code, boolean active, boolean closable) {
        this.code = code;
        this.active = active;
        this.closable = closable;
    }

    public static final DisplayMode DEFAULT = new DisplayMode(0, true, false);
    public static final DisplayMode HIDDEN;
    public static final DisplayMode VISIBLE;
    public static final DisplayMode PINNED;
    /** All modes, ordered by code. */
    public static final DisplayMode[] VALUES;

    static {
        // The code 1 mode is the only closable one. It has no named constant and can only be
        // reached as VALUES[1].
        DisplayMode closableMode = new DisplayMode(1, true, true);
        HIDDEN = new DisplayMode(2, false, false);
        VISIBLE = new DisplayMode(3, true, false);
        PINNED = new DisplayMode(4, true, false);
        VALUES = new DisplayMode[]{DEFAULT, closableMode, HIDDEN, VISIBLE, PINNED};
    }
}
