/*
 * Keeps process-wide UI state and helpers: a cached status bar height, a one-time rescale of
 * display metrics to a 360 dp-wide layout, and the current user. It also has small helpers for
 * toasts, radio-button icons and window layout flags. A value of -1 in statusBarHeight or
 * screenWidth means not yet measured.
 */
package com.td.transdr.common;

import androidx.core.content.res.ResourcesCompat;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.td.transdr.model.bin.User;

import logging.FileLogger;

public abstract class DisplayUtils {

    /**
     * Stays -1 until loadStatusBarHeight finds the system dimen, then holds a pixel value.
     */
    public static int statusBarHeight = -1;
    public static boolean displayAdjusted = false;
    /**
     * Set to widthPixels by scaleDisplayMetrics; -1 before that runs.
     */
    public static int screenWidth = -1;
    public static String selectedValue = "";
    public static int selectedIndex = -1;
    public static User currentUser;
    /**
     * The register code of the last registration (Gencode output), sent as the "randomstr" header
     * of the register request.
     */
    public static String emptyText = "";

    public static User getCurrentUser() {
        return currentUser;
    }

    /** Shows a short toast with the message. */
    public static void showMessage(Context context, String message) {
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
    }

    /** dp to pixels, as a float (the app's converter, util.ViewUtils.dpToPx). */
    public static float vpToFloat(Context context, float dp) {
        return util.ViewUtils.dpToPx(context, dp);
    }
    public static final String[] identityOptions = {"Trans Woman", "Trans Man", "Non-binary", "Crossdresser", "Man", "Woman",
            "Couple"};

    /**
     * The result is cached after the first success. If the system resource is missing, the value
     * stays -1 and each later call looks it up again.
     */
    public static void loadStatusBarHeight() {
        if (statusBarHeight >= 0) {
            return;
        }
        Resources resources = Resources.getSystem();
        int statusBarHeightResourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarHeightResourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(statusBarHeightResourceId);
            FileLogger.debug((FileLogger) LazyDisplayLogger.displayLoggerLazy.getValue(), "STATUS_BAR_HEIGHT = " + statusBarHeight);
        }
    }


    /** Scale base layout to keep UI consistent across device densities
     * Base width = 360 dp
     */
    public static void scaleDisplayMetrics(Context context) {
        if (!displayAdjusted) {
            // The flag is set before the work, so while it stays true, calls do nothing, even with
            // a different context.
            displayAdjusted = true;
            Resources resources = context.getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            FileLogger.debug((FileLogger) LazyDisplayLogger.displayLoggerLazy.getValue(), "displayMetrics 1 widthPixels = " + displayMetrics.widthPixels + ", density = " + displayMetrics.density + ", scaledDensity = " + displayMetrics.scaledDensity + ", densityDpi = " + displayMetrics.densityDpi);
            // Makes 360 dp span the screen: a 1080 px width gives density 3.0 and densityDpi 480.
            // The DisplayMetrics object is changed in place, so later conversions that read these
            // metrics use the new values.
            displayMetrics.density = ((float) displayMetrics.widthPixels) / 360f;
            // Text in sp then scales exactly like dp, ignoring the user's font scale.
            displayMetrics.scaledDensity = displayMetrics.density;
            displayMetrics.densityDpi = (int) (displayMetrics.density * 160f);
            screenWidth = displayMetrics.widthPixels;
            FileLogger.debug((FileLogger) LazyDisplayLogger.displayLoggerLazy.getValue(), "displayMetrics 2 widthPixels = " + displayMetrics.widthPixels + ", density = " + displayMetrics.density + ", scaledDensity = " + displayMetrics.scaledDensity + ", densityDpi = " + displayMetrics.densityDpi);
        }
    }

    /**
     * width and height become the drawable's pixel bounds, because setCompoundDrawables draws with
     * the bounds as given. The icon sits above the text, and a null drawable clears the top slot.
     */
    public static void setButtonIcon(AppCompatRadioButton btn, int id, int width, int height) {
        Resources resources = btn.getContext().getResources();
        Drawable drawable = ResourcesCompat.getDrawable(resources, id, null);
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
        }
        btn.setCompoundDrawables(null, drawable, null, null);
    }

    public static void hideSystemUi(Activity activity) {
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    // setSystemUiVisibility replaces the whole flag set, so the next call
                    // supersedes this one. The view ends with layout-fullscreen plus
                    // layout-stable: content lays out behind the status bar while insets stay
                    // stable.
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }
            }
        }
    }
}
