/*
 * A radio button that can take its tint from the theme. The constructor resolves attributes
 * through an overlay-wrapped context, applies an explicit buttonTint if one is given and stores
 * the useMaterialThemeColors flag. The flag takes effect only when setUseMaterialThemeColors runs,
 * either directly or from onAttachedToWindow. The theme tint list is built once from three theme
 * colors and cached, so every later call reuses the same colors.
 */
package app.ui.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.internal.ThemeEnforcement;

import app.common.CommonUtils;
import helpers.CoroutineLauncher;
import materialres.Attrs;
import materialres.Styleable;
import materialres.Styles;
import themeoverlay.ThemeOverlayContext;

public final class MaterialRadioButton extends androidx.appcompat.widget.AppCompatRadioButton {
    public static final int DEFAULT_STYLE_RES = Styles.Widget_MaterialComponents_CompoundButton_RadioButton;
    public boolean useMaterialThemeColors;
    public ColorStateList materialThemeTintList;

    public MaterialRadioButton(Context ctx, AttributeSet attrs) {
        // The context is wrapped before it reaches super so default styling resolves from the
        // overlay; getContext on the next line returns that wrapped context.
        super(ThemeOverlayContext.wrap(ctx, attrs, Attrs.radioButtonStyle, DEFAULT_STYLE_RES), attrs, Attrs.radioButtonStyle);
        var context = getContext();
        // These attributes are recycled at the end of the constructor, so any new read has to come
        // before that call.
        var attributes = ThemeEnforcement.d(context, attrs, Styleable.MaterialRadioButton, Attrs.radioButtonStyle, DEFAULT_STYLE_RES);
        if (attributes.hasValue(Styleable.MaterialRadioButton_buttonTint)) {
            CompoundButtonCompat.setButtonTintList(this, CoroutineLauncher.getColorStateList(context, attributes, Styleable.MaterialRadioButton_buttonTint));
        }
        // Only the flag is stored here; no tint is applied until attach or an explicit setter
        // call.
        var useStateList = attributes.getBoolean(Styleable.MaterialRadioButton_useMaterialThemeColors, false);
        useMaterialThemeColors = useStateList;
        attributes.recycle();
    }

    /**
     * Rows pair by index with the colors built in getMaterialThemeColorsTintList, and a
     * ColorStateList uses the first row that matches; an enabled, checked button matches row one
     * and gets colorControlActivated at alpha 1.0.
     */
    public static final int[][] BUTTON_TINT_STATES = {
            new int []{ android.R.attr.state_enabled, android.R.attr.state_checked },
            new int []{ android.R.attr.state_enabled, -android.R.attr.state_checked },
            new int []{ -android.R.attr.state_enabled, android.R.attr.state_checked },
            new int []{ -android.R.attr.state_enabled, -android.R.attr.state_checked },
    };

    private ColorStateList getMaterialThemeColorsTintList() {
        if (materialThemeTintList == null) {
            var colorControlActivated = CommonUtils.getViewThemeColor(this, Attrs.colorControlActivated);
            var colorOnSurface = CommonUtils.getViewThemeColor(this, Attrs.colorOnSurface);
            var colorSurface = CommonUtils.getViewThemeColor(this, Attrs.colorSurface);
            // Alphas follow the row order: 1.0 for enabled checked, 0.54 for enabled unchecked and
            // 0.38 for both disabled rows, each passed with colorSurface.
            var buttonTintList = new int []{
                CommonUtils.withAlpha(1.0f, colorSurface, colorControlActivated),
                CommonUtils.withAlpha(0.54f, colorSurface, colorOnSurface),
                CommonUtils.withAlpha(0.38f, colorSurface, colorOnSurface),
                CommonUtils.withAlpha(0.38f, colorSurface, colorOnSurface),
            };
            materialThemeTintList = new ColorStateList(BUTTON_TINT_STATES, buttonTintList);
        }
        return materialThemeTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag alone is not enough: the theme tint is applied on attach only when
        // CompoundButtonCompat.a(this) also returns null.
        if (useMaterialThemeColors && CompoundButtonCompat.a(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    /**
     * Passing false sets the button tint list to null, which also drops a tint that came from the
     * buttonTint attribute.
     */
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }
}
