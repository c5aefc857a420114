package unnamed;

public final class EntityTypeData {
}
// SKELETON
