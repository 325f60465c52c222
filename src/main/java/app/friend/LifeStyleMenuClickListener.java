package app.friend;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;

import app.resources.Strings;
import com.td.transdr.common.DisplayUtils;
import com.td.transdr.model.bin.LifeStyle;
import com.td.transdr.model.bin.User;
import com.td.transdr.model.db.AppDatabase;

/**
 * The three-argument constructor takes kind first, unlike LifeStyleClickListener. The two-argument
 * constructor fixes kind 2.
 */
public final class LifeStyleMenuClickListener implements View.OnClickListener {

    public final int kind;
    public final LifeStyle lifestyle;
    public final LifestyleFragment fragment;

    public LifeStyleMenuClickListener(int i, LifeStyle lifeStyle, LifestyleFragment lifestyleFragment) {
        this.kind = i;
        this.lifestyle = lifeStyle;
        this.fragment = lifestyleFragment;
    }

    // Kind 0 opens the post menu, kind 1 opens the author's profile, any other kind opens the detail screen.
    @Override
    public final void onClick(final View view) {
        int i = this.kind;
        LifestyleFragment lifestyleFragment = this.fragment;
        LifeStyle lifeStyle = this.lifestyle;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(lifeStyle, "$lifestyle");
                Intrinsics.checkNotNullParameter(lifestyleFragment, "this$0");
                String userId = lifeStyle.getUserId();
                // The menu opens only when the post has an author id, the fragment is attached and
                // the current user has an id. Otherwise the click is ignored.
                if (userId != null) {
                    int initialPage = LifestyleFragment.INITIAL_PAGE;
                    // All four menu labels are read here and passed into the coroutine.
                    String string2 = lifestyleFragment.getString(Strings.view_profile);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.view_profile)");
                    String string3 = lifestyleFragment.getString(Strings.report);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.report)");
                    String string4 = lifestyleFragment.getString(Strings.unblock);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.unblock)");
                    String string5 = lifestyleFragment.getString(Strings.block);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.block)");
                    FragmentActivity activity = lifestyleFragment.getActivity();
                    if (activity != null) {
                        User user = DisplayUtils.currentUser;
                        final String id = user != null ? user.getId() : null;
                        if (id != null) {
                            // The database instance is chosen by the current user's id.
                            final AppDatabase database = AppDatabase.Companion.getInstance(activity, id);
                            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(lifestyleFragment);
                            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new FriendMenuCoroutine(database, userId, lifestyleFragment, string2, string3, activity, string4, string5, lifeStyle, null));
                        }
                    }
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(lifeStyle, "$lifestyle");
                Intrinsics.checkNotNullParameter(lifestyleFragment, "this$0");
                String userId2 = lifeStyle.getUserId();
                User user2 = DisplayUtils.currentUser;
                // Tapping your own post's author opens nothing. A null or empty author id is also
                // ignored.
                if (!Intrinsics.areEqual(userId2, user2 != null ? user2.getId() : null)) {
                    String userId3 = lifeStyle.getUserId();
                    int initialPage2 = LifestyleFragment.INITIAL_PAGE;
                    if (userId3 != null && userId3.length() != 0) {
                        FragmentActivity requireActivity = lifestyleFragment.getActivity();
                        if (requireActivity != null) {
                            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(lifestyleFragment);
                            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new OpenFriendProfileCoroutine(lifestyleFragment, userId3, requireActivity, null));
                        }
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(lifestyleFragment, "this$0");
                Intrinsics.checkNotNullParameter(lifeStyle, "$lifestyle");
                // The launcher must be registered before any click. Otherwise this path ends in an
                // exception.
                androidx.activity.result.ActivityResultLauncher detailLauncher = lifestyleFragment.secondResultLauncher;
                if (detailLauncher != null) {
                    detailLauncher.launch(lifeStyle);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mLifestyleDetailLauncher");
                throw null;
        }
    }

    public LifeStyleMenuClickListener(LifestyleFragment lifestyleFragment, LifeStyle lifeStyle) {
        // This constructor always yields the detail-screen behaviour.
        this.kind = 2;
        this.fragment = lifestyleFragment;
        this.lifestyle = lifeStyle;
    }
}
