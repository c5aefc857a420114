/*
 * Holds a packet whose family and action were read but whose body was not decoded, keeping its raw
 * bytes. getOpcode and getCategory return the stored family and action, write sends nothing, and
 * toString shows the bytes.
 */
package unnamed;

public final class UnknownPacket implements Packet
{
    public final FieldType family;
    public final Opcode action;
    public final byte[] data;
    
    public UnknownPacket(final FieldType family, final Opcode action, final byte[] data) {
        this.family = family;
        this.action = action;
        this.data = data;
    }
    
    @Override
    public final FieldType getOpcode() {
        return this.family;
    }
    
    @Override
    public final Opcode getCategory() {
        return this.action;
    }
    
    @Override
    public final void write(final Writer writer) {
    }
    
    @Override
    public final String toString() {
        final StringBuilder append = new StringBuilder("UnknownPacket{family=").append(this.family).append(", action=").append(this.action).append(", data=");
        final StringBuilder sb = new StringBuilder();
        sb.append('[');
        // Each byte is printed as an unsigned value, so data {1, -1} appears as [1, 255].
        for (int i = 0; i < this.data.length; ++i) {
            sb.append(this.data[i] & 0xFF);
            if (i < this.data.length - 1) {
                sb.append(", ");
            }
        }
        return append.append(sb.append(']').toString()).append('}').toString();
    }
}
