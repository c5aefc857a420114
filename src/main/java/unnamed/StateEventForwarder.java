/*
 * Whatever the mode, accept wraps the event's texture region, which must arrive as a Composite, in
 * a new TextureRegionDrawable. It then sets that drawable as the owner's secondary bar background.
 */
package unnamed;

public final class StateEventForwarder implements Handler2 {
  public final HintWidget         owner;
  public final int         mode;

  public StateEventForwarder(HintWidget titleBar, int mode) {
    this.mode = mode;
    this.owner = titleBar;
  }

  @Override
  public final void accept(Object textureRegion) {
    switch (mode) {
      default: {
        TextureRegionDrawable barBackground =
          new TextureRegionDrawable(
            ((Composite) textureRegion).region);
        this.owner.secondaryBar.setBackground(barBackground);
        break;
      }
    }
  }
}
