/*
 * Continuation for SupportViewModel.sendContactProblem: on resume it saves the incoming result,
 * ORs Integer.MIN_VALUE into label so its lower bits survive, and returns sendContactProblem(null,
 * this).
 */
package com.td.transdr.viewmodel;

import kotlin.coroutines.CoroutineContinuation;

import g8.SuspendContinuation;

public final class SendContactProblemContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public final SupportViewModel owner;

    public SendContactProblemContinuation(SupportViewModel supportViewModel, CoroutineContinuation continuation) {
        super(continuation);
        this.owner = supportViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.sendContactProblem(null, this);
    }
}
