/*
 * Shared default charset: windows-1252 when the runtime supports it, otherwise CharTable.fallback.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class TextEncoding {
    public static Charset defaultCharset;

    static {
        if (Charset.isSupported("windows-1252"))
            defaultCharset = Charset.forName("windows-1252");
        else
            defaultCharset = CharTable.fallback;
    }
}
