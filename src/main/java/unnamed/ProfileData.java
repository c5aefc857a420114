/*
 * Encodes and decodes a profile record: six strings, then an int16 count, an int8 offset and two
 * int8 enum indexes. Both read and write turn chunked mode on for the whole record and put the
 * caller's mode back in finally. write follows each string with a 255 byte and read calls
 * nextChunk after each string, so the two must keep the same field order. size records the bytes
 * consumed by read and is part of equals and hashCode.
 */
package unnamed;

import j$.util.Objects;

public final class ProfileData {

    public int size;

    public String firstText;
    public String secondText;
    public String thirdText;
    public String fourthText;
    public String fifthText;
    public String sixthText;
    public Integer count;
    public Integer offset;
    public RenderMode colorSet;
    public ProtocolLevel fontSet;

    public static ProfileData read(BinaryReader reader) {
        final ProfileData data = new ProfileData();
        final boolean wasChunked = reader.chunked;
        try {
            final int start = reader.position;
            reader.setChunkedMode(true);
            // Each readRemainingString is paired with a nextChunk, matching the 255 byte that
            // write places after each string. Dropping either side would shift every later field.
            data.firstText = reader.readRemainingString();
            reader.nextChunk();
            data.secondText = reader.readRemainingString();
            reader.nextChunk();
            data.thirdText = reader.readRemainingString();
            reader.nextChunk();
            data.fourthText = reader.readRemainingString();
            reader.nextChunk();
            data.fifthText = reader.readRemainingString();
            reader.nextChunk();
            data.sixthText = reader.readRemainingString();
            reader.nextChunk();
            data.count = reader.readInt16();
            data.offset = reader.readInt8();
            // Only the index is read; fromIndex turns it back into a RenderMode, as
            // ProtocolLevel.fromIndex does on the next line.
            data.colorSet = RenderMode.fromIndex(reader.readInt8());
            data.fontSet = ProtocolLevel.fromIndex(reader.readInt8());
            // Chunked mode is switched off before size is taken. The finally block then restores
            // the caller's setting, which may be true again.
            reader.setChunkedMode(false);
            // Example: start 100 and a final position of 160 give size 60.
            data.size = reader.position - start;
        } finally {
            reader.setChunkedMode(wasChunked);
        }
        return data;
    }

    /**
     * Every field is required. A null throws MissingFieldException, but the bytes of the fields before
     * it are already in the writer.
     */
    public static void write(Writer writer, ProfileData data) {
        final boolean wasChunked = writer.chunked;
        try {
            writer.chunked = true;
            final String firstText = data.firstText;
            if (firstText == null) {
                throw new MissingFieldException("");
            }
            writer.writeString(firstText);
            // The same 255 separator is written after all six strings, including the last, so
            // read's sixth nextChunk has a boundary to cross.
            final int separator = 255;
            writer.writeByte(separator);
            final String secondText = data.secondText;
            if (secondText == null) {
                throw new MissingFieldException("");
            }
            writer.writeString(secondText);
            writer.writeByte(separator);
            final String thirdText = data.thirdText;
            if (thirdText == null) {
                throw new MissingFieldException("");
            }
            writer.writeString(thirdText);
            writer.writeByte(separator);
            final String fourthText = data.fourthText;
            if (fourthText == null) {
                throw new MissingFieldException("");
            }
            writer.writeString(fourthText);
            writer.writeByte(separator);
            final String fifthText = data.fifthText;
            if (fifthText == null) {
                throw new MissingFieldException("");
            }
            writer.writeString(fifthText);
            writer.writeByte(separator);
            final String sixthText = data.sixthText;
            if (sixthText == null) {
                throw new MissingFieldException("");
            }
            writer.writeString(sixthText);
            writer.writeByte(separator);
            final Integer count = data.count;
            if (count == null) {
                throw new MissingFieldException("");
            }
            // count is the only numeric field written as int16; offset and the two indexes are
            // int8.
            writer.writeInt16(count);
            final Integer offset = data.offset;
            if (offset == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt8(offset);
            final RenderMode colorSet = data.colorSet;
            if (colorSet == null) {
                throw new MissingFieldException("");
            }
            // Enums are written as their index, the inverse of fromIndex in read.
            writer.writeInt8(colorSet.index);
            final ProtocolLevel fontSet = data.fontSet;
            if (fontSet == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt8(fontSet.index);
        } finally {
            writer.chunked = wasChunked;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (ProfileData.class != other.getClass()) {
            return false;
        }
        ProfileData data = (ProfileData) other;
        // A ProfileData built by hand keeps size 0, so it equals a read one only if size is set to
        // match.
        return Integer.valueOf(size).equals(data.size) &&
           Objects.equals(firstText, data.firstText) &&
           Objects.equals(secondText, data.secondText) &&
           Objects.equals(thirdText, data.thirdText) &&
           Objects.equals(fourthText, data.fourthText) &&
           Objects.equals(fifthText, data.fifthText) &&
           Objects.equals(sixthText, data.sixthText) &&
           Objects.equals(count, data.count) &&
           Objects.equals(offset, data.offset) &&
           Objects.equals(colorSet, data.colorSet) &&
           Objects.equals(fontSet, data.fontSet);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(
            size,
            firstText,
            secondText,
            thirdText,
            fourthText,
            fifthText,
            sixthText,
            count,
            offset,
            colorSet,
            fontSet
        );
    }
}
