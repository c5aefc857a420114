package unnamed;

public final class Target {
}
// SKELETON
