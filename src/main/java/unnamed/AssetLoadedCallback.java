package unnamed;

/**
 * Told by the asset manager when the asset it was queued with has finished loading.
 */
public interface AssetLoadedCallback {
   void onLoaded(AssetManager2 manager, String fileName);
}
