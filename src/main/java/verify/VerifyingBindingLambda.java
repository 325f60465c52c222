/*
 * No-argument action on a VerifyingActivity whose work is fixed by the kind given at construction.
 * The binding branch returns the binding as a plain Object for the caller to cast. If a required
 * child is missing, it throws NullPointerException naming the first id that failed.
 */
package verify;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBindings;

import com.td.transdr.ui.user.verify.VerifyingActivity;
import com.td.transdr.view.LayoutActivityTitle;

import app.ui.binding.VerifyingBinding;
import app.resources.Ids;
import app.resources.Layouts;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Lambda for VerifyingActivity: kind 0 goes back,
 * other kinds inflate the activity's view binding.
 */
public final class VerifyingBindingLambda extends Lambda implements Function0 {

    public final VerifyingActivity activity;
    public final int kind;

    @Override
    public final Object invoke() {
        int kind = this.kind;
        VerifyingActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.onBackClick();
                return Unit.INSTANCE;
            default: {
                // Inflated detached, with no parent, so the caller attaches the root.
                View root = activity.getLayoutInflater().inflate(Layouts.activity_verifying, null, false);

                // The variable is overwritten with each id just before its lookup, so the message
                // names the one that failed; a missing title, for example, reports the resource
                // name of Ids.laiTitle.
                int actvDoneId = Ids.actvDone;
                AppCompatTextView actvDone = (AppCompatTextView) ViewBindings.findChildViewById(root, actvDoneId);
                if (actvDone != null) {
                    actvDoneId = Ids.laiTitle;
                    LayoutActivityTitle laiTitle = (LayoutActivityTitle) ViewBindings.findChildViewById(root, actvDoneId);
                    if (laiTitle != null) {
                        // The inflated root must be a LinearLayoutCompat, or this cast throws
                        // ClassCastException.
                        return new VerifyingBinding((LinearLayoutCompat) root, actvDone, laiTitle);
                    }
                }
                String resName = root.getResources().getResourceName(actvDoneId);
                throw new NullPointerException("Missing required view with ID: ".concat(resName));
            }
        }
    }

    public VerifyingBindingLambda(VerifyingActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }
}
