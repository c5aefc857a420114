/*
 * A packet holding an int index and a Tier target, written as the index int followed by the tier's
 * index byte. Both fields are required, and write throws MissingFieldException when either is
 * null. The writer's chunked flag is restored even when it throws. count is never written but
 * still takes part in equals and hashCode.
 */
package unnamed;

import j$.util.Objects;

public final class IdRefValue implements Packet {
    public int count;
    public Integer index;
    public Tier target;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_8;
    }

    @Override
    public final void write(Writer writer) {
        boolean previousChunkEnabled = writer.chunked;
        try {
            if (index == null) throw new MissingFieldException("");
            writer.writeInt(index);
            // This check runs after the index is written, so a missing target throws with the
            // index already in the writer.
            if (target == null) throw new MissingFieldException("");
            writer.writeByte(target.index);
        } finally {
            writer.chunked = previousChunkEnabled;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_9;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        IdRefValue other = (IdRefValue) obj;
        return count == other.count && Objects.equals(index, other.index) && Objects.equals(target, other.target);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(count, index, target);
    }
}
