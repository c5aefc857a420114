/*
 * Reads numbers and strings from a window of data that starts at offset and spans limit bytes,
 * with position counted from offset. readBytes clamps every read to remaining(), so reading past
 * the end yields shorter arrays, not exceptions. In chunked mode the window narrows to the current
 * chunk, which ends at the next 0xFF byte (-1); setChunkedMode finds that end and nextChunk steps
 * over it.
 */
package unnamed;

public final class BinaryReader {

    public final byte[] data;
    public final int offset;
    public final int limit;
    public int position;
    public boolean chunked;
    public int chunkStart;
    /**
     * -1 means the chunk end has not been searched for yet; otherwise it is the relative index of
     * the terminating 0xFF byte, or limit if there is none.
     */
    public int chunkEnd;

    public BinaryReader(byte[] data) {
        this(data, 0, data.length);
    }

    public BinaryReader(byte[] data, int offset, int limit) {
        this.data = data;
        this.offset = offset;
        this.limit = limit;
        this.position = 0;
        this.chunked = false;
        this.chunkStart = 0;
        this.chunkEnd = -1;
    }

    public final int readUnsignedByte() {
        byte b = 0;
        // With nothing left this returns 0 and does not advance, so an exhausted reader looks the
        // same as a real zero byte.
        if (remaining() > 0) {
            b = data[offset + position++];
        }
        return b & 0xFF;
    }

    public final int readInt8() {
        // Near the end readBytes may return fewer bytes than asked, and KeyTable.fromBytes then
        // gets that shorter array.
        return KeyTable.fromBytes(readBytes(1));
    }

    public final int readInt16() {
        return KeyTable.fromBytes(readBytes(2));
    }

    public final int readInt24() {
        return KeyTable.fromBytes(readBytes(3));
    }

    public final int readInt32() {
        return KeyTable.fromBytes(readBytes(4));
    }

    public final String readString(int length) {
        if (length < 0) {
            throw new IllegalArgumentException("Negative length");
        }
        byte[] raw = readBytes(length);
        return new String(raw, TextEncoding.defaultCharset);
    }

    public final String readRemainingString() {
        byte[] raw = readBytes(remaining());
        return new String(raw, TextEncoding.defaultCharset);
    }

    public final String readEncodedString(int length, boolean stopAtNull) {
        if (length < 0) {
            throw new IllegalArgumentException("Negative length");
        }
        byte[] raw = readBytes(length);
        // Reverse byte array in place
        for (int i = 0; i < raw.length / 2; i++) {
            byte tmp = raw[i];
            raw[i] = raw[raw.length - i - 1];
            raw[raw.length - i - 1] = tmp;
        }
        // Odd lengths start the alternation with the offset rule at index 0, so length 3 applies
        // sub at indices 0 and 2 but not at 1; bytes outside 0x22..0x7E are left as they are but
        // still flip the alternation.
        boolean usePrime = (raw.length % 2) == 1;
        for (int i = 0; i < raw.length; i++) {
            byte b = raw[i];
            byte sub = usePrime ? (byte) (b >= 0x50 ? -0x2E : 0x2E) : (byte) 0;
            if (b >= 0x22 && b <= 0x7E) {
                raw[i] = (byte) (0x9F - b - sub);
            }
            usePrime = !usePrime;
        }
        // The cut runs on the transformed bytes and keeps everything before the first 0xFF (-1).
        if (stopAtNull) {
            for (int k = 0; k < raw.length; k++) {
                if (raw[k] == -1) {
                    byte[] next = new byte[k];
                    System.arraycopy(raw, 0, next, 0, k);
                    raw = next;
                    break;
                }
            }
        }
        return new String(raw, TextEncoding.defaultCharset);
    }

    public final void setChunkedMode(boolean chunked) {
        this.chunked = chunked;
        // Locate the end of the current chunk the first time it is needed
        if (chunkEnd == -1) {
            // Example: bytes {5, 6, -1, 7} with chunkStart 0 stop the scan at 2, so remaining() in
            // chunked mode is 2 - position.
            int i = chunkStart;
            for (; i < limit; i++) {
                if (data[offset + i] == -1) {
                    break;
                }
            }
            chunkEnd = i;
        }
    }

    public final int remaining() {
        int p = chunked ? chunkEnd : limit;
        // In chunked mode position is clamped to chunkEnd, so a reader already past the chunk sees
        // 0 rather than a negative count.
        return p - (chunked ? Math.min(position, p) : position);
    }

    public final void nextChunk() {
        if (!chunked) {
            throw new IllegalStateException("Not in chunked reading mode.");
        }
        // Continuing the example, chunkEnd 2 moves position to 3, past the terminator, and the
        // next scan reaches limit 4 without a -1, so the last chunk is {7}.
        position = chunkEnd;
        if (position < limit) {
            position++;
        }
        chunkStart = position;
        int i = position;
        for (; i < limit; i++) {
            if (data[offset + i] == -1) {
                break;
            }
        }
        chunkEnd = i;
    }

    public final byte[] readBytes(int length) {
        int amount = Math.min(length, remaining());
        byte[] bytes = new byte[amount];
        System.arraycopy(data, offset + position, bytes, 0, amount);
        position += amount;
        return bytes;
    }

    // The names below are the ones some records use for the same numbers; each pairs with the
    // Writer method of the same name.

    /** A number in four bytes, as Writer.writeInt writes it. */
    public final int readInt() {
        return readInt32();
    }

    /** A number in one byte, as Writer.writeVarInt writes it. */
    public final int readVarInt() {
        return readInt8();
    }
}
