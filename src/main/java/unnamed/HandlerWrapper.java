package unnamed;

/**
 * Hands a loaded asset to a callback. Kind 0 expects an ItemSlotLayout and any other kind a
 * Composite; a wrong asset type fails its cast.
 */
public final class HandlerWrapper implements AssetLoadedCallback {
    public final int kind;
    public final Handler2 callback;

    public HandlerWrapper(int kind, Handler2 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onLoaded(AssetManager2 manager, String fileName) {
        switch (kind) {
            case 0:
                callback.accept((ItemSlotLayout) manager.get(fileName));
                return;
            default:
                callback.accept((Composite) manager.get(fileName));
                return;
        }
    }
}
