/*
 * An accessor bound to one PropertyImpl. getContainer returns that property, and invoke forwards
 * to the accessor the property has cached, which may be a different PropertySetterImpl instance
 * from this one.
 */
package reflect.impl;

import com.google.android.gms.internal.play_billing.r2_2;

public final class PropertySetterImpl extends PropertyAccessorImpl implements m8.c_2 {
    public final PropertyImpl property;

    public PropertySetterImpl(PropertyImpl property) {
        r2_2.p(property, "property");
        this.property = property;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ((PropertySetterImpl) this.property.lazyGetter.getValue()).call(first, second);
    }

    @Override
    public final CallableImpl getContainer() {
        return this.property;
    }
}
