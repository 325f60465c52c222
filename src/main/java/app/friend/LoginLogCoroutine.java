package app.friend;

import com.td.transdr.model.bin.common.LoginLog;

import async.CoroutineScope;
import kotlin.coroutines.Continuation;
import coroutines.SuspendLambda;
import functions.Function2;
import jvm.LayoutListenerHolder;
import kotlin.ResultKt;
import kotlin.Unit;

/**
 * Shows a login log on the profile fragment from a value held in a shared holder.
 */
public final class LoginLogCoroutine extends SuspendLambda implements Function2 {
    public final LayoutListenerHolder holder;
    public final ProfileFragment fragment;

    public LoginLogCoroutine(ProfileFragment profileFragment, LayoutListenerHolder layoutListenerHolder, Continuation continuation) {
        super(2, continuation);
        this.fragment = profileFragment;
        this.holder = layoutListenerHolder;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LoginLogCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The holder is read when the coroutine runs, not when it is created, so later writes to
        // it are seen. The value must be a LoginLog or null.
        LoginLog loginLog = (LoginLog) this.holder.value;
        ProfileFragment.showLoginLog(this.fragment, loginLog);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A restart shares the same holder object rather than a copy of its value.
        return new LoginLogCoroutine(this.fragment, this.holder, continuation);
    }
}
