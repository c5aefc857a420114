package unnamed;

/**
 * Adds only an ObjectMap field to StateBase.
 */
public final class PageState extends StateBase {
   public ObjectMap lookup;
}
