/*
 * A BoundsRect with a tint colour, pooled through a shared SupplierPool built from the no-argument
 * constructor.
 */
package unnamed;

public final class UiAtlasAsset extends BoundsRect {
    public static final SupplierPool cache = new SupplierPool(UiAtlasAsset::new);
    public Color tint;
}
