/*
 * Packet of a required primaryId and an optional secondaryId, identified by fixed constants from
 * getOpcode and getCategory. write emits primaryId through writeInteger and then secondaryId
 * through writeNullableInteger. Equality and hashing depend on the class and both ids.
 */
package unnamed;

import j$.util.Objects;

public final class IntPairPacket2 implements Packet
{
    public Integer primaryId;
    public Integer secondaryId;

    public IntPairPacket2()
    {
    }

    @Override
    public final FieldType getOpcode()
    {
        return FieldType.INT_PAIR;
    }

    @Override
    public final Opcode getCategory()
    {
        return Opcode.CODE_7;
    }

    @Override
    public final void write(Writer target) {
        // The flag is only saved and restored here; this write does not set chunked itself.
        final boolean oldFailOnUnknownEnumValue = target.chunked;
        try {
            // A null primaryId throws before anything is written, while a null secondaryId is
            // passed on without a check.
            if (this.primaryId == null) {
                throw new MissingFieldException("");
            }
            target.writeInteger(this.primaryId);
            target.writeNullableInteger(this.secondaryId);
        } finally {
            target.chunked = oldFailOnUnknownEnumValue;
        }
    }

    @Override
    public final int hashCode() {
        // The leading 0 is the same for every instance, so the hash still depends only on the two
        // ids.
        return Objects.hash(0, this.primaryId, this.secondaryId);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        int variantFlag = 0;
        if ((o == null) || (variantFlag != 0)) {
            return false;
        }
        if (IntPairPacket2.class != o.getClass()) {
            return false;
        }
        final IntPairPacket2 other = (IntPairPacket2) o;
        final boolean primaryIdEq = variantFlag == 0;
        if (!primaryIdEq) {
            return false;
        }

        final boolean variantEq = Objects.equals(this.primaryId, other.primaryId);
        if (!variantEq) {
            return false;
        }
        if (!Objects.equals(this.secondaryId, other.secondaryId)) {
            return false;
        }
        return true;
    }
}
