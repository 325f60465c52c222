/*
 * A no-argument initializer used by PropertyImpl's lazy values. Kind 0 builds a new
 * PropertySetterImpl for the property, and any other kind returns property.resolveDelegate(). Each
 * invoke runs the work again, so caching is left to the lazy that holds it.
 */
package reflect.impl;

public final class LazySetterInit extends n8.l_2 implements m8.a_2 {
    public final int kind;
    public final PropertyImpl property;

    public LazySetterInit(PropertyImpl property, int kind) {
        super(0);
        this.kind = kind;
        this.property = property;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        PropertyImpl property = this.property;
        switch (kind) {
            case 0:
                return new PropertySetterImpl(property);
            default:
                return property.resolveDelegate();
        }
    }
}
