/*
 * Holds one ObjectMap presized to the number of AccountAction constants.
 */
package unnamed;

public final class SlotTable {

	public final ObjectMap table = new ObjectMap(AccountAction.values().length);
}
