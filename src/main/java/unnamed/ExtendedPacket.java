/*
 * An outgoing packet with opcode CODE_21 and category CODE_4. Its write sends six fields in a
 * fixed order: x and y as 16-bit values, width as 24-bit, then extra's index, flags and enabled as
 * 8-bit values. A null field stops the write with MissingFieldException, and the fields before it
 * are already written. version is never written, but it takes part in equals and hashCode along
 * with all six fields.
 */
package unnamed;

import j$.util.Objects;

public final class ExtendedPacket implements Packet {
    public int version;
    public Integer x;
    public Integer y;
    public Integer width;
    public Tier extra;
    public Integer flags;
    public Boolean enabled;

    @Override
    public FieldType getOpcode() {
        return FieldType.CODE_21;
    }

    @Override
    public void write(Writer writer) {
        // The flag is saved so the finally block restores it even when a missing field throws
        // partway through.
        boolean previousChunkedMode = writer.chunked;

        try {
            Integer x = this.x;
            if(x == null) {
                throw new MissingFieldException("");
            }

            writer.writeInt16(x);
            Integer y = this.y;
            if(y == null) {
                throw new MissingFieldException("");
            }

            writer.writeInt16(y);
            Integer width = this.width;
            if(width == null) {
                throw new MissingFieldException("");
            }

            writer.writeInt24(width);
            Tier extra = this.extra;
            if(extra == null) {
                throw new MissingFieldException("");
            }

            // The Tier goes out as its index field in one byte.
            writer.writeInt8(extra.index);
            Integer flags = this.flags;
            if(flags == null) {
                throw new MissingFieldException("");
            }

            writer.writeInt8(flags);
            Boolean enabled = this.enabled;
            if(enabled == null) {
                throw new MissingFieldException("");
            }

            // The Boolean goes out as one byte: 1 for true, 0 for false.
            writer.writeInt8(enabled.booleanValue()?1:0);
        } finally {
            writer.chunked = previousChunkedMode;
        }

    }

    @Override
    public Opcode getCategory() {
        return Opcode.CODE_4;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        } else if(obj != null && ExtendedPacket.class == obj.getClass()) {
            ExtendedPacket other = (ExtendedPacket)obj;
            return Objects.equals(Integer.valueOf(this.version), Integer.valueOf(other.version)) && Objects.equals(this.x, other.x) && Objects.equals(this.y, other.y) && Objects.equals(this.width, other.width) && Objects.equals(this.extra, other.extra) && Objects.equals(this.flags, other.flags) && Objects.equals(this.enabled, other.enabled);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{Integer.valueOf(this.version), this.x, this.y, this.width, this.extra, this.flags, this.enabled});
    }
}
