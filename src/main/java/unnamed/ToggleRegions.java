package unnamed;

/**
 * The two images of an on/off indicator: active while shown, inactive otherwise.
 */
public final class ToggleRegions {
   public TextureRegion active;
   public TextureRegion inactive;
}
