/*
 * A property callable whose Caller is built on first use. Both constructors check their arguments
 * for null, hand them to CallableImpl, and set up a PUBLICATION-mode lazy that runs CallerFactory
 * kind 0. invoke, j and getAccessor all go through that one cached Caller, so every path reaches
 * the same object.
 */
package reflect.impl;

import com.google.android.gms.internal.play_billing.r2_2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public class CallableProperty extends CallableImpl implements t8.o_2 {
    /**
     * Under PUBLICATION mode the factory may run more than once when threads race, but only the
     * first stored Caller is kept and returned.
     */
    public final Lazy caller;

    public CallableProperty(DeclarationContainer container, String name, String signature, Object receiver) {
        super(container, name, signature, receiver);
        r2_2.p(container, "container");
        r2_2.p(name, "name");
        r2_2.p(signature, "signature");
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.PUBLICATION;
        this.caller = LazyKt.lazy(lazyThreadSafetyMode, new CallerFactory(this, 0));
        LazyKt.lazy(lazyThreadSafetyMode, new CallerFactory(this, 1));
    }

    @Override
    public final Object invoke(Object obj) {
        // The single argument is passed unchanged to the cached Caller.
        return ((Caller) this.caller.getValue()).call(obj);
    }

    public CallableProperty(DeclarationContainer container, c9.p0_2 descriptor) {
        super(container, descriptor);
        r2_2.p(container, "container");
        r2_2.p(descriptor, "descriptor");
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.PUBLICATION;
        this.caller = LazyKt.lazy(lazyThreadSafetyMode, new CallerFactory(this, 0));
        LazyKt.lazy(lazyThreadSafetyMode, new CallerFactory(this, 1));
    }

    @Override
    public final t8.n_2 j() {
        return (Caller) this.caller.getValue();
    }

    @Override
    public final PropertyAccessorImpl getAccessor() {
        return (Caller) this.caller.getValue();
    }
}
