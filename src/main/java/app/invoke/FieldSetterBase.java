/*
 * Base for reflective field writes: the result type is void and the single exposed parameter is
 * the field's generic type. call writes the last argument to the field and returns Unit.
 */
package app.invoke;

import arrays.ArgsUtil;
import util.CursorUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

import kotlin.Unit;

public abstract class FieldSetterBase extends InvokerBase {
    public final boolean nullable;

    public FieldSetterBase(Field field, boolean z, boolean z2) {
        super(field, Void.TYPE, z2 ? field.getDeclaringClass() : (Class) null, new Type[]{field.getGenericType()});
        // When true, validateArgs refuses a null value with IllegalArgumentException.
        this.nullable = z;
    }

    @Override
    public void validateArgs(Object[] objArr) {
        CursorUtil.checkArgs(this, objArr);
        if (this.nullable && ArgsUtil.lastArg(objArr) == null) {
            throw new IllegalArgumentException("null is not allowed as a value for this property.");
        }
    }

    @Override
    public Object call(Object[] objArr) throws IllegalAccessException {
        validateArgs(objArr);
        ((Field) member).set(receiverClass != null ? ArgsUtil.receiverArg(objArr) : null, ArgsUtil.lastArg(objArr));
        return Unit.INSTANCE;
    }
}
