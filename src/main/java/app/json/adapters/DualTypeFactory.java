/*
 * Matches a type token against two classes, such as a primitive and its boxed class, and returns
 * one shared adapter when the raw type is either of them. kind only changes the order of the names
 * in toString.
 */
package app.json.adapters;

import com.google.gson.reflect.TypeToken;

import app.json.core.GsonParser;
import app.json.core.ValueAdapter;
import app.json.core.ValueAdapterFactory;

public final class DualTypeFactory implements ValueAdapterFactory {
    public final Class type;
    public final Class boxedType;
    public final ValueAdapter adapter;
    public final int kind;

    @Override
    public final ValueAdapter create(GsonParser gson, TypeToken typeToken) {
        // Both branches compare with ==, so only the two exact classes match. For
        // CALENDAR_FACTORY, a token for a GregorianCalendar subclass gets null, meaning this
        // factory supplies no adapter.
        switch(this.kind) {
            case 0: {
                ValueAdapter matched = null;
                Class rawType = typeToken.getRawType();
                if(rawType == this.type || rawType == this.boxedType) {
                    matched = this.adapter;

                }
                return matched;
            }
            default: {
                ValueAdapter matched = null;
                Class rawType = typeToken.getRawType();
                if(rawType == this.type || rawType == this.boxedType) {
                    matched = this.adapter;

                }
                return matched;
            }
        }
    }

    @Override
    public final String toString() {
        switch(this.kind) {
            case 0: {
                // Kind 0 prints the boxed name first, so BOOLEAN_FACTORY gives
                // "Factory[type=java.lang.Boolean+boolean,adapter=...]".
                return "Factory[type=" + this.boxedType.getName() + "+" + this.type.getName() + ",adapter=" + this.adapter + "]";
            }
            default: {
                // Kind 1 prints type first, so CALENDAR_FACTORY gives
                // "Factory[type=java.util.Calendar+java.util.GregorianCalendar,adapter=...]".
                return "Factory[type=" + this.type.getName() + "+" + this.boxedType.getName() + ",adapter=" + this.adapter + "]";
            }
        }
    }


    public DualTypeFactory(Class type, Class boxedType, ValueAdapter adapter, int kind) {
        this.kind = kind;
        this.type = type;
        this.boxedType = boxedType;
        this.adapter = adapter;
    }
}
