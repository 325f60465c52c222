/*
 * A context element keyed by b: P applies the operation once to the initial value and this
 * element, getKey returns b, and l, p and i defer to outside helpers.
 */
package e8;

public abstract class a_2 implements f_2 {

    public final g_2 b;

    public a_2(g_2 b) {
        this.b = b;
    }

    @Override
    public final Object P(Object initial, m8.c_2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public f_2 l(g_2 key) {
        return h7.g_2.t(this, key);
    }

    @Override
    public final g_2 getKey() {
        return this.b;
    }

    @Override
    public h_2 p(g_2 key) {
        return h7.g_2.T(this, key);
    }

    @Override
    public final h_2 i(h_2 context) {
        return w4.a_2.P(this, context);
    }
}
