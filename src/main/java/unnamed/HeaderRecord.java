/*
 * Holds a packet made of a header, two integers, a footer and an id, and writes all but the id to
 * a Writer in the fixed order header, length, offset, footer. getCategory and getOpcode return
 * fixed constants for this packet kind. equals and hashCode cover all five fields, id included, so
 * two records that differ only in the unwritten id are unequal.
 */
package unnamed;

import j$.util.Objects;

public final class HeaderRecord implements Packet {

    public RecordHeader header;
    public Integer length;
    public Integer offset;
    public ResultMessage footer;
    public int id;

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_5;
    }

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_28;
    }

    /**
     * Each field is checked just before it is written, so a null later field throws
     * MissingFieldException after earlier fields have already gone to dst. Callers must set all
     * four fields first. In the finally block, dst.chunked is restored by direct assignment.
     */
    @Override
    public final void write(final Writer dst) {
        final boolean defaultChunked=dst.chunked;
        try {
            final RecordHeader header=this.header;
            if(header==null) {
                throw new MissingFieldException("");
            }
            RecordHeader.write(dst, header);
            final Integer length=this.length;
            if(length==null) {
                throw new MissingFieldException("");
            }
            dst.writeNativeInt(length);
            final Integer offset=this.offset;
            if(offset==null) {
                throw new MissingFieldException("");
            }
            dst.writeInt16(offset);
            final ResultMessage footer=this.footer;
            if(footer==null) {
                throw new MissingFieldException("");
            }
            ResultMessage.write(dst, footer);
        } finally {
            dst.chunked=defaultChunked;
        }
    }

    @Override
    public final boolean equals(final Object other) {
        if(this==other) {
            return true;
        } else if(other!=null) {
            final Class<?> cls=other.getClass();
            if(HeaderRecord.class==cls) {
                final HeaderRecord that=((HeaderRecord)other);
                if(Integer.valueOf(id).equals(that.id) && Objects.equals(header, that.header) && Objects.equals(length, that.length) && Objects.equals(offset, that.offset) && Objects.equals(footer, that.footer)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(id, header, length, offset, footer);
    }

}
