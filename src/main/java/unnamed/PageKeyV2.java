/*
 * Sends four required fields, each followed by a 255 byte, while dst.chunked is forced on; the
 * caller's chunked value is restored afterwards, even on failure.
 */
package unnamed;

import j$.util.Objects;

/**
 * Packet for Opcode.CODE_6. pageId is never written, but it is compared in equals and
 * hashCode.
 */
public final class PageKeyV2 implements Packet {

    public int pageId;

    public Integer pageNumber;

    public String title;

    public String author;

    public String publisher;

    public PageKeyV2() {
        super();
    }

    @Override
    public Opcode getCategory() {
        return Opcode.CODE_6;
    }

    @Override
    public void write(final Writer dst) {
        final boolean existing = dst.chunked;
        try {
            // Chunked mode is on only for this write; the finally block restores whatever the
            // caller had set.
            dst.chunked = true;

            if (this.pageNumber == null) {
                throw new MissingFieldException("");
            }
            dst.writeInt(this.pageNumber);
            // Wire order is pageNumber, 255, title, 255, author, 255, publisher, 255, so a reader
            // sees the marker byte after every field.
            dst.writeByte(255);

            // Each null check runs just before its own field, so a null author throws after
            // pageNumber and title are already written.
            if (this.title == null) {
                throw new MissingFieldException("");
            }
            dst.writeString(this.title);
            dst.writeByte(255);

            if (this.author == null) {
                throw new MissingFieldException("");
            }
            dst.writeString(this.author);
            dst.writeByte(255);

            if (this.publisher == null) {
                throw new MissingFieldException("");
            }
            dst.writeString(this.publisher);
            dst.writeByte(255);

        } finally {
            dst.chunked = existing;
        }
    }

    @Override
    public FieldType getOpcode() {
        // Field type CODE_37 is returned independently of the category CODE_6; neither depends on
        // field values.
        return FieldType.CODE_37;
    }

    @Override
    public boolean equals(final Object object) {
        final boolean equals;
        if (this == object) {
            equals = true;
        } else if (object == null) {
            equals = false;
        } else {
            final Class<?> type1 = object.getClass();
            final Class<?> type2 = PageKeyV2.class;
            if (type2 != type1) {
                equals = false;
            } else {
                final PageKeyV2 other = (PageKeyV2) object;
                equals = Integer.valueOf(this.pageId).equals(other.pageId)
                        && Objects.equals(this.pageNumber, other.pageNumber)
                        && Objects.equals(this.title, other.title)
                        && Objects.equals(this.author, other.author)
                        && Objects.equals(this.publisher, other.publisher);
            }
        }
        return equals;
    }

    @Override
    public int hashCode() {
        // Includes pageId, which matches equals, so two packets that would write identical bytes
        // can still hash differently.
        return Objects.hash(this.pageId, this.pageNumber, this.title, this.author, this.publisher);
    }

}
