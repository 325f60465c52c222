/*
 * Receives the Boolean produced by the profile contracts and, on true, refreshes the profile
 * fragment. Kind 0 reloads its data, and any other kind redraws the verified badge from the
 * current user held in DisplayUtils; false does nothing.
 */
package app.friend;

import kotlin.jvm.internal.Intrinsics;

import androidx.activity.result.ActivityResultCallback;

import com.td.transdr.common.DisplayUtils;

public final class ActivityResultHandler implements ActivityResultCallback {
    public final int kind;
    public final ProfileFragment fragment;

    public ActivityResultHandler(ProfileFragment profileFragment, int i) {
        this.kind = i;
        this.fragment = profileFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                int i = ProfileFragment.$stable;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // Unboxing below needs a non-null result; ActivityLauncherContract.parseResult
                // always returns a boxed Boolean.
                Intrinsics.checkNotNullExpressionValue(bool, "result");
                if (bool.booleanValue()) {
                    this.fragment.loadData();
                    return;
                }
                return;
            default:
                Boolean bool2 = (Boolean) obj;
                int i2 = ProfileFragment.$stable;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool2, "result");
                if (bool2.booleanValue()) {
                    this.fragment.updateVerifiedBadge(DisplayUtils.currentUser);
                    return;
                }
                return;
        }
    }
}
