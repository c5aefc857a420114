package unnamed;

public enum TargetKind {
}
// SKELETON
