package unnamed;

/**
 * A wrapper around a {@link IterableItemSet}.
 */
public final class KeyHolder extends ActorHandler {

	/**
	 * The key wrapped in this record.
	 */
	public final IterableItemSet key;

	/**
	 * Equal keys must also have equal items, because the hash reads only key.items.
	 */
	public KeyHolder(IterableItemSet k) {
		this.key = k;
	}

	@Override
	public final boolean equals(Object o2) {
		return this == o2
			   ||
			   (o2 != null && getClass() == o2.getClass() && key.equals(((KeyHolder) o2).key));
	}

	@Override
	public final int hashCode() {
		return key.items.hashCode();
	}
}
