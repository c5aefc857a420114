package unnamed;

public final class IllegalStateError {
}
// SKELETON
