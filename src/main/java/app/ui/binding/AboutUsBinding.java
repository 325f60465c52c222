/*
 * Gives typed access to the about-us page's title and version text. inflate builds the tree with
 * no parent and passes it to bind. bind looks up laiTitle and then actvAppVersion and throws on
 * the first absent one before the constructor runs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.td.transdr.view.LayoutActivityTitle;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.Ids;
import app.resources.Layouts;

/**
 * Binding for the about-us page (activity_about_us): title and app version.
 */
public final class AboutUsBinding implements ViewBinding {
    public final LinearLayoutCompat rootLayout;
    public final LayoutActivityTitle layoutTitle;
    public final AppCompatTextView appVersion;

    /**
     * Only stores the views it is given, so a caller using it directly skips bind's checks.
     */
    public AboutUsBinding(LinearLayoutCompat rootLayout, LayoutActivityTitle layoutTitle, AppCompatTextView appVersion) {
        this.rootLayout = rootLayout;
        this.layoutTitle = layoutTitle;
        this.appVersion = appVersion;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /** Inflates activity_about_us without attaching it. */
    public static AboutUsBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(Layouts.activity_about_us, null, false));
    }

    /** Binds an inflated activity_about_us; the first missing view is named in the exception. */
    public static AboutUsBinding bind(View root) {
        // Uses the same laiTitle id as the title lookup in AboutBinding.
        LayoutActivityTitle layoutTitle = ViewBindings.findChildViewById(root, Ids.laiTitle);
        if (layoutTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.laiTitle)));
        }
        AppCompatTextView appVersion = ViewBindings.findChildViewById(root, Ids.actvAppVersion);
        if (appVersion == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.actvAppVersion)));
        }
        // Throws ClassCastException if the root is not a LinearLayoutCompat.
        return new AboutUsBinding((LinearLayoutCompat) root, layoutTitle, appVersion);
    }
}
