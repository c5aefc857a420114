package unnamed;

public final class UpgradeController {
}
// SKELETON
