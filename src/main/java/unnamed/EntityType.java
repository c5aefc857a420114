package unnamed;

public final class EntityType {
}
// SKELETON
