package unnamed;

public final class SettingsStore {
}
// SKELETON
