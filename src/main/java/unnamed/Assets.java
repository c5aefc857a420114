package unnamed;

/**
 * The game's asset manager, and the resolver that turns an asset path into a file among the
 * packaged assets.
 */
public final class Assets {
   public final AssetManager2 manager;

   public Assets(AssetManager2 manager) {
      this.manager = manager;
   }

   /** The packaged file at the path, found the way every other asset is. */
   public static AssetFile resolve(String path) {
      return ConstructorHandle.openAsset(path);
   }
}
