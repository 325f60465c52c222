package app.friend;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.td.transdr.common.DisplayUtils;
import com.td.transdr.model.bin.LifeStyle;
import com.td.transdr.model.bin.User;
import com.td.transdr.ui.main.MainActivity;

public final class LifeStyleClickListener implements View.OnClickListener {

    public final int kind;
    public final LifestyleFragment fragment;
    public final LifeStyle lifestyle;
    public final int position;

    /**
     * Note the argument order: position comes third and kind fourth.
     */
    public LifeStyleClickListener(LifestyleFragment lifestyleFragment, LifeStyle lifeStyle, int i, int i2) {
        this.kind = i2;
        this.fragment = lifestyleFragment;
        this.lifestyle = lifeStyle;
        this.position = i;
    }

    // Kind 0 toggles the like on someone else's post; any other kind opens the comment dialog.
    @Override
    public final void onClick(View view) {
        int i = this.kind;
        int i2 = this.position;
        LifeStyle lifeStyle = this.lifestyle;
        LifestyleFragment lifestyleFragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(lifestyleFragment, "this$0");
                Intrinsics.checkNotNullParameter(lifeStyle, "$lifestyle");
                int initialPage = LifestyleFragment.INITIAL_PAGE;
                String userId = lifeStyle.getUserId();
                User user = DisplayUtils.currentUser;
                // Nothing is sent when the post's user id matches the current user's, or while
                // hasLoadedOnce is set.
                if (Intrinsics.areEqual(userId, user != null ? user.getId() : null) || lifestyleFragment.hasLoadedOnce) {
                    return;
                }
                // hasLoadedOnce is set before the coroutine starts so a second tap cannot start
                // another request. Nothing here clears it, so later taps stay ignored until
                // something resets it.
                lifestyleFragment.hasLoadedOnce = true;
                // The post's current liked state chooses unlike or like, and the list position
                // travels with the request.
                if (lifeStyle.getHasLiked()) {
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(lifestyleFragment);
                    BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new UnlikeLifestyleCoroutine(lifestyleFragment, lifeStyle, i2, null));
                    return;
                } else {
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(lifestyleFragment);
                    BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new LikeLifestyleCoroutine(lifestyleFragment, lifeStyle, i2, null));
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(lifestyleFragment, "this$0");
                Intrinsics.checkNotNullParameter(lifeStyle, "$lifestyle");
                int initialPage2 = LifestyleFragment.INITIAL_PAGE;
                FragmentActivity activity = lifestyleFragment.getActivity();
                // A detached fragment shows no dialog. The host is assumed to be MainActivity and
                // the cast throws otherwise.
                if (activity != null) {
                    ((MainActivity) activity).showCommentDialog(lifeStyle, i2, new CallbackLambda(lifestyleFragment, 0));
                    return;
                }
                return;
        }
    }
}
