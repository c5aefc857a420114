package unnamed;

public final class EnumIndex {

	/**
	 * Sized once, at construction, to the number of ObjectiveState constants.
	 */
	public final ObjectMap indexTable = new ObjectMap(ObjectiveState.values().length);
}
