/*
 * Key that pairs an int id with a MetadataPacket reference. Two keys are equal only when their
 * classes match exactly and both the id and the ref are equal, and the hash combines the same two
 * values.
 */
package unnamed;

import j$.util.Objects;

public final class IdRefPair implements ReferenceKey
{
	public int id;
	public MetadataPacket ref;

	@Override
	public final boolean equals(Object o)
	{
		if(this == o) return true;
		if(o == null || IdRefPair.class != o.getClass()) return false;
		IdRefPair pair = (IdRefPair) o;
		return Integer.valueOf(this.id).equals(pair.id) && Objects.equals(this.ref, pair.ref);
	}

	@Override
	public final int hashCode()
	{
		return Objects.hash(new Object[] { this.id, this.ref });
	}
}
