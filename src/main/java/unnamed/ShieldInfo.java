package unnamed;

public final class ShieldInfo {
}
// SKELETON
