/*
 * Holds two optional small integers and round-trips them as two consecutive int8 fields, read from
 * a BinaryReader and written to a Writer. A read also stores in value how many positions the
 * reader advanced. A write emits only first and second, so value never reaches the output, yet it
 * still takes part in equals and hashCode.
 */
package unnamed;

import j$.util.Objects;

public final class IntPairMessage2 {
    public Integer first;
    public Integer second;
    public int value;

    @Override // java.lang.Object
    public int hashCode() {
        return Objects.hash(Integer.valueOf(this.value), this.first, this.second);
    }

    public static IntPairMessage2 read(BinaryReader reader) {
        IntPairMessage2 result = new IntPairMessage2();
        boolean cs = reader.chunked;
        try {
            // The reader's chunked mode is restored in finally, so a read that throws still leaves
            // the reader in the mode the caller had.
            int s = reader.position;
            result.first = reader.readInt8();
            result.second = reader.readInt8();
            result.value = reader.position - s;
            return result;
        } finally {
            reader.setChunkedMode(cs);
        }
    }

    // The name some callers use for write.
    public static void writeTo(Writer writer, IntPairMessage2 value) {
        write(writer, value);
    }

    public static void write(Writer writer, IntPairMessage2 v) {
        boolean cs = writer.chunked;
        try {
            Integer num = v.first;
            // first is written before second is checked, so a null second throws
            // MissingFieldException after one field has already gone to the writer.
            if (num != null) {
                writer.writeInt8(num.intValue());
                Integer num2 = v.second;
                if (num2 != null) {
                    writer.writeInt8(num2.intValue());
                } else {
                    throw new MissingFieldException("");
                }
            } else {
                throw new MissingFieldException("");
            }
        } finally {
            writer.chunked = cs;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            if (IntPairMessage2.class != other.getClass()) {
                return false;
            }
            IntPairMessage2 result = (IntPairMessage2) other;
            return Integer.valueOf(this.value).equals(result.value) && Objects.equals(this.first, result.first) && Objects.equals(this.second, result.second);
        }
        return false;
    }
}
