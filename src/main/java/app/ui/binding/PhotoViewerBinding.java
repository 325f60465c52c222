/*
 * Gives the screen for viewing one's own photos typed, final references to its views. inflate
 * creates the layout without a parent and delegates to bind. bind resolves the five required
 * children in a fixed order and stops at the first absent one with a NullPointerException carrying
 * its resource name. Only then does it cast the root and build the instance. Because every field
 * is final, an instance never changes which views it points to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;
import com.td.transdr.view.LayoutActivityTitle;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.Ids;
import app.resources.Layouts;

/**
 * Binding for the viewer of my own photos (activity_photo_viewer_mine): set-as-main, title, page indicator, pager frame and pager.
 */
public final class PhotoViewerBinding implements ViewBinding {
    public final LinearLayoutCompat rootLayout;
    /**
     * Holds the view with id actvSetAsMain.
     */
    public final AppCompatTextView actionButton;
    public final LayoutActivityTitle titleLayout;
    /**
     * Holds the RadioGroup with id rgIndex; this class adds no buttons to it and does not link it
     * to the pager.
     */
    public final RadioGroup indicatorGroup;
    /**
     * Holds the RelativeLayout with id rlContainer.
     */
    public final RelativeLayout divider;
    /**
     * Holds the ViewPager2 with id vpPhoto; its adapter is set elsewhere, not here.
     */
    public final ViewPager2 photoPager;

    public PhotoViewerBinding(LinearLayoutCompat rootLayout, AppCompatTextView actionButton, LayoutActivityTitle titleLayout, RadioGroup indicatorGroup, RelativeLayout divider, ViewPager2 photoPager) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.titleLayout = titleLayout;
        this.indicatorGroup = indicatorGroup;
        this.divider = divider;
        this.photoPager = photoPager;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /** Inflates activity_photo_viewer_mine without attaching it. */
    public static PhotoViewerBinding inflate(LayoutInflater inflater) {
        // A null parent means the root's layout params from XML are not applied until the caller
        // attaches getRoot, for example as the activity content.
        return bind(inflater.inflate(Layouts.activity_photo_viewer_mine, null, false));
    }

    /** Binds an inflated activity_photo_viewer_mine; the first missing view is named in the exception. */
    public static PhotoViewerBinding bind(View root) {
        // Lookups run in this order, so when several views are absent only the first of them in
        // this sequence is named.
        AppCompatTextView actionButton = ViewBindings.findChildViewById(root, Ids.actvSetAsMain);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.actvSetAsMain)));
        }
        LayoutActivityTitle titleLayout = ViewBindings.findChildViewById(root, Ids.laiTitle);
        if (titleLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.laiTitle)));
        }
        RadioGroup indicatorGroup = ViewBindings.findChildViewById(root, Ids.rgIndex);
        if (indicatorGroup == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.rgIndex)));
        }
        RelativeLayout divider = ViewBindings.findChildViewById(root, Ids.rlContainer);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.rlContainer)));
        }
        ViewPager2 photoPager = ViewBindings.findChildViewById(root, Ids.vpPhoto);
        if (photoPager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.vpPhoto)));
        }
        // The root cast comes last; a root that is not a LinearLayoutCompat throws
        // ClassCastException only after all five children were found.
        return new PhotoViewerBinding((LinearLayoutCompat) root, actionButton, titleLayout, indicatorGroup, divider, photoPager);
    }
}
