package unnamed;

/**
 * The sprite of a particle image: the whole texture, shared by the emitters that name the
 * same image.
 */
public final class EffectSprite extends BaseSprite {
   public EffectSprite(Canvas texture) {
      super(new TextureRegion(texture));
   }
}
