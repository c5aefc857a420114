package unnamed;

/**
 * The protocol's byte codecs: numbers of one to four bytes (each byte one base-253 digit plus
 * one, lowest digit first, 254 for a digit beyond the number's size, as Writer writes them), the
 * two-byte length prefix, and the keyed shuffle of a packet body. Also the profile versions that
 * AssetFileLoader picks by API level.
 */
public final class KeyTable {
    public static final byte[] FOR_API_31 = {'0', '1', '5', 0};
    public static final byte[] FOR_API_28 = {'0', '1', '0', 0};
    public static final byte[] FOR_API_27 = {'0', '0', '9', 0};
    public static final byte[] FOR_API_26 = {'0', '0', '5', 0};
    public static final byte[] FOR_API_24 = {'0', '0', '1', 0};

    private KeyTable() {
    }

    public static int fromBytes(byte[] bytes) {
        int value = 0;
        int scale = 1;
        for (int i = 0; i < bytes.length; i++) {
            int digit = bytes[i] & 0xFF;
            // 254 marks a digit beyond the number's size; 0 never comes from the writer.
            if (digit != 254 && digit != 0) {
                value += (digit - 1) * scale;
            }
            scale *= 253;
        }
        return value;
    }

    public static byte[] encodeLength(int length) {
        Writer writer = new Writer();
        writer.writeInt32(length);
        byte[] bytes = new byte[4];
        System.arraycopy(writer.buffer, 0, bytes, 0, 4);
        return bytes;
    }

    public static int decodeLength(byte[] bytes) {
        return fromBytes(bytes);
    }

    /**
     * Rotates the body after the two header bytes left by key places; unmask turns it back.
     * Byte values stay as they are, so the 0xFF chunk separators survive.
     */
    public static void applyKey(byte[] bytes, int key) {
        rotate(bytes, key);
    }

    public static void unmask(byte[] bytes, int key) {
        int body = bytes.length - 2;
        if (body > 0) {
            rotate(bytes, body - key % body);
        }
    }

    private static void rotate(byte[] bytes, int key) {
        int body = bytes.length - 2;
        if (body <= 0) {
            return;
        }
        int shift = key % body;
        byte[] copy = new byte[body];
        for (int i = 0; i < body; i++) {
            copy[i] = bytes[2 + (i + shift) % body];
        }
        System.arraycopy(copy, 0, bytes, 2, body);
    }

    /**
     * Undoes the sender's interleave (GameContext): the even places hold the first half in
     * order, the odd places the rest from the end backward.
     */
    public static void prepare(byte[] bytes) {
        int count = bytes.length;
        byte[] plain = new byte[count];
        int next = 0;
        for (int i = 0; i < count; i += 2) {
            plain[next++] = bytes[i];
        }
        for (int i = count % 2 == 0 ? count - 1 : count - 2; i >= 0; i -= 2) {
            plain[next++] = bytes[i];
        }
        System.arraycopy(plain, 0, bytes, 0, count);
    }
}
