/*
 * Discards every byte written and only adds the count to byteCount, letting ProtoWriter measure a
 * nested message before writing it.
 */
package encoding;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
    public long byteCount = 0L;

    @Override
    public final void write(final int b) {
        byteCount += 1;
    }

    @Override
    public final void write(final byte[] b) {
        byteCount += b.length;
    }

    @Override
    public final void write(final byte[] b, final int off, final int len) {
        // The last test catches off + len overflowing int when both are large.
        if (off < 0 || off > b.length || len < 0 || off + len > b.length || off + len < 0) {
            throw new IndexOutOfBoundsException();
        }
        byteCount += len;
    }
}
