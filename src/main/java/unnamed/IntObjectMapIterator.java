package unnamed;

public final class IntObjectMapIterator {
}
// SKELETON
