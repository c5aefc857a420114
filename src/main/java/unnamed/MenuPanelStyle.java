package unnamed;

/**
 * Look of a menu panel: its background and the overlay drawn over it.
 */
public final class MenuPanelStyle {
   public Drawable background;
   public DrawStyle overlay;
}
