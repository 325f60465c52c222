/*
 * Wraps a one-argument Kotlin function so it can be registered as an AndroidX LiveData Observer,
 * and passes each onChanged value straight to that function. The key picked at construction drives
 * a switch in the constructor, onChanged, equals and hashCode, but every branch does the same
 * work, so behaviour does not depend on it. Equality and hashing come only from the wrapped
 * function, through the Kotlin FunctionAdapter contract. Lookups that rely on equals therefore
 * treat two wrappers around the same function as one observer.
 */
package com.td.transdr.ui.friend;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;


public final class CallbackObserver implements Observer, kotlin.jvm.internal.FunctionAdapter {

    /**
     * Any int is accepted, including negative or out-of-range values; since each branch in this
     * class behaves identically, the key changes nothing observable.
     */
    public final int key;

    /**
     * Called for every change and the only input to equals and hashCode; as a raw Function1 it
     * gets the observed value without any type check here.
     */
    public final Function1 function;

    /** The wrapped function, which equals and hashCode compare. */
    @Override
    public final kotlin.Function<?> getFunctionDelegate() {
        return this.function;
    }

    public CallbackObserver(int key, Function1 function) {
        this.key = key;
        // Whatever the key, 0 to 11 or the default branch, the function is stored unchanged.
        switch (key) {
            case 0:
                this.function = function;
                break;
            case 1:
                this.function = function;
                break;
            case 2:
                this.function = function;
                break;
            case 3:
                this.function = function;
                break;
            case 4:
                this.function = function;
                break;
            case 5:
                this.function = function;
                break;
            case 6:
                this.function = function;
                break;
            case 7:
                this.function = function;
                break;
            case 8:
                this.function = function;
                break;
            case 9:
                this.function = function;
                break;
            case 10:
                this.function = function;
                break;
            case 11:
                this.function = function;
                break;
            default:
                this.function = function;
        }
    }

    @Override
    public final void onChanged(Object value) {
        // The value is passed on as is, null included, and whatever the function returns is
        // discarded.
        switch(this.key) {
            case 0:
                this.function.invoke(value);
                break;
            case 1:
                this.function.invoke(value);
                break;
            case 2:
                this.function.invoke(value);
                break;
            case 3:
                this.function.invoke(value);
                break;
            case 4:
                this.function.invoke(value);
                break;
            case 5:
                this.function.invoke(value);
                break;
            case 6:
                this.function.invoke(value);
                break;
            case 7:
                this.function.invoke(value);
                break;
            case 8:
                this.function.invoke(value);
                break;
            case 9:
                this.function.invoke(value);
                break;
            case 10:
                this.function.invoke(value);
                break;
            default:
                this.function.invoke(value);
        }
    }

    public final boolean equals(Object other) {
        boolean equal;
        // Another FunctionAdapter that is not a CallbackObserver counts as equal only if it is
        // also an Observer whose delegate matches this function under Intrinsics.areEqual, which
        // also treats two nulls as equal.
        if (other instanceof kotlin.jvm.internal.FunctionAdapter && !(other instanceof CallbackObserver)) {
            return other instanceof Observer && Intrinsics.areEqual(this.function, ((kotlin.jvm.internal.FunctionAdapter) other).getFunctionDelegate());
        }
        // From here, other is either a CallbackObserver or not a FunctionAdapter, and the
        // instanceof test rejects the latter (null included), so the cast only ever sees
        // CallbackObserver instances. The two keys are never compared: a key-0 wrapper and a key-5
        // wrapper around the same function are equal.
        switch (this.key) {
            case 0:
                equal = other instanceof Observer && other instanceof kotlin.jvm.internal.FunctionAdapter ? Intrinsics.areEqual(this.function,
                        ((CallbackObserver) (kotlin.jvm.internal.FunctionAdapter) other).function) : false;
                break;
            case 1:
                equal = other instanceof Observer && other instanceof kotlin.jvm.internal.FunctionAdapter ? Intrinsics.areEqual(this.function,
                        ((CallbackObserver) (kotlin.jvm.internal.FunctionAdapter) other).function) : false;
                break;
            case 2:
                equal = other instanceof Observer && other instanceof kotlin.jvm.internal.FunctionAdapter ? Intrinsics.areEqual(this.function,
                        ((CallbackObserver) (kotlin.jvm.internal.FunctionAdapter) other).function) : false;
                break;
            case 3:
                equal = other instanceof Observer && other instanceof kotlin.jvm.internal.FunctionAdapter ? Intrinsics.areEqual(this.function,
                        ((CallbackObserver) (kotlin.jvm.internal.FunctionAdapter) other).function) : false;
                break;
            case 4:
                equal = other instanceof Observer && other instanceof kotlin.jvm.internal.FunctionAdapter ? Intrinsics.areEqual(this.function,
                        ((CallbackObserver) (kotlin.jvm.internal.FunctionAdapter) other).function) : false;
                break;
            case 5:
                equal = other instanceof Observer && other instanceof kotlin.jvm.internal.FunctionAdapter ? Intrinsics.areEqual(this.function,
                        ((CallbackObserver) (kotlin.jvm.internal.FunctionAdapter) other).function) : false;
                break;
            case 6:
                equal = other instanceof Observer && other instanceof kotlin.jvm.internal.FunctionAdapter ? Intrinsics.areEqual(this.function,
                        ((CallbackObserver) (kotlin.jvm.internal.FunctionAdapter) other).function) : false;
                break;
            case 7:
                equal = other instanceof Observer && other instanceof kotlin.jvm.internal.FunctionAdapter ? Intrinsics.areEqual(this.function,
                        ((CallbackObserver) (kotlin.jvm.internal.FunctionAdapter) other).function) : false;
                break;
            case 8:
                equal = other instanceof Observer && other instanceof kotlin.jvm.internal.FunctionAdapter ? Intrinsics.areEqual(this.function,
                        ((CallbackObserver) (kotlin.jvm.internal.FunctionAdapter) other).function) : false;
                break;
            case 9:
                equal = other instanceof Observer && other instanceof kotlin.jvm.internal.FunctionAdapter ? Intrinsics.areEqual(this.function,
                        ((CallbackObserver) (kotlin.jvm.internal.FunctionAdapter) other).function) : false;
                break;
            case 10:
                equal = other instanceof Observer && other instanceof kotlin.jvm.internal.FunctionAdapter ? Intrinsics.areEqual(this.function,
                        ((CallbackObserver) (kotlin.jvm.internal.FunctionAdapter) other).function) : false;
                break;
            default:
                if (other instanceof Observer && other instanceof kotlin.jvm.internal.FunctionAdapter) {
                    equal = Intrinsics.areEqual(this.function, ((CallbackObserver) (kotlin.jvm.internal.FunctionAdapter) other).function);
                    break;
                }

                equal = false;
                break;
        }

        return equal;
    }


    /**
     * Hashes the function alone, matching equals, so equal wrappers always share a hash code
     * regardless of key.
     */
    public final int hashCode() {
        switch (this.key) {
            case 0:
                return this.function.hashCode();
            case 1:
                return this.function.hashCode();
            case 2:
                return this.function.hashCode();
            case 3:
                return this.function.hashCode();
            case 4:
                return this.function.hashCode();
            case 5:
                return this.function.hashCode();
            case 6:
                return this.function.hashCode();
            case 7:
                return this.function.hashCode();
            case 8:
                return this.function.hashCode();
            case 9:
                return this.function.hashCode();
            case 10:
                return this.function.hashCode();
            default:
                return this.function.hashCode();
        }
    }
}
