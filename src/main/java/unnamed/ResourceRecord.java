package unnamed;

import j$.util.Objects;

public final class ResourceRecord {
    public int size;
    public Integer startValue;
    public Integer minValue;
    public Integer maxValue;
    public Integer stepValue;
    public Integer defaultValue;
    public Integer flags;

    public static ResourceRecord read(BinaryReader reader) {
        ResourceRecord record = new ResourceRecord();
        boolean savedChunkMode = reader.chunked;
        try {
            int start = reader.position;
            // The first field is the only 8-bit one; the five that follow are 16-bit, matching the
            // write order below.
            record.startValue = reader.readInt8();
            record.minValue = reader.readInt16();
            record.maxValue = reader.readInt16();
            record.stepValue = reader.readInt16();
            record.defaultValue = reader.readInt16();
            record.flags = reader.readInt16();
            // Size is only set by read, e.g. a start of 40 and an end of 51 gives 11; write
            // neither uses nor checks it.
            record.size = reader.position - start;
            return record;
        } finally {
            // The reader restores its flag through setChunkedMode, while write below assigns the
            // writer's field directly.
            reader.setChunkedMode(savedChunkMode);
        }
    }

    public static void write(Writer writer, ResourceRecord data) {
        boolean savedChunkMode = writer.chunked;
        try {
            // Each field is checked just before it is written, so a null in a later field throws
            // only after the earlier fields have already gone to the writer.
            if (data.startValue == null) {
                throw new MissingFieldException("");
            } else {
                writer.writeInt8(data.startValue);
            }
            if (data.minValue == null) {
                throw new MissingFieldException("");
            } else {
                writer.writeInt16(data.minValue);
            }
            if (data.maxValue == null) {
                throw new MissingFieldException("");
            } else {
                writer.writeInt16(data.maxValue);
            }
            if (data.stepValue == null) {
                throw new MissingFieldException("");
            } else {
                writer.writeInt16(data.stepValue);
            }
            if (data.defaultValue == null) {
                throw new MissingFieldException("");
            } else {
                writer.writeInt16(data.defaultValue);
            }
            if (data.flags == null) {
                throw new MissingFieldException("");
            } else {
                writer.writeInt16(data.flags);
            }
        } finally {
            // Runs even when a MissingFieldException is thrown, so a failed write still leaves the
            // writer's chunked flag as it was.
            writer.chunked = savedChunkMode;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (ResourceRecord.class == obj.getClass()) {
                ResourceRecord o = (ResourceRecord) obj;
                // Size takes part in equality, so a decoded record and a hand-built one with the
                // same six values differ unless size matches too.
                return Integer.valueOf(this.size).equals(o.size) && Objects.equals(this.startValue, o.startValue) && Objects.equals(this.minValue, o.minValue) && Objects.equals(this.maxValue, o.maxValue) && Objects.equals(this.stepValue, o.stepValue) && Objects.equals(this.defaultValue, o.defaultValue) && Objects.equals(this.flags, o.flags);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.size, this.startValue, this.minValue, this.maxValue, this.stepValue, this.defaultValue, this.flags);
    }
}
