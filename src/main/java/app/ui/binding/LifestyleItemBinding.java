/*
 * Binds the views of one list item: two image views, five text views, a nested ConstraintLayout,
 * two FrameLayouts, two RelativeLayouts and a RecyclerView. inflate inflates the item layout
 * against the parent without attaching it, then finds each child by ID in a fixed order. Each step
 * runs only if the previous view was found, so the first missing view stops the chain and falls
 * through to one shared throw. An extra view, vTop, must also be present before the binding is
 * built. Every found view is stored in a public final field for direct use by the caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.Ids;
import app.resources.Layouts;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Built through inflate, every field is non-null, because each lookup there is null-checked before
 * the constructor runs.
 */
public final class LifestyleItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView avatarImage;
    public final AppCompatImageView lifestylePhotoImage;
    public final AppCompatTextView ageText;
    public final AppCompatTextView commentText;
    public final AppCompatTextView contentText;
    public final AppCompatTextView likeText;
    public final AppCompatTextView usernameText;
    public final ConstraintLayout userInfoLayout;
    public final FrameLayout menuLayout;
    public final FrameLayout photoLayout;
    public final RelativeLayout commentLayout;
    public final RelativeLayout likeLayout;
    public final RecyclerView photoList;

    /**
     * Takes the views in the same order as the fields and performs no checks. A caller using it
     * directly must supply non-null views of the right kinds itself.
     */
    public LifestyleItemBinding(ConstraintLayout rootView, AppCompatImageView avatarImage, AppCompatImageView lifestylePhotoImage, AppCompatTextView ageText, AppCompatTextView commentText, AppCompatTextView contentText, AppCompatTextView likeText, AppCompatTextView usernameText, ConstraintLayout userInfoLayout, FrameLayout menuLayout, FrameLayout photoLayout, RelativeLayout commentLayout, RelativeLayout likeLayout, RecyclerView photoList) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.lifestylePhotoImage = lifestylePhotoImage;
        this.ageText = ageText;
        this.commentText = commentText;
        this.contentText = contentText;
        this.likeText = likeText;
        this.usernameText = usernameText;
        this.userInfoLayout = userInfoLayout;
        this.menuLayout = menuLayout;
        this.photoLayout = photoLayout;
        this.commentLayout = commentLayout;
        this.likeLayout = likeLayout;
        this.photoList = photoList;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * parent supplies layout parameters for the inflated root, while attachToRoot false leaves
     * adding the view to the caller. This is the usual pattern for RecyclerView item views.
     */
    public static LifestyleItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(Layouts.layout_lifestyle_item, parent, false);
        // id always holds the ID of the most recent lookup, so the throw at the end reports the
        // view that failed. For example, if actvAge is absent, the avatar and photo lookups
        // succeed, id becomes actvAge, its check fails and the chain falls through with id still
        // actvAge.
        int id = Ids.acivAvatar;
        AppCompatImageView avatarImage = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
        if (avatarImage != null) {
            id = Ids.acivLifestylePhoto;
            AppCompatImageView lifestylePhotoImage = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
            if (lifestylePhotoImage != null) {
                id = Ids.actvAge;
                AppCompatTextView ageText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                if (ageText != null) {
                    id = Ids.actvComment;
                    AppCompatTextView commentText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                    if (commentText != null) {
                        id = Ids.actvLifestyleContent;
                        AppCompatTextView contentText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                        if (contentText != null) {
                            id = Ids.actvLike;
                            AppCompatTextView likeText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                            if (likeText != null) {
                                id = Ids.actvUsername;
                                AppCompatTextView usernameText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                                if (usernameText != null) {
                                    id = Ids.clUserInfo;
                                    // The nested ConstraintLayout is looked up from the item root
                                    // like every other view. It must be reachable as a descendant
                                    // of root, not only of some other child.
                                    ConstraintLayout userInfoLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
                                    if (userInfoLayout != null) {
                                        id = Ids.flMenu;
                                        FrameLayout menuLayout = (FrameLayout) ViewBindings.findChildViewById(root, id);
                                        if (menuLayout != null) {
                                            id = Ids.flPhoto;
                                            FrameLayout photoLayout = (FrameLayout) ViewBindings.findChildViewById(root, id);
                                            if (photoLayout != null) {
                                                id = Ids.rlComment;
                                                RelativeLayout commentLayout = (RelativeLayout) ViewBindings.findChildViewById(root, id);
                                                if (commentLayout != null) {
                                                    id = Ids.rlLike;
                                                    RelativeLayout likeLayout = (RelativeLayout) ViewBindings.findChildViewById(root, id);
                                                    if (likeLayout != null) {
                                                        id = Ids.rvPhotoList;
                                                        // The inner RecyclerView is only found here; its
                                                        // adapter and layout manager must be set up by the
                                                        // caller.
                                                        RecyclerView photoList = (RecyclerView) ViewBindings.findChildViewById(root, id);
                                                        if (photoList != null) {
                                                            // vTop is the last required view and is checked only
                                                            // for presence. An item layout without it fails here
                                                            // after all thirteen earlier lookups have succeeded.
                                                            id = Ids.vTop;
                                                            View vTop = ViewBindings.findChildViewById(root, id);
                                                            if (vTop != null) {
                                                                // The root cast expects the layout's top element to
                                                                // be a ConstraintLayout. Any other type fails with a
                                                                // ClassCastException rather than the missing-view
                                                                // message.
                                                                return new LifestyleItemBinding((ConstraintLayout) root, avatarImage, lifestylePhotoImage, ageText, commentText, contentText, likeText, usernameText, userInfoLayout, menuLayout, photoLayout, commentLayout, likeLayout, photoList);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric ID into
        // its resource name for the message, so the log shows a readable ID instead of an integer.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
