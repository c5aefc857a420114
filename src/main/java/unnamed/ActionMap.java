/*
 * Holds an ObjectMap sized to the number of ActionType constants.
 */
package unnamed;

public final class ActionMap {
   public final ObjectMap stateMap = new ObjectMap(ActionType.values().length);
}
