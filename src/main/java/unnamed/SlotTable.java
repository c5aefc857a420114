package unnamed;

public final class SlotTable {

	/**
	 * One entry per AccountAction constant, so adding a constant grows the table.
	 */
	public final IndexedTable table = new IndexedTable(AccountAction.values().length);
}
