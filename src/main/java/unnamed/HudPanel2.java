/*
 * Shows a DialogWindow inside a layout styled by the screen's "default" ComponentInfo. It has its
 * own background, 2-unit top and bottom padding, no clipping, and a size set by pack. resetState
 * marks the layout dirty and turns clipping off again.
 */
package unnamed;

public final class HudPanel2 extends Layout {
   public final AbstractScreen owner;
   public final ComponentInfo style;
   public final DialogWindow dialog;

   public HudPanel2(AbstractScreen context) {
      this.owner = context;
      this.style = (ComponentInfo) context.uiRoot.get(ComponentInfo.class, "default");
      this.dialog = new DialogWindow(null, this.style.layer);
      this.setBackground(this.style.renderer);
      this.setContent(this.dialog);
      this.clip = false;
      this.padTop = FloatConstant.of(2.0F);
      this.padBottom = FloatConstant.of(2.0F);
      this.fill();
      this.pack();
   }

   @Override
   public final void act(float delta) {
      // A delta slightly larger than the given one is passed on, so a zero delta still reaches
      // super.act as a positive value.
      super.act(delta + 1.0E-6F);
   }

   public final void resetState() {
      this.markDirty();
      this.clip = false;
   }
}
