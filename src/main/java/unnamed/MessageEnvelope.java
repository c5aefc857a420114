/*
 * Serializes a message packet under a fixed category and opcode. write emits the message type id,
 * a marker byte, then a payload whose concrete class must match that id. equals and hashCode
 * compare version, type and payload together.
 */
package unnamed;

import j$.util.Objects;

public final class MessageEnvelope implements Packet {
    public int version;
    public MessageType messageType;
    public Codec2 messageTypeData;

    @Override
    public Opcode getCategory() {
        return Opcode.CODE_4;
    }

    @Override
    public FieldType getOpcode() {
        return FieldType.CODE_46;
    }

    @Override
    public void write(Writer out) {
        // The writer's chunked flag is forced on while writing and restored in the finally block,
        // so a thrown exception still leaves the writer as it was.
        boolean oldInPacket = out.chunked;
        try {
            out.chunked = true;

            // A null messageType fails before anything is written.
            if (this.messageType == null) {
                throw new MissingFieldException("");
            }
            out.writeInt(this.messageType.id);
            out.writeByte(255);
            // 1 is a plain message, 2 is a report
            switch (this.messageType.id) {
                case 1: 
                    // The check is exact class equality, so a subclass of StringPair is rejected;
                    // a mismatch throws after the id and marker byte are already written.
                    if (this.messageTypeData.getClass().equals(StringPair.class)) {
                        StringPair.write(out, (StringPair) this.messageTypeData);
                        break;
                    }
                    throw new MissingFieldException("Expected messageTypeData to be type MessageTypeDataMessage for messageType " + this.messageType + ". (Got " + this.messageTypeData.getClass().getName() + ")");
                case 2: 
                    // Same exact-class rule as id 1, here requiring StringTriple.
                    if (this.messageTypeData.getClass().equals(StringTriple.class)) {
                        StringTriple.write(out, (StringTriple) this.messageTypeData);
                        break;
                    }
                    throw new MissingFieldException("Expected messageTypeData to be type MessageTypeDataReport for messageType " + this.messageType + ". (Got " + this.messageTypeData.getClass().getName() + ")");
                // Any other id writes only the id and the marker byte, with no payload.
                default: 
                    break;
            }

        } finally {
            out.chunked = oldInPacket;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || getClass() != o.getClass()) return false;
        MessageEnvelope other = (MessageEnvelope) o;

        if (!Integer.valueOf(this.version).equals(other.version)) {
            return false;
        }
        if (!Objects.equals(this.messageType, other.messageType)) {
            return false;
        }
        if (!Objects.equals(this.messageTypeData, other.messageTypeData)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.version, this.messageType, this.messageTypeData);
    }

}
