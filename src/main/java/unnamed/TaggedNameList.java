package unnamed;

import j$.util.Objects;

import java.util.List;

/**
 * A 16-bit count, then that many TaggedNamePair entries; in chunked mode, with a chunk break after
 * the count and after each entry. length is the number of bytes the record took when it was read,
 * and is not written.
 */
public final class TaggedNameList implements Packet {
    public int length;
    public Integer count;
    public List<TaggedNamePair> entries;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_37;
    }

    @Override
    public final void write(Writer writer) {
        boolean prevChunked = writer.chunked;
        try {
            writer.chunked = true;
            if (this.count == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(this.count);
            writer.writeByte(255);
            if (this.entries == null) {
                throw new MissingFieldException("");
            }
            if (this.entries.size() != this.count) {
                throw new MissingFieldException("Expected entries.size() to be exactly " + this.count + ", got " + this.entries.size() + ".");
            }
            for (int i = 0; i < this.entries.size(); i++) {
                TaggedNamePair.write(writer, this.entries.get(i));
                writer.writeByte(255);
            }
        } finally {
            writer.chunked = prevChunked;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_20;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || TaggedNameList.class != o.getClass()) {
            return false;
        }
        TaggedNameList other = (TaggedNameList) o;
        return this.length == other.length && Objects.equals(this.count, other.count) && Objects.equals(this.entries, other.entries);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Integer.valueOf(this.length), this.count, this.entries);
    }
}
