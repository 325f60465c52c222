/*
 * Gives the landing screen typed fields for its buttons and texts. inflate builds
 * activity_get_started detached and passes it to bind. bind walks six lookups as nested null
 * checks: logo, sign-in button, get-started button, slogan, policy text and sign-in link. Only
 * when the innermost check passes is the binding built. Any null drops out of the nesting to a
 * single throw that names the last id tried.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.td.transdr.view.SpannableTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.Ids;
import app.resources.Layouts;

/**
 * Binding for the landing screen (activity_get_started): Sign in (actvSignIn), Get Started
 * (actvSignUp), the policy text (stvDescription) and the "Sign in" link (stvSignIn), in the
 * constructor order of the GetStartedActivity inflater in TaggedLambda. The logo and slogan must
 * exist but are not kept.
 */
public final class GetStartedBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView signInButton;
    public final AppCompatTextView getStartedButton;
    public final SpannableTextView policyText;
    public final SpannableTextView signInText;

    public GetStartedBinding(ConstraintLayout rootLayout, AppCompatTextView signInButton, AppCompatTextView getStartedButton, SpannableTextView policyText, SpannableTextView signInText) {
        this.rootLayout = rootLayout;
        this.signInButton = signInButton;
        this.getStartedButton = getStartedButton;
        this.policyText = policyText;
        this.signInText = signInText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /** Inflates activity_get_started without attaching it. */
    public static GetStartedBinding inflate(LayoutInflater inflater) {
        // The null parent leaves the tree detached for the caller to attach.
        return bind(inflater.inflate(Layouts.activity_get_started, null, false));
    }

    /** Binds an inflated activity_get_started; the first missing view is named in the exception. */
    public static GetStartedBinding bind(View root) {
        // id is reassigned just before each lookup, so at the throw it holds the id whose lookup
        // returned null. With six nested checks, that is the first missing view in this order.
        int id = Ids.acivLogo;
        AppCompatImageView logo = ViewBindings.findChildViewById(root, id);
        if (logo != null) {
            id = Ids.actvSignIn;
            AppCompatTextView signInButton = ViewBindings.findChildViewById(root, id);
            if (signInButton != null) {
                // actvSignUp fills getStartedButton, the second constructor argument after
                // signInButton.
                id = Ids.actvSignUp;
                AppCompatTextView getStartedButton = ViewBindings.findChildViewById(root, id);
                if (getStartedButton != null) {
                    id = Ids.actvSlogan;
                    AppCompatTextView slogan = ViewBindings.findChildViewById(root, id);
                    if (slogan != null) {
                        id = Ids.stvDescription;
                        SpannableTextView policyText = ViewBindings.findChildViewById(root, id);
                        if (policyText != null) {
                            id = Ids.stvSignIn;
                            SpannableTextView signInText = ViewBindings.findChildViewById(root, id);
                            if (signInText != null) {
                                // The root must be a ConstraintLayout here, unlike the
                                // LinearLayoutCompat roots of the other screens; any other root
                                // element fails with ClassCastException.
                                return new GetStartedBinding((ConstraintLayout) root, signInButton, getStartedButton, policyText, signInText);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name text for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
