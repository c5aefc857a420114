/*
 * Decodes one char per byte by indexing CharTable.chars with the byte's unsigned value.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;

public final class SingleByteDecoder extends CharsetDecoder {
	public SingleByteDecoder (CharTable cc) {
		super(cc, 1.0f, 1.0f);
	}

	@Override
	public final CoderResult decodeLoop (ByteBuffer in, CharBuffer out) {
		while (in.hasRemaining()) {
			final int b1 = (int)in.get() & 0xff;

			if (!out.hasRemaining()) {
				((Buffer)in).position(in.position() - 1);
				return CoderResult.OVERFLOW;
			}
			out.put(CharTable.chars[b1]);
		}
		return CoderResult.UNDERFLOW;
	}
}
