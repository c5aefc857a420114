/*
 * Packet of two number-and-string pairs, written with out.chunked forced true for the call and
 * restored afterwards. Each pair is a 16-bit number, the string, then a byte 255 closing it. code
 * is not written but still counts in equals and hashCode.
 */
package unnamed;

import j$.util.Objects;

public final class MixedRecord implements Packet {

    public int code;
    public Integer width;
    public String label;
    public Integer height;
    public String caption;

    public final FieldType getOpcode() {
        return FieldType.CODE_30;
    }

    public final void write(Writer out) {
        boolean oldFlag = out.chunked;
        try {
            out.chunked = true;
            if (width == null) {
                throw new MissingFieldException("");
            }
            out.writeInt16(width);
            if (label == null) {
                throw new MissingFieldException("");
            }
            out.writeString(label);
            // 255 has the low byte 0xFF, the same -1 value that BinaryReader treats as a chunk
            // end.
            out.writeByte(255);
            if (height == null) {
                throw new MissingFieldException("");
            }
            out.writeInt16(height);
            // Fields are checked in write order, so a null caption throws after width, label, its
            // 255 and height are already out.
            if (caption == null) {
                throw new MissingFieldException("");
            }
            out.writeString(caption);
            out.writeByte(255);
        } finally {
            out.chunked = oldFlag;
        }
    }

    public final Opcode getCategory() {
        return Opcode.CODE_14;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || MixedRecord.class != o.getClass()) return false;
        MixedRecord that = (MixedRecord) o;
        return Integer.valueOf(this.code).equals(Integer.valueOf(that.code)) &&
                Objects.equals(this.width, that.width) &&
                Objects.equals(this.label, that.label) &&
                Objects.equals(this.height, that.height) &&
                Objects.equals(this.caption, that.caption);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(code, width, label, height, caption);
    }

}
