/*
 * Reads newline-terminated lines from a file stream through an 8 KB byte buffer, returning each
 * line without its line terminator. readLine first looks for a newline in the bytes already
 * buffered. If none is there, it copies the rest into a growable stream and keeps refilling until
 * a newline appears. readLine and close both lock on the input stream, and a null buffer marks the
 * reader as closed.
 */
package reader;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class LineReader implements Closeable {
	public final InputStream inputStream;

	public final Charset charset;

	public byte[] buffer;

	public int position;

	public int limit;

	// 构造方法
	public LineReader(FileInputStream inputStream, Charset charset) {
		if ( charset == null )
			throw new NullPointerException();
		// Only US-ASCII is accepted, so each byte is one character and byte offsets match
		// character offsets.
		if ( !charset.equals(StandardCharsets.US_ASCII) )
			throw new IllegalArgumentException(
					"Unsupported encoding");

		this.inputStream = inputStream;
		this.charset = charset;
		this.buffer = new byte[8192];
	}

	public String readLine() throws IOException {
		String result;
		byte[] buf;
		int limit;
		int pos;
		synchronized ( inputStream ) {
			if ( buffer == null )
				throw new IOException("LineReader is closed");

			// The buffer is refilled only once it has been used up; end of stream at this point
			// throws EOFException instead of returning null.
			if ( position >= this.limit ) {
				limit = inputStream.read(buffer, 0, buffer.length);
				if ( limit == -1 )
					throw new EOFException();
				position = 0;
				this.limit = limit;
			}

			// Fast path: the whole line lies inside the current buffer.
			for ( pos = position; pos != this.limit; ++pos ) {
				if ( buffer[pos] == '\n' ) {
					int end;
					// A '\r' just before the newline is dropped. For the bytes "ab\r\n" at
					// position 0, pos is 3, end becomes 2 and the result is "ab". At pos ==
					// position the line is empty.
					if ( pos == position
							|| buffer[end = pos - 1] != '\r' )
						end = pos;

					result = new String(buffer, position,
							end - position, charset.name());
					position = pos + 1;
					return result;
				}
			}

			// Slow path: the line crosses a buffer boundary, so the unread tail is collected into
			// a stream with 80 bytes of room to spare.
			ByteArrayOutputStream buffer = new ByteArrayOutputStream(
					this.limit - position + 80);
			while ( true ) {
				buffer.write(this.buffer, position, this.limit
						- position);
				// Marking the buffer as empty before the read means that if read throws, position
				// >= limit still holds and the next call refills.
				this.limit = -1;

				buf = this.buffer;
				pos = this.buffer.length;
				limit = inputStream.read(buf, 0, pos);
				if ( limit == -1 )
					throw new EOFException();

				position = 0;
				this.limit = limit;
				// Each refill is scanned from the start; if no newline is found, the whole chunk
				// is appended and the loop reads again.
				for ( int end = 0; end != limit; ++end ) {
					if ( this.buffer[end] == '\n' ) {
						// When the newline is the first byte of the chunk, nothing more is
						// appended and the collected bytes form the line.
						if ( end != position )
							buffer.write(this.buffer,
									position, end
											- position);
						position = end + 1;
						return buffer.toString();
					}
				}
			}
		}
	}

	@Override
	public final void close() throws IOException {
		// Closing a second time does nothing, because the buffer is already null; sharing the lock
		// with readLine keeps close from running during a read.
		synchronized ( inputStream ) {
			if ( buffer != null ) {
				buffer = null;
				inputStream.close();
			}
		}
	}
}
