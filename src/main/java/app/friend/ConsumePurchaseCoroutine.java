package app.friend;

import com.android.billingclient.api.Purchase;
import com.td.transdr.ui.main.MainActivity;

import async.CoroutineScope;
import kotlin.coroutines.Continuation;
import coroutines.SuspendLambda;
import functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

/**
 * Coroutine body that consumes one purchase through the activity's billing client. It does nothing
 * when that client is null, and fails when the params carry no token.
 */
public final class ConsumePurchaseCoroutine extends SuspendLambda implements Function2 {
    public final MainActivity activity;
    public final com.android.billingclient.api.a_2 consumeParams;
    public final Purchase purchase;

    public ConsumePurchaseCoroutine(MainActivity mainActivity, com.android.billingclient.api.a_2 params, Purchase purchase, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
        this.consumeParams = params;
        this.purchase = purchase;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance that carries the same activity, params and purchase.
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
        com.android.billingclient.api.c_2 client = mainActivity.billingClient;
        // A missing billing client is skipped quietly rather than treated as an error.
        if (client != null) {
            String token = this.consumeParams.b;
            // A null token throws instead of sending an empty consume request.
            if (token != null) {
                // A new params object is built and only the token is copied into it. The captured
                // params are never passed to the client.
                com.android.billingclient.api.a_2 params = new com.android.billingclient.api.a_2(1);
                params.b = token;
                final Purchase purchase = this.purchase;
                client.a(params, new androidx.fragment.app.d_2(3, mainActivity, purchase));
            } else {
                throw new IllegalArgumentException("Purchase token must be set");
            }
        }
        return Unit.INSTANCE;
    }
}
