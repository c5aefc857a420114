/*
 * A packet with opcode CODE_33 and category CODE_15 whose body is only the string "r". requestId
 * is never written, but equality depends on it alone.
 */
package unnamed;

import j$.util.Objects;

public final class RequestPacket implements Packet {
    public int requestId;

    @Override
    public FieldType getOpcode() {
        return FieldType.CODE_33;
    }

    @Override
    public void write(Writer writer) {
        boolean previousChunkedMode = writer.chunked;

        try {
            // Every instance writes the same body, whatever its requestId.
            writer.writeString("r");
        } finally {
            writer.chunked = previousChunkedMode;
        }

    }

    @Override
    public Opcode getCategory() {
        return Opcode.CODE_15;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        } else if(obj != null && RequestPacket.class == obj.getClass()) {
            RequestPacket other = (RequestPacket)obj;
            return Objects.equals(Integer.valueOf(this.requestId), Integer.valueOf(other.requestId));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // A Class object's hashCode is based on identity, so this hash can differ between JVM
        // runs.
        return Objects.hash(new Object[]{Integer.valueOf(this.requestId), Integer.valueOf(RequestPacket.class.hashCode())});
    }
}
