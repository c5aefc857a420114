package unnamed;

public final class SitActionType {
}
// SKELETON
