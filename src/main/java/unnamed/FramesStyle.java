package unnamed;

/**
 * Style holding a row of frames, one per state of the widget that uses it.
 */
public final class FramesStyle {
   public TextureRegion[] frames;
}
