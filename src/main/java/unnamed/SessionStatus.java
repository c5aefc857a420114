package unnamed;

public enum SessionStatus {
}
// SKELETON
