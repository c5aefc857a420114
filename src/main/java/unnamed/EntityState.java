package unnamed;

public final class EntityState {
}
// SKELETON
