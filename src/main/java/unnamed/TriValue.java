/*
 * Holds three nullable Integer fields, read from and written to a binary stream as an int, a
 * 16-bit int and an unsigned byte, in that order. size records how many bytes the last read
 * consumed. read and write both restore the stream's chunked flag when they finish, even when they
 * fail.
 */
package unnamed;

import j$.util.Objects;

public final class TriValue {

    public int size;
    public Integer first;
    public Integer second;
    public Integer third;

    /**
     * size is the change in reader position across the three reads, so it depends on how the
     * reader encoded them. A failing read propagates once the flag is restored.
     */
    public static TriValue read(BinaryReader reader) {
        TriValue value = new TriValue();
        boolean compact = reader.chunked;

        try {
            int start = reader.position;
            value.first = reader.readInt();
            value.second = reader.readInt16();
            value.third = reader.readUnsignedByte();
            value.size = reader.position - start;
        } finally {
            reader.setChunkedMode(compact);
        }

        return value;
    }

    /**
     * Each field is checked only as its turn comes, so a null second field throws
     * MissingFieldException after the first has already been written. size is never written.
     */
    public static void write(Writer writer, TriValue value) {
        boolean compact = writer.chunked;

        try {
            Integer field;
            if ((field = value.first) == null) {
                throw new MissingFieldException("");
            } else {
                writer.writeInt(field);
                if ((field = value.second) == null) {
                    throw new MissingFieldException("");
                } else {
                    writer.writeInt16(field);
                    if ((field = value.third) == null) {
                        throw new MissingFieldException("");
                    } else {
                        writer.writeByte(field);
                    }
                }
            }
        } finally {
            writer.chunked = compact;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null) {
            Class otherClass = other.getClass();
            if (TriValue.class == otherClass) {
                TriValue value = (TriValue) other;
                // size is part of equality, so a value built by hand, with size 0, differs from a
                // read one that holds the same three fields.
                return Integer.valueOf(this.size).equals(value.size)
                        && Objects.equals(this.first, value.first)
                        && Objects.equals(this.second, value.second)
                        && Objects.equals(this.third, value.third);
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.size, this.first, this.second, this.third);
    }
}
