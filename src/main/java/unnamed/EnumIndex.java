package unnamed;

public final class EnumIndex {

	/**
	 * Sized once, at construction, to the number of ObjectiveState constants.
	 */
	public final KeyedTable indexTable = new KeyedTable(ObjectiveState.values().length);
}
