package unnamed;

public final class ItemSlots {
}
// SKELETON
