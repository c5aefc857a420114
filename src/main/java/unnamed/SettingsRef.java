package unnamed;

public final class SettingsRef {
}
// SKELETON
