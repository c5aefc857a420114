package unnamed;

public final class PlayerSession {
}
// SKELETON
