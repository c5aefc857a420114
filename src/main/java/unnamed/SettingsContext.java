package unnamed;

public final class SettingsContext {
}
// SKELETON
