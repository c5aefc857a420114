package unnamed;

public enum ItemTier {
}
// SKELETON
