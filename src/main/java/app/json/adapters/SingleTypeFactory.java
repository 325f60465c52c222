/*
 * Maps one base class to one adapter for type tokens. Kind 0 returns the shared adapter only on an
 * exact raw-type match. Other kinds return a new HierarchyAdapter, built from this factory and the
 * token's raw type, for any matching subclass. Otherwise it returns null.
 */
package app.json.adapters;

import com.google.gson.reflect.TypeToken;

import app.json.core.GsonParser;
import app.json.core.ValueAdapter;
import app.json.core.ValueAdapterFactory;

// kind 0 matches the exact type only, any other kind also matches subtypes
public final class SingleTypeFactory implements ValueAdapterFactory {
    public final Class baseType;
    public final ValueAdapter adapter;
    public final int kind;

    @Override
    public final ValueAdapter create(GsonParser gson, TypeToken typeToken) {
        switch(this.kind) {
            case 0: {
                if(typeToken.getRawType() == this.baseType) {
                    return this.adapter;
                }
                return null;
            }
            default: {
                Class rawType = typeToken.getRawType();
                // isAssignableFrom accepts baseType and any subclass, such as Inet4Address for the
                // InetAddress factory. A new HierarchyAdapter is created on every matching call.
                if(this.baseType.isAssignableFrom(rawType)) {
                    return new HierarchyAdapter(this, rawType);
                }
                return null;
            }
        }
    }

    @Override
    public final String toString() {
        // The label tells the two modes apart: type for exact matching, typeHierarchy for subclass
        // matching.
        switch(this.kind) {
            case 0: {
                return "Factory[type=" + this.baseType.getName() + ",adapter=" + this.adapter + "]";
            }
            default: {
                return "Factory[typeHierarchy=" + this.baseType.getName() + ",adapter=" + this.adapter + "]";
            }
        }
    }


    public SingleTypeFactory(Class baseClass, ValueAdapter adapter, int kind) {
        this.kind = kind;
        this.baseType = baseClass;
        this.adapter = adapter;
    }
}
