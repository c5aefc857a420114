package unnamed;

public final class GameEvent {
}
// SKELETON
