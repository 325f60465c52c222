/*
 * Activity-result contract used by a profile fragment to open one of three screens, chosen once by
 * the kind passed at construction. Kind 0 opens photo editing, kind 1 opens the subscription
 * screen, and any other kind opens verification. The framework calls the Object-typed createIntent
 * and parseResult overrides, which cast the input and delegate to the typed createIntent and to
 * parseBoolean. As a result every kind reports success only when the launched activity finished
 * with result code -1 (Activity.RESULT_OK).
 */
package app.friend;

import androidx.activity.result.contract.ActivityResultContract;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

import com.td.transdr.ui.subscription.SubscriptionActivity;
import com.td.transdr.ui.user.edit.EditPhotoActivity;
import com.td.transdr.ui.user.verify.VerifyActivity;

import helpers.ImageUrlHelper;
import kotlin.Unit;

public final class ActivityLauncherContract extends ActivityResultContract {
    /**
     * Selects both the target screen and the logging branch; any value other than 0 or 1 falls to
     * the verification case.
     */
    public final int kind;
    public final ProfileFragment fragment;

    public ActivityLauncherContract(ProfileFragment profileFragment, int i) {
        this.kind = i;
        this.fragment = profileFragment;
    }

    /**
     * The Unit input carries no data and only passes the null check. The intent is built from the
     * fragment's host activity rather than the context parameter, so the fragment must be attached
     * when it is launched.
     */
    public final Intent createIntent(Context context, Unit unit) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(unit, "input");
                return new Intent(this.fragment.getActivity(), EditPhotoActivity.class);
            case 1:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(unit, "input");
                return new Intent(this.fragment.getActivity(), SubscriptionActivity.class);
            default:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(unit, "input");
                return new Intent(this.fragment.getActivity(), VerifyActivity.class);
        }
    }

    /**
     * Logs the raw result code with a kind-specific label for kinds 0 and 1 only, then maps -1 to
     * true and any other code, such as 0 for a cancelled screen, to false. The returned intent is
     * never read.
     */
    public final Boolean parseBoolean(int i, Intent intent) {
        switch (this.kind) {
            case 0:
                ImageUrlHelper.logResult("修改相册：", i, LoggerProvider.getLogger());
                return Boolean.valueOf(i == -1);
            case 1:
                ImageUrlHelper.logResult("订阅：", i, LoggerProvider.getLogger());
                return Boolean.valueOf(i == -1);
            default:
                return Boolean.valueOf(i == -1);
        }
    }

    @Override // contract.ResultContract
    public final Object parseResult(int i, Intent intent) {
        switch (this.kind) {
            case 0:
                return parseBoolean(i, intent);
            case 1:
                return parseBoolean(i, intent);
            default:
                return parseBoolean(i, intent);
        }
    }

    @Override // contract.ResultContract
    public final Intent createIntent(Context context, Object obj) {
        switch (this.kind) {
            case 0:
                return createIntent(context, (Unit) obj);
            case 1:
                return createIntent(context, (Unit) obj);
            default:
                return createIntent(context, (Unit) obj);
        }
    }
}
