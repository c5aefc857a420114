package unnamed;

public final class SettingsOwner {
}
// SKELETON
