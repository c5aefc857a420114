package unnamed;

public final class DefaultState2 {
}
// SKELETON
