/*
 * Holds one page of a record as a packet: a page type, a page number and a payload whose class
 * depends on the type. write switches the writer into chunked mode, writes the type code as a
 * varint and the page number as an integer, then writes the payload in the format chosen by the
 * type code. The writer's previous chunked flag is restored even when writing throws. equals and
 * hashCode cover all four fields, pageIndex included, although write never sends pageIndex.
 */
package unnamed;

import j$.util.Objects;

public final class PageRecord implements Packet {
    public int pageIndex;
    public IntPair9 pageType;
    public Integer pageNumber;
    public Codec pageData;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_48;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_19;
    }

    @Override
    public final void write(Writer writer) {
        // Saved here so the finally block can restore it; otherwise a packet written inside
        // another write would leave chunked switched on for the caller.
        boolean previousStrict = writer.chunked;

        try {
            writer.chunked = true;
            // pageType is checked before anything is written. A null pageNumber is only detected
            // after the type code has gone out.
            if (this.pageType == null) {
                throw new MissingFieldException("");
            }

            writer.writeVarInt(this.pageType.second);
            if (this.pageNumber == null) {
                throw new MissingFieldException("");
            }

            writer.writeInteger(this.pageNumber.intValue());
            // Code 1 requires a RecordList payload and code 2 a StringListMessage. The check uses
            // exact class equality, so subclasses are rejected, and a null payload throws a
            // NullPointerException. Any other code writes no payload at all.
            switch(this.pageType.second) {
                case 1:
                    if (!this.pageData.getClass().equals(RecordList.class)) {
                        throw new MissingFieldException("Expected pageData to be type PageDataProgress for page " + this.pageType + ". (Got " + this.pageData.getClass().getName() + ")");
                    }

                    RecordList.write(writer, (RecordList)this.pageData);
                    break;
                case 2:
                    if (!this.pageData.getClass().equals(StringListMessage.class)) {
                        throw new MissingFieldException("Expected pageData to be type PageDataHistory for page " + this.pageType + ". (Got " + this.pageData.getClass().getName() + ")");
                    }

                    StringListMessage.writeTo(writer, (StringListMessage)this.pageData);
            }
        } finally {
            writer.chunked = previousStrict;
        }

    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (other == null) return false;

        if (PageRecord.class != other.getClass()) return false;

        PageRecord record = (PageRecord)other;
        // pageIndex is boxed for the comparison; the other three fields use Objects.equals, which
        // treats two nulls as equal.
        if (Integer.valueOf(this.pageIndex).equals((Object)record.pageIndex) && Objects.equals((Object)this.pageType, (Object)record.pageType) && Objects.equals((Object)this.pageNumber, (Object)record.pageNumber)) return Objects.equals((Object)this.pageData, (Object)record.pageData);

        return false;
    }

    @Override
    public final int hashCode() {
        // The hash covers the same four fields as equals, so equal records hash alike.
        return Objects.hash(new Object[]{this.pageIndex, this.pageType, this.pageNumber, this.pageData});
    }
}
