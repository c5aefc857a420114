package unnamed;

public enum NpcKind {
}
// SKELETON
