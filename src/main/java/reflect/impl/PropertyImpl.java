/*
 * A property callable whose accessor, a PropertySetterImpl, is created in PUBLICATION mode through
 * LazySetterInit kind 0. The two-argument invoke and getAccessor both read that one cached
 * accessor, so all calls share it once it has been stored.
 */
package reflect.impl;

import com.google.android.gms.internal.play_billing.r2_2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public class PropertyImpl extends CallableImpl implements m8.c_2 {
    public final Lazy lazyGetter;

    public PropertyImpl(DeclarationContainer container, c9.p0_2 descriptor) {
        super(container, descriptor);
        r2_2.p(container, "container");
        r2_2.p(descriptor, "descriptor");
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.PUBLICATION;
        this.lazyGetter = LazyKt.lazy(lazyThreadSafetyMode, new LazySetterInit(this, 0));
        LazyKt.lazy(lazyThreadSafetyMode, new LazySetterInit(this, 1));
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Both arguments go unchanged, in order, to the accessor's call.
        return ((PropertySetterImpl) this.lazyGetter.getValue()).call(first, second);
    }

    @Override
    public final PropertyAccessorImpl getAccessor() {
        return (PropertySetterImpl) this.lazyGetter.getValue();
    }
}
