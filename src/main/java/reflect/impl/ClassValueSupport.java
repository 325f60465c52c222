/*
 * Probes for java.lang.ClassValue when the class loads, and builds CacheImpl instances. The probe
 * wraps Class.forName in a Kotlin Result, so a missing class becomes a failure rather than a
 * thrown error, then maps success to true and failure to false. classValueFlag is always 0.
 */
package reflect.impl;

import kotlin.Result;
import kotlin.ResultKt;

public abstract class ClassValueSupport {
    public static final int classValueFlag;

    static {
        classValueFlag = 0;
        // Probes whether java.lang.ClassValue is available; the outcome is not kept.
        Object obj;
        try {
            Result.Companion companion = Result.Companion;
            obj = Result.constructor_impl(Class.forName("java.lang.ClassValue"));
        } catch (Throwable error) {
            Result.Companion companion2 = Result.Companion;
            obj = Result.constructor_impl(ResultKt.createFailure(error));
        }
        if (Result.isSuccess_impl(obj)) {
            Class value = (Class) obj;
            obj = Boolean.TRUE;
        }
        Object result = Result.constructor_impl(obj);
        Boolean bool = Boolean.FALSE;
        ((Boolean) (Result.isFailure_impl(result) ? bool : result)).booleanValue();
    }

    /**
     * Each call returns a new CacheImpl, so separate callers never share entries.
     */
    public static final CacheImpl createCache(s0.a_2 compute) {
        return new CacheImpl(compute);
    }
}
