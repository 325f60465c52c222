/*
 * Invokes a static method reflectively, passing the checked argument array unchanged with a null
 * target.
 */
package app.invoke;

import util.CursorUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class StaticMethodInvoker extends MethodInvokerBase implements MemberCaller {
    public StaticMethodInvoker(Method method) {
        super(method, false, 4);
    }

    @Override
    public final Object call(Object[] objArr) throws IllegalAccessException, InvocationTargetException {
        CursorUtil.checkArgs(this, objArr);
        return invokeMethod(null, objArr);
    }
}
