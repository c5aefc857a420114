/*
 * An outgoing packet with two nullable Integer ids, tagged with FieldType.CODE_36 and
 * Opcode.CODE_9. On the reading side, PacketReader maps type byte 38 to FieldType.CODE_36 and
 * category byte 8 to Opcode.CODE_9. Equality and hashing depend only on the two ids.
 */
package unnamed;

import j$.util.Objects;

public final class IntPairPacket3 implements Packet {
    public Integer firstId;
    public Integer secondId;

    @Override
    public FieldType getOpcode() {
        return FieldType.CODE_36;
    }

    @Override
    public void write(Writer os) {
        // the writer's chunked flag is restored however writing ends
        boolean saved = os.chunked;
        try {
            // The first id goes through writeNullableInt and the second through writeInteger, in
            // that order.
            os.writeNullableInt(firstId);
            os.writeInteger(secondId);
        } finally {
            os.chunked = saved;
        }
    }

    @Override
    public Opcode getCategory() {
        return Opcode.CODE_9;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || IntPairPacket3.class != obj.getClass()) {
            return false;
        }
        IntPairPacket3 packet = (IntPairPacket3) obj;
        // Objects.equals treats two null ids as equal.
        if (Objects.equals(firstId, packet.firstId) && Objects.equals(secondId, packet.secondId)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The leading constant 0 only seeds the combined hash; the hash still varies only with the
        // two ids.
        int hash = (Objects.hash(0, firstId, secondId));
        return hash;
    }
}
