package unnamed;

public final class ObjectMapEntries {
}
// SKELETON
