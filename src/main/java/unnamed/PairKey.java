/*
 * Key whose equality and hash combine the int key with the blob value, so two instances with equal
 * fields match as map keys.
 */
package unnamed;

import j$.util.Objects;

public final class PairKey implements Key2 {

    public int key;
    public ByteBlob value;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || PairKey.class != o.getClass()) {
            return false;
        }
        PairKey packetKey = (PairKey) o;
        return Integer.valueOf(key).equals(packetKey.key) && Objects.equals(value, packetKey.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, value);
    }

}
