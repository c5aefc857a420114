package unnamed;

public interface ItemEntry {
}
// SKELETON
