/*
 * Key holding an index and a target; two keys are equal when both match, with Objects.equals
 * letting two null targets count as equal.
 */
package unnamed;

import j$.util.Objects;

public final class TaggedRef implements Key2 {
	public int index;
	public PlayerListPacket target;

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (other == null || getClass() != other.getClass()) return false;
		TaggedRef that = (TaggedRef)other;
		if (!Integer.valueOf(index).equals(that.index)) return false;
		return Objects.equals(target, that.target);
	}

	@Override
	public final int hashCode() {
		return Objects.hash(index, target);
	}
}
