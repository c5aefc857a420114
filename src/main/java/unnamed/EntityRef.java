package unnamed;

public final class EntityRef {
}
// SKELETON
