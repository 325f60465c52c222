/*
 * The empty h_2 context, shared through b: P returns the initial value untouched, l finds nothing,
 * p returns itself, and i returns the other context, so combining with it changes nothing.
 */
package e8;

import java.io.Serializable;

public final class i_2 implements h_2, Serializable {

    public static final i_2 b = new i_2();

    @Override
    public final Object P(Object initial, m8.c_2 operation) {
        return initial;
    }

    @Override
    public final f_2 l(g_2 key) {
        return null;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final h_2 p(g_2 key) {
        return this;
    }

    @Override
    public final h_2 i(h_2 context) {
        return context;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
