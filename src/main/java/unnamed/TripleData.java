/*
 * Fixed record of three Integer fields, read and written as 16-bit values in declaration order.
 * read sets size to the number of bytes consumed, and write throws MissingFieldException at the
 * first null field. Equality covers size as well as all three values.
 */
package unnamed;

import j$.util.Objects;

public final class TripleData implements DamageTypeData {
    public int size;
    public Integer first;
    public Integer second;
    public Integer third;

    public static TripleData read(BinaryReader f) {
        TripleData i = new TripleData();

        boolean chunked = f.chunked;
        try {
            int start = f.position;

            i.first = f.readInt16();
            i.second = f.readInt16();
            // The order first, second, third must match write for the layout to round-trip.
            i.third = f.readInt16();

            // For example, a start of 20 and an end of 26 give a size of 6.
            i.size = f.position - start;
        } finally {
            // Puts back the saved chunked flag whether the reads succeed or throw.
            f.setChunkedMode(chunked);
        }

        return i;
    }

    public static void write(Writer f, TripleData i) {
        boolean chunked = f.chunked;
        try {
            {
                // A null second or third field throws after the earlier values have already been
                // written.
                if (i.first == null)
                    throw new MissingFieldException("");

                f.writeInt16(i.first);
            }


            {
                if (i.second == null)
                    throw new MissingFieldException("");

                f.writeInt16(i.second);
            }


            {
                if (i.third == null)
                    throw new MissingFieldException("");

                f.writeInt16(i.third);
            }

        } finally {
            // Restores the caller's chunked flag on success or failure.
            f.chunked = chunked;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if ((o == null) || (this.getClass() != o.getClass()))
            return false;

        TripleData that = (TripleData) o;

        // Two records holding the same values but different sizes are unequal.
        if (!Integer.valueOf(this.size).equals(that.size))
            return false;

        if (!Objects.equals(this.first, that.first))
            return false;

        if (!Objects.equals(this.second, that.second))
            return false;

        if (!Objects.equals(this.third, that.third))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(
            this.size,
            this.first,
            this.second,
            this.third
        );
    }

}
