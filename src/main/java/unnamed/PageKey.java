/*
 * Packet of category PAGE_KEY and field type CODE_17. write sends pageNumber as an int, then title
 * as a string, and throws MissingFieldException when either is null. pageId is never written but
 * still takes part in equals and hashCode.
 */
package unnamed;

import j$.util.Objects;

public final class PageKey implements Packet {

    public int pageId;

    public Integer pageNumber;

    public String title;

    public PageKey() {
        super();
    }

    @Override
    public Opcode getCategory() {
        return Opcode.PAGE_KEY;
    }

    @Override
    public void write(final Writer dst) {
        // Saved so the finally block puts dst.chunked back even when a missing field throws.
        final boolean existing = dst.chunked;
        try {
            if (this.pageNumber == null) {
                throw new MissingFieldException("");
            }
            dst.writeInt(this.pageNumber);

            // Checked only after pageNumber is written, so a null title throws with the int
            // already sent to dst.
            if (this.title == null) {
                throw new MissingFieldException("");
            }
            dst.writeString(this.title);

        } finally {
            dst.chunked = existing;
        }
    }

    @Override
    public FieldType getOpcode() {
        return FieldType.CODE_17;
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
            final Class<?> type2 = PageKey.class;
            if (type2 != type1) {
                equals = false;
            } else {
                final PageKey other = (PageKey) object;
                // pageId is boxed and compared by value, so equal ids match regardless of Integer
                // caching.
                equals = Integer.valueOf(this.pageId).equals(other.pageId)
                        && Objects.equals(this.pageNumber, other.pageNumber)
                        && Objects.equals(this.title, other.title);
            }
        }
        return equals;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.pageId, this.pageNumber, this.title);
    }

}
