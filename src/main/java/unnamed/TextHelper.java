package unnamed;

/**
 * Reads a string field of a record: in chunked mode the rest of the current chunk, after which
 * the reader moves to the next chunk; otherwise the rest of the input.
 */
public final class TextHelper {
    public static String read(BinaryReader reader) {
        if (!reader.chunked) {
            return reader.readRemainingString();
        }
        String text = reader.readString(reader.remaining());
        reader.nextChunk();
        return text;
    }
}
