package unnamed;

public final class State2 {
}
// SKELETON
