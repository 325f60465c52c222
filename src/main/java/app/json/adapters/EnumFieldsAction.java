/*
 * Collects an enum class's constant fields and makes them accessible in one call. It is a
 * PrivilegedAction so it can be run through AccessController.doPrivileged.
 */
package app.json.adapters;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.security.PrivilegedAction;
import java.util.ArrayList;

public final class EnumFieldsAction implements PrivilegedAction {
    public final Class enumClass;

    public EnumFieldsAction(Class clazz) {
        this.enumClass = clazz;
    }

    @Override
    public final Object run() {
        Field[] declaredFields = this.enumClass.getDeclaredFields();
        ArrayList list = new ArrayList(declaredFields.length);
        // Only enum constants pass, so ordinary and synthetic fields are skipped. A class with no
        // constants gives an empty array.
        for(int i = 0; i < declaredFields.length; ++i) {
            Field field = declaredFields[i];
            if(field.isEnumConstant()) {
                list.add(field);
            }
        }
        Field[] fields = (Field[])list.toArray(new Field[0]);
        // One bulk call makes every constant readable by reflection. It throws if any of them
        // cannot be made accessible, and then nothing is returned.
        AccessibleObject.setAccessible(fields, true);
        return fields;
    }
}
