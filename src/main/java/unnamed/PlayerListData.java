/*
 * Reads and writes a counted list of player name strings. read turns on chunked mode, takes a
 * 16-bit count and then that many strings, moving to the next chunk after the count and after each
 * string, and records in size how many bytes it consumed. write emits the same layout, with a 0xff
 * byte after the count and after each string.
 */
package unnamed;

import j$.util.Objects;

import java.util.ArrayList;

public final class PlayerListData {
    public int size;
    public Integer count;
    public ArrayList players;

    public static PlayerListData read(BinaryReader f) {
        PlayerListData i = new PlayerListData();

        boolean chunked = f.chunked;
        try {
            int start = f.position;

            f.setChunkedMode(true);

            // A count of 0 gives an empty players list and no string reads.
            i.count = f.readInt16();
            f.nextChunk();

            i.players = new ArrayList(i.count);
            {
                for(int index = 0; index < i.count; index++) {
                    String player = null;
                    {
                        player = f.readRemainingString();
                        f.nextChunk();
                    }

                    i.players.add(player);
                }
            }

            f.setChunkedMode(false);

            // size is the span from start to the current position; for example, a start of 40 and
            // an end of 58 give 18.
            i.size = f.position - start;
        } finally {
            // The caller's chunked mode is restored even when a read throws.
            f.setChunkedMode(chunked);
        }

        return i;
    }

    public static void write(Writer f, PlayerListData i) {
        boolean chunked = f.chunked;
        try {
            f.chunked = true;

            if (i.count == null)
                throw new MissingFieldException("");
            f.writeInt16(i.count);

            f.writeByte(0xff);

            if (i.players == null)
                throw new MissingFieldException("");

            // Lists of more than 64008 entries are refused after the count has already been
            // written.
            if (i.players.size() > 64008)
                throw new MissingFieldException("Expected players.size() to be 64008 or less, got " + i.players.size() + ".");
            {
                // The loop runs by count, so a count greater than players.size() makes get throw
                // IndexOutOfBoundsException.
                for(int index = 0; index < i.count; index++) {
                    {
                        f.writeString((String)i.players.get(index));
                        f.writeByte(0xff);
                    }
                }
            }

        } finally {
            f.chunked = chunked;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if ((o == null) || (this.getClass() != o.getClass()))
            return false;

        PlayerListData that = (PlayerListData) o;

        if (!Integer.valueOf(this.size).equals(that.size))
            return false;

        if (!Objects.equals(this.count, that.count))
            return false;

        if (!Objects.equals(this.players, that.players))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(
            this.size,
            this.count,
            this.players
        );
    }
}
