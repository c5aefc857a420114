package unnamed;

/**
 * The item a character holds, drawn over its body on the map; facing is the direction the
 * character looks in, and anchor what the item is fixed to.
 */
public final class ItemRenderer extends SpriteBase {
   public Tier facing;
   public Object anchor;

   public ItemRenderer() {
   }
}
