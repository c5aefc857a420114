/*
 * A record of seven Integer fields read from and written to a binary stream in a fixed order:
 * major as int32, minor as int8, then originX, originY, width, height and flags as int16. read
 * fills every field and stores in byteLength how far the reader moved. write needs every field set
 * and does not touch byteLength. equals and hashCode take byteLength into account along with the
 * seven fields.
 */
package unnamed;

import j$.util.Objects;

public final class PackedIntRecord implements TagMarker {
    public Integer major;
    public Integer minor;
    public Integer originX;
    public Integer originY;
    public Integer width;
    public Integer height;
    public Integer flags;
    public int byteLength;

    public static PackedIntRecord read(BinaryReader reader) {
        PackedIntRecord value = new PackedIntRecord();

        // The chunked flag is saved and put back in finally, so it is unchanged after the call
        // even when a read throws.
        boolean oldChunkedMode = reader.chunked;
        try {
            int oldPosition = reader.position;
            value.major = reader.readInt32();
            value.minor = reader.readInt8();
            value.originX = reader.readInt16();
            value.originY = reader.readInt16();
            value.width = reader.readInt16();
            value.height = reader.readInt16();
            value.flags = reader.readInt16();
            // For example, if reading starts at position 40 and ends at 55, byteLength is 15.
            value.byteLength = reader.position - oldPosition;
        } finally {
            reader.setChunkedMode(oldChunkedMode);
        }

        return value;
    }

    public static void write(Writer writer, PackedIntRecord value) {
        boolean oldChunkedMode = writer.chunked;
        try {
            // Each field is checked just before it is written, so a null later field throws
            // MissingFieldException after the earlier fields have already gone to the writer.
            if (value.major == null)
                throw new MissingFieldException("");
            writer.writeInt32(value.major);
            if (value.minor == null)
                throw new MissingFieldException("");
            writer.writeInt8(value.minor);
            if (value.originX == null)
                throw new MissingFieldException("");
            writer.writeInt16(value.originX);
            if (value.originY == null)
                throw new MissingFieldException("");
            writer.writeInt16(value.originY);
            if (value.width == null)
                throw new MissingFieldException("");
            writer.writeInt16(value.width);
            if (value.height == null)
                throw new MissingFieldException("");
            writer.writeInt16(value.height);
            if (value.flags == null)
                throw new MissingFieldException("");
            writer.writeInt16(value.flags);

        } finally {
            writer.chunked = oldChunkedMode;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null || PackedIntRecord.class != other.getClass())
            return false;
        PackedIntRecord that = (PackedIntRecord) other;
        // Because byteLength takes part, a record built by hand (byteLength 0) never equals a read
        // record with a nonzero length, even when all seven fields match.
        if (!Integer.valueOf(byteLength).equals(that.byteLength)
                || !Objects.equals(major, that.major))
            return false;
        if (!Objects.equals(minor, that.minor))
            return false;
        if (!Objects.equals(originX, that.originX))
            return false;
        if (!Objects.equals(originY, that.originY))
            return false;
        if (!Objects.equals(width, that.width))
            return false;
        if (!Objects.equals(height, that.height))
            return false;
        if (!Objects.equals(flags, that.flags))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(byteLength, major, minor, originX, originY, width, height,
                flags);
    }
}
