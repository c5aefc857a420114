package unnamed;

public final class EngineState {
}
// SKELETON
