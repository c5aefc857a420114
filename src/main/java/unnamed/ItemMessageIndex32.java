package unnamed;

public final class ItemMessageIndex32 {
}
// SKELETON
