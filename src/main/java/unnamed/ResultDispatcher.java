package unnamed;

/**
 * Kind 0 delivers the loaded asset as an ItemSlotLayout, and any other kind as a Composite.
 */
public final class ResultDispatcher implements ResultHandler2 {
    public final int kind;
    public final Consumer2 handler;

    public ResultDispatcher(int kind, Consumer2 handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void dispatch(AssetManager2 manager, String assetPath) {
        switch (this.kind) {
            case 0 -> {
                // The cast throws ClassCastException if the asset at this path has another type.
                ItemSlotLayout result = (ItemSlotLayout) manager.get(assetPath);
                this.handler.accept(result);
            }
            default -> {
                Composite result = (Composite) manager.get(assetPath);
                this.handler.accept(result);
            }
        }

    }
}
