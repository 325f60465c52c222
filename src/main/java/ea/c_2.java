/*
 * Type constructor for a captured type projection. It wraps an h1_2, reports null from a(), false
 * from d() and s_2.b as its parameter list, takes built-ins from the projection's type
 * constructor, and derives its supertypes from the projection's variance.
 */
package ea;

import b8.s_2;

import c9.i_2;

import com.google.android.gms.internal.play_billing.r2_2;

import java.util.Collection;
import java.util.List;

import app.util.c0_2;
import app.util.h1_2;
import app.util.t1_2;

import sa.k_2;

public final class c_2 implements b_2 {

    public final h1_2 a;

    public k_2 b;

    public c_2(h1_2 projection) {
        this.a = projection;
        // Projection kind is read but not checked.
        projection.a();
    }

    @Override
    public final boolean d() {
        return false;
    }

    @Override
    public final z8.k_2 k() {
        z8.k_2 builtIns = this.a.b().L0().k();
        return builtIns;
    }

    @Override
    public final i_2 a() {
        return null;
    }

    @Override
    public final List c() {
        return s_2.b;
    }

    @Override
    public final Collection b() {
        h1_2 projection = this.a;
        c0_2 type;
        // An out projection yields its own type; any other variance falls back to k().p() from the
        // built-ins, and either type then goes through r2_2.o0.
        if (projection.a() == t1_2.OUT_VARIANCE) {
            type = projection.b();
        } else {
            type = k().p();
        }
        return (Collection) r2_2.o0(type);
    }

    @Override
    public final h1_2 e() {
        return this.a;
    }

    @Override
    public final String toString() {
        return "CapturedTypeConstructor(" + this.a + ")";
    }
}
