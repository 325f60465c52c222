/*
 * FieldAccessor variant whose argument check also passes the first argument to setValue when kind
 * is 1. Kinds other than 2 record the declaring class as the receiver class.
 */
package app.invoke;

import arrays.ArgsUtil;
import util.CursorUtil;

import java.lang.reflect.Field;

public final class FieldSetter extends FieldAccessor {
    public final int kind;

    public FieldSetter(Field field, int i) {
        super(field, i != 2);
        this.kind = i;
    }

    @Override
    public final void validateArgs(Object[] objArr) {
        int i = this.kind;
        if (i == 1) {
            CursorUtil.checkArgs(this, objArr);
            setValue(ArgsUtil.firstArg(objArr));
        } else {
            CursorUtil.checkArgs(this, objArr);
        }
    }
}
