package unnamed;

/**
 * CRC-32 with the reflected polynomial 0xEDB88320. The caller starts value at -1, folds in each
 * byte with table[(b ^ value) & 0xff] ^ value >>> 8, and inverts the result.
 */
public final class Crc32 {
    public static final int[] table = new int[256];

    static {
        for (int n = 0; n < 256; n++) {
            int c = n;
            for (int k = 0; k < 8; k++) {
                if ((c & 1) != 0) {
                    c = 0xEDB88320 ^ (c >>> 1);
                } else {
                    c = c >>> 1;
                }
            }
            table[n] = c;
        }
    }

    public int value;
}
