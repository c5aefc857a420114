package unnamed;

public final class Entity {
}
// SKELETON
