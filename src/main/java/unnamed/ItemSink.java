package unnamed;

public final class ItemSink {
}
// SKELETON
