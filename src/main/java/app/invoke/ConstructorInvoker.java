/*
 * Calls a constructor reflectively, with the caller supplying every argument. Kind 1 exposes all
 * declared parameter types and, for an inner class, records the enclosing class as the receiver
 * class. Other kinds hide the last declared type, and kind 0 fills that slot with null on call.
 */
package app.invoke;

import arrays.ArgsUtil;
import kotlin.jvm.internal.SpreadBuilder;
import util.CursorUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Arrays;

public final class ConstructorInvoker extends InvokerBase {
    public final int kind;

    public ConstructorInvoker(Constructor constructor, int i) {
        super(constructor, constructor.getDeclaringClass(), i == 1 ? outerClassOf(constructor) : null, parameterTypes(constructor, i));
        this.kind = i;
    }

    // The enclosing class of an inner (non-static) class, else null.
    private static Class outerClassOf(Constructor constructor) {
        Class<?> declaringClass = constructor.getDeclaringClass();
        Class<?> cls = declaringClass.getDeclaringClass();
        return (cls == null || Modifier.isStatic(declaringClass.getModifiers())) ? null : cls;
    }

    private static Type[] parameterTypes(Constructor constructor, int i) {
        Type[] genericParameterTypes = constructor.getGenericParameterTypes();
        if (i == 1) {
            return genericParameterTypes;
        }
        // One or no types leave nothing once the last is dropped; for example (A, B, X) becomes
        // (A, B).
        return genericParameterTypes.length <= 1 ? new Type[0] : ArgsUtil.copyRange(0, genericParameterTypes.length - 1, genericParameterTypes);
    }

    @Override
    public final Object call(Object[] objArr) throws IllegalAccessException, InstantiationException, InvocationTargetException {
        int i = this.kind;
        if (i == 0) {
            CursorUtil.checkArgs(this, objArr);
            Constructor constructor = (Constructor) member;
            SpreadBuilder argsBuilder = new SpreadBuilder(2);
            argsBuilder.addSpread(objArr);
            argsBuilder.add(null);
            // Example: with (A, B) exposed, call([a, b]) gives newInstance(a, b, null).
            return constructor.newInstance(argsBuilder.toArray(new Object[argsBuilder.size()]));
        } else {
            CursorUtil.checkArgs(this, objArr);
            // The array is copied before it is handed to newInstance.
            return ((Constructor) member).newInstance(Arrays.copyOf(objArr, objArr.length));
        }
    }
}
