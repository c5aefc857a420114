package unnamed;

public enum WallType {
}
// SKELETON
