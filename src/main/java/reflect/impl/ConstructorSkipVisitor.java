/*
 * A declaration visitor whose overridden a method checks both arguments for null and then always
 * throws IllegalStateException naming the descriptor. Any descriptor routed to that method
 * therefore stops the visit.
 */
package reflect.impl;

import com.google.android.gms.internal.play_billing.r2_2;

import kotlin.Unit;

public final class ConstructorSkipVisitor extends DeclarationVisitorBase {
    public ConstructorSkipVisitor(DeclarationContainer container) {
        super(container);
    }

    @Override
    public final Object a(c9.k_2 descriptor, Object data) {
        Unit unit = (Unit) data;
        r2_2.p(descriptor, "descriptor");
        r2_2.p(unit, "data");
        throw new IllegalStateException("No constructors should appear here: " + descriptor);
    }
}
