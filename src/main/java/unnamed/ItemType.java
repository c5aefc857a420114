package unnamed;

public enum ItemType {
}
// SKELETON
