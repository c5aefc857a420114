package unnamed;

public final class UiAtlasAsset extends BoundsRect {
    /**
     * A static pool, shared by every user of this class.
     */
    public static final SupplierPool<UiAtlasAsset> cache = new SupplierPool<>(new IntHolder(24));
    public Color tint;
}
