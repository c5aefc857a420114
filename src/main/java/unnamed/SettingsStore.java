package unnamed;

/**
 * Where the stored settings are kept.
 */
public final class SettingsStore {
    public Object store;
}
