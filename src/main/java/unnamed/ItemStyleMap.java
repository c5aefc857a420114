package unnamed;

/**
 * Icon per player icon type (chat bubble, note, megaphone...), cut from the game UI sheet.
 */
public final class ItemStyleMap {
   /** PlayerIconType to its Drawable. */
   public final ObjectMap stateMap = new ObjectMap(PlayerIconType.values().length);
}
