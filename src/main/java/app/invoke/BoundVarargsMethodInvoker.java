/*
 * Invokes a method whose first declared parameter takes a receiver, which is bound at
 * construction. The exposed parameter types skip that first parameter. call prepends the receiver
 * and invokes with a null target, as for a static method.
 */
package app.invoke;

import arrays.ArgsUtil;
import kotlin.jvm.internal.SpreadBuilder;
import util.CursorUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

public final class BoundVarargsMethodInvoker extends MethodInvokerBase implements MemberCaller {
    public final Object receiver;

    public BoundVarargsMethodInvoker(Method method, Object obj) {
        super(method, false, BoundVarargsMethodInvoker.varargTypes(method));
        this.receiver = obj;
    }

    // Parameter types without the leading receiver parameter.
    private static Type[] varargTypes(Method method) {
        Type[] genericParameterTypes = method.getGenericParameterTypes();
        return genericParameterTypes.length <= 1 ? new Type[0] : ArgsUtil.copyRange(1, genericParameterTypes.length, genericParameterTypes);
    }

    @Override
    public final Object call(Object[] objArr) throws IllegalAccessException, InvocationTargetException {
        CursorUtil.checkArgs(this, objArr);
        SpreadBuilder argsBuilder = new SpreadBuilder(2);
        argsBuilder.add(this.receiver);
        argsBuilder.addSpread(objArr);
        // Example: a method declared (R, A, B) exposes (A, B), and call([a, b]) passes [receiver,
        // a, b].
        return invokeMethod(null, argsBuilder.toArray(new Object[argsBuilder.size()]));
    }
}
