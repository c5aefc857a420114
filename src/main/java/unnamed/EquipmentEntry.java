package unnamed;

public final class EquipmentEntry {
}
// SKELETON
