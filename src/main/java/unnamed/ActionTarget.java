package unnamed;

public final class ActionTarget {
}
// SKELETON
