/*
 * Reads and writes a record of five Integer fields. read takes five values with readInt16 and
 * stores in rank how far reader.position moved, so rank measures the encoded length rather than
 * holding a read value. write emits the five fields in order with writeInteger and throws
 * MissingFieldException at the first null one, by which point the earlier fields have been
 * written.
 */
package unnamed;

import j$.util.Objects;

public final class ScoreRecord {
    public Integer first;
    public Integer second;
    public Integer third;
    public Integer fourth;
    public Integer fifth;
    public int rank;

    public static ScoreRecord read(BinaryReader reader) {
        ScoreRecord record = new ScoreRecord();
        boolean oldChunked = reader.chunked;
        try {
            int position = reader.position;
            record.first = reader.readInt16();
            record.second = reader.readInt16();
            record.third = reader.readInt16();
            record.fourth = reader.readInt16();
            record.fifth = reader.readInt16();
            // rank is the distance position moved over the five reads; if each readInt16 advances
            // position by 2, rank is 10.
            record.rank = reader.position - position;
            return record;
        } finally {
            // Restores the reader's chunked mode through setChunkedMode whether the reads succeed
            // or throw.
            reader.setChunkedMode(oldChunked);
        }
    }

    public static void write(Writer writer, ScoreRecord record) {
        boolean oldChunked = writer.chunked;
        try {
            Integer first = record.first;
            if (first == null) {
                throw new MissingFieldException("");
            }
            writer.writeInteger(first);
            Integer second = record.second;
            if (second == null) {
                throw new MissingFieldException("");
            }
            writer.writeInteger(second);
            Integer third = record.third;
            if (third == null) {
                throw new MissingFieldException("");
            }
            writer.writeInteger(third);
            Integer fourth = record.fourth;
            if (fourth == null) {
                throw new MissingFieldException("");
            }
            writer.writeInteger(fourth);
            Integer fifth = record.fifth;
            if (fifth == null) {
                throw new MissingFieldException("");
            }
            writer.writeInteger(fifth);
        } finally {
            writer.chunked = oldChunked;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            ScoreRecord other = (ScoreRecord) o;
            // rank takes part in equality, so a record built by hand with rank 0 never equals one
            // returned by read with the same five values, unless position did not move.
            if (Objects.equals(Integer.valueOf(this.rank), Integer.valueOf(other.rank)) && Objects.equals(this.first, other.first) && Objects.equals(this.second, other.second) && Objects.equals(this.third, other.third) && Objects.equals(this.fourth, other.fourth) && Objects.equals(this.fifth, other.fifth)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Integer.valueOf(this.rank), this.first, this.second, this.third, this.fourth, this.fifth);
    }
}
