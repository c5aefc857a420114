/*
 * Keeps the bookkeeping for one named asset: a reference count that starts at zero, loaded and
 * disposed flags, a variant that starts as "default", and a cache array.
 */
package unnamed;

public final class AssetEntry {
   public final Array2 cache;
   public boolean loaded;
   public boolean disposed;
   public String variant;
   public int refCount;
   public final String name;

   public AssetEntry(String name) {
      this.name = name;
      this.cache = new Array2(200, true);
      this.refCount = 0;
      new Array2();
      this.variant = "default";
   }
}
