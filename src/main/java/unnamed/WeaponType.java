package unnamed;

public final class WeaponType {
}
// SKELETON
