/*
 * Continuation for UserViewModel.resetPassword: resuming stores the given result, sets the sign
 * bit of label without clearing other bits, and re-enters resetPassword with three null arguments
 * and this object.
 */
package com.td.transdr.viewmodel;

import kotlin.coroutines.CoroutineContinuation;

import g8.SuspendContinuation;

public final class ResetPasswordContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public final UserViewModel owner;

    public ResetPasswordContinuation(UserViewModel userViewModel, CoroutineContinuation continuation) {
        super(continuation);
        this.owner = userViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resetPassword(null, null, null, this);
    }
}
