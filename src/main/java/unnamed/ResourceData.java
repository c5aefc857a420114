/*
 * Holds one binary record: seven boxed 16-bit fields, then a StatBlock2, then a FiveSlotRecord,
 * always in that order. read fills a new instance and stores in length how many positions it
 * consumed; write emits the same sequence but not length. Both restore the chunked mode they
 * found, even when they throw. equals and hashCode include length. So a record built in code
 * (length 0) is unequal to a read record with the same values whose length is non-zero.
 */
package unnamed;

import j$.util.Objects;

public final class ResourceData {
    public Integer count;
    public Integer flags;
    public Integer level;
    public Integer width;
    public Integer height;
    public Integer color;
    public Integer weight;
    public StatBlock2 header;
    public FiveSlotRecord extra;
    /**
     * Filled only by read, from the change in reader position: start 10 and end 40 give 30. write
     * never emits it.
     */
    public int length;

    public ResourceData() {
    }

    public static ResourceData read(BinaryReader reader) {
        ResourceData data = new ResourceData();
        // Saved so the finally block can restore it through setChunkedMode, whatever the nested
        // reads change.
        boolean safe = reader.chunked;

        try {
            int startPos = reader.position;

            // This order must match write exactly, or each side reads or writes fields at the
            // other's offsets.
            data.count = reader.readInt16();
            data.flags = reader.readInt16();
            data.level = reader.readInt16();
            data.width = reader.readInt16();
            data.height = reader.readInt16();
            data.color = reader.readInt16();
            data.weight = reader.readInt16();

            {
                // The nested records follow the seven 16-bit fields and count toward length.
                data.header = StatBlock2.read(reader);

                data.extra = FiveSlotRecord.readFrom(reader);
            }

            data.length = reader.position - startPos;
        } finally {
            reader.setChunkedMode(safe);
        }

        return data;
    }

    public static void write(Writer writer, ResourceData data) {
        boolean safe = writer.chunked;
        try {
            Integer count = data.count;
            // Each field is checked just before it is written. So a null later field throws
            // MissingFieldException after the earlier fields have already gone to the writer.
            if (count == null) {
                throw new MissingFieldException("");
            }

            writer.writeInt16(count);

            Integer flags = data.flags;
            if (flags == null) {
                throw new MissingFieldException("");
            }

            writer.writeInt16(flags);

            Integer level = data.level;
            if (level == null) {
                throw new MissingFieldException("");
            }

            writer.writeInt16(level);

            Integer width = data.width;
            if (width == null) {
                throw new MissingFieldException("");
            }

            writer.writeInt16(width);

            Integer height = data.height;
            if (height == null) {
                throw new MissingFieldException("");
            }

            writer.writeInt16(height);

            Integer color = data.color;
            if (color == null) {
                throw new MissingFieldException("");
            }

            writer.writeInt16(color);

            Integer weight = data.weight;
            if (weight == null) {
                throw new MissingFieldException("");
            }

            writer.writeInt16(weight);

            StatBlock2 header = data.header;
            if (header == null) {
                throw new MissingFieldException("");
            }

            // The nested records are written through their own static writers, in the same order
            // read uses.
            StatBlock2.write(writer, header);

            FiveSlotRecord extra2 = data.extra;
            if (extra2 == null) {
                throw new MissingFieldException("");
            }

            FiveSlotRecord.writeTo(writer, extra2);
        } finally {
            writer.chunked = safe;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null) {
            Class<?> type1 = this.getClass();
            Class<?> type2 = object.getClass();
            if (type1 != type2) {
                return false;
            } else {
                ResourceData data = (ResourceData) object;
                // Compares length first, then each field with null-aware equality.
                return Integer.valueOf(this.length).equals(data.length)
                        && Objects.equals(this.count, data.count)
                        && Objects.equals(this.flags, data.flags)
                        && Objects.equals(this.level, data.level)
                        && Objects.equals(this.width, data.width)
                        && Objects.equals(this.height, data.height)
                        && Objects.equals(this.color, data.color)
                        && Objects.equals(this.weight, data.weight)
                        && Objects.equals(this.header, data.header)
                        && Objects.equals(this.extra, data.extra);
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(
                this.length, this.count, this.flags, this.level, this.width, this.height, this.color, this.weight, this.header, this.extra
        );
    }
}
