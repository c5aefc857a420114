package unnamed;

public final class Hud {
}
// SKELETON
