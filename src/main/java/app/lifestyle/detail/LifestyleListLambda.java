/*
 * Small callback for LifestyleListActivity: kind 0 calls onBackClick and returns Unit, and any
 * other kind inflates the recycler view layout with the activity's inflater.
 */
package app.lifestyle.detail;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.td.transdr.ui.user.blog.LifestyleListActivity;

import kotlin.Unit;

import app.ui.binding.ActivityRecyclerviewBinding;

public final class LifestyleListLambda extends Lambda implements Function0 {
    // 0 goes back, any other value inflates the activity's binding
    public final int kind;
    public final LifestyleListActivity activity;

    public LifestyleListLambda(final LifestyleListActivity lifestyleListActivity, final int kind) {
        super(0);
        this.kind = kind;
        this.activity = lifestyleListActivity;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final LifestyleListActivity lifestyleListActivity = this.activity;
        switch (kind) {
        case 0: {
            lifestyleListActivity.onBackClick();
            return Unit.INSTANCE;
        }
        default: {
            // The binding itself is returned instead of Unit, so a caller using this kind must
            // cast the result to ActivityRecyclerviewBinding.
            return ActivityRecyclerviewBinding.inflate(lifestyleListActivity.getLayoutInflater());
        }
        }
    }
}
