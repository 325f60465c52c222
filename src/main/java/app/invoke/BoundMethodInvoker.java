/*
 * Invokes a method reflectively on a receiver bound at construction. call checks the argument
 * array and passes it unchanged to invokeMethod with that receiver.
 */
package app.invoke;

import util.CursorUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class BoundMethodInvoker extends MethodInvokerBase implements MemberCaller {
    public final Object receiver;

    public BoundMethodInvoker(Method method, Object obj) {
        super(method, false, 4);
        this.receiver = obj;
    }

    @Override
    public final Object call(Object[] objArr) throws IllegalAccessException, InvocationTargetException {
        CursorUtil.checkArgs(this, objArr);
        return invokeMethod(this.receiver, objArr);
    }
}
