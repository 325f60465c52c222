/*
 * Coroutine body that applies a Dynamic's unread flags to the profile screen. Each of the
 * viewed-me, friended-me and match menu items shows its new-message dot only when its flag is
 * exactly TRUE, so both null and FALSE hide it. It then shows the main activity's overall new-info
 * dot if any of the three flags is TRUE. create copies the fragment and Dynamic into a fresh
 * instance, and invoke builds one and runs it with Unit.
 */
package app.friend;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import com.td.transdr.model.bin.Dynamic;
import com.td.transdr.ui.main.MainActivity;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class BadgeVisibilityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Dynamic dynamic;
    public final ProfileFragment fragment;

    public BadgeVisibilityCoroutine(ProfileFragment profileFragment, Dynamic dynamic, Continuation continuation) {
        super(2, continuation);
        this.fragment = profileFragment;
        this.dynamic = dynamic;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((BadgeVisibilityCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        int i = ProfileFragment.$stable;
        ProfileFragment profileFragment = this.fragment;
        Dynamic dynamic = this.dynamic;
        // 0 and 8 are View.VISIBLE and View.GONE; for example hasNewViewedMe = null gives 8.
        profileFragment.getBinding().viewedMeMenu.newMsgIcon.setVisibility(Intrinsics.areEqual(dynamic.getHasNewViewedMe(), Boolean.TRUE) ? 0 : 8);
        profileFragment.getBinding().friendMeMenu.newMsgIcon.setVisibility(Intrinsics.areEqual(dynamic.getHasNewFriendMe(), Boolean.TRUE) ? 0 : 8);
        profileFragment.getBinding().matchMenu.newMsgIcon.setVisibility(Intrinsics.areEqual(dynamic.getHasNewMatch(), Boolean.TRUE) ? 0 : 8);
        FragmentActivity activity = profileFragment.getActivity();
        // The cast assumes the host is a MainActivity. With no host activity the overall dot is
        // left unchanged and the method returns null instead of Unit.
        if (activity != null) {
            ((MainActivity) activity).getBinding().acivNewInfoMsg.setVisibility((Intrinsics.areEqual(dynamic.getHasNewViewedMe(), Boolean.TRUE) || Intrinsics.areEqual(dynamic.getHasNewFriendMe(), Boolean.TRUE) || Intrinsics.areEqual(dynamic.getHasNewMatch(), Boolean.TRUE)) ? 0 : 8);
            return Unit.INSTANCE;
        }
        return null;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BadgeVisibilityCoroutine(this.fragment, this.dynamic, continuation);
    }
}
