/*
 * Writes a static field with a null target, taking the value from the last argument and returning
 * Unit.
 */
package app.invoke;

import arrays.ArgsUtil;

import java.lang.reflect.Field;

import kotlin.Unit;

public final class StaticFieldSetter extends FieldSetterBase implements MemberCaller {
    public StaticFieldSetter(Field field, boolean z) {
        super(field, z, false);
    }

    @Override
    public final Object call(Object[] objArr) throws IllegalAccessException {
        validateArgs(objArr);
        ((Field) member).set((Object) null, ArgsUtil.lastArg(objArr));
        return Unit.INSTANCE;
    }
}
