/*
 * Reads one field reflectively from a receiver fixed at construction, so call needs no receiver
 * argument.
 */
package app.invoke;

import util.CursorUtil;

import java.lang.reflect.Field;

public final class BoundFieldGetter extends FieldAccessor implements MemberCaller {
    public final Object receiver;

    public BoundFieldGetter(Field field, Object obj) {
        // false leaves the receiver class unset in FieldAccessor; the stored receiver is used
        // instead.
        super(field, false);
        this.receiver = obj;
    }

    @Override
    public final Object call(Object[] objArr) throws IllegalAccessException {
        CursorUtil.checkArgs(this, objArr);
        return ((Field) member).get(this.receiver);
    }
}
