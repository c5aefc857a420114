/*
 * An outgoing packet carrying a Tier and an optional Integer id, tagged with FieldType.CODE_11 and
 * Opcode.CODE_10. PacketReader maps type byte 11 to FieldType.CODE_11 and category byte 9 to
 * Opcode.CODE_10. The Tier is required, and equality and hashing use both fields.
 */
package unnamed;

import j$.util.Objects;

public final class TextPacket implements Packet {
    public Tier text;
    public Integer id;

    @Override
    public FieldType getOpcode() {
        return FieldType.CODE_11;
    }

    @Override
    public void write(Writer os) {
        // the writer's chunked flag is restored however writing ends
        boolean saved = os.chunked;
        try {
            Tier tier = text;
            // A null text aborts with MissingFieldException before anything is written.
            if (tier != null) {
                // The tier goes out as its index through writeInt8, followed by the id through
                // writeInteger.
                os.writeInt8(tier.index);
                os.writeInteger(id);
            } else {
                // The message is empty, so it does not name the missing field.
                throw new MissingFieldException("");
            }
        } finally {
            os.chunked = saved;
        }
    }

    @Override
    public Opcode getCategory() {
        return Opcode.CODE_10;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TextPacket.class != obj.getClass()) {
            return false;
        }
        TextPacket packet = (TextPacket) obj;
        // Tiers are compared with Objects.equals, so two null texts count as equal here even
        // though write rejects a null text.
        if (Objects.equals(text, packet.text) && Objects.equals(id, packet.id)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The constant 0 only seeds the combined hash; equal packets still get equal hashes
        // because only text and id vary.
        int hash = (Objects.hash(0, text, id));
        return hash;
    }
}
