package unnamed;

public enum EntityKindCode {
}
// SKELETON
