package unnamed;

/**
 * Turns an asset path into the file it is read from. This one opens the files bundled with the
 * app; ConstructorHandle, which GameContext gives the map store, opens the app's local storage
 * instead.
 */
public class FileResolver {
   public AssetFile open(String fileName) {
      return ConstructorHandle.openAsset(fileName);
   }
}
