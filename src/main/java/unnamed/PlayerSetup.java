package unnamed;

public final class PlayerSetup {
}
// SKELETON
