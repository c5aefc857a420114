/*
 * A value object pairing an int id with a ByteArrayPayload, compared and hashed by both fields.
 */
package unnamed;

import j$.util.Objects;

public final class IdPayloadPair implements Key2
{
    public int id;
    public ByteArrayPayload data;
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        final Class<?> class1 = o.getClass();
        if (IdPayloadPair.class == class1) {
            final IdPayloadPair other = (IdPayloadPair)o;
            // data is compared through its own equals, so pair equality follows ByteArrayPayload's
            // definition; two null payloads count as equal.
            if (Integer.valueOf(this.id).equals(other.id) && Objects.equals(this.data, other.data)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        return Objects.hash(this.id, this.data);
    }
}
