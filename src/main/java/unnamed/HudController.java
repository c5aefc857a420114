package unnamed;

public final class HudController {
}
// SKELETON
