/*
 * Value object pairing an int id with a ByteArrayPayload. equals and hashCode use both, so payload
 * comparison is whatever ByteArrayPayload defines, and a null payload equals only another null
 * payload.
 */
package unnamed;

import j$.util.Objects;

public final class KeyedValue implements Key2 {

    public int id;
    public ByteArrayPayload payload;

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final KeyedValue that = (KeyedValue) o;
        return Objects.equals(Integer.valueOf(this.id), Integer.valueOf(that.id)) &&
                Objects.equals(this.payload, that.payload);
    }

    @Override
    public int hashCode() {
        return Objects.hash(Integer.valueOf(this.id), this.payload);
    }
}
