/*
 * Wraps one PairPacket2; equality and hash depend only on that item.
 */
package unnamed;

import j$.util.Objects;

public final class ItemHolder {
    public PairPacket2 item;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else {
            Class otherClass = other.getClass();
            if (ItemHolder.class != otherClass) {
                return false;
            } else {
                ItemHolder that = (ItemHolder)other;
                Integer zero = 0;
                // The zero comparison is always true, so the result is Objects.equals on the two
                // items, which is also true when both are null.
                return zero.equals((Object)0) && Objects.equals(this.item, that.item);
            }
        }
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        // Hashes a constant 0 with item, so equal items give equal hashes.
        return Objects.hash(hash, this.item);
    }
}
