/*
 * Coroutine body that acknowledges a purchase through the main activity's billing client and logs
 * the outcome. The params builder stays unbuilt until the coroutine runs, and create passes the
 * same activity, builder and purchase to each new instance. If the activity has no billing client
 * yet, nothing is sent and the coroutine still completes with Unit.
 */
package app.friend;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import logging.FileLogger;
import com.td.transdr.ui.main.MainActivity;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;

public final class ConsumePurchaseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final AcknowledgePurchaseParams.Builder consumeParams;
    public final Purchase purchase;

    public ConsumePurchaseCoroutine(MainActivity mainActivity, AcknowledgePurchaseParams.Builder params, Purchase purchase, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
        this.consumeParams = params;
        this.purchase = purchase;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConsumePurchaseCoroutine(this.activity, this.consumeParams, this.purchase, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ConsumePurchaseCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MainActivity mainActivity = this.activity;
        BillingClient client = mainActivity.billingClient;
        if (client != null) {
            // A null token throws ("Purchase token must be set") instead of sending an empty
            // request.
            AcknowledgePurchaseParams params = this.consumeParams.build();
            final Purchase purchase = this.purchase;
            // The acknowledgement completes asynchronously. Its listener only logs the response
            // code, debug message and order id, so a failed acknowledgement is recorded but not
            // retried here.
            client.acknowledgePurchase(params, billingResult -> FileLogger.debug(LoggerHolder.getLogger(),
                    "acknowledgePurchase " + billingResult.getResponseCode() + ", " + billingResult.getDebugMessage() + ", " + purchase.getOrderId()));
        }
        return Unit.INSTANCE;
    }
}
