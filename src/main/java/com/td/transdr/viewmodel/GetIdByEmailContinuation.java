/*
 * Continuation for UserViewModel.getIdByEmail: on resume it records the result, sets the sign bit
 * of label, and calls getIdByEmail again with null and itself.
 */
package com.td.transdr.viewmodel;

import kotlin.coroutines.CoroutineContinuation;

import g8.SuspendContinuation;

public final class GetIdByEmailContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public final UserViewModel owner;

    public GetIdByEmailContinuation(UserViewModel userViewModel, CoroutineContinuation continuation) {
        super(continuation);
        this.owner = userViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getIdByEmail(null, this);
    }
}
