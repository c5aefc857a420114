/*
 * Drawable that renders a BaseSprite into the requested rectangle. The sprite's tint is multiplied
 * by the batch color for the draw, and its saved packed color is put back afterwards. draw resets
 * rotation and scale to 1, while drawArc applies the given origin, rotation and scale. The
 * sprite's size is the minimum size. The copy constructor shares the source's sprite only when the
 * source is a ScaledSpriteActor.
 */
package unnamed;

public final class ScaledSpriteActor extends PaddedDrawable implements ArcDrawer {
  public BaseSprite sprite;

  public ScaledSpriteActor(BaseSprite sprite) {
    this.sprite = sprite;
    this.minWidth = sprite.getWidth();
    this.minHeight = sprite.getHeight();
  }

  @Override
  public final void draw(Batch2 batch, float x, float y, float width, float height) {
    BaseSprite sprite = this.sprite;
    Color tint = sprite.tint;
    // Saved before the tint is multiplied, so it can be put back after drawing.
    float packedColor = sprite.packedColor;
    tint.mul(batch.color);
    sprite.setTint(tint);
    BaseSprite target = this.sprite;
    // Reset on every call because drawArc may have left rotation or scale on the same sprite.
    target.rotation = 0.0F;
    target.dirty = true;
    target.scaleX = 1.0F;
    target.scaleY = 1.0F;
    target.dirty = true;
    sprite.setBounds(x, y, width, height);
    this.sprite.draw(batch);
    // Restore the sprite's own color after drawing with the batch tint.
    this.sprite.setPackedColor(packedColor);
  }

  @Override
  public final void drawArc(Batch2 batch, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation) {
    BaseSprite sprite = this.sprite;
    Color tint = sprite.tint;
    float packedColor = sprite.packedColor;
    tint.mul(batch.color);
    sprite.setTint(tint);
    // The origin stays on the sprite afterwards; draw never resets it.
    this.sprite.setOrigin(originX, originY);
    BaseSprite target = this.sprite;
    target.rotation = rotation;
    target.dirty = true;
    target.scaleX = scaleX;
    target.scaleY = scaleY;
    target.dirty = true;
    sprite.setBounds(x, y, width, height);
    this.sprite.draw(batch);
    this.sprite.setPackedColor(packedColor);
  }

  public ScaledSpriteActor(PaddedDrawable source) {
    super(source);
    if (source instanceof ScaledSpriteActor) {
      this.sprite = ((ScaledSpriteActor) source).sprite;
    }
  }
}
