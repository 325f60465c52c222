/*
 * Holds the paints, path and colors used to draw shadows. applyBaseColor derives three alpha
 * variants of one base color and gives the ambient variant to shadowPaint. The constructor starts
 * from opaque black with a transparent fill. The color and position arrays are static, so every
 * instance shares them.
 */
package graphics.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import colors.ColorAlpha;

public final class ShadowDrawer {
    public final Paint blurPaint;

    public int umbraColor;

    public final Paint shadowPaint = new Paint();
    public int ambientColor;
    public final Paint spotPaint;
    public int penumbraColor;
    public final Path shadowPath = new Path();

    public final Paint fillPaint = new Paint();
    public static final int[] spotColors = new int[4];

    /**
     * The spot position stops pair with the four-entry spotColors array, and the ambient position
     * stops with the three-entry ambientColors array.
     */
    public static final float[] spotPositions = new float[]{0.0f, 0.0f, 0.5f, 1.0f};

    public static final float[] ambientPositions = new float[]{0.0f, 0.5f, 1.0f};
    public static final int[] ambientColors = new int[3];

    public ShadowDrawer() {
        // -16777216 is 0xFF000000, opaque black, which gives the starting ambient, penumbra and
        // umbra colors.
        applyBaseColor(-16777216);
        fillPaint.setColor(0);
        // Flag 4 is Paint.DITHER_FLAG. spotPaint is a copy of this fill-style paint, so the two
        // can later be changed separately.
        Paint paint = new Paint(4);
        this.blurPaint = paint;
        paint.setStyle(Paint.Style.FILL);
        this.spotPaint = new Paint(paint);
    }

    public final void applyBaseColor(final int baseColor) {
        this.ambientColor = ColorAlpha.withAlpha(baseColor, 68);
        this.penumbraColor = ColorAlpha.withAlpha(baseColor, 20);
        this.umbraColor = ColorAlpha.withAlpha(baseColor, 0);
        this.shadowPaint.setColor(this.ambientColor);
    }
}
