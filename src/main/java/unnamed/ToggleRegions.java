package unnamed;

/**
 * The two images of an on/off indicator: active while shown, inactive otherwise. An item's icon
 * (Composite, as ItemCombiner joins the two images) is one.
 */
public class ToggleRegions {
   public TextureRegion active;
   public TextureRegion inactive;
}
