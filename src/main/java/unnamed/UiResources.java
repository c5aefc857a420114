package unnamed;

/**
 * Look of the player info window: the text style of its labels and the player icons.
 */
public final class UiResources {
   public PlayerRecord labelStyle;
   /** Player icons by PlayerIconType, in drawables. */
   public SkinStyle icons;
}
