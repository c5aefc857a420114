/*
 * Plain holder that groups two texture drawables, a draw style, a record and a sprite set, with no
 * behavior.
 */
package unnamed;

public final class AvatarResources {
    public TextureRegionDrawable primaryTexture;
    public TextureRegionDrawable secondaryTexture;
    public DrawStyle layout;
    public PlayerRecord textureSet;
    public SpriteSet group;
}
