/*
 * An l1_2 that forwards a, c, e and f to the wrapped b, answers b() with the flag given at
 * construction, and post-processes the delegate's substitution in d.
 */
package ea;

import c9.i_2;
import c9.y0_2;

import d9.h_2;

import app.util.c0_2;
import app.util.h1_2;
import app.util.l1_2;
import app.util.t1_2;

public final class d_2 extends l1_2 {

    public final boolean c;

    public final l1_2 b;

    public d_2(l1_2 delegate, boolean flag) {
        this.c = flag;
        this.b = delegate;
    }

    @Override
    public final boolean a() {
        return this.b.a();
    }

    @Override
    public final boolean b() {
        return this.c;
    }

    @Override
    public final h_2 c(h_2 annotations) {
        return this.b.c(annotations);
    }

    @Override
    public final h1_2 d(c0_2 key) {
        // When the delegate finds no substitution for key, null is returned; otherwise the result
        // goes to r5.b_2.r together with the key's constructor declaration if that is a y0_2, else
        // with null.
        h1_2 substituted = this.b.d(key);
        y0_2 none = null;
        h1_2 result = null;
        if (substituted != null) {
            i_2 descriptor = key.L0().a();
            result = r5.b_2.r(substituted, descriptor instanceof y0_2 ? (y0_2) descriptor : none);
        }
        return result;
    }

    @Override
    public final boolean e() {
        return this.b.e();
    }

    @Override
    public final c0_2 f(c0_2 topLevelType, t1_2 position) {
        return this.b.f(topLevelType, position);
    }
}
