/*
 * Common contract for reflective callers: the wrapped member, its parameters and result type, and
 * call, which may throw the reflection exceptions.
 */
package app.invoke;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

public interface MemberInvoker {
    List getParameters();

    Member getMember();

    Object call(Object[] objArr) throws IllegalAccessException, InstantiationException, InvocationTargetException;

    Type getResultType();
}
