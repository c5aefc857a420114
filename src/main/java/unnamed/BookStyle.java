package unnamed;

/**
 * Look of the book panel: its background, the page text style, the base and frame styles and the
 * visual of an active objective.
 */
public final class BookStyle {
   public Drawable background;
   public PlayerRecord record;
   public SkinStyle baseStyle;
   public ComponentHolder frameStyle;
   public Drawable activeVisual;
}
