package unnamed;

public final class IntegerPropertyState {
}
// SKELETON
