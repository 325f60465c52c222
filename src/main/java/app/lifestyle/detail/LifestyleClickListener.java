/*
 * Handles clicks on one lifestyle entry in LifestyleListActivity, with the behavior chosen by
 * kind; the two-argument constructor always sets kind 0. Kind 0 resolves four menu labels and,
 * when both the author id and the signed-in user id are present, opens that user's AppDatabase and
 * launches LifestyleMenuLoader. Kind 1 launches FriendProfileFromListOpener for a non-empty author
 * id. Any other kind hands the lifestyle to the activity's edit launcher. Both coroutines run on
 * the main dispatcher in the activity's lifecycle scope.
 */
package app.lifestyle.detail;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.td.transdr.common.DisplayUtils;
import com.td.transdr.model.bin.LifeStyle;
import com.td.transdr.model.bin.User;
import com.td.transdr.model.db.AppDatabase;
import com.td.transdr.ui.user.blog.LifestyleListActivity;

import app.resources.Strings;

public final class LifestyleClickListener implements View.OnClickListener {
    // Selects which click action this listener performs
    public final int kind;
    public final LifeStyle lifestyle;
    public final LifestyleListActivity activity;

    public LifestyleClickListener(final LifeStyle lifeStyle, final LifestyleListActivity lifestyleListActivity) {
        super();
        this.kind = 0;
        this.lifestyle = lifeStyle;
        this.activity = lifestyleListActivity;
    }

    public LifestyleClickListener(final LifestyleListActivity lifestyleListActivity, final LifeStyle lifestyle, final int kind) {
        super();
        this.kind = kind;
        this.activity = lifestyleListActivity;
        this.lifestyle = lifestyle;
    }

    @Override
    public final void onClick(final View view) {
        final LifestyleListActivity lifestyleListActivity = this.activity;
        final LifeStyle lifeStyle = this.lifestyle;
        switch (this.kind) {
        case 0: {
            Intrinsics.checkNotNullParameter(lifeStyle, "$lifestyle");
            Intrinsics.checkNotNullParameter(lifestyleListActivity, "this$0");
            // A post without an author id makes the click do nothing.
            final String userId = lifeStyle.getUserId();
            if (userId != null) {
                final String profileLabel = lifestyleListActivity.getString(Strings.view_profile);
                Intrinsics.checkNotNullExpressionValue(profileLabel, "getString(R.string.view_profile)");
                final String reportLabel = lifestyleListActivity.getString(Strings.report);
                Intrinsics.checkNotNullExpressionValue(reportLabel, "getString(R.string.report)");
                final String unblockLabel = lifestyleListActivity.getString(Strings.unblock);
                Intrinsics.checkNotNullExpressionValue(unblockLabel, "getString(R.string.unblock)");
                final String blockLabel = lifestyleListActivity.getString(Strings.block);
                Intrinsics.checkNotNullExpressionValue(blockLabel, "getString(R.string.block)");
                // With no signed-in user, or a user without an id, nothing happens, because the
                // database is opened per user id.
                final User currentUser = DisplayUtils.currentUser;
                if (currentUser != null) {
                    final String id = currentUser.getId();
                    if (id != null) {
                        // The database belongs to the current user, while the loader receives the
                        // post author's id together with the labels and the post.
                        final AppDatabase database = AppDatabase.Companion.getDatabase(lifestyleListActivity, id);
                        final LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(lifestyleListActivity);
                        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new LifestyleMenuLoader(database, userId, lifestyleListActivity, profileLabel, reportLabel, unblockLabel, blockLabel, lifeStyle));
                    }
                }
            }
            return;
        }
        case 1: {
            Intrinsics.checkNotNullParameter(lifestyleListActivity, "this$0");
            Intrinsics.checkNotNullParameter(lifeStyle, "$lifestyle");
            final String userId = lifeStyle.getUserId();
            // Here both null and empty author ids are ignored, whereas kind 0 rejects only null.
            if (userId != null && userId.length() != 0) {
                final LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(lifestyleListActivity);
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new FriendProfileFromListOpener(lifestyleListActivity, userId));
            }
            return;
        }
        default: {
            Intrinsics.checkNotNullParameter(lifestyleListActivity, "this$0");
            Intrinsics.checkNotNullParameter(lifeStyle, "$lifestyle");
            final ActivityResultLauncher mLifestyleDetailLauncher = lifestyleListActivity.editLauncher;
            // The launcher must be registered before any click, or this throws
            // UninitializedPropertyAccessException.
            if (mLifestyleDetailLauncher == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mLifestyleDetailLauncher");
                throw null;
            }
            mLifestyleDetailLauncher.launch(lifeStyle);
            return;
        }
    }
    }
}
