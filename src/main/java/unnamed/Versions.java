package unnamed;

public final class Versions {
}
// SKELETON
