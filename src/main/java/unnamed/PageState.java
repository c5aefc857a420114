package unnamed;

/**
 * Adds only a LookupMap field to StateBase.
 */
public final class PageState extends StateBase {
   public LookupMap lookup;
}
