/*
 * Encodes each char as one byte through the static CharTable.charMap lookup, so the standard
 * CharsetEncoder driver can retry a full output buffer or handle unmappable input; chars past the
 * table's end map to 0.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;

public final class CustomCharsetEncoder extends CharsetEncoder {
    public CustomCharsetEncoder(final CharTable charset) {
        super(charset, 1.0F, 1.0F);
    }

    @Override
    public final CoderResult encodeLoop(CharBuffer in, ByteBuffer out) {
        while (in.hasRemaining()) {
            char ch = in.get();
            // On overflow the char just read is pushed back, so the next call starts with it.
            if (!out.hasRemaining()) {
                ((Buffer) in).position(in.position() - 1);
                return CoderResult.OVERFLOW;
            }

            byte[] charMap = CharTable.charMap;
            byte mapped;
            if (ch < charMap.length) {
                mapped = charMap[ch];
            } else {
                mapped = 0;
            }
            // Only the NUL character may legitimately map to zero
            if (mapped == 0 && ch != '\0') {
                // A zero mapping for anything but NUL is unmappable. The length is 2 when a high
                // surrogate is followed by its low half; the peek uses in.get(index), which does
                // not move the position.
                int length = in.hasRemaining() && Character.isSurrogatePair(ch, in.get(in.position())) ? 2 : 1;
                ((Buffer) in).position(in.position() - 1);
                return CoderResult.unmappableForLength(length);
            }
            out.put(mapped);
        }

        return CoderResult.UNDERFLOW;
    }
}
