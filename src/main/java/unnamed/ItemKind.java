package unnamed;

public enum ItemKind {
}
// SKELETON
