package unnamed;

public final class SettingsModel {
}
// SKELETON
