/*
 * Builds one image per StatusIcon value from the "default" Holder's drawables, tints each white at
 * half alpha and keeps it in effectsByType keyed by that icon. It then sets padding of 3 on every
 * side, spacing 2, weight 1, layout flags and touch mode.
 */
package unnamed;

public final class ParticleEffectSetup extends LinearLayout2 {
  public final ObjectMap effectsByType = new ObjectMap();

  public ParticleEffectSetup(AbstractScreen context) {
    Holder holder = (Holder) context.uiRoot.get(Holder.class, "default");
    StatusIcon[] categories = StatusIcon.values();

    for (StatusIcon category : categories) {
      Actor image = new ImageWidget((Drawable) holder.content.get(category), ViewportScaler.NONE, 0);
      Color color = image.color;
      Color base = Color.WHITE;
      // Copies white's channels into the image's own Color, so the shared Color.WHITE constant is
      // not changed.
      color.red = base.red;
      color.green = base.green;
      color.blue = base.blue;
      // Clamping 0.5 into 0 to 1 leaves 0.5.
      color.alpha = MathUtils.clamp(0.5F, 0.0F, 1.0F);
      this.effectsByType.put(category, image);
    }

    this.paddingBottom = 3.0F;
    this.paddingLeft = 3.0F;
    this.paddingTop = 3.0F;
    this.paddingRight = 3.0F;
    this.spacing = 2.0F;
    this.weight = 1.0F;
    // Sets flags 4 and 8, clears flags 2 and 16.
    this.alignment = ((this.alignment | 4) & ~2 | 8) & ~0x10;
    this.touchMode = 2;
  }
}
