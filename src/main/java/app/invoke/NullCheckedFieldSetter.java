/*
 * Field writer that keeps the base null check and, for kind 1, then passes the first argument to
 * setValue. Kinds other than 2 use the declaring class as the receiver class.
 */
package app.invoke;

import arrays.ArgsUtil;

import java.lang.reflect.Field;

public final class NullCheckedFieldSetter extends FieldSetterBase {
    public final int kind;

    public NullCheckedFieldSetter(Field field, boolean z, int i) {
        super(field, z, i != 2);
        this.kind = i;
    }

    @Override
    public final void validateArgs(Object[] objArr) {
        int i = this.kind;
        if (i == 1) {
            super.validateArgs(objArr);
            setValue(ArgsUtil.firstArg(objArr));
        } else {
            super.validateArgs(objArr);
        }
    }
}
