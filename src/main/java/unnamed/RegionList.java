/*
 * Holds an array of texture regions in one public field.
 */
package unnamed;

public final class RegionList {
   public TextureRegion[] regions;

   public RegionList() {
   }
}
