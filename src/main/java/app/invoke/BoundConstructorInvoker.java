/*
 * Calls a constructor reflectively with a bound receiver placed first, so callers pass only the
 * rest of the arguments. parameterTypes keeps every declared type only for kind 1; any other kind
 * hides the first and last types. In call, kind 0 also appends a trailing null, while other kinds
 * prepend the receiver alone.
 */
package app.invoke;

import arrays.ArgsUtil;
import kotlin.jvm.internal.SpreadBuilder;
import util.CursorUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;

public final class BoundConstructorInvoker extends InvokerBase implements MemberCaller {
    public final int kind;
    public final Object receiver;

    public BoundConstructorInvoker(Constructor constructor, Object obj, int i) {
        super(constructor, constructor.getDeclaringClass(), (Class) null, parameterTypes(constructor, i));
        this.kind = i;
        this.receiver = obj;
    }

    // Kind 1 keeps all parameter types; other kinds drop the first and the last one.
    private static Type[] parameterTypes(Constructor constructor, int i) {
        Type[] genericParameterTypes = constructor.getGenericParameterTypes();
        if (i == 1) {
            return genericParameterTypes;
        }
        // Two or fewer types leave nothing between the first and last, and this check also keeps
        // copyRange from getting an inverted range.
        return genericParameterTypes.length <= 2 ? new Type[0] : ArgsUtil.copyRange(1, genericParameterTypes.length - 1, genericParameterTypes);
    }

    @Override
    public final Object call(Object[] objArr) throws IllegalAccessException, InstantiationException, InvocationTargetException {
        Object obj;
        int i = this.kind;
        // Example: a constructor declared (R, A, B, X) exposes (A, B), and call([a, b]) hands
        // [receiver, a, b, null] to newInstance.
        if (i == 0) {
            CursorUtil.checkArgs(this, objArr);
            Constructor constructor = (Constructor) member;
            obj = this.receiver;
            SpreadBuilder argsBuilder = new SpreadBuilder(3);
            argsBuilder.add(obj);
            argsBuilder.addSpread(objArr);
            argsBuilder.add(null);
            return constructor.newInstance(argsBuilder.toArray(new Object[argsBuilder.size()]));
        } else {
            // Only the receiver is prepended, so the given arguments must fill the rest of the
            // declared list.
            CursorUtil.checkArgs(this, objArr);
            Constructor constructor2 = (Constructor) member;
            obj = this.receiver;
            SpreadBuilder argsBuilder2 = new SpreadBuilder(2);
            argsBuilder2.add(obj);
            argsBuilder2.addSpread(objArr);
            return constructor2.newInstance(argsBuilder2.toArray(new Object[argsBuilder2.size()]));
        }
    }
}
