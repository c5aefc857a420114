package unnamed;

import j$.util.Objects;

import java.util.List;

/**
 * Packet holding a list of ids, each written as an unsigned short, with no count before them.
 * FlushTask sends it with the ids the session has no entry for. It goes out through ActionBinder,
 * like NpcIndexPacket, so it takes the same family, CODE_27.
 */
public final class IntListRecord implements Packet {

    public List values;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_27;
    }

    @Override
    public final void write(Writer writer) {
        boolean packed = writer.chunked;
        try {
            List ids = this.values;
            if (ids == null) {
                throw new MissingFieldException("");
            }
            for (int i = 0; i < ids.size(); i++) {
                writer.writeInt16((Integer) ids.get(i));
            }
        } finally {
            // Restores the writer's packed flag even when the check above throws.
            writer.chunked = packed;
        }
    }

    /**
     * The action is not known from any decoder: CODE_2 is taken as the family's first request, as
     * the first requests of other families are.
     */
    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_2;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || IntListRecord.class != o.getClass())
            return false;
        IntListRecord other = (IntListRecord) o;
        return Objects.equals(this.values, other.values);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, this.values);
    }
}
