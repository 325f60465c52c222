/*
 * Builds, once at class load, shared adapters and factories for platform types. Each factory pairs
 * a Java class, or a primitive and its boxed class, with one TypeAdapterSource adapter, in some
 * cases after wrapped(). newFactory and newDualFactory produce exact-type factories. The
 * InetAddress and JsonTree factories use SingleTypeFactory kind 1, so their subclasses match too.
 * Fields typed TypeAdapterSource hold bare adapters that are not bound to any type here.
 */
package app.json.adapters;

import app.json.core.JsonTree;
import app.json.core.TypeAdapterSource;
import app.json.core.ValueAdapter;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Currency;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

/**
 * Abstract and made only of static members, so it is never instantiated.
 */
public abstract class BuiltinAdapters {
    public static final SingleTypeFactory BIT_SET_FACTORY;
    /**
     * A bare adapter with no type registration in this class, unlike BOOLEAN_FACTORY.
     */
    public static final TypeAdapterSource ALTERNATE_BOOLEAN_ADAPTER;
    public static final DualTypeFactory BOOLEAN_FACTORY;
    public static final DualTypeFactory BYTE_FACTORY;
    public static final DualTypeFactory SHORT_FACTORY;
    public static final DualTypeFactory INTEGER_FACTORY;
    public static final SingleTypeFactory ATOMIC_INTEGER_FACTORY;
    public static final SingleTypeFactory ATOMIC_BOOLEAN_FACTORY;
    public static final SingleTypeFactory ATOMIC_INTEGER_ARRAY_FACTORY;
    public static final TypeAdapterSource NUMBER_FACTORY;
    public static final DualTypeFactory CHARACTER_FACTORY;
    public static final SingleTypeFactory STRING_FACTORY;
    public static final TypeAdapterSource BIG_DECIMAL_FACTORY;
    public static final TypeAdapterSource BIG_INTEGER_FACTORY;
    public static final TypeAdapterSource LAZILY_PARSED_NUMBER_FACTORY;
    public static final SingleTypeFactory CLASS_FACTORY;
    public static final SingleTypeFactory STRING_BUILDER_FACTORY;
    public static final SingleTypeFactory STRING_BUFFER_FACTORY;
    public static final SingleTypeFactory URL_FACTORY;
    public static final SingleTypeFactory URI_FACTORY;
    public static final SingleTypeFactory INET_ADDRESS_FACTORY;
    public static final SingleTypeFactory UUID_FACTORY;
    public static final SingleTypeFactory CURRENCY_FACTORY;
    public static final DualTypeFactory CALENDAR_FACTORY;
    public static final SingleTypeFactory LOCALE_FACTORY;
    public static final TypeAdapterSource JSON_ELEMENT_FACTORY;
    public static final SingleTypeFactory JSON_ELEMENT_TYPE_FACTORY;
    public static final IndexedFactory ENUM_FACTORY;

    static {
        // Class, BitSet, the atomic types and Currency register the result of wrapped(). The other
        // factories register the TypeAdapterSource itself.
        CLASS_FACTORY = BuiltinAdapters.newFactory(Class.class, new TypeAdapterSource(11).wrapped());
        BIT_SET_FACTORY = BuiltinAdapters.newFactory(BitSet.class, new TypeAdapterSource(21).wrapped());
        ALTERNATE_BOOLEAN_ADAPTER = new TypeAdapterSource(23);
        // Calls the constructor with kind 0, the same as newDualFactory, so only boolean and
        // Boolean match. CHARACTER_FACTORY below is built the same way.
        BOOLEAN_FACTORY = new DualTypeFactory(Boolean.TYPE, Boolean.class, new TypeAdapterSource(22), 0);
        BYTE_FACTORY = BuiltinAdapters.newDualFactory(Byte.TYPE, Byte.class, new TypeAdapterSource(24));
        SHORT_FACTORY = BuiltinAdapters.newDualFactory(Short.TYPE, Short.class, new TypeAdapterSource(25));
        INTEGER_FACTORY = BuiltinAdapters.newDualFactory(Integer.TYPE, Integer.class, new TypeAdapterSource(26));
        ATOMIC_INTEGER_FACTORY = BuiltinAdapters.newFactory(AtomicInteger.class, new TypeAdapterSource(27).wrapped());
        ATOMIC_BOOLEAN_FACTORY = BuiltinAdapters.newFactory(AtomicBoolean.class, new TypeAdapterSource(28).wrapped());
        ATOMIC_INTEGER_ARRAY_FACTORY = BuiltinAdapters.newFactory(AtomicIntegerArray.class, new TypeAdapterSource(1).wrapped());
        NUMBER_FACTORY = new TypeAdapterSource(2);
        new TypeAdapterSource(3);
        new TypeAdapterSource(4);
        CHARACTER_FACTORY = new DualTypeFactory(Character.TYPE, Character.class, new TypeAdapterSource(5), 0);
        STRING_FACTORY = BuiltinAdapters.newFactory(String.class, new TypeAdapterSource(6));
        BIG_DECIMAL_FACTORY = new TypeAdapterSource(7);
        BIG_INTEGER_FACTORY = new TypeAdapterSource(8);
        LAZILY_PARSED_NUMBER_FACTORY = new TypeAdapterSource(9);
        STRING_BUILDER_FACTORY = BuiltinAdapters.newFactory(StringBuilder.class, new TypeAdapterSource(10));
        STRING_BUFFER_FACTORY = BuiltinAdapters.newFactory(StringBuffer.class, new TypeAdapterSource(12));
        URL_FACTORY = BuiltinAdapters.newFactory(URL.class, new TypeAdapterSource(13));
        URI_FACTORY = BuiltinAdapters.newFactory(URI.class, new TypeAdapterSource(14));
        // Kind 1 makes this a hierarchy factory, so a token for any InetAddress subclass also
        // matches, through a HierarchyAdapter.
        INET_ADDRESS_FACTORY = new SingleTypeFactory(InetAddress.class, new TypeAdapterSource(15), 1);
        UUID_FACTORY = BuiltinAdapters.newFactory(UUID.class, new TypeAdapterSource(16));
        CURRENCY_FACTORY = BuiltinAdapters.newFactory(Currency.class, new TypeAdapterSource(17).wrapped());
        // Kind 1 here only changes the toString order. Matching is still exact on Calendar or
        // GregorianCalendar, so another Calendar subclass does not match.
        CALENDAR_FACTORY = new DualTypeFactory(Calendar.class, GregorianCalendar.class, new TypeAdapterSource(18), 1);
        LOCALE_FACTORY = BuiltinAdapters.newFactory(Locale.class, new TypeAdapterSource(19));
        JSON_ELEMENT_FACTORY = new TypeAdapterSource(20);
        // Must come after JSON_ELEMENT_FACTORY is assigned, since it reuses that adapter. Kind 1
        // matches JsonTree and any subclass.
        JSON_ELEMENT_TYPE_FACTORY = new SingleTypeFactory(JsonTree.class, JSON_ELEMENT_FACTORY, 1);
        ENUM_FACTORY = new IndexedFactory(2);
    }

    /**
     * Exact-type factory: it matches only when the token's raw type is clazz itself, not a
     * subclass.
     */
    public static SingleTypeFactory newFactory(Class clazz, ValueAdapter typeAdapter) {
        return new SingleTypeFactory(clazz, typeAdapter, 0);
    }

    /**
     * Matches either clazz or otherClazz by identity, such as a primitive class and its boxed
     * class.
     */
    public static DualTypeFactory newDualFactory(Class clazz, Class otherClazz, ValueAdapter typeAdapter) {
        return new DualTypeFactory(clazz, otherClazz, typeAdapter, 0);
    }
}
