package unnamed;

public final class EntityId {
}
// SKELETON
