package unnamed;

public final class BaseMapIterator {
}
// SKELETON
