package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;

/**
 * The windows-1252 code page for runtimes that lack it: chars maps each byte to its character,
 * charMap maps each character back to its byte (0 where it has none).
 */
public final class CharTable extends Charset {
    public static final char[] chars = new char[256];
    public static final byte[] charMap;
    public static final CharTable fallback;

    static {
        // 0x80 to 0x9F hold the typographic characters; the five unused codes map to themselves.
        char[] high = {
            '\u20AC', '\u0081', '\u201A', '\u0192', '\u201E', '\u2026', '\u2020', '\u2021',
            '\u02C6', '\u2030', '\u0160', '\u2039', '\u0152', '\u008D', '\u017D', '\u008F',
            '\u0090', '\u2018', '\u2019', '\u201C', '\u201D', '\u2022', '\u2013', '\u2014',
            '\u02DC', '\u2122', '\u0161', '\u203A', '\u0153', '\u009D', '\u017E', '\u0178'
        };
        int max = 0;
        for (int i = 0; i < 256; i++) {
            char c = i >= 0x80 && i < 0xA0 ? high[i - 0x80] : (char) i;
            chars[i] = c;
            if (c > max) max = c;
        }
        charMap = new byte[max + 1];
        for (int i = 0; i < 256; i++) {
            charMap[chars[i]] = (byte) i;
        }
        fallback = new CharTable();
    }

    public CharTable() {
        super("X-windows-1252", new String[0]);
    }

    @Override
    public boolean contains(Charset cs) {
        return cs == this;
    }

    @Override
    public CharsetDecoder newDecoder() {
        return new SingleByteDecoder(this);
    }

    @Override
    public CharsetEncoder newEncoder() {
        return new CustomCharsetEncoder(this);
    }
}
