/*
 * Every instance writes the same bytes; only pageId tells instances apart, and it does so only in
 * equals and hashCode.
 */
package unnamed;

import j$.util.Objects;

/**
 * Packet for Opcode.CODE_15. write sends only the constant "S". pageId is not written but
 * decides equality.
 */
public final class PageKeyV3 implements Packet {

    public int pageId;

    public PageKeyV3() {
        super();
    }

    @Override
    public Opcode getCategory() {
        return Opcode.CODE_15;
    }

    @Override
    public void write(final Writer dst) {
        // The chunked flag is saved and restored even though this write never changes it.
        final boolean existing = dst.chunked;
        try {
            dst.writeString("S");

        } finally {
            dst.chunked = existing;
        }
    }

    @Override
    public FieldType getOpcode() {
        return FieldType.CODE_7;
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
            final Class<?> type2 = PageKeyV3.class;
            if (type2 != type1) {
                equals = false;
            } else {
                final PageKeyV3 other = (PageKeyV3) object;
                equals = Integer.valueOf(this.pageId).equals(other.pageId);
            }
        }
        return equals;
    }

    @Override
    public int hashCode() {
        // Mixes pageId with the identity hash of the class object, so equal keys agree within one
        // run but the values can differ between runs.
        return Objects.hash(this.pageId, PageKeyV3.class.hashCode());
    }

}
