package unnamed;

public final class InventoryStack {
}
// SKELETON
