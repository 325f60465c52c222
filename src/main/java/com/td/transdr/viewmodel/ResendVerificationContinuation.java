/*
 * Continuation for SupportViewModel.resendVerification: each resume records the value received,
 * ORs Integer.MIN_VALUE into label leaving lower bits intact, and calls resendVerification again
 * with itself.
 */
package com.td.transdr.viewmodel;

import kotlin.coroutines.CoroutineContinuation;

import g8.SuspendContinuation;

public final class ResendVerificationContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public final SupportViewModel owner;

    public ResendVerificationContinuation(SupportViewModel supportViewModel, CoroutineContinuation continuation) {
        super(continuation);
        this.owner = supportViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resendVerification(this);
    }
}
