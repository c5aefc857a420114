package unnamed;

public final class EntityListView {
}
// SKELETON
