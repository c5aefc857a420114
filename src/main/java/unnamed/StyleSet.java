/*
 * Holder for a background, a font, normal and hover styles, and an effect.
 */
package unnamed;

public final class StyleSet {
   public Drawable background;
   public SpriteSet font;
   public ProfileWidget normalStyle;
   public ProfileWidget hoverStyle;
   public Brush effect;
}
