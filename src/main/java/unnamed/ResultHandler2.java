package unnamed;

/**
 * Called once an asset at a path has been loaded by a manager.
 */
public interface ResultHandler2 {
    void dispatch(AssetManager2 manager, String assetPath);
}
