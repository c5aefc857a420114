package unnamed;

public final class EnumIndex {

	/**
	 * Sized once, at construction, to the number of ObjectiveState constants.
	 */
	public final ObjectMap indexTable = new ObjectMap(ObjectiveState.values().length);
	/** The same map as indexTable: the icon of each ObjectiveState. */
	public final ObjectMap icons = this.indexTable;
}
