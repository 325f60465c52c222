/*
 * Coroutine body that passes the LoginLog held in a shared Ref.ObjectRef to the profile fragment's
 * showLoginLog. Only the reference is kept, so the log shown is whatever the holder contains when
 * the coroutine runs, which can differ from its content at creation. create hands the same holder
 * to each new instance.
 */
package app.friend;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

import com.td.transdr.model.bin.common.LoginLog;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;

public final class LoginLogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Ref.ObjectRef holder;
    public final ProfileFragment fragment;

    public LoginLogCoroutine(ProfileFragment profileFragment, Ref.ObjectRef layoutListenerHolder, Continuation continuation) {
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
        LoginLog loginLog = (LoginLog) this.holder.element;
        ProfileFragment.showLoginLog(this.fragment, loginLog);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoginLogCoroutine(this.fragment, this.holder, continuation);
    }
}
