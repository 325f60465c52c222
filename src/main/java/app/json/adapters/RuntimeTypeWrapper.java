/*
 * Writes a value with the adapter for its runtime class when the declared type is a plain class or
 * a type variable. Reading always goes straight to the delegate.
 */
package app.json.adapters;

import com.google.gson.reflect.TypeToken;

import app.json.core.GsonParser;
import app.json.core.ValueAdapter;
import app.json.stream.JsonInput;
import app.json.stream.JsonOutput;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public final class RuntimeTypeWrapper extends ValueAdapter {
    public final GsonParser gson;
    public final ValueAdapter delegate;
    public final Type declaredType;

    public RuntimeTypeWrapper(GsonParser gson, ValueAdapter delegate, Type declaredType) {
        this.gson = gson;
        this.delegate = delegate;
        this.declaredType = declaredType;
    }

    @Override
    public final Object read(JsonInput in) {
        return delegate.read(in);
    }

    @Override
    public final void write(JsonOutput out, Object value) {
        // Prefer the value's runtime class when the declared type is too general
        Type runtimeType;
        // Object.class is itself a Class, so in effect any Class or TypeVariable declared type
        // qualifies. Parameterized types and null values keep declaredType.
        if (value != null && (declaredType == Object.class || (declaredType instanceof TypeVariable) || (declaredType instanceof Class<?>))) {
            runtimeType = value.getClass();
        } else {
            runtimeType = declaredType;
        }
        ValueAdapter chosen = delegate;
        // This is a reference comparison: when the value's class is the declared class itself, the
        // delegate is kept and no lookup happens.
        if (runtimeType != declaredType) {
            ValueAdapter runtimeTypeAdapter = this.gson.getAdapter(TypeToken.get(runtimeType));
            // A reflective runtime adapter replaces the delegate only if the delegate is
            // reflective too. With declared type Animal, a custom delegate and a Dog value whose
            // adapter is reflective, the custom delegate is kept. A Dog adapter that is not
            // reflective always wins.
            if (!(runtimeTypeAdapter instanceof ReflectiveAdapter) || (chosen instanceof ReflectiveAdapter)) {
                chosen = runtimeTypeAdapter;
            }
        }
        chosen.write(out, value);
    }
}
