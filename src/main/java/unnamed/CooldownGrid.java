package unnamed;

public final class CooldownGrid {
}
// SKELETON
