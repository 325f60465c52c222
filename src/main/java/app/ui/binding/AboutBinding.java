/*
 * Gives typed access to the six views of the about-me editor. inflate builds the layout tree and
 * hands it to bind. bind finds each required child by id, stops at the first one that is missing,
 * and passes the found views to the constructor. Every field is final and set once, so one binding
 * always belongs to one inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.td.transdr.view.LayoutActivityTitle;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.Ids;
import app.resources.Layouts;

/**
 * Binding for the about-me editor (activity_about_me), used by RegisterAboutActivity and EditAboutMeActivity: title, text, continue/save, character count, error.
 */
public final class AboutBinding implements ViewBinding {
    /**
     * The inflated root itself, cast in bind; getRoot returns it as the view to attach.
     */
    public final LinearLayoutCompat rootLayout;
    /**
     * Holds the view with id laiTitle.
     */
    public final LayoutActivityTitle statusBarView;
    public final AppCompatEditText aboutMeInput;
    /**
     * Holds the view with id actvContinue, a text view, under this field name.
     */
    public final AppCompatTextView bottomContainer;
    public final AppCompatTextView charCount;
    public final AppCompatTextView errorMsg;

    /**
     * Only stores the views it is given and checks none of them, so a missing view is caught only
     * when the binding comes from bind.
     */
    public AboutBinding(LinearLayoutCompat rootLayout, LayoutActivityTitle statusBarView, AppCompatEditText aboutMeInput, AppCompatTextView bottomContainer, AppCompatTextView charCount, AppCompatTextView errorMsg) {
        this.rootLayout = rootLayout;
        this.statusBarView = statusBarView;
        this.aboutMeInput = aboutMeInput;
        this.bottomContainer = bottomContainer;
        this.charCount = charCount;
        this.errorMsg = errorMsg;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /** Inflates activity_about_me without attaching it. */
    public static AboutBinding inflate(LayoutInflater inflater) {
        // With a null parent, the layout_ attributes on the layout's root are not applied during
        // this inflation.
        return bind(inflater.inflate(Layouts.activity_about_me, null, false));
    }

    /** Binds an inflated activity_about_me; the first missing view is named in the exception. */
    public static AboutBinding bind(View root) {
        // Checks laiTitle, acetAbout, actvContinue, actvTextCount and actvErrorMsg in that order
        // among the descendants of root. The message carries the full resource name of the first
        // id not found, and the ids after it are not checked.
        LayoutActivityTitle statusBarView = ViewBindings.findChildViewById(root, Ids.laiTitle);
        if (statusBarView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.laiTitle)));
        }
        AppCompatEditText aboutMeInput = ViewBindings.findChildViewById(root, Ids.acetAbout);
        if (aboutMeInput == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.acetAbout)));
        }
        AppCompatTextView bottomContainer = ViewBindings.findChildViewById(root, Ids.actvContinue);
        if (bottomContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.actvContinue)));
        }
        AppCompatTextView charCount = ViewBindings.findChildViewById(root, Ids.actvTextCount);
        if (charCount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.actvTextCount)));
        }
        AppCompatTextView errorMsg = ViewBindings.findChildViewById(root, Ids.actvErrorMsg);
        if (errorMsg == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.actvErrorMsg)));
        }
        // The cast throws ClassCastException if the layout's root is not a LinearLayoutCompat.
        return new AboutBinding((LinearLayoutCompat) root, statusBarView, aboutMeInput, bottomContainer, charCount, errorMsg);
    }
}
