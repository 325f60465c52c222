/*
 * Writes a field reflectively on a receiver fixed at construction; the new value is the last
 * argument and the result is Unit.
 */
package app.invoke;

import arrays.ArgsUtil;

import java.lang.reflect.Field;

import kotlin.Unit;

public final class BoundFieldSetter extends FieldSetterBase implements MemberCaller {
    public final Object receiver;

    public BoundFieldSetter(Field field, boolean z, Object obj) {
        super(field, z, false);
        this.receiver = obj;
    }

    @Override
    public final Object call(Object[] objArr) throws IllegalAccessException {
        // Rejects a null value when z was true, before the write.
        validateArgs(objArr);
        ((Field) member).set(this.receiver, ArgsUtil.lastArg(objArr));
        return Unit.INSTANCE;
    }
}
