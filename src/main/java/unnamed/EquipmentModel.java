package unnamed;

public final class EquipmentModel {
}
// SKELETON
