package unnamed;

public final class ProgressState {
}
// SKELETON
