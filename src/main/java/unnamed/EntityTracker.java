package unnamed;

public final class EntityTracker {
}
// SKELETON
