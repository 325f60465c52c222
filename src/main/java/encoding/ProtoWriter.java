/*
 * Writes objects to the stream in protobuf wire format, choosing a form for each value from its
 * runtime type. Callers enter through a or d, which reach encodeInternal or encodeLong with
 * defaults skipped. Strings, byte arrays, numbers, booleans, collections and maps are written
 * directly, and other objects go to a registered encoder or the fallback. Nested messages need
 * their length first, so encodeNestedMessage runs the encoder once into a CountingOutputStream and
 * once into the real stream. The field out is shared state that this swap changes and always
 * restores. Every field number comes from the ProtobufImpl stored in the descriptor's map.
 */
package encoding;

import androidx.appcompat.app.j_2;

import a6.b_2;
import a6.c_2;
import a6.d_2;
import a6.e_2;
import a6.f_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ProtoWriter implements e_2 {
    public static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * The key and value descriptors each carry a ProtobufImpl under Protobuf.class, so
     * getFieldNumber can read a tag from them.
     */
    public static final c_2 keyDescriptor;
    public static final c_2 valueDescriptor;
    public static final c6.a_2 mapEntryEncoder;

    /**
     * One ValueContext is shared by all value-encoder calls, and encodeInternal overwrites its
     * descriptor, skipDefault and active fields before each call, so it only holds the latest
     * field's settings.
     */
    public final ValueContext valueContext = new ValueContext(this);
    /**
     * This is the current sink, and every write goes wherever it points at that moment, which may
     * be a counter during encodeNestedMessage.
     */
    public OutputStream out;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final d_2 fallbackEncoder;

    public ProtoWriter(final ByteArrayOutputStream byteArrayOutputStream, final Map objectEncoders, final Map valueEncoders, final d_2 fallbackEncoder) {
        this.out = byteArrayOutputStream;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    static {
        final j_2 keyBuilder = j_2.c();
        keyBuilder.b = 1;
        final ProtobufImpl keyConfig = keyBuilder.b();
        final HashMap keyProperties = new HashMap<>();
        keyProperties.put(Protobuf.class, keyConfig);
        keyDescriptor = new c_2("key", Collections.unmodifiableMap(new HashMap<>(keyProperties)));
        final j_2 valueBuilder = j_2.c();
        valueBuilder.b = 2;
        final ProtobufImpl valueConfig = valueBuilder.b();
        final HashMap valueProperties = new HashMap<>();
        valueProperties.put(Protobuf.class, valueConfig);
        valueDescriptor = new c_2("value", Collections.unmodifiableMap(new HashMap<>(valueProperties)));
        mapEntryEncoder = new c6.a_2(1);
    }

    /**
     * Throws b_2 when the entry is absent, so every descriptor that gets written needs a
     * ProtobufImpl under Protobuf.class.
     */
    public static int getFieldNumber(final c_2 fieldDescriptor) {
        final Protobuf protobuf = (Protobuf) fieldDescriptor.b.get(Protobuf.class);
        if (protobuf != null) {
            return ((ProtobufImpl) protobuf).tag;
        }
        throw new b_2("Field has no @Protobuf config");
    }

    /**
     * When b is true, defaults write nothing: an empty string, an empty byte array, numeric zero,
     * false, and a nested message of zero bytes. Null is always skipped, and the method returns
     * this for chaining.
     */
    public final ProtoWriter encodeInternal(final c_2 fieldDescriptor, final Object o, final boolean b) throws IOException {
        if (o == null) {
            return this;
        }
        if (o instanceof CharSequence) {
            final CharSequence charSequence = (CharSequence) o;
            if (b && charSequence.length() == 0) {
                return this;
            }
            // The tag is the field number shifted left three bits, with wire type 2
            // (length-delimited) in the low bits, so field 1 gives 0x0A. The length counts UTF-8
            // bytes, not chars.
            this.writeVarint32(getFieldNumber(fieldDescriptor) << 3 | 0x2);
            final byte[] bytes = charSequence.toString().getBytes(UTF8);
            this.writeVarint32(bytes.length);
            this.out.write(bytes);
            return this;
        }
        else if (o instanceof Collection) {
            final Iterator iterator = ((Collection)o).iterator();
            while (iterator.hasNext()) {
                // Elements pass b=false, so zeros and empty strings inside a collection are still
                // written, each as its own tagged field.
                this.encodeInternal(fieldDescriptor, iterator.next(), false);
            }
            return this;
        }
        else if (o instanceof Map) {
            final Iterator iterator2 = ((Map)o).entrySet().iterator();
            while (iterator2.hasNext()) {
                // Each entry becomes a nested message under the map's own field through
                // mapEntryEncoder, again with b=false so empty entries stay.
                this.encodeNestedMessage(ProtoWriter.mapEntryEncoder, fieldDescriptor, iterator2.next(), false);
            }
            return this;
        }
        else if (o instanceof Double) {
            final double doubleValue = (double) o;
            if (!b || doubleValue != 0.0) {
                this.writeVarint32(getFieldNumber(fieldDescriptor) << 3 | 1);
                this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(doubleValue).array());
            }
            return this;
        }
        else if (o instanceof Float) {
            final float floatValue = (float) o;
            if (!b || floatValue != 0.0f) {
                this.writeVarint32(getFieldNumber(fieldDescriptor) << 3 | 5);
                this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
            }
            return this;
        }
        else if (o instanceof Number) {
            // The remaining Number types, such as Integer, Long, Short and Byte, go through
            // longValue to encodeLong, so the descriptor's intEncoding decides their form.
            this.encodeLong(fieldDescriptor, ((Number) o).longValue(), b);
            return this;
        }
        else if (o instanceof Boolean) {
            this.encodeInt(fieldDescriptor, (boolean)o ? 1 : 0, b);
            return this;
        }
        else if (o instanceof byte[]) {
            final byte[] array = (byte[])o;
            if (b && array.length == 0) {
                return this;
            }
            this.writeVarint32(getFieldNumber(fieldDescriptor) << 3 | 2);
            this.writeVarint32(array.length);
            this.out.write(array);
            return this;
        }
        else {
            // Lookups use the exact runtime class, so a subclass does not match an encoder
            // registered for its parent, and object encoders are tried before value encoders.
            final d_2 objectEncoder = (d_2) this.objectEncoders.get(o.getClass());
            if (objectEncoder != null) {
                this.encodeNestedMessage(objectEncoder, fieldDescriptor, o, b);
                return this;
            }
            final f_2 valueEncoder = (f_2) this.valueEncoders.get(o.getClass());
            if (valueEncoder != null) {
                final ValueContext valueContext = this.valueContext;
                valueContext.active = false;
                valueContext.descriptor = fieldDescriptor;
                valueContext.skipDefault = b;
                valueEncoder.a(o, valueContext);
                return this;
            }
            // EnumValue is checked before Enum. Both pass true, so the number 0 is skipped
            // whatever b is.
            if (o instanceof EnumValue) {
                this.encodeInt(fieldDescriptor, ((e4.c_2) (EnumValue) o).b, true);
                return this;
            }
            if (o instanceof Enum) {
                this.encodeInt(fieldDescriptor, ((Enum)o).ordinal(), true);
                return this;
            }
            // Anything left is written as a nested message by fallbackEncoder.
            this.encodeNestedMessage(this.fallbackEncoder, fieldDescriptor, o, b);
            return this;
        }
    }

    /**
     * Writes n under the descriptor's tag in the form intEncoding selects, and with b true a zero
     * writes nothing. The varint forms carry wire type 0 and the fixed form wire type 5.
     */
    public final void encodeInt(final c_2 fieldDescriptor, final int n, final boolean b) throws IOException {
        if (b && n == 0) {
            return;
        }
        final Protobuf protobuf = (Protobuf) fieldDescriptor.b.get(Protobuf.class);
        if (protobuf != null) {
            final ProtobufImpl protobufImpl = (ProtobufImpl) protobuf;
            // ordinal 0: plain varint, 1: zigzag varint, 2: fixed width
            switch (protobufImpl.intEncoding.ordinal()) {
                case 1: {
                    this.writeVarint32(protobufImpl.tag << 3);
                    // Zigzag keeps small negatives short: -1 gives (-2 ^ -1) = 1, 1 gives 2, and
                    // -2 gives 3.
                    this.writeVarint32(n << 1 ^ n >> 31);
                    return;
                }
                case 0: {
                    this.writeVarint32(protobufImpl.tag << 3);
                    this.writeVarint32(n);
                    return;
                }
                case 2: {
                    this.writeVarint32(protobufImpl.tag << 3 | 0x5);
                    this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(n).array());
                    return;
                }
                default: {
                    return;
                }
            }
        }
        else {
            throw new b_2("Field has no @Protobuf config");
        }
    }

    /**
     * Mirrors encodeInt for 64-bit values: zigzag shifts by 63 and uses writeVarint64, and the
     * fixed form writes 8 little-endian bytes under wire type 1.
     */
    public final void encodeLong(final c_2 fieldDescriptor, final long n, final boolean b) throws IOException {
        if (b && n == 0L) {
            return;
        }
        final Protobuf protobuf = (Protobuf) fieldDescriptor.b.get(Protobuf.class);
        if (protobuf != null) {
            final ProtobufImpl protobufImpl = (ProtobufImpl) protobuf;
            // ordinal 0: plain varint, 1: zigzag varint, 2: fixed width
            switch (protobufImpl.intEncoding.ordinal()) {
                case 1: {
                    this.writeVarint32(protobufImpl.tag << 3);
                    this.writeVarint64(n << 1 ^ n >> 63);
                    return;
                }
                case 0: {
                    this.writeVarint32(protobufImpl.tag << 3);
                    this.writeVarint64(n);
                    return;
                }
                case 2: {
                    this.writeVarint32(protobufImpl.tag << 3 | 0x1);
                    this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(n).array());
                    return;
                }
                default: {
                    return;
                }
            }
        }
        else {
            throw new b_2("Field has no @Protobuf config");
        }
    }

    /**
     * objectEncoder.a runs twice on the same object, so it has to write identical bytes both times
     * or the length prefix will not match the body. With b true, a body of zero bytes writes
     * nothing at all.
     */
    public final void encodeNestedMessage(final d_2 objectEncoder, final c_2 fieldDescriptor, final Object o, final boolean b) throws IOException {
        // Encode once into a counting stream to learn the length prefix, then encode for real.
        long byteCount;
        try (final CountingOutputStream counter = new CountingOutputStream()) {
            final OutputStream previous = this.out;
            this.out = counter;
            try {
                objectEncoder.a(o, this);
            }
            finally {
                // Restoring out in finally means an exception from the encoder still leaves out on
                // the real stream instead of the counter.
                this.out = previous;
            }
            byteCount = counter.byteCount;
        }
        if (b && byteCount == 0L) {
            return;
        }
        this.writeVarint32(getFieldNumber(fieldDescriptor) << 3 | 0x2);
        // The prefix is the body's byte count alone, without its own tag or length bytes.
        this.writeVarint64(byteCount);
        objectEncoder.a(o, this);
    }

    /**
     * Writes seven bits per byte, low bits first, with 0x80 set on every byte but the last, so 300
     * gives 0xAC 0x02. The unsigned shift lets the loop end for negative n as well.
     */
    public final void writeVarint32(int n) throws IOException {
        while ((n & 0xFFFFFF80) != 0x0L) {
            this.out.write((n & 0x7F) | 0x80);
            n >>>= 7;
        }
        this.out.write(n & 0x7F);
    }

    /**
     * Uses the same scheme for a long, so a negative n takes ten bytes.
     */
    public final void writeVarint64(long n) throws IOException {
        while ((n & ~0x7FL) != 0x0L) {
            this.out.write(((int)n & 0x7F) | 0x80);
            n >>>= 7;
        }
        this.out.write((int)n & 0x7F);
    }

    /**
     * Serves as the entry point for one field, encoding o with default values skipped.
     */
    @Override
    public final e_2 a(final c_2 fieldDescriptor, final Object o) throws IOException {
        return this.encodeInternal(fieldDescriptor, o, true);
    }

    /**
     * Writes a long under the descriptor with zero skipped, then returns this for chaining.
     */
    @Override
    public final e_2 d(final c_2 fieldDescriptor, final long n) throws IOException {
        this.encodeLong(fieldDescriptor, n, true);
        return this;
    }
}
