package unnamed;

/**
 * An object handed out by a tracking SupplierPool; the pool keeps every one it hands out until it
 * is freed.
 */
public final class PooledItem {
}
