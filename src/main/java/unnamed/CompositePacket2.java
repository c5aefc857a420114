/*
 * Outgoing packet with opcode CODE_39 and category COMPOSITE. Its write emits an int16, a
 * PairPacket2, a Tier index as int8 and a trailing zero int8, in that order. Every field is
 * required, and a null throws MissingFieldException with the earlier fields already in the writer.
 * byteSize is never written but takes part in equals and hashCode.
 */
package unnamed;

import j$.util.Objects;

public final class CompositePacket2 implements Packet {

    public int byteSize;

    public Integer firstValue;
    public PairPacket2 mapping;
    public Tier target;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_39;
    }

    @Override
    public final void write(Writer writer) {
        final boolean wasChunked = writer.chunked;
        try {
            final Integer firstValue = this.firstValue;
            if (firstValue == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(firstValue);
            final PairPacket2 mapping = this.mapping;
            if (mapping == null) {
                throw new MissingFieldException("");
            }
            // The finally block puts writer.chunked back to its value on entry, whatever this
            // nested write or a thrown exception leaves behind.
            PairPacket2.write(writer, mapping);
            final Tier target = this.target;
            if (target == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt8(target.index);
            // A fixed zero byte always follows the tier index, whatever the field values are.
            writer.writeInt8(0);
        } finally {
            writer.chunked = wasChunked;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.COMPOSITE;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (CompositePacket2.class != other.getClass()) {
            return false;
        }
        CompositePacket2 packet = (CompositePacket2) other;
        return Integer.valueOf(byteSize).equals(packet.byteSize) &&
           Objects.equals(firstValue, packet.firstValue) &&
           Objects.equals(mapping, packet.mapping) &&
           Objects.equals(target, packet.target);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(
            byteSize,
            firstValue,
            mapping,
            target
        );
    }
}
