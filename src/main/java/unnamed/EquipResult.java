package unnamed;

public final class EquipResult {
}
// SKELETON
