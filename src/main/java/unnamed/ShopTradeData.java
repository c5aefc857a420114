/*
 * Fixed record of six Integer fields, each read and written as a 16-bit value in declaration
 * order. read fills the fields and stores in size the number of bytes consumed; write checks each
 * field for null just before emitting it. equals and hashCode cover size as well as the six
 * fields, so records whose sizes differ are unequal even when all six values match.
 */
package unnamed;

import j$.util.Objects;

public final class ShopTradeData {
    public int size;
    public Integer first;
    public Integer second;
    public Integer third;
    public Integer fourth;
    public Integer fifth;
    public Integer sixth;

    public static ShopTradeData read(BinaryReader f) {
        ShopTradeData i = new ShopTradeData();

        boolean chunked = f.chunked;
        try {
            int start = f.position;

            // Fields are read in the fixed order first to sixth, and write must keep the same
            // order for the layout to round-trip.
            i.first = f.readInt16();
            i.second = f.readInt16();
            i.third = f.readInt16();
            i.fourth = f.readInt16();
            i.fifth = f.readInt16();
            i.sixth = f.readInt16();

            // For example, a start position of 100 and an end of 112 give a size of 12.
            i.size = f.position - start;
        } finally {
            // Puts back the saved chunked flag whether the reads succeed or throw.
            f.setChunkedMode(chunked);
        }

        return i;
    }

    public static void write(Writer f, ShopTradeData i) {
        boolean chunked = f.chunked;
        try {
            {
                // A null field throws MissingFieldException after the earlier fields have already
                // been written, so a failed write can leave partial output.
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


            {
                if (i.fourth == null)
                    throw new MissingFieldException("");

                f.writeInt16(i.fourth);
            }


            {
                if (i.fifth == null)
                    throw new MissingFieldException("");

                f.writeInt16(i.fifth);
            }


            {
                if (i.sixth == null)
                    throw new MissingFieldException("");

                f.writeInt16(i.sixth);
            }

        } finally {
            // The saved chunked flag is restored on both success and failure.
            f.chunked = chunked;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if ((o == null) || (this.getClass() != o.getClass()))
            return false;

        ShopTradeData that = (ShopTradeData) o;

        if (!Integer.valueOf(this.size).equals(that.size))
            return false;

        if (!Objects.equals(this.first, that.first))
            return false;

        if (!Objects.equals(this.second, that.second))
            return false;

        if (!Objects.equals(this.third, that.third))
            return false;

        if (!Objects.equals(this.fourth, that.fourth))
            return false;

        if (!Objects.equals(this.fifth, that.fifth))
            return false;

        if (!Objects.equals(this.sixth, that.sixth))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(
            this.size,
            this.first,
            this.second,
            this.third,
            this.fourth,
            this.fifth,
            this.sixth
        );
    }

}
