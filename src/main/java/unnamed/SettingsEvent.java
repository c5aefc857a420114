package unnamed;

public final class SettingsEvent {
}
// SKELETON
