package unnamed;

public final class EntityIdMap {
}
// SKELETON
