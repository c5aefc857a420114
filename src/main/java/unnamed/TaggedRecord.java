/*
 * A plain mutable record of a priority, an owner PairPacket2 and a nullable count, compared and
 * hashed on all three fields.
 */
package unnamed;

import j$.util.Objects;

@SuppressWarnings("WeakerAccess")
public final class TaggedRecord {
    public int priority;

    public PairPacket2 owner;

    public Integer count;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || TaggedRecord.class != o.getClass()) return false;
        final TaggedRecord other = (TaggedRecord) o;
        // Boxing priority lets Integer.equals compare it; a null owner or count equals only
        // another null.
        return Integer.valueOf(priority).equals(other.priority) && Objects.equals(owner, other.owner) && Objects.equals(count, other.count);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(priority, owner, count);
    }
}
