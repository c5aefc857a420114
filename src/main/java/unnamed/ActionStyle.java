package unnamed;

/**
 * Icon per action type.
 */
public final class ActionStyle {
   /** ActionType to its Drawable. */
   public final ObjectMap stateMap = new ObjectMap();
}
