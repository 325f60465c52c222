/*
 * Gives the story editor screen typed, final references to its views so callers skip repeated
 * lookups. inflate builds the layout with no parent and passes it straight to bind. bind looks up
 * each required child by id in a fixed order and throws on the first one that is absent. Only
 * after all lookups succeed does it cast the root and call the constructor, so one instance always
 * describes one fully bound tree, exposed through getRoot.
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
 * Binding for the my-story editor (activity_my_story): text, save, error, character count, title.
 */
public final class MyStoryBinding implements ViewBinding {
    /**
     * The root handed to bind, cast; getRoot returns this same object.
     */
    public final LinearLayoutCompat rootLayout;
    public final AppCompatEditText storyEdit;
    /**
     * Holds the view with id actvContinue; lookups stay inside this tree, so the same id in other
     * layouts does not interfere.
     */
    public final AppCompatTextView saveButton;
    public final AppCompatTextView errorMsg;
    /**
     * Holds the view with id actvTextCount; nothing here updates its text.
     */
    public final AppCompatTextView charCount;
    public final LayoutActivityTitle titleLayout;

    /**
     * Does no null or type checks of its own; only bind guarantees every argument is present, so a
     * direct caller must pass non-null views.
     */
    public MyStoryBinding(LinearLayoutCompat rootLayout, AppCompatEditText storyEdit, AppCompatTextView saveButton, AppCompatTextView errorMsg, AppCompatTextView charCount, LayoutActivityTitle titleLayout) {
        this.rootLayout = rootLayout;
        this.storyEdit = storyEdit;
        this.saveButton = saveButton;
        this.errorMsg = errorMsg;
        this.charCount = charCount;
        this.titleLayout = titleLayout;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /** Inflates activity_my_story without attaching it. */
    public static MyStoryBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root's XML layout params are not resolved
        // against any parent; the caller attaches getRoot afterwards.
        return bind(inflater.inflate(Layouts.activity_my_story, null, false));
    }

    /** Binds an inflated activity_my_story; the first missing view is named in the exception. */
    public static MyStoryBinding bind(View root) {
        // findChildViewById searches below root, not root itself, and returns null when no child
        // has the id, which the check turns into an exception naming that id.
        AppCompatEditText storyEdit = ViewBindings.findChildViewById(root, Ids.acetMyStory);
        if (storyEdit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.acetMyStory)));
        }
        AppCompatTextView saveButton = ViewBindings.findChildViewById(root, Ids.actvContinue);
        if (saveButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.actvContinue)));
        }
        AppCompatTextView errorMsg = ViewBindings.findChildViewById(root, Ids.actvErrorMsg);
        if (errorMsg == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.actvErrorMsg)));
        }
        AppCompatTextView charCount = ViewBindings.findChildViewById(root, Ids.actvTextCount);
        if (charCount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.actvTextCount)));
        }
        LayoutActivityTitle titleLayout = ViewBindings.findChildViewById(root, Ids.laiTitle);
        if (titleLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.laiTitle)));
        }
        // The cast runs after every lookup, so a missing child is reported before a root of the
        // wrong type, which would throw ClassCastException here.
        return new MyStoryBinding((LinearLayoutCompat) root, storyEdit, saveButton, errorMsg, charCount, titleLayout);
    }
}
