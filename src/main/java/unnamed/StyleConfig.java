package unnamed;

/**
 * Look of the sell window: its image and text style.
 */
public final class StyleConfig {
   public Drawable background;
   public PlayerRecord playerRecord;
}
