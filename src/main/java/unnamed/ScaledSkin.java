package unnamed;

/**
 * A texture region with its own tint, for the skins an AnimatedSprite switches between by
 * scale.
 */
public final class ScaledSkin extends TextureRegion {
   public final Color tint = new Color(1.0F, 1.0F, 1.0F, 1.0F);

   public ScaledSkin(TextureRegion region) {
      super(region);
      if (region instanceof ScaledSkin) this.tint.set(((ScaledSkin)region).tint);
   }

   public ScaledSkin(Canvas texture, int x, int y, int width, int height) {
      super(texture, x, y, width, height);
   }

   /** Moves the region to the given pixel rectangle of its texture. */
   public final void setBounds(int x, int y, int width, int height) {
      this.setRegion(x, y, width, height);
   }

   public final void setTint(Color tint) {
      this.tint.set(tint);
   }
}
