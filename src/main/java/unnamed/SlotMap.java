/*
 * Holds one map presized to the number of ButtonAction constants.
 */
package unnamed;

public final class SlotMap {
   public final ObjectMap slots = new ObjectMap(ButtonAction.values().length);
}
