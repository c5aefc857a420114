package unnamed;

public enum EntityStateKind {
}
// SKELETON
