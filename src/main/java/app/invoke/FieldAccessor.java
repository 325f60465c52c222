/*
 * Base for reflective field reads, with no exposed parameters and the field's generic type as
 * result.
 */
package app.invoke;

import arrays.ArgsUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

public abstract class FieldAccessor extends InvokerBase {
    public FieldAccessor(Field field, boolean z) {
        super(field, field.getGenericType(), z ? field.getDeclaringClass() : (Class) null, new Type[0]);
    }

    @Override
    public Object call(Object[] objArr) throws IllegalAccessException {
        validateArgs(objArr);
        // Without a receiver class the target is null, which Field.get accepts only for static
        // fields.
        return ((Field) member).get(receiverClass != null ? ArgsUtil.receiverArg(objArr) : null);
    }
}
