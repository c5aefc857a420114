package unnamed;

public final class InventoryController {
}
// SKELETON
