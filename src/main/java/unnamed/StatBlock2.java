/*
 * Six-int stat record that read and write keep in the same primary-to-senary order. Read also
 * records how many bytes it consumed. Both methods restore the stream's chunked state afterwards,
 * and equality and hashing include that byte count.
 */
package unnamed;

import j$.util.Objects;

public final class StatBlock2 {
    /**
     * Bytes consumed by read, measured from the reader's position. It stays 0 for a block built
     * directly, and write never emits it.
     */
    public int length;
    public Integer quinary;
    public Integer primary;
    public Integer tertiary;
    public Integer senary;
    public Integer quaternary;
    public Integer secondary;

    public static StatBlock2 read(BinaryReader reader) {
        StatBlock2 x = new StatBlock2();
        boolean packed = reader.chunked;
        try {
            int start = reader.position;
            x.primary = reader.readInt();
            x.secondary = reader.readInt();
            x.tertiary = reader.readInt();
            x.quaternary = reader.readInt();
            x.quinary = reader.readInt();
            x.senary = reader.readInt();
            // The difference between the reader's position after and before the six reads.
            x.length = reader.position - start;
        } finally {
            // Restored through setChunkedMode rather than a field assignment, even when a read
            // throws.
            reader.setChunkedMode(packed);
        }
        return x;
    }

    public static void write(Writer writer, StatBlock2 x) {
        boolean packed = writer.chunked;
        try {
            Integer primary = x.primary;
            // Each field is checked just before it is written. A null throws MissingFieldException
            // after the earlier fields are already in the writer.
            if (primary == null)
                throw new MissingFieldException("");
            writer.writeInt(primary);
            Integer secondary = x.secondary;
            if (secondary == null)
                throw new MissingFieldException("");
            writer.writeInt(secondary);
            Integer tertiary = x.tertiary;
            if (tertiary == null)
                throw new MissingFieldException("");
            writer.writeInt(tertiary);
            Integer quaternary = x.quaternary;
            if (quaternary == null)
                throw new MissingFieldException("");
            writer.writeInt(quaternary);
            Integer quinary = x.quinary;
            if (quinary == null)
                throw new MissingFieldException("");
            writer.writeInt(quinary);
            Integer senary = x.senary;
            if (senary == null)
                throw new MissingFieldException("");
            writer.writeInt(senary);
        } finally {
            writer.chunked = packed;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o != null) {
            Class c = o.getClass();
            if (StatBlock2.class == c) {
                StatBlock2 other = (StatBlock2) o;
                // Because length takes part, a block from read and a hand-built block with the
                // same six values are unequal unless length was set to match.
                if (Integer.valueOf(this.length).equals(other.length) && Objects.equals(this.primary, other.primary) &&
                        Objects.equals(this.secondary, other.secondary) && Objects.equals(this.tertiary, other.tertiary) &&
                        Objects.equals(this.quaternary, other.quaternary) &&
                        Objects.equals(this.quinary, other.quinary) && Objects.equals(this.senary, other.senary))
                    return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.length, this.primary, this.secondary, this.tertiary, this.quaternary,
                this.quinary, this.senary);
    }
}
