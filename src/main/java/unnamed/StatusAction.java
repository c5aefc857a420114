package unnamed;

public final class StatusAction {
}
// SKELETON
