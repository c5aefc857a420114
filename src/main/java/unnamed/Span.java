/*
 * A binary pair of a 16-bit start and a 32-bit end; read decodes both and records the bytes
 * consumed, while write encodes both and rejects missing values.
 */
package unnamed;

import j$.util.Objects;

public final class Span {

	public static Span read(final BinaryReader bin) {
		final Span obj = new Span();
		// The mode is restored in finally, so the reader keeps its mode even when a read throws.
		final boolean isChunked = bin.chunked;
		try {
			final int startPos = bin.position;
			obj.start = bin.readInt16();
			obj.end = bin.readInt32();
			// Position difference, e.g. moving from 10 to 16 gives 6.
			obj.length = bin.position - startPos;
			return obj;
		} finally {
			bin.setChunkedMode(isChunked);
		}
	}

	public static void write(final Writer self, final Span obj) {
		final boolean isUnchunked = self.chunked;
		try {
			// If end is null, start has already been written when the exception is thrown.
			if (obj.start == null) throw new MissingFieldException("");
			self.writeInt16(obj.start);
			if (obj.end == null) throw new MissingFieldException("");
			self.writeInt32(obj.end);
		} finally {
			self.chunked = isUnchunked;
		}
	}

	@Override public final boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null) return false;
		final Class<?> aClass1 = o.getClass();
		final Class<?> aClass2 = Span.class;
		if (aClass2 != aClass1) return false;
		final Span that = (Span) o;
		// Length counts too, so equal values read with different byte counts differ.
		return Integer.valueOf(this.length).equals(that.length) && Objects.equals(this.start,that.start) && Objects.equals(this.end,that.end);
	}

	@Override public final int hashCode() {
		return Objects.hash(this.length,this.start,this.end);
	}

	public int length;
	public Integer start;
	public Integer end;
}
