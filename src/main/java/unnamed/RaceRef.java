package unnamed;

public final class RaceRef {
}
// SKELETON
