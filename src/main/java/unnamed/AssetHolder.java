package unnamed;

/**
 * The "default" look of the panel with a scrolling icon list and a caption: its background, the
 * list's style, the two text styles, its sounds, the PARTY dialog look and its button look.
 */
public final class AssetHolder {
   /** Must be a PaddedDrawable: its minimum size sets the panel's size. */
   public Drawable background;
   public SpriteSet iconStyle;
   /** Caption text, light. */
   public PlayerRecord dialogStyle;
   /** Dark text. */
   public PlayerRecord secondaryTexture;
   public SkinStyle sound;
   public ComponentHolder music;
   public Brush effect;
}
