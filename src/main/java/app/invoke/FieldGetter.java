/*
 * Field reader with no receiver class, so reads use a null target.
 */
package app.invoke;

import java.lang.reflect.Field;

public final class FieldGetter extends FieldAccessor implements MemberCaller {
    public FieldGetter(Field field) {
        super(field, false);
    }
}
