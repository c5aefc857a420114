package unnamed;

/**
 * Look of a large panel: its background and two text styles.
 */
public final class LargeStyle {
   public Drawable background;
   public PlayerRecord primary;
   public PlayerRecord secondary;
}
