package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import app.resources.Layouts;

/**
 * Binding for the splash screen (activity_welcome): the root alone, a RelativeLayout (as the
 * WelcomeActivity inflater in TaggedLambda builds it).
 */
public final class WelcomeBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public WelcomeBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Inflates activity_welcome without attaching it. */
    public static WelcomeBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(Layouts.activity_welcome, null, false));
    }

    /** Binds an inflated activity_welcome; a null root throws, as the generated bindings do. */
    public static WelcomeBinding bind(View root) {
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        return new WelcomeBinding((RelativeLayout) root);
    }
}
