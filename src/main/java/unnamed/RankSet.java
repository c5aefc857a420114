/*
 * Carries a list of ranks and writes it in a fixed form. writeRanks demands exactly nine entries,
 * writes each one as a string followed by a 0xFF byte, and restores the writer's chunked flag in
 * finally, even when it throws. Equality and hashing depend only on the list.
 */
package unnamed;

import j$.util.Objects;

import java.util.List;

public final class RankSet implements InfoTypeData {
    public List ranks;

    public static void writeRanks(final Writer writer, final RankSet info) {
        final boolean old = writer.chunked;
        try {
            final List list = info.ranks;
            // Both checks run before any byte is written, so a missing list or a list of the wrong
            // size leaves the writer untouched; eight entries, for example, fail with "got 8".
            if(list == null) throw new MissingFieldException("");
            else if(list.size() != 9) throw new MissingFieldException("Expected ranks.size() to be exactly 9, got " + info.ranks.size() + ".");
            else {
                for(int i = 0; i < 9; ++i) {
                    // Every entry is cast to String, so a list holding any other type fails
                    // partway through writing.
                    writer.writeString((String)info.ranks.get(i));
                    writer.writeByte(0xFF);
                }
            }
        } finally {
            writer.chunked = old;
        }
    }

    @Override
    public final boolean equals(final Object o) {
        Integer zero = 0;

        return this == o || o != null && RankSet.class == o.getClass() &&
                zero.equals(zero) &&
                Objects.equals(this.ranks, ((RankSet)o).ranks);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, this.ranks);
    }
}
