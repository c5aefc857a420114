package unnamed;

public final class PlayerList {
}
// SKELETON
